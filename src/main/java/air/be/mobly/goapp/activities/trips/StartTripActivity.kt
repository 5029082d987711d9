/*
 * Opens a trip start screen with a white back arrow on a primary-colored toolbar and runs a
 * four-second countdown into a counter label. The timer is cancelled in onPause. onRestart puts
 * the screen back in its ready state, with the counter hidden and the start button shown.
 */
package air.be.mobly.goapp.activities.trips

import air.be.mobly.goapp.R
import air.be.mobly.goapp.activities.BaseActivity
import air.be.mobly.goapp.databinding.ActivityStartTripBinding

import android.graphics.PorterDuff
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View

class StartTripActivity : BaseActivity<ActivityStartTripBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_start_trip)

        setToolbarBackgroundColor(R.color.colorPrimary)
        baseDatabinding.ivBack.setColorFilter(resources.getColor(R.color.white), PorterDuff.Mode.SRC_ATOP)

        startCountdown()
    }

    /**
     * Kept as a field so onPause can cancel the running countdown. It is null until startCountdown
     * runs.
     */
    var countDownTimer: CountDownTimer? = null

    fun startCountdown() {
        // Four seconds in total, with one tick per second.
        countDownTimer = object : CountDownTimer(4 * 1000.toLong(), 1000) {

            override fun onTick(leftTimeInMilliseconds: Long) {
                // Integer division truncates to whole seconds, so 2999 ms left shows " 2".
                activityDataBinding.tvCounterStarTrip.text = " " + leftTimeInMilliseconds / 1000
            }

            override fun onFinish() {
            }
        }.start()
    }

    override fun onPause() {
        super.onPause()
        countDownTimer?.cancel()
    }

    /**
     * Only resets the views. The cancelled countdown is not started again by this method.
     */
    override fun onRestart() {
        super.onRestart()
        activityDataBinding.tvInfoStartTrip.text = "Are you ready?"
        activityDataBinding.tvCounterStarTrip.visibility = View.GONE
        activityDataBinding.btnStartTrip.visibility = View.VISIBLE
    }
}
