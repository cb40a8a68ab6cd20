/*
 * Click handler for the duration options on the timing screen, chosen by action. Action 0 marks
 * only the custom button and opens a CustomTimeDialog through XPopup, action 1 clears the
 * selection and deselects all four buttons, and any other action also cancels the timer and zeroes
 * the view model's time, running and finished state.
 */
package app.ui.listener

import android.graphics.Color
import android.view.View
import cn.elmetro.zlddb.databinding.ActivityTimingBinding
import cn.elmetro.zlddb.ui.activity.TimingActivity
import cn.elmetro.zlddb.ui.dialog.CustomTimeDialog
import com.lxj.xpopup.XPopup
import strings.Localizer

class TimingOptionListener(
    val action: Int,
    val binding: ActivityTimingBinding,
    val activity: TimingActivity
) :
    (View) -> Unit {
    override fun invoke(view: View) {
        when (action) {
            0 -> {
                // The view model's selection is cleared before the custom button is marked, so
                // only that button ends up selected.
                activity.getViewModel().clearSelection()
                binding.btnCustomMinute.isSelected = true
                binding.btn5Minute.isSelected = false
                binding.btn15Minute.isSelected = false
                binding.btn30Minute.isSelected = false
                // Color.parseColor throws IllegalArgumentException if the decoded text is not a
                // colour string; TimingDialogCallback is attached as the popup callback and
                // CustomTimeCallback is handed to the dialog.
                XPopup.Builder(activity).shadowBgColor(Color.parseColor(
                        Localizer.decode(
                            "",
                            ""
                        )
                    )).setPopupCallback(TimingDialogCallback(activity, binding))
                    .asCustom(CustomTimeDialog(activity, CustomTimeCallback(activity))).show()

            }

            1 -> {
                activity.getViewModel().clearSelection()
                binding.btnCustomMinute.isSelected = false
                binding.btn5Minute.isSelected = false
                binding.btn15Minute.isSelected = false
                binding.btn30Minute.isSelected = false
            }

            else -> {
                // Returns selectedTime to 0 among the other resets, so the start action in
                // TimingClickListener shows its message until a new duration is picked.
                val model = activity.getViewModel()
                model.cancelTimer()
                model.selectedTime.value = 0
                model.remainingSeconds.value = 0
                model.isRunning.value = false
                model.isFinished.value = false
                binding.btnCustomMinute.isSelected = false
                binding.btn5Minute.isSelected = false
                binding.btn15Minute.isSelected = false
                binding.btn30Minute.isSelected = false
            }

        }
    }


}
