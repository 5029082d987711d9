/*
 * Failure screen of the dongle connection flow, with a colored toolbar, a white title and close
 * button, and an analytics visit logged on creation. The back button is hidden, so the screen
 * offers two ways forward. The close button calls close, which goes to HomeActivity and clears the
 * stack. The contact button opens HelpActivity with the support email.
 */
package air.be.mobly.goapp.activities.car_and_dongle

import air.be.mobly.goapp.MoblyAnalytics
import air.be.mobly.goapp.R
import air.be.mobly.goapp.activities.BaseActivity
import air.be.mobly.goapp.activities.HelpActivity
import air.be.mobly.goapp.activities.HomeActivity
import air.be.mobly.goapp.databinding.ActivityAddDongleErrorBinding
import android.content.Intent
import android.os.Bundle
import android.view.View

class AddDongleError : BaseActivity<ActivityAddDongleErrorBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_add_dongle_error)
        setToolbarTitle(getString(R.string.dongle_done_connection))

        setToolbarBackgroundColor(R.color.weak_pass)
        setToolbarTitleColor(R.color.white)
        MoblyAnalytics.log("visit dongle connection failure screen", null)

        baseDatabinding.ivClose.setTextColor(
            resources.getColor(R.color.white)
        )
        hideBackButton()

        baseDatabinding.ivClose.apply {
            visibility = View.VISIBLE
        }
        baseDatabinding.ivClose.setOnClickListener {
            close()
        }

        activityDataBinding.btnContactMobly.setOnClickListener {
            val intent =
                Intent(this@AddDongleError, HelpActivity::class.java).apply {
                    // The support address is passed as an extra under the key "email".
                    putExtra(
                        "email",
                        resources.getString(R.string.mobly_support_email)
                    )
                }
            startActivity(intent)
        }
    }

    fun close() {
        startActivity(Intent(this@AddDongleError, HomeActivity::class.java))
        // finishAffinity ends this activity and those below it in the task with the same affinity,
        // so Back from Home does not return into the dongle flow.
        finishAffinity()
    }
}
