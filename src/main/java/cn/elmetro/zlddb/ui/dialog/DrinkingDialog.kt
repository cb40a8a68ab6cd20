/*
 * Centred popup for entering an amount: confirm parses the trimmed text and passes the number to
 * onConfirm before closing, while cancel only closes.
 */
package cn.elmetro.zlddb.ui.dialog

import android.content.Context
import cn.elmetro.zlddb.R
import cn.elmetro.zlddb.databinding.DrinkingDialogBinding
import com.lxj.xpopup.core.CenterPopupView

/**
 * Asks for the amount drunk; confirming passes the entered number (0 when none) to onConfirm.
 */
class DrinkingDialog(context: Context, private val onConfirm: (Any) -> Unit) : CenterPopupView(context) {
    override fun getImplLayoutId() = R.layout.drinking_dialog

    override fun onCreate() {
        val binding = DrinkingDialogBinding.bind(popupImplView)
        binding.tvConfirm.setOnClickListener {
            // toIntOrNull maps blank, non-numeric or out-of-range text to 0: " 250 " gives 250,
            // "abc" gives 0.
            onConfirm(binding.editQuantity.text.toString().trim().toIntOrNull() ?: 0)
            dismiss()
        }
        binding.tvCancel.setOnClickListener { dismiss() }
    }
}
