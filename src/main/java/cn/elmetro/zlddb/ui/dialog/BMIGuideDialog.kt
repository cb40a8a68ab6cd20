/*
 * Centred popup for the BMI guide: confirm runs onConfirm and then closes, while the cancel icon
 * only closes.
 */
package cn.elmetro.zlddb.ui.dialog

import android.content.Context
import cn.elmetro.zlddb.R
import cn.elmetro.zlddb.databinding.DialogGuideBmiBinding
import com.lxj.xpopup.core.CenterPopupView

/**
 * The guide to the BMI tab, shown after the first guide.
 */
class BMIGuideDialog(context: Context, val onConfirm: () -> Any?) : CenterPopupView(context) {
    override fun getImplLayoutId() = R.layout.dialog_guide_bmi

    override fun onCreate() {
        // Binds to the popup's inflated content, the layout given by getImplLayoutId.
        val binding = DialogGuideBmiBinding.bind(popupImplView)
        binding.btnConfirm.setOnClickListener {
            onConfirm()
            dismiss()
        }
        binding.ivCancel.setOnClickListener { dismiss() }
    }
}
