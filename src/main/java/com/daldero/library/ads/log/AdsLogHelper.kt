/*
 * Gathers ad log data in memory and sends it to the server on a timer. Callers record display
 * states with addAdState, and other code may append items to pendingData. startUpdateLog runs a
 * background loop that calls reportLog once per interval. Each reportLog call sends pendingData to
 * one endpoint and the recorded display states to another. Both lists are synchronized lists, and
 * every read or drain of them happens while holding a lock on the list itself.
 */
package com.daldero.library.ads.log

import coroutine.AwaitTask
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.daldero.library.ads.data.AdsStateData
import http.ApiHttp
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.Collections
import parser.ApiResponseParser
import rxhttp.wrapper.coroutines.AwaitImpl

/**
 * 广告上报
 * desc   : utils about ads log
 */
object AdsLogHelper {
    /**
     * 日志上报协程
     */
    private var updateJob: Job? = null
    /**
     * 上报数据：获取广告
     */
    val pendingData: MutableList<Any> = Collections.synchronizedList(mutableListOf())

    /**
     * The two steps run in order. If the first request throws, the exception leaves before the
     * display states are built, so none of them are sent in that round.
     */
    @OptIn(ExperimentalStdlibApi::class)
    suspend fun reportLog() {
        // The emptiness check outside the lock is only a fast path. An empty string means there is
        // nothing to send and skips the request below.
        val reqJson = if (pendingData.isEmpty()) {
            ""
        } else synchronized(pendingData) {
            // The list is serialized to a JSON string and stored under "data" as a string value,
            // so the outer JSON carries the array as escaped text, e.g. {"data":"[...]"}.
            val jsonArr = Gson().toJson(pendingData)
            val jsonMap = LinkedHashMap<String, Any>()
            jsonMap["data"] = jsonArr
            val req = Gson().toJson(jsonMap)
            // Clearing inside the same lock as serializing means no item added in between is lost.
            // The items are already gone if the request later fails.
            pendingData.clear()
            req
        }
        if (reqJson.isNotEmpty()) {
            val infoRequest = ApiHttp.create("api/ad/adInfo")
            // The JSON is parsed back into a map so each top-level key becomes one request
            // parameter.
            infoRequest.addAll(JsonParser.parseString(reqJson).asJsonObject.asMap())
            AwaitTask(AwaitImpl(infoRequest, ApiResponseParser<String>(typeOf<String>().javaType))).await()
        }

        val adDataMap = buildAdDataMap()
        if (adDataMap.isNotEmpty()) {
            val reportRequest = ApiHttp.create("api/ad/reports")
            reportRequest.addAll(adDataMap)
            AwaitTask(AwaitImpl(reportRequest, ApiResponseParser<String>(typeOf<String>().javaType))).await()
            // Only the states sent are removed, after the request call returns; states added meanwhile
            // wait for the next report.
            synchronized(adDataList) { adDataList.subList(0, (adDataMap["adData"] as List<*>).size).clear() }
        }
    }

    /**
     * 上报数据：广告展示
     */
    private val adDataList: MutableList<AdsStateData> = Collections.synchronizedList(mutableListOf())
    /**
     * Returns an empty map when nothing is recorded, which makes reportLog skip the request.
     * Otherwise it copies the list under the lock, so later adds do not change what is sent, and
     * the sent count used for cleanup matches the request.
     */
    private fun buildAdDataMap(): MutableMap<String, Any> = if (adDataList.isEmpty()) {
        mutableMapOf()
    } else synchronized(adDataList) {
        mutableMapOf("adData" to adDataList.toList())
    }

    /**
     * 记录广告状态
     */
    fun addAdState(state: Int, adId: String) {
        // The third field is always an empty string here.
        adDataList.add(AdsStateData(state, adId, ""))
    }

    /**
     * 启动上报日志
     * @param timeInterval 上报时间间隔，为 0 时只停止上报
     */
    fun startUpdateLog(timeInterval: Long) {
        // Any running loop is cancelled first, so repeated calls replace the loop rather than add
        // another one.
        updateJob?.cancel()
        if (timeInterval == 0L) return
        // A fresh scope is made on each call and not kept, so updateJob is the only handle that
        // can stop the loop.
        updateJob = CoroutineScope(Dispatchers.IO).launch {
            // The first report comes one interval after start, not immediately.
            delay(timeInterval)
            while (true) {
                // A failed report ends only this round; its display states are sent with the next one.
                runCatching { reportLog() }
                delay(timeInterval)
            }
        }
    }
}
