package com.daldero.library.net.entity.base

/**
 * 网络请求最外层实体类
 */

data class ApiResponse<T>(var data: T, var code: Int = 0, var message: String = "")
