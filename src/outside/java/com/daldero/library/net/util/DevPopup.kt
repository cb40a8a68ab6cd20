/*
 * A centered XPopup dialog that inflates layout_dev_popup. On creation it turns each entry from
 * RequestRecorder's records into a RequestItem built from the key and the value's string form. The
 * view binding is rebuilt on each access from the popup's content view.
 */
package com.daldero.library.net.util

import android.content.Context
import com.lxj.xpopup.core.CenterPopupView
import com.daldero.library.net.R
import com.daldero.library.net.databinding.LayoutDevPopupBinding
import entity.RequestItem
import record.RequestRecorder

/**
 * 使用CenterPopupView，展示网络请求信息
 */
class DevPopup : CenterPopupView {
    protected constructor(context: Context) : super(context)

    companion object{
        const val initialValue = 0
    }

    override fun getImplLayoutId() = R.layout.layout_dev_popup

    /**
     * Calls bind on popupImplView on every read instead of keeping one binding.
     */
    private val mBind: LayoutDevPopupBinding
        get() = LayoutDevPopupBinding.bind(popupImplView)

    override fun onCreate() {
        val list = ArrayList<RequestItem>()
        RequestRecorder.getRecords().forEach { key, value ->
            val item = RequestItem(key, value.toString())
            list.add(item)
            value.toString()
        }
        mBind.apply {

        }
    }

    val map: Map<String, Any>?
        get() = null
}
