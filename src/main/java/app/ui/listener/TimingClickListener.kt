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
                val m = activity.getViewModel()
                val i = m.selectedTime.value
                if (i == 0) {
                    BaseBindActivity.showMessage(
                        activity,
                        Localizer.decode("", "")
                    )
                    return
                }
                val timeRunning = m.isRunning.value
                if (timeRunning) {
                    // 正在计时，取消计时
                    m.cancelTimer()
                    m.isRunning.value = false
                } else {
                    val minute = m.remainingSeconds.value
                    if (minute > 0) {
                        m.cancelTimer()
                        m.timer = TimingCountDown(m, minute * 1000L).start()
                        m.isRunning.value = true
                    }
                }
            }

            else -> {
                activity.finish()
            }

        }
    }

}
