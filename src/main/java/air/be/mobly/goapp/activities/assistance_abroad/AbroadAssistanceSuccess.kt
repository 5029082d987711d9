/*
 * Shows the confirmation screen after the abroad assistance contract is created. Both the button
 * and the back press start HomeActivity and call finishAffinity, which clears this activity and
 * those below it in the task, so going back cannot re-enter the finished flow.
 */
package air.be.mobly.goapp.activities.assistance_abroad

import air.be.mobly.goapp.R
import air.be.mobly.goapp.activities.BaseActivity
import air.be.mobly.goapp.activities.HomeActivity
import air.be.mobly.goapp.databinding.AbroadAssistanceSuccessBinding

import android.content.Intent
import android.os.Bundle
import android.view.View

class AbroadAssistanceSuccess : BaseActivity<AbroadAssistanceSuccessBinding>() {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.abroad_assistance_success)
        setToolbarTitle(resources.getString(R.string.abroad_title))
        setToolbarBackgroundColor(R.color.light_grey)
        activityDataBinding.btnGo.setOnClickListener {
            startActivity(Intent(this, HomeActivity::class.java))
            finishAffinity()
        }
    }


    override fun onBackPressed(view: View) {
        startActivity(Intent(this, HomeActivity::class.java))
        finishAffinity()
    }

}
