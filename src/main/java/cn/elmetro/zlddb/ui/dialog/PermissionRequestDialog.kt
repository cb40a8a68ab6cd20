/*
 * Full-screen XPopup dialog that shows the dialog_permission_desc layout and runs no setup of its
 * own once created.
 */
package cn.elmetro.zlddb.ui.dialog

import android.content.Context
import cn.elmetro.zlddb.R
import com.lxj.xpopup.impl.FullScreenPopupView

class PermissionRequestDialog(context: Context) : FullScreenPopupView(context){
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_permission_desc
    }


    override fun onCreate() {
    }


}
