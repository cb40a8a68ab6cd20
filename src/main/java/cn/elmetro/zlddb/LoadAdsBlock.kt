/*
 * Builds a deferred ad-loading job: invoking it stores a block on the given PendingTask, and that
 * block, when run, requests ad configurations for a keyword, parses them into a list of
 * AdsConfigData and loads the ads into the activity. Each outcome is reported through the
 * AdBaseCallback, with code -999 for a failed request and -903 for an empty answer.
 */
package cn.elmetro.zlddb

import android.app.Activity
import android.widget.FrameLayout
import androidx.lifecycle.viewModelScope
import com.daldero.library.ads.callback.AdBaseCallback
import coroutine.AwaitTask
import com.daldero.library.ads.AdsManager
import com.daldero.library.ads.data.AdsConfigData
import http.ApiHttp
import me.hgj.mvvmhelper.base.BaseViewModel
import parser.ApiResponseParser
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import rxhttp.async
import rxhttp.tryAwait
import rxhttp.wrapper.coroutines.AwaitImpl
import strings.Localizer
import app.request.PendingTask

class LoadAdsBlock(
    private val keyword: String,
    private val viewModel: BaseViewModel,
    private val callback: AdBaseCallback,
    private val activity: Activity,
    private val container: FrameLayout? = null
) :
    (PendingTask) -> Unit {
    /** Loads the ad without listening to it. */
    @JvmOverloads
    constructor(keyword: String, viewModel: BaseViewModel, activity: Activity, container: FrameLayout? = null) :
        this(keyword, viewModel, object : AdBaseCallback {}, activity, container)

    @OptIn(ExperimentalStdlibApi::class)
    override fun invoke(task: PendingTask) {
        // invoke itself sends nothing; the request starts only when the task runs this stored
        // block.
        task.block = block@{
            val trimmedKeyword = keyword.trim()
            val request = ApiHttp.create(Localizer.get("", ""))
                .apply { add(Localizer.get("", ""), trimmedKeyword) }
            // The full generic type is read through typeOf, so the parser keeps the
            // MutableList<AdsConfigData> element type at run time.
            val parser = ApiResponseParser<MutableList<AdsConfigData>>(
                typeOf<MutableList<AdsConfigData>>().javaType
            )
            val call = AwaitImpl(request, parser)
            val awaitTask = AwaitTask(call)
            // The request runs in the view model's scope, so clearing the view model cancels it.
            val deferredConfigs = awaitTask.async(viewModel.viewModelScope)
            // Set by the error handler, so a failed request stops after reporting -999 and does
            // not also reach the empty-result -903 branch.
            var failed = false
            val configList = deferredConfigs.tryAwait { exception ->
                failed = true
                callback.onError(-999, Localizer.get("", "") + exception.message)
            }
            if (failed) return@block
            if (configList == null || configList.isEmpty()) {
                callback.onError(-903, Localizer.get("", ""))
            } else {
                // A single config goes to loadAdsView; two or more go together to loadAdsV2View.
                // Both calls pass true and the same callback.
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
