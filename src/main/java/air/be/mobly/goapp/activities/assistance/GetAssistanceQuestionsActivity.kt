/*
 * The first assistance screen, where the user picks one of two cases before continuing. Tapping
 * either container sets the matching flag, clears the other, and swaps the highlight drawables and
 * text colours on both containers and both circle icons. The Next button reads those flags to open
 * either the safety screen or GetHelpActivity, and shakes itself while neither case is chosen. A
 * wave image animates once when the screen is created.
 */
package air.be.mobly.goapp.activities.assistance

import air.be.mobly.goapp.MoblyAnalytics
import air.be.mobly.goapp.MoblyApp
import air.be.mobly.goapp.R
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.ScaleAnimation
import androidx.core.content.ContextCompat

class GetAssistanceQuestionsActivity : AssistanceBaseActivity<air.be.mobly.goapp.databinding.ActivityGetAssistanceQBinding>() {

    /**
     * Only the container click listeners write these flags, and each one sets one flag to true and
     * the other to false, so at most one is true. Both stay false until the first tap, which is
     * the case where Next shakes.
     */
    private var badLuckSelected = false
    private var accidentSelected = false

    /**
     * Width stays at scale 1 while height goes from -2 to 1, pivoting on the view's bottom edge (y
     * relative 1). The image therefore starts flipped below that edge at twice its height and
     * swings up into its normal shape over 1100 ms. fillAfter keeps the final frame once the
     * animation ends.
     */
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
        setContentView(R.layout.activity_get_assistance_q)

        MoblyAnalytics.log("visit assistance step 1 - safety", null)

        // Setup basic UI
        val title = getString(R.string.assistance_get)
        setToolbarTitle(title)

        startDongleWaveAnimation()

        // Highlights this container with the bordered drawable and makes ivIconBusiness the filled
        // yellow icon with white text. ivIconPersonal goes back to the white circle with
        // primary-colour text.
        activityDataBinding.containerBadLuck.setOnClickListener(object: View.OnClickListener {
            override fun onClick(v: View) {
                badLuckSelected = true
                accidentSelected = false
                activityDataBinding.containerBadLuck.background = ContextCompat.getDrawable(MoblyApp.instance.appContext, R.drawable.rounded_grey_background_yellow_border)
                activityDataBinding.containerAccident.background = ContextCompat.getDrawable(MoblyApp.instance.appContext, R.drawable.rounded_grey_background)
                activityDataBinding.ivIconBusiness.background = ContextCompat.getDrawable(MoblyApp.instance.appContext, R.drawable.yellow_circle)
                activityDataBinding.ivIconBusiness.setTextColor(resources.getColor(R.color.white))
                activityDataBinding.ivIconPersonal.background = ContextCompat.getDrawable(MoblyApp.instance.appContext, R.drawable.white_circle)
                activityDataBinding.ivIconPersonal.setTextColor(resources.getColor(R.color.colorPrimary))
            }
        })

        // This listener mirrors the one above. The accident container gets the border and
        // ivIconPersonal gets the yellow fill, while ivIconBusiness is reset.
        activityDataBinding.containerAccident.setOnClickListener(object: View.OnClickListener {
            override fun onClick(v: View) {
                badLuckSelected = false
                accidentSelected = true
                activityDataBinding.containerBadLuck.background = ContextCompat.getDrawable(MoblyApp.instance.appContext, R.drawable.rounded_grey_background)
                activityDataBinding.containerAccident.background = ContextCompat.getDrawable(MoblyApp.instance.appContext, R.drawable.rounded_grey_background_yellow_border)
                activityDataBinding.ivIconBusiness.background = ContextCompat.getDrawable(MoblyApp.instance.appContext, R.drawable.white_circle)
                activityDataBinding.ivIconBusiness.setTextColor(resources.getColor(R.color.colorPrimary))
                activityDataBinding.ivIconPersonal.background = ContextCompat.getDrawable(MoblyApp.instance.appContext, R.drawable.yellow_circle)
                activityDataBinding.ivIconPersonal.setTextColor(resources.getColor(R.color.white))
            }
        })

        activityDataBinding.btnNext.setOnClickListener(object: View.OnClickListener {
            override fun onClick(v: View) {

                // Because the listeners keep the two flags mutually exclusive, the order of these
                // checks never changes which screen opens.
                if(badLuckSelected) {
                    startActivity(
                        Intent(this@GetAssistanceQuestionsActivity,
                            GetAssistanceSafetyActivity::class.java)
                    )
                }
                else if(accidentSelected) {
                    startActivity(
                        Intent(this@GetAssistanceQuestionsActivity,
                            GetHelpActivity::class.java)
                    )
                }
                else {

                    // No choice has been made yet, so the button shakes as a prompt and no screen
                    // opens.
                    val animShake: Animation = AnimationUtils.loadAnimation(applicationContext, R.anim.shake)
                    activityDataBinding.btnNext.startAnimation(animShake)
                }
            }

        });
    }
}
