/*
 * Shows the registration-complete screen: it logs the event, plays the wave intro and sends the
 * user to login.
 */
package air.be.mobly.goapp.activities.onboarding

import air.be.mobly.goapp.MoblyAnalytics
import air.be.mobly.goapp.R
import air.be.mobly.goapp.activities.BaseActivity
import air.be.mobly.goapp.databinding.ActivityRegisterDoneBinding

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation

class RegistrationDoneActivity : BaseActivity<ActivityRegisterDoneBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbarTitle(getString(R.string.register_register))
        setContentView(R.layout.activity_register_done)

        MoblyAnalytics.log("succesful registered", null)

        startWaveAnimation()
        activityDataBinding.btnLetsgo.setOnClickListener {
            openLogin()
        }
    }

    fun startWaveAnimation() {
        activityDataBinding.ivWave.visibility = View.VISIBLE
        // Width stays fixed while height scales from -2 to 1 around the view's bottom edge. The
        // wave starts mirrored below that edge at twice its height and unfolds upward to normal
        // size; fillAfter keeps the last frame.
        val anim = ScaleAnimation(1f, 1f, -2f, 1f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f)
        anim.fillAfter = true
        anim.duration = 1200
        activityDataBinding.ivWave.startAnimation(anim)
    }

    fun openLogin() {
        val intent = Intent(this, LoginActivity::class.java)
        startActivity(intent)
        // finishAffinity also closes the activities below this one in the task, so pressing Back
        // on the login screen does not return to onboarding.
        finishAffinity()
    }
}
