package com.daldero.library.ads.log

import app.ad.bridge.c
import com.google.gson.JsonParser
import com.daldero.library.ads.data.AdsStateData
import k8.g_2
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import m8.d_2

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
    val pendingData = mutableListOf<Any>()

    /**
     * Sends queued ad-fetch entries to api/ad/adInfo and queued display states to api/ad/reports.
     * Each request is skipped when its queue is empty.
     */
    @OptIn(ExperimentalStdlibApi::class)
    suspend fun reportLog() {
        // An empty queue yields an empty string, which is what skips the adInfo request below.
        val reqJson = if (pendingData.isEmpty()) {
            ""
        } else {
            val jsonArr = me.hgj.mvvmhelper.ext.a_2.a(pendingData)
            val jsonMap = LinkedHashMap<String, Any>()
            jsonMap["data"] = jsonArr
            val req = me.hgj.mvvmhelper.ext.a_2.a(jsonMap)
            // The queue is cleared before the request is sent, so these entries are not queued
            // again if sending fails.
            pendingData.clear()
            req
        }
        if (reqJson.isNotEmpty()) {
            val infoRequest = g_2.a("api/ad/adInfo")
            infoRequest.d.a(d_2.d(JsonParser.parseString(reqJson).asJsonObject))
            c(rxhttp.wrapper.coroutines.a_2(infoRequest, w2.b(typeOf<String>().javaType)), 6).f()
        }

        if (buildAdDataMap().isNotEmpty()) {
            val reportRequest = g_2.a("api/ad/reports")
            reportRequest.d.a(buildAdDataMap())
            c(rxhttp.wrapper.coroutines.a_2(reportRequest, w2.b(typeOf<String>().javaType)), 6).f()
            // The display list is cleared only after the request call returns.
            adDataList.clear()
        }
    }

    /**
     * 上报数据：广告展示
     */
    private val adDataList = mutableListOf<AdsStateData>()
    private fun buildAdDataMap(): MutableMap<String, Any> = if (adDataList.isEmpty()) {
        mutableMapOf()
    } else {
        mutableMapOf("adData" to adDataList)
    }

    /**
     * 记录广告状态
     */
    fun addAdState(index: Int, adId: String) {
        adDataList.add(AdsStateData(index, adId, ""))
    }

    /**
     * 启动上报日志
     * @param timeInterval 上报时间间隔，为 0 时只停止上报
     */
    fun startUpdateLog(timeInterval: Long) {
        // Cancelling first keeps at most one report loop running. A zero interval therefore just
        // stops reporting.
        updateJob?.cancel()
        if (timeInterval == 0L) return
        updateJob = CoroutineScope(Dispatchers.IO).launch {
            // The first report waits one full interval (milliseconds for delay), e.g. 60000
            // reports first after 60 s, then every 60 s.
            delay(timeInterval)
            while (true) {
                reportLog()
                delay(timeInterval)
            }
        }
    }
}
