/*
 * Shows an assistance screen with a recoloured toolbar, a white back button and one button that
 * opens the phone dialer prefilled with 101. A visit event is logged on each onCreate.
 */
package air.be.mobly.goapp.activities.assistance

import air.be.mobly.goapp.MoblyAnalytics
import air.be.mobly.goapp.R
import air.be.mobly.goapp.databinding.ActivityGetAssistanceCall101Binding

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View

class GetAssistanceFastLaneError : AssistanceBaseActivity<ActivityGetAssistanceCall101Binding>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_get_assistance_call101)
        setToolbarTitle(getString(R.string.assistance_get))
        MoblyAnalytics.log("visit assistance - BE fast lane error", null)
        setToolbarBackgroundColor(R.color.weak_pass)
        setToolbarTitleColor(R.color.white)
        baseDatabinding.ivClose.setTextColor(resources.getColor(R.color.white))
        setWhiteBackButton()

        activityDataBinding.btnCall112.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // ACTION_DIAL only opens the dialer with the number filled in, so no CALL_PHONE
                // permission is needed and the user still confirms the call.
                val intent = Intent(Intent.ACTION_DIAL)
                intent.data = Uri.parse("tel:" + "101")
                startActivity(intent)
            }
        })
    }
}
