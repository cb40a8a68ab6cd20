// Stand-in for XPopup's CenterPopupView (library not served): a popup centred on the screen.
package com.lxj.xpopup.core

import android.content.Context

abstract class CenterPopupView(context: Context) : BasePopupView(context)
