/*
 * First consent popup: agreeing closes it and runs onAgree. Declining closes it and opens
 * PrivacyPolicyAgainDialog with the same onAgree, so consent given there has the same effect.
 */
package cn.elmetro.zlddb.ui.dialog

import android.content.Context
import cn.elmetro.zlddb.R
import cn.elmetro.zlddb.databinding.PrivacyPolicyDialogBinding
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView

/**
 * Asks for consent to the privacy policy: agreeing runs onAgree, declining asks once more.
 */
class PrivacyPolicyDialog(context: Context, private val onAgree: () -> Unit) : CenterPopupView(context) {
    override fun getImplLayoutId() = R.layout.privacy_policy_dialog

    override fun onCreate() {
        val binding = PrivacyPolicyDialogBinding.bind(popupImplView)
        binding.confirmButton.setOnClickListener {
            dismiss()
            onAgree()
        }
        binding.cancelText.setOnClickListener {
            dismiss()
            // Declining here is never final; only the second dialog can close the app.
            XPopup.Builder(context).asCustom(PrivacyPolicyAgainDialog(context, onAgree)).show()
        }
    }
}
