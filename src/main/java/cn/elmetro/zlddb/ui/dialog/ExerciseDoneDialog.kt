/*
 * Centred popup whose single done button closes it; it holds no state and reports nothing back to
 * its caller.
 */
package cn.elmetro.zlddb.ui.dialog

import android.content.Context
import cn.elmetro.zlddb.R
import cn.elmetro.zlddb.databinding.ExerciseDoneDialogBinding
import com.lxj.xpopup.core.CenterPopupView

/**
 * Shown when the exercise countdown ends.
 */
class ExerciseDoneDialog(context: Context) : CenterPopupView(context) {
    override fun getImplLayoutId() = R.layout.exercise_done_dialog

    override fun onCreate() {
        ExerciseDoneDialogBinding.bind(popupImplView).btnDone.setOnClickListener { dismiss() }
    }
}
