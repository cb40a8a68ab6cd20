/*
 * Holds the exercise countdown as StateFlows for the screen to collect, together with the
 * CountDownTimer that drives it, such as a TimingCountDown writing remainingSeconds and the flags
 * as it ticks. Every change of selection cancels the timer first, so no old countdown keeps
 * writing into the state.
 */
package cn.elmetro.zlddb.ui.viewmodel

import android.os.CountDownTimer
import kotlinx.coroutines.flow.MutableStateFlow
import me.hgj.mvvmhelper.base.BaseViewModel

/**
 * The exercise countdown: the chosen minutes, the seconds left and its state.
 */
class TimingViewModel : BaseViewModel() {
    val selectedTime = MutableStateFlow(0)
    val remainingSeconds = MutableStateFlow(0)
    val isRunning = MutableStateFlow(false)
    val isFinished = MutableStateFlow(false)
    var timer: CountDownTimer? = null

    /** Chooses the exercise time, in minutes, stopping a running countdown. */
    fun selectTime(minutes: Int) {
        cancelTimer()
        isRunning.value = false
        isFinished.value = false
        selectedTime.value = minutes
        // Resets the countdown to the full time; for example, 5 minutes gives 300 seconds.
        remainingSeconds.value = minutes * 60
    }

    fun cancelTimer() {
        timer?.cancel()
        timer = null
    }

    /** Clears the chosen time, stopping the countdown. */
    fun clearSelection() {
        cancelTimer()
        isRunning.value = false
        selectedTime.value = 0
    }

    override fun onCleared() {
        // Cancels the timer when the model is cleared, so its callbacks stop writing into the
        // state.
        cancelTimer()
    }
}
