package cn.elmetro.zlddb

import android.app.Activity
import android.widget.FrameLayout
import androidx.lifecycle.viewModelScope
import await.DelayAwait
import app.ads.callback.MediationCallbackAdapter
import cn.elmetro.zlddb.vm.AppViewModel
import com.daldero.library.ads.AdsManager
import com.daldero.library.ads.data.AdsConfigData
import http.RequestFactory
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import rxhttp.a
import rxhttp.b
import rxhttp.wrapper.coroutines.a_2
import app.launch.LaunchAdCallback
import strings.Localizer
import app.request.PendingTask

class LoadAdsBlock(private val keyword: String, private val viewModel: AppViewModel, private val callback: LaunchAdCallback, private val activity: Activity, private val container: FrameLayout) :
    (PendingTask) -> Unit {
    @OptIn(ExperimentalStdlibApi::class)
    override fun invoke(task: PendingTask) {
        task.block = {
            val trimmedKeyword = keyword.trim()
            val request = RequestFactory.create(Localizer.get("", ""))
                .apply { add(Localizer.get("", ""), trimmedKeyword) }
            val callbackAdapter = MediationCallbackAdapter<MutableList<AdsConfigData>>(
                typeOf<MutableList<AdsConfigData>>().javaType
            )
            val coroutineRequest = a_2(request, callbackAdapter)
            val adsConfigFlow = DelayAwait(coroutineRequest, 0L)
            val configFlow = adsConfigFlow.a(viewModel.viewModelScope)
            val configList = configFlow.b { exception ->
                callback.onError(-999, Localizer.get("", "") + exception.message)
            }
            if (configList == null || configList.isEmpty()) {
                callback.onError(-903, Localizer.get("", ""))
            } else {
                when (configList.size) {
                    1 -> {
                        AdsManager.loadAdsView(
                            activity,
                            configList[0],
                            container,
                            true,
                            callback
                        )
                    }
                    else -> {
                        AdsManager.loadAdsV2View(
                            activity,
                            configList,
                            container,
                            true,
                            callback//广告监听回调
                        )
                    }
                }
            }
        }
    }
}
