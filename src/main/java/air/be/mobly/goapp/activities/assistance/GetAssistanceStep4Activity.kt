/*
 * Asks step four of the assistance flow as a yes/no question and forwards to step five whichever
 * answer is given. The assistance id and coordinates arrive as extras in onCreate and are kept in
 * fields. Both answers copy them unchanged into the next intent, together with a yesClicked flag
 * that holds the answer.
 */
package air.be.mobly.goapp.activities.assistance

import air.be.mobly.goapp.MoblyAnalytics
import air.be.mobly.goapp.R
import air.be.mobly.goapp.databinding.ActivityGetAssistanceS4Binding

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation

class GetAssistanceStep4Activity : AssistanceBaseActivity<ActivityGetAssistanceS4Binding>() {
    lateinit var assistanceId: String
    private var latitudeForAPI : Double = 0.0
    private var longitudeForAPI : Double = 0.0

    private fun playWaveAnimation() {
        // Y scale runs from -2 to 1 about the bottom edge, so the wave starts flipped below that
        // edge at twice its height and settles at normal size over 1100 ms; fillAfter holds the
        // final frame.
        val anim = ScaleAnimation(
            1f, 1f, -2f, 1f,
            Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 1f)
        anim.fillAfter = true
        anim.duration = 1100
        activityDataBinding.ivWave.startAnimation(anim)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_get_assistance_s4)
        // Toolbar Title
        setToolbarTitle(getString(R.string.assistance_get))
        // Analytics
        MoblyAnalytics.log("visit assistance step 5 - highway", null)
        // Progress Bar
        baseDatabinding.containerProgressAssistance.visibility = View.VISIBLE
        baseDatabinding.progressAssistance.max = 6
        when {
            // The animated setProgress overload exists only from API 24; older devices get the
            // value of 4 out of 6 without animation.
            Build.VERSION.SDK_INT >= 24 -> baseDatabinding.progressAssistance.setProgress(4, true)
            else -> baseDatabinding.progressAssistance.progress = 4
        }

        // Throws if the extras or the id are missing; the getDouble calls throw only when the
        // extras are missing and give 0.0 for an absent key.
        assistanceId = intent.extras?.getString("assistanceId")!!
        latitudeForAPI = intent.extras?.getDouble("latitude")!!
        longitudeForAPI = intent.extras?.getDouble("longitude")!!

        // YES button listener
        activityDataBinding.btnYes.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val flow = Intent(this@GetAssistanceStep4Activity, GetAssistanceStep5Activity::class.java)
                // Only this flag differs from the NO listener; this activity is not finished, so
                // back returns here.
                flow.putExtra("yesClicked", true)
                flow.putExtra("assistanceId", assistanceId)
                flow.putExtra("longitude", longitudeForAPI)
                flow.putExtra("latitude", latitudeForAPI)
                startActivity(flow)
            }
        })

        // NO button listener
        activityDataBinding.btnNo.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val flow = Intent(this@GetAssistanceStep4Activity, GetAssistanceStep5Activity::class.java)
                flow.putExtra("yesClicked", false)
                flow.putExtra("assistanceId", assistanceId)
                flow.putExtra("longitude", longitudeForAPI)
                flow.putExtra("latitude", latitudeForAPI)
                startActivity(flow)
            }
        })

        playWaveAnimation()
    }
}
