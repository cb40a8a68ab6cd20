/*
 * Turns the custom dialog's hours and minutes into total minutes for the timing view model, so 1 h
 * 30 min selects 90.
 */
package app.ui.listener

import cn.elmetro.zlddb.ui.activity.TimingActivity

/**
 * Takes the hours and minutes chosen in the custom time dialog as the exercise time.
 */
class CustomTimeCallback(private val activity: TimingActivity) : (Int, Int) -> Unit {
    override fun invoke(hour: Int, minute: Int) {
        activity.getViewModel().selectTime(hour * 60 + minute)
    }
}
