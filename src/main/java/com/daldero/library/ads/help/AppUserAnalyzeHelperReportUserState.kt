/*
 * Sends the status map as the statusMap parameter to api/app/reportUserToken from a coroutine in
 * AppUserAnalyzeHelper's scope. The caller does not wait for it, and the parsed String reply is
 * ignored.
 */
package com.daldero.library.ads.help

import coroutine.AwaitTask
import http.ApiHttp
import kotlinx.coroutines.launch
import parser.ApiResponseParser
import rxhttp.wrapper.coroutines.AwaitImpl
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

@OptIn(ExperimentalStdlibApi::class)
fun AppUserAnalyzeHelper.reportUserState(statusMap: LinkedHashMap<String, Any?>) {
    launch {
        val request = ApiHttp.create("api/app/reportUserToken")
        request.add("statusMap", statusMap)
        AwaitTask(AwaitImpl(request, ApiResponseParser<String>(typeOf<String>().javaType))).await()
    }
}
