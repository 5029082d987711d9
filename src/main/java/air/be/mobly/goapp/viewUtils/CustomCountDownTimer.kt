/*
 * Wraps the platform CountDownTimer, which runs once and can't be reused, by building a fresh one
 * on every start and forwarding its ticks and finish to the abstract callbacks.
 */
package air.be.mobly.goapp.viewUtils

import android.os.CountDownTimer

/**
 * A countdown that can be started again after it was stopped; each start runs the full time.
 */
abstract class CustomCountDownTimer(private val millisInFuture: Long, private val countDownInterval: Long) {
    /**
     * Only the running timer is kept; it is null before the first start and after stopTimer.
     */
    private var timer: CountDownTimer? = null

    abstract fun onTimerTick(timeRemaining: Long)

    abstract fun onTimerFinish()

    fun startTimer() {
        // Cancelling the previous timer first keeps two countdowns from ticking into the same
        // callbacks when start is called twice.
        timer?.cancel()
        timer = object : CountDownTimer(millisInFuture, countDownInterval) {
            override fun onTick(millisUntilFinished: Long) {
                onTimerTick(millisUntilFinished)
            }

            override fun onFinish() {
                onTimerFinish()
            }
        }.start()
    }

    fun stopTimer() {
        timer?.cancel()
        // After cancel, onTimerFinish is not called, and dropping the reference lets the next
        // start begin from a clean state.
        timer = null
    }
}
