/*
 * Shows the healthy diagnostics screen. onCreate inflates the layout, hides the header container,
 * logs a visit event and styles the toolbar.
 */
package air.be.mobly.goapp.activities

import air.be.mobly.goapp.MoblyAnalytics
import air.be.mobly.goapp.R
import air.be.mobly.goapp.databinding.FragmentDiagnosticsV2Binding

import android.os.Bundle
import android.view.View

import java.text.SimpleDateFormat
import java.util.Date

class DiagnosticsActivity : BaseActivity<FragmentDiagnosticsV2Binding>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_diagnostics_v2)
        activityDataBinding.containerHeader.visibility = View.GONE
        MoblyAnalytics.log("visit diagnostics", null)
        setToolbarTitle(resources.getString(R.string.support_diagnostics))
        setToolbarBackgroundColor(R.color.light_grey)

        // The "last check" stamp is the moment the screen opens, formatted as day/month/year with
        // a 24-hour clock in the default locale.
        val sdf = SimpleDateFormat("dd/MM/yyyy HH:mm")
        activityDataBinding.tvLastCheck.text = String.format(resources.getString(R.string.diagnostics_healthy_checked), sdf.format(Date()))
    }
}
