/*
 * Extends the ad library's AdsViewModel with the launch config request and a direct ad load, both
 * run through the rxHttpRequest helper.
 */
package cn.elmetro.zlddb.vm

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import cn.elmetro.zlddb.LoadAdsBlock
import cn.elmetro.zlddb.data.model.ConfigBean
import com.blankj.utilcode.util.NetworkUtils
import com.daldero.library.ads.core.AdsViewModel
import coroutine.AwaitTask
import http.ApiHttp
import parser.ApiResponseParser
import rxhttp.wrapper.coroutines.AwaitImpl
import me.hgj.mvvmhelper.ext.rxHttpRequest

class AppViewModel : AdsViewModel() {
    /**
     * The launch config from the backend; null without an active network.
     */
    fun requestAppLaunchData(): MutableLiveData<ConfigBean>? {
        if (!NetworkUtils.isConnected()) return null
        // The LiveData is returned at once and only gets a value when the request in the block
        // completes, so callers observe it rather than read it.
        val result = MutableLiveData<ConfigBean>()
        rxHttpRequest { task ->
            task.block = {
                result.value = AwaitTask(AwaitImpl(ApiHttp.create("api/app/config"), ApiResponseParser<ConfigBean>(ConfigBean::class.java))).await()
            }
        }
        return result
    }

    /** Loads and shows the ad of the key, without a container. */
    fun loadAd(activity: Activity, key: String) {
        rxHttpRequest(LoadAdsBlock(key, this, activity = activity))
    }
}
