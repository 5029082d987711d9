/*
 * Lists the fault events passed in by the launching intent. onCreate reads them from the extras,
 * picks a singular or plural title by count, stamps the check time, and binds the list to a
 * vertical RecyclerView through DTCCodesAdapter.
 */
package air.be.mobly.goapp.activities

import air.be.mobly.goapp.MoblyAnalytics
import air.be.mobly.goapp.R
import air.be.mobly.goapp.adapters.DTCCodesAdapter
import air.be.mobly.goapp.databinding.FragmentDiagnosticsErrorBinding
import air.be.mobly.goapp.models.car.DongleDTCEvent

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import java.text.SimpleDateFormat
import java.util.Date

class DiagnosticsErrorActivity : BaseActivity<FragmentDiagnosticsErrorBinding>() {

    var dtcEventsList = ArrayList<DongleDTCEvent>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_diagnostics_error)
        setToolbarTitle(resources.getString(R.string.support_diagnostics))
        setToolbarBackgroundColor(R.color.light_grey)
        activityDataBinding.ivTitle.visibility = View.GONE

        // The caller must put a parcelable list under the "dtcEventsList" key. If there are no
        // extras or no list, the !! or the cast throws and the screen never opens.
        val extras = intent!!.extras
        dtcEventsList = extras!!.getParcelableArrayList<DongleDTCEvent>("dtcEventsList") as ArrayList<DongleDTCEvent>

        MoblyAnalytics.log("visit diagnostics", null)
        // Only counts above one use the plural text. Three events give the plural title filled
        // with 3, while one or zero fall to the singular string.
        if (dtcEventsList.size > 1) {
            activityDataBinding.tvTitle.text = String.format(resources.getString(R.string.diagnostics_issues_title), dtcEventsList.size)
        } else {
            activityDataBinding.tvTitle.text = String.format(resources.getString(R.string.diagnostics_issues_title_one), dtcEventsList.size)
        }
        val sdf = SimpleDateFormat("dd/MM/yyyy HH:mm")
        activityDataBinding.tvLastCheck.text = String.format(resources.getString(R.string.diagnostics_healthy_checked), sdf.format(Date()))

        val faultCodesAdapter = DTCCodesAdapter(dtcEventsList)
        activityDataBinding.rvErrors.layoutManager = LinearLayoutManager(this)
        activityDataBinding.rvErrors.setHasFixedSize(true)
        activityDataBinding.rvErrors.adapter = faultCodesAdapter
    }
}
