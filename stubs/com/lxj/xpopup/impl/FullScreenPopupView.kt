// Stand-in for XPopup's FullScreenPopupView (library not served): a popup filling the screen.
package com.lxj.xpopup.impl

import android.content.Context
import com.lxj.xpopup.core.BasePopupView

abstract class FullScreenPopupView(context: Context) : BasePopupView(context) {
    override val fullScreen = true
}
