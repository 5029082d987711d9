/*
 * First of three add-dongle steps; the inherited onCreate already shows the close button that
 * opens the cancel dialog. Creation sets the layout, logs the visit, sets the title and starts a
 * one-shot wave animation. It then marks progress 1 of 3, wires the click handlers and plays a
 * looping video from raw resources. The help link and the done button each start another screen
 * without finishing this one, so Back returns here.
 */
package air.be.mobly.goapp.activities.car_and_dongle

import air.be.mobly.goapp.MoblyAnalytics
import air.be.mobly.goapp.R
import air.be.mobly.goapp.databinding.ActivtyAddDongleStep1Binding
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation

class AddDongleStep1Activity : AddDongleBaseActivity<ActivtyAddDongleStep1Binding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        setContentView(R.layout.activty_add_dongle_step1)
        MoblyAnalytics.log("visit add dongle step 1", null)

        setToolbarTitle(getString(R.string.dongle_title))

        startWaveAnimation()
        setupViews()
        setupVideo()
    }

    fun startWaveAnimation() {
        // Only Y scales, about the bottom edge (pivot 1f). At -2 the wave is mirrored below that
        // edge at twice its height; it shrinks to nothing at 800 of the 1200 ms, then grows to
        // normal size.
        val anim = ScaleAnimation(
            1.0f,
            1.0f,
            -2.0f,
            1.0f,
            Animation.RELATIVE_TO_SELF,
            0f,
            Animation.RELATIVE_TO_SELF,
            1f
        )
        anim.fillAfter = true
        anim.duration = 1200
        activityDataBinding.ivDongleWave.startAnimation(anim)
    }

    fun setupVideo() {
        // Builds an android.resource URI from the package name and the raw resource id, which the
        // VideoView can open.
        val uri = Uri.parse("android.resource://" + packageName.toString() + "/" + R.raw.sample1)
        activityDataBinding.vw.apply {
            setVideoURI(uri)
            // Looping is set and playback started only once the media is prepared, so the video
            // repeats from the start instead of stopping.
            setOnPreparedListener { mp ->
                mp.isLooping = true
                activityDataBinding.vw.start()
            }
        }
    }

    fun setupViews() {
        baseDatabinding.containerProgress.visibility = View.VISIBLE
        baseDatabinding.progress.apply {
            max = 3
        }

        // The animated setProgress overload exists only from API 24 (N); older devices set the
        // value without animation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            baseDatabinding.progress.setProgress(1, true)
        else
            baseDatabinding.progress.progress = 1


        activityDataBinding.tvWebHelp.setOnClickListener {
            openWebHelp()
        }
        activityDataBinding.btnDone.setOnClickListener {
            openQrStep()
        }
    }

    fun openWebHelp() {
        startActivity(Intent(this, FindPortActivity::class.java))
    }

    fun openQrStep() {
        startActivity(Intent(this, AddDongleStep2QRActivity::class.java))
    }
}
