/*
 * Fetches ad configs for a key from the backend and hands the first one to callers through
 * LiveData. getAdsConfig gates the request on AdsManager flags and the user state, returning null
 * when ads are off. requestAdsConfig builds the LiveData, queues a delayed request tagged with the
 * key, and returns the LiveData at once, so the value arrives later.
 */
package com.daldero.library.ads.core

import androidx.lifecycle.MutableLiveData
import app.request.LiveRequest
import com.daldero.library.ads.AdsManager
import com.daldero.library.ads.data.AdsConfigData
import com.daldero.library.ads.help.AppUserAnalyzeHelper
import coroutine.AwaitTask
import http.ApiHttp
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.delay
import me.hgj.mvvmhelper.base.BaseViewModel
import parser.ApiResponseParser
import rxhttp.wrapper.coroutines.AwaitImpl
import me.hgj.mvvmhelper.ext.rxHttpRequest

open class AdsViewModel : BaseViewModel() {



    inline fun <reified T:AdsConfigData> getAdsConfig(key: String,startDelay: Long,isSplash:Boolean = false): MutableLiveData<T>? {
        return if(isSplash){
            if(AdsManager.isEnableSplashAd.not()){
                return null
            }
            requestAdsConfig(key, startDelay)
        }else{
            if(AdsManager.isEnableAd.not()){
                return null
            }
            // Non-splash ads are also skipped when isUpUserState2 is set; splash requests ignore
            // this flag.
            if(AppUserAnalyzeHelper.instance.isUpUserState2){
                return null
            }
            requestAdsConfig(key, startDelay)
        }
    }

    /**
     * Asks the backend for the configs of the key after startDelay milliseconds; the LiveData gets the first one.
     */
    @OptIn(ExperimentalStdlibApi::class)
    inline fun <reified T : AdsConfigData> requestAdsConfig(key: String, startDelay: Long): MutableLiveData<T> {
        val liveRequest = LiveRequest().apply {
            this.key = key
            result = MutableLiveData()
        }
        rxHttpRequest { task ->
            task.key = key
            task.block = {
                delay(startDelay)
                val request = ApiHttp.create("api/ad/config").add("adKey", key)
                val configs = AwaitTask(AwaitImpl(request, ApiResponseParser<MutableList<T>>(typeOf<MutableList<T>>().javaType))).await()
                liveRequest.result!!.value = configs.firstOrNull()
            }
        }
        @Suppress("UNCHECKED_CAST")
        return liveRequest.result as MutableLiveData<T>
    }
}
