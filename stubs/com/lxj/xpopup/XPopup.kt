// Stand-in for XPopup (library not served): a builder that shows a popup view over the activity.
package com.lxj.xpopup

import android.content.Context
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback

object XPopup {
    class Builder(private val context: Context) {
        private var callback: SimpleCallback? = null
        private var shadowColor: Int? = null

        fun setPopupCallback(callback: SimpleCallback?) = apply { this.callback = callback }

        /** Colour of the mask behind the popup. */
        fun shadowBgColor(color: Int) = apply { shadowColor = color }

        fun asCustom(popupView: BasePopupView): BasePopupView = popupView.also {
            it.popupCallback = callback
            it.shadowColor = shadowColor
        }
    }
}
