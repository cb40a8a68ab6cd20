// Stand-in for XPopup's BasePopupView (library not served): a view holding the popup's layout,
// shown over the activity in a dialog window.
package com.lxj.xpopup.core

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import com.lxj.xpopup.interfaces.SimpleCallback

abstract class BasePopupView(context: Context) : FrameLayout(context) {
    var popupCallback: SimpleCallback? = null
    var shadowColor: Int? = null
    private var dialog: Dialog? = null
    protected open val fullScreen = false

    /** The view inflated from the popup's layout. */
    val popupImplView: View get() = getChildAt(0)

    protected abstract fun getImplLayoutId(): Int

    protected open fun onCreate() {}

    /**
     * The popup appears and goes at once with no animation, unlike XPopup, which animates it in
     * and out.
     */
    fun show(): BasePopupView {
        if (dialog != null) return this
        val content = LayoutInflater.from(context).inflate(getImplLayoutId(), this, false)
        // The layout's own sizes stay; a full-screen popup fills the window.
        val params = content.layoutParams as LayoutParams
        if (fullScreen) {
            params.width = LayoutParams.MATCH_PARENT
            params.height = LayoutParams.MATCH_PARENT
        }
        params.gravity = Gravity.CENTER
        addView(content)
        onCreate()
        dialog = Dialog(context).apply {
            setContentView(this@BasePopupView)
            window?.setBackgroundDrawable(ColorDrawable(shadowColor ?: Color.TRANSPARENT))
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setOnDismissListener { popupCallback?.onDismiss() }
            show()
        }
        popupCallback?.onShow(this)
        return this
    }

    fun dismiss() {
        dialog?.dismiss()
    }
}
