/*
 * Centred popup with two number wheels, hours 0 to 23 and minutes 0 to 59 in steps of 1. Each pick
 * is stored in a field, and confirm passes the pair to onTimeSelected before closing.
 */
package cn.elmetro.zlddb.ui.dialog

import android.content.Context
import cn.elmetro.zlddb.R
import cn.elmetro.zlddb.databinding.CustomTimeDialogBinding
import com.lxj.xpopup.core.CenterPopupView

/**
 * Picks hours and minutes for the exercise; confirming passes them to onTimeSelected.
 */
class CustomTimeDialog(context: Context, val onTimeSelected: (Int, Int) -> Unit) : CenterPopupView(context) {
    /**
     * Both start at 0, so a wheel that never reports a pick contributes 0.
     */
    var selectedHour = 0
    var selectedMinute = 0

    override fun getImplLayoutId() = R.layout.custom_time_dialog

    override fun onCreate() {
        val binding = CustomTimeDialogBinding.bind(popupImplView)
        binding.numberWheel1.setRange(0, 23, 1)
        binding.numberWheel1.setOnNumberSelectedListener { _, item -> selectedHour = item.toInt() }
        binding.numberWheel2.setRange(0, 59, 1)
        binding.numberWheel2.setOnNumberSelectedListener { _, item -> selectedMinute = item.toInt() }
        binding.btnConfirm.setOnClickListener {
            onTimeSelected(selectedHour, selectedMinute)
            dismiss()
        }
        // Cancel closes without calling onTimeSelected.
        binding.ivCancel.setOnClickListener { dismiss() }
    }
}
