/*
 * Second consent popup: confirm closes it and runs onConfirm, while cancel closes it and finishes
 * every activity AppStack has listed, leaving the app.
 */
package cn.elmetro.zlddb.ui.dialog

import android.content.Context
import appstack.AppStack
import cn.elmetro.zlddb.R
import cn.elmetro.zlddb.databinding.PrivacyPolicyAgainDialogBinding
import com.lxj.xpopup.core.CenterPopupView

/**
 * Asks again after the privacy policy was declined: agreeing runs onConfirm, declining closes the app.
 */
class PrivacyPolicyAgainDialog(context: Context, val onConfirm: () -> Unit) : CenterPopupView(context) {
    override fun getImplLayoutId() = R.layout.privacy_policy_again_dialog

    override fun onCreate() {
        val binding = PrivacyPolicyAgainDialogBinding.bind(popupImplView)
        binding.confirmButton.setOnClickListener {
            // Dismissed before the callback, so the consent work runs with the popup already
            // closing.
            dismiss()
            onConfirm()
        }
        binding.cancelText.setOnClickListener {
            dismiss()
            AppStack.exitApp()
        }
    }
}
