/*
 * Shows a static assistance error screen with no actions. The toolbar is recoloured, the back
 * button made white and the base layout's progress container hidden. One visit event is logged on
 * each onCreate.
 */
package air.be.mobly.goapp.activities.assistance

import air.be.mobly.goapp.MoblyAnalytics
import air.be.mobly.goapp.R
import air.be.mobly.goapp.databinding.ActivityGetAssistanceNoHelpBinding

import android.os.Bundle
import android.view.View

class GetAssistanceNoHelp : AssistanceBaseActivity<ActivityGetAssistanceNoHelpBinding>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_get_assistance_no_help)
        setToolbarTitle(getString(R.string.assistance_get))
        setToolbarBackgroundColor(R.color.weak_pass)
        setToolbarTitleColor(R.color.white)
        baseDatabinding.ivClose.setTextColor(resources.getColor(R.color.white))
        setWhiteBackButton()

        MoblyAnalytics.log("visit assistance - outside BE error", null)
        // GONE rather than INVISIBLE, so the container takes no layout space.
        baseDatabinding.containerProgressAssistance.setVisibility(View.GONE)
    }
}
