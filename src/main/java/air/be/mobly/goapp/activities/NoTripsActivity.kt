/*
 * Empty-state screen for trips. It sets the toolbar, plays a single wave animation on the wave
 * image, and logs one analytics event per creation.
 */
package air.be.mobly.goapp.activities

import air.be.mobly.goapp.MoblyAnalytics
import air.be.mobly.goapp.R
import air.be.mobly.goapp.databinding.FragmentNoTripsBinding

import android.os.Bundle
import android.view.animation.Animation
import android.view.animation.ScaleAnimation

class NoTripsActivity : BaseActivity<FragmentNoTripsBinding>() {

  fun startWaveAnimation() {
    // X stays at 1.0 while Y goes from -2.0 to 1.0 around the bottom edge (pivotY 1.0 of itself).
    // The image therefore starts flipped and twice as tall, passes through zero height, and ends
    // at normal size.
    val waveAnimation = ScaleAnimation(
        1.0f, 1.0f,
        -2.0f, 1.0f,
        Animation.RELATIVE_TO_SELF, 0.0f,
        Animation.RELATIVE_TO_SELF, 1.0f
    )

    // Keeps the final 1.0 scale after the 1100 ms run instead of snapping back to the starting
    // transform.
    waveAnimation.fillAfter = true
    waveAnimation.duration = 1100
    activityDataBinding.ivWave.startAnimation(waveAnimation)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.fragment_no_trips)

    setToolbarTitle(getString(R.string.trips_title))
    setToolbarBackgroundColor(R.color.light_grey)
    startWaveAnimation()
    MoblyAnalytics.log("visit overview trips screen without any trips", null)
  }
}
