/*
 * Loads a full-screen video ad for the configured slot and plays it on the top activity.
 * loadAdContainer requests a vertical, muted ad. Once the video is cached, the ad is stored,
 * played at once if isShowAd is set, and onRenderSuccess is reported. showAdContainer routes show,
 * click and close events to the callback. A close clears the stored ad, so later show calls do
 * nothing until the next load.
 */
package com.daldero.library.ads.view

import android.app.Activity
import com.blankj.utilcode.util.ActivityUtils
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.daldero.library.ads.callback.AdBaseCallback
import com.daldero.library.ads.data.AdsConfigData
import java.lang.ref.WeakReference

/**
 * 全屏广告容器
 */
class AdFullScreenContainer(
    private val activity: WeakReference<Activity>,
    private val adData: AdsConfigData,
    private val isShowAd: Boolean,
    private val callback: AdBaseCallback
) : AdContainer(activity) {

    /**
     * Set only in the cached callback, and set back to null when the ad closes.
     */
    private var mTTFullScreenVideoAd: TTFullScreenVideoAd? = null

    override fun loadAdContainer() {
        val ttAdNative = createAdNative()
        //创建全屏广告请求参数AdSlot
        val adSlot = AdSlot.Builder()
            .setCodeId(adData.adCodeId) //广告位id
            .setOrientation(TTAdConstant.VERTICAL) //期望视频的播放方向：竖屏
            .setMediationAdSlot(
                MediationAdSlot.Builder()
                    .setMuted(true)// 是否静音
                    .setVolume(0.7f)// 范围：0 - 1.0
                    .setBidNotify(true) //是否接收竞价结果通知
                    .build()
            )
            .build()

        ttAdNative.loadFullScreenVideoAd(adSlot, object : TTAdNative.FullScreenVideoAdListener {
            override fun onFullScreenVideoCached() {
            }

            // The ad is taken when its video is cached, not when onFullScreenVideoAdLoad fires, so
            // playback starts with the video already cached.
            override fun onFullScreenVideoCached(fullScreenVideoAd: TTFullScreenVideoAd?) {
                mTTFullScreenVideoAd = fullScreenVideoAd
                if (isShowAd) {
                    showAdContainer()
                }
                // Reported whether or not the ad was shown.
                callback.onRenderSuccess(this@AdFullScreenContainer)
            }

            override fun onError(code: Int, message: String?) {
                callback.onError(code, message, adData)
            }

            override fun onFullScreenVideoAdLoad(fullScreenVideoAd: TTFullScreenVideoAd?) {
            }
        })
    }

    override fun showAdContainer() {
        if (mTTFullScreenVideoAd == null) return
        mTTFullScreenVideoAd!!.setFullScreenVideoAdInteractionListener(object :
            TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
            override fun onAdShow() {
                // The eCPM is null when the ad or its mediation manager is missing, and it is
                // passed on to getAdsEcpm as is.
                val ecpm = mTTFullScreenVideoAd?.mediationManager?.showEcpm
                callback.onShow(getAdsEcpm(ecpm), adData)
            }

            override fun onAdVideoBarClick() {
                callback.onClick(adData)
            }

            override fun onAdClose() {
                callback.onClose(adData)
                // After a close, showAdContainer returns early until loadAdContainer stores a new
                // ad.
                mTTFullScreenVideoAd = null
            }

            override fun onVideoComplete() {
            }

            override fun onSkippedVideo() {
            }
        })
        // The ad is shown on the current top activity from ActivityUtils, not on the activity held
        // by this container.
        mTTFullScreenVideoAd!!.showFullScreenVideoAd(ActivityUtils.getTopActivity())
    }
}
