/*
 * A CountDownTimer ticking every second that writes the remaining seconds into TimingViewModel,
 * and at the end marks it stopped and finished.
 */
package timer

import android.os.CountDownTimer
import cn.elmetro.zlddb.ui.viewmodel.TimingViewModel

/**
 * Counts the exercise down second by second into the model.
 */
class TimingCountDown(private val model: TimingViewModel, millis: Long) : CountDownTimer(millis, 1000L) {
    override fun onTick(millisUntilFinished: Long) {
        // Rounds up so a partial second still counts: 59,400 ms left gives (59,400 + 999) / 1000 =
        // 60.
        model.remainingSeconds.value = ((millisUntilFinished + 999) / 1000).toInt()
    }

    override fun onFinish() {
        model.remainingSeconds.value = 0
        model.isRunning.value = false
        model.isFinished.value = true
    }
}
