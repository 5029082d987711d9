/*
 * Promotes an upgrade on the diagnostics screen. The button opens the upgrade URL string in
 * whatever app handles ACTION_VIEW, and a single wave animation plays when the screen is created.
 */
package air.be.mobly.goapp.activities

import air.be.mobly.goapp.R
import air.be.mobly.goapp.databinding.FragmentDiagnosticsUpgradeBinding

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation

class DiagnosticsUpgradeActivity : BaseActivity<FragmentDiagnosticsUpgradeBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_diagnostics_upgrade)
        activityDataBinding.containerHeader.visibility = View.GONE
        setToolbarTitle(resources.getString(R.string.support_diagnostics))
        setToolbarBackgroundColor(R.color.light_grey)
        activityDataBinding.btnUpgrade.setOnClickListener {
            val url = resources.getString(R.string.upgrade_url)
            val i = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            startActivity(i)
        }
        startWaveAnimation()
    }
    fun startWaveAnimation() {
        // Width stays at 1 while height goes from -2, a mirrored image at double height, to normal
        // size. The pivot is the bottom edge, so the wave settles onto that edge.
        val waveAnim = ScaleAnimation(
                1f, 1f, -2f, 1f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1f)
        // fillAfter keeps the view at its end scale after the 1100 ms run instead of snapping
        // back.
        waveAnim.fillAfter = true
        waveAnim.duration = 1100
        activityDataBinding.ivWave.startAnimation(waveAnim)
    }
}
