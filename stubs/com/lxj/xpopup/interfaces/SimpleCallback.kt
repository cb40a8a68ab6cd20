// Stand-in for XPopup's SimpleCallback (library not served): told when a popup shows and goes.
package com.lxj.xpopup.interfaces

import com.lxj.xpopup.core.BasePopupView

/**
 * Only onShow and onDismiss exist here; XPopup's SimpleCallback also has hooks such as beforeShow,
 * beforeDismiss and onBackPressed.
 */
open class SimpleCallback {
    open fun onShow(popupView: BasePopupView?) {}

    open fun onDismiss() {}
}
