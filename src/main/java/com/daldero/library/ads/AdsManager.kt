/*
 * Shared state and entry point of the ads library. initAdsSetting starts the ad SDK and the
 * periodic log upload, then signals through initAdsResult, which screens observe before loading
 * ads. initEnableState copies the user flags into AppUserAnalyzeHelper. loadAdsView turns one
 * config into the container class for its ad type and starts loading it, and loadAdsV2View chains
 * several configs as fallbacks on top of it.
 */
package com.daldero.library.ads

import android.app.Activity
import android.app.Application
import android.widget.FrameLayout
import androidx.lifecycle.MutableLiveData
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.daldero.library.ads.callback.AdBaseCallback
import com.daldero.library.ads.data.AdsConfigData
import com.daldero.library.ads.help.AppUserAnalyzeHelper
import com.daldero.library.ads.log.AdsLogHelper
import com.daldero.library.ads.view.AdFeedContainer
import com.daldero.library.ads.view.AdFullScreenContainer
import com.daldero.library.ads.view.AdRewardVideoContainer
import java.lang.ref.WeakReference

/**
 * Entry of the ads library: initialises the ad SDK, holds the ad switches and loads ads by their config.
 */
object AdsManager {
    /**
     * Matched against AdsConfigData.adType in loadAdsView; any other type is reported through
     * onError.
     */
    const val AD_TYPE_FEED = "feed"
    const val AD_TYPE_FULL_SCREEN = "fullscreen"
    const val AD_TYPE_REWARD = "reward"

    /** Interval of the ad log reports, in milliseconds. */
    const val LOG_INTERVAL = 60_000L

    /**
     * Set with postValue, so initAdsSetting may be called off the main thread; observers receive
     * true after init.
     */
    val initAdsResult = MutableLiveData<Boolean>()

    /** Membership is not sold here: a user is never a VIP unless a test sets it. */
    var isVipUser = false
    /**
     * Global switches read elsewhere; the tests turn them off to skip ads.
     */
    var isEnableAd = true
    var isEnableSplashAd = true

    fun initAdsSetting(app: Application, adsConfig: AdsConfigData) {
        TTAdSdk.init(app, adsConfig.adAppId)
        AdsLogHelper.startUpdateLog(LOG_INTERVAL)
        initAdsResult.postValue(true)
    }

    fun initEnableState(isVipUser: Boolean, isFirstLaunch: Boolean, enableAnalyze: Boolean, enableAnalyzeFlag: Boolean) {
        this.isVipUser = isVipUser
        AppUserAnalyzeHelper.isFirstLaunch = isFirstLaunch
        AppUserAnalyzeHelper.enableAnalyze = enableAnalyze
        AppUserAnalyzeHelper.enableAnalyzeFlag = enableAnalyzeFlag
    }

    fun checkUserState(stateCall: (state: Int) -> Unit) {
        AppUserAnalyzeHelper.getUserState(stateCall)
    }

    fun loadAdsView(activity: Activity, config: AdsConfigData, container: FrameLayout?, isShow: Boolean, callback: AdBaseCallback) {
        // The activity and the feed container are held only weakly, so a pending ad does not keep
        // a closed screen in memory.
        val activityRef = WeakReference(activity)
        val adContainer = when (config.adType) {
            // A feed ad needs a container. With a null container the result is null, and the
            // caller gets onError(-1, …) instead of a load.
            AD_TYPE_FEED -> container?.let { AdFeedContainer(activityRef, WeakReference(it), config, isShow, callback) }
            AD_TYPE_FULL_SCREEN -> AdFullScreenContainer(activityRef, config, isShow, callback)
            AD_TYPE_REWARD -> AdRewardVideoContainer(activityRef, config, isShow, callback)
            else -> null
        }
        if (adContainer == null) {
            callback.onError(-1, "no container for ad type ${config.adType}", config)
        } else {
            adContainer.loadAdContainer()
        }
    }

    /** Tries the configs in order until one loads; onError is reported only when all have failed. */
    fun loadAdsV2View(activity: Activity, configs: List<AdsConfigData>, container: FrameLayout?, isShow: Boolean, callback: AdBaseCallback) {
        val config = configs.firstOrNull() ?: return
        val rest = configs.drop(1)
        // The last config is loaded with the caller's own callback, so its failure reaches the
        // caller. An empty list returns without calling the callback at all.
        if (rest.isEmpty()) return loadAdsView(activity, config, container, isShow, callback)
        // The delegating wrapper forwards every callback to the caller except onError, which moves
        // on to the next config. Trace for [A, B, C]: A fails, then B is tried and fails, then C
        // is loaded with the original callback, and only C's error is reported.
        loadAdsView(activity, config, container, isShow, object : AdBaseCallback by callback {
            override fun onError(code: Int?, message: String?, configData: AdsConfigData?) {
                loadAdsV2View(activity, rest, container, isShow, callback)
            }
        })
    }
}
