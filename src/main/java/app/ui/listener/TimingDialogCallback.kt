/*
 * Dismiss hook for the custom time dialog: when the timing view model's selectedTime still reads 0
 * as the dialog closes, the custom minute button is deselected, so the button never looks chosen
 * while no time is held.
 */
package app.ui.listener

import cn.elmetro.zlddb.databinding.ActivityTimingBinding
import cn.elmetro.zlddb.ui.activity.TimingActivity
import com.lxj.xpopup.interfaces.SimpleCallback

/**
 * When the custom time dialog closes without a time, the custom button is deselected.
 */
class TimingDialogCallback(private val activity: TimingActivity, private val binding: ActivityTimingBinding) : SimpleCallback() {
    override fun onDismiss() {
        if (activity.getViewModel().selectedTime.value == 0) {
            binding.btnCustomMinute.isSelected = false
        }
    }
}
