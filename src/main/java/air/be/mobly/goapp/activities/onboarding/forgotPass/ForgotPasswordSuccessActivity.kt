/*
 * Shows a confirmation screen after a password reset and logs the visit. Pressing OK clears the
 * current task and opens the login screen fresh.
 */
package air.be.mobly.goapp.activities.onboarding.forgotPass

import air.be.mobly.goapp.MoblyAnalytics
import air.be.mobly.goapp.R
import air.be.mobly.goapp.activities.BaseActivity
import air.be.mobly.goapp.activities.onboarding.LoginActivity
import air.be.mobly.goapp.databinding.ActivityForgotPasswordSuccesBinding
import android.content.Intent
import android.os.Bundle
import android.view.View

class ForgotPasswordSuccessActivity : BaseActivity<ActivityForgotPasswordSuccesBinding>() {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_forgot_password_succes)
        setToolbarTitle(getString(R.string.forgot_title))
        setToolbarBackgroundColor(R.color.light_grey)

        MoblyAnalytics.log("visit successful change of password", null)

        activityDataBinding.btnOk.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                val intent = Intent(this@ForgotPasswordSuccessActivity, LoginActivity::class.java)
                // finishAffinity closes this screen and the task's other activities below it
                // before LoginActivity starts. This way, back from login cannot return to the
                // forgot-password flow.
                finishAffinity()
                startActivity(intent)
            }
        })
    }

}
