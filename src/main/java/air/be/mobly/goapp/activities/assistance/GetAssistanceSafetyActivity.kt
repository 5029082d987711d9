/*
 * A safety screen shown before the user picks a service. It turns on the assistance progress
 * container and renders an HTML string resource into an info text. Tapping that text opens the
 * phone dialer with a number already filled in, and the OK button moves on to
 * GetAssistanceStep1Activity. The same bottom-pivoted wave animation as the other assistance
 * screens plays once it has been set up.
 */
package air.be.mobly.goapp.activities.assistance

import air.be.mobly.goapp.MoblyAnalytics
import air.be.mobly.goapp.R
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation

class GetAssistanceSafetyActivity : AssistanceBaseActivity<air.be.mobly.goapp.databinding.ActivityGetAssistanceSafetyBinding>() {

    fun startDongleWaveAnimation() {
        val anim = ScaleAnimation(
            1f, 1f,
            -2f, 1f,
            Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 1f)
        anim.fillAfter = true
        anim.duration = 1100
        activityDataBinding.ivDongleWave.startAnimation(anim)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_get_assistance_safety)

        MoblyAnalytics.log("visit assistance step 1 - safety", null)

        // Setup basic UI
        val title = getString(R.string.assistance_get)
        setToolbarTitle(title)

        activityDataBinding.btnOkSafe.setOnClickListener(object: View.OnClickListener {
            override fun onClick(v: View) {
                startActivity(
                    Intent(this@GetAssistanceSafetyActivity,
                        GetAssistanceStep1Activity::class.java)
                )
            }

        });

        // This only makes the progress container visible. The step 1 screen sets the bar's maximum
        // and its value.
        baseDatabinding.containerProgressAssistance.visibility = View.VISIBLE

        // Click fast info text
        activityDataBinding.tvFastInfo.text = Html.fromHtml(resources.getString(R.string.safety_fast_info))
        activityDataBinding.tvFastInfo.setOnClickListener(object: View.OnClickListener {
            override fun onClick(v: View) {
                // ACTION_DIAL only opens the dialer with the number filled in, and the user must
                // still press call. So no call permission is needed and no call starts by itself.
                val dialIntent = Intent(Intent.ACTION_DIAL)
                dialIntent.setData(Uri.parse("tel:112"))
                startActivity(dialIntent)
            }

        });

        startDongleWaveAnimation()
    }


}
