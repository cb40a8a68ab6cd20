/*
 * Handles clicks on the timing screen: action 0 starts or pauses the countdown held in the
 * activity's view model, and any other action closes the screen. Starting needs both a chosen
 * duration and remaining seconds above zero.
 */
package app.ui.listener

import android.view.View
import cn.elmetro.zlddb.base.BaseBindActivity
import cn.elmetro.zlddb.ui.activity.TimingActivity
import strings.Localizer
import timer.TimingCountDown

class TimingClickListener(val activity: TimingActivity, val action: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        when (action) {
            0 -> {
                val model = activity.getViewModel()
                val selectedTime = model.selectedTime.value
                // Zero means no duration has been picked, so a message is shown and no timer state
                // changes.
                if (selectedTime == 0) {
                    BaseBindActivity.showMessage(
                        activity,
                        Localizer.decode("", "")
                    )
                    return
                }
                val timeRunning = model.isRunning.value
                if (timeRunning) {
                    // 正在计时，取消计时
                    model.cancelTimer()
                    model.isRunning.value = false
                } else {
                    val seconds = model.remainingSeconds.value
                    // Nothing starts when no seconds remain; otherwise any older countdown is
                    // cancelled before model.timer is replaced, and seconds become milliseconds,
                    // so 300 seconds gives 300000 ms.
                    if (seconds > 0) {
                        model.cancelTimer()
                        model.timer = TimingCountDown(model, seconds * 1000L).start()
                        model.isRunning.value = true
                    }
                }
            }

            else -> {
                activity.finish()
            }

        }
    }

}
