/*
 * Wraps an Android CountDownTimer that ticks every 15 ms and reports progress scaled against a
 * fixed 20 seconds. It sets timeIsUp before notifying its listener on expiry. The owner cancels
 * and restarts it for each question.
 */
package trivia.shwartz.develop.mvp.questions.view.fragments.question.controller

import android.os.CountDownTimer
import java.util.concurrent.TimeUnit

class TimeLimitation(
    var millisUntilFinished: Long = TimeUnit.SECONDS.toMillis(20),
    var iTimeLimitation: ITimeLimitation,
) {
    private val counterTime = TimeUnit.SECONDS.toMillis(20)
    private var mCountDown =
        object : CountDownTimer(millisUntilFinished, 15) {
            override fun onFinish() {
                timeIsUp = true
                iTimeLimitation.onTimerComplete()

            }

            override fun onTick(millisUntilFinished: Long) {
                this@TimeLimitation.millisUntilFinished = millisUntilFinished
                // Progress is in thousandths of 20 seconds: 20,000 ms left gives 1000, and 5,000
                // ms gives 250.
                iTimeLimitation.onTick(((1000f / counterTime) * millisUntilFinished).toLong())
            }
        }

    internal var timeIsUp = false
    fun start() {
        timeIsUp = false
        iTimeLimitation.onTick(((1000f / counterTime) * millisUntilFinished).toLong())
        mCountDown.start()
    }

    fun cancel() {
        mCountDown.cancel()
    }

    /**
     * Whole seconds left divided by four, e.g. 13,500 ms gives 13 seconds and a score of 3.
     */
    fun score(): Long {

        return TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) / 4

    }

    interface ITimeLimitation {
        fun onTimerComplete()

        fun onTick(progress: Long)
    }
}
