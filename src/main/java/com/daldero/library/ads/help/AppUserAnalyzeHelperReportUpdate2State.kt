/*
 * Sends the given status map to api/app/reportUserToken in a coroutine launched on
 * AppUserAnalyzeHelper, so the caller returns before the request finishes. The String response is
 * parsed and then discarded.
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
fun AppUserAnalyzeHelper.reportUpdate2State(statusMap: LinkedHashMap<String, Any?>) {
    // Same endpoint and body as reportUserState; only the function name differs.
    launch {
        val request = ApiHttp.create("api/app/reportUserToken")
        request.add("statusMap", statusMap)
        AwaitTask(AwaitImpl(request, ApiResponseParser<String>(typeOf<String>().javaType))).await()
    }
}
