/*
 * Centred popup for the first guide: confirm calls onConfirm and then dismisses, while the cancel
 * icon dismisses without calling it.
 */
package cn.elmetro.zlddb.ui.dialog

import android.content.Context
import cn.elmetro.zlddb.R
import cn.elmetro.zlddb.databinding.DialogGuideFirstBinding
import com.lxj.xpopup.core.CenterPopupView

/**
 * The guide shown on the first start.
 */
class FirstGuideDialog(context: Context, val onConfirm: () -> Any?) : CenterPopupView(context) {
    override fun getImplLayoutId() = R.layout.dialog_guide_first

    override fun onCreate() {
        val binding = DialogGuideFirstBinding.bind(popupImplView)
        binding.btnConfirm.setOnClickListener {
            // onConfirm runs before dismiss, so its work happens while the popup is still showing.
            onConfirm()
            dismiss()
        }
        binding.ivCancel.setOnClickListener { dismiss() }
    }
}
