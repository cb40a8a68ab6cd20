/*
 * A source-only annotation whose companion holds the int codes for how a request shows loading,
 * from 0 to 3.
 */
package com.daldero.library.net.entity.loadingtype

/**
 * 加载类型
 */
@Retention(AnnotationRetention.SOURCE)
annotation class LoadingType {
    companion object {
        const val LOADING_NULL = 0//无
        const val LOADING_DIALOG = 1//系统Dialog
        const val LOADING_XML = 2//系统Dialog，携带XML
        const val LOADING_CUSTOM = 3//自定义XML
    }
}
