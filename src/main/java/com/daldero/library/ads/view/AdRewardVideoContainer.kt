/*
 * Loads a rewarded video ad and plays it in the activity this container holds. loadAdContainer
 * asks for a vertical ad sized to the screen width and display height and passes fixed custom-data
 * strings to each mediated network. When the video is cached, the ad is stored, played at once if
 * isShowAd is set, and onRenderSuccess is reported. showAdContainer forwards show, click, close,
 * playback error and reward arrival to the callback. The reward outcome reaches the caller only
 * through onRewardArrived, because onRewardVerify, skip and completion do nothing.
 */
package com.daldero.library.ads.view

import android.app.Activity
import android.content.Context
import android.graphics.Point
import android.os.Bundle
import android.view.WindowManager
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.Utils
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.daldero.library.ads.callback.AdBaseCallback
import com.daldero.library.ads.data.AdsConfigData
import java.lang.ref.WeakReference

/**
 * 激励视频广告容器
 */
class AdRewardVideoContainer(
    private val activity: WeakReference<Activity>,
    private val adData: AdsConfigData,
    private val isShowAd: Boolean,
    private val callback: AdBaseCallback
) : AdContainer(activity) {

    /**
     * Set when the video is cached and never cleared on close, so showAdContainer can be called
     * again with the same ad object.
     */
    var mTTRewardVideoAd: TTRewardVideoAd? = null

    override fun loadAdContainer() {
        val ttAdNative = createAdNative()
        // 屏幕高度，取不到 WindowManager 时为 -1
        val windowManager = Utils.getApp().getSystemService(Context.WINDOW_SERVICE) as WindowManager?
        val screenHeight = if (windowManager == null) {
            -1
        } else {
            val point = Point()
            // The display size is written into the point, and its y value becomes the requested
            // height.
            windowManager.defaultDisplay.getSize(point)
            point.y
        }
        //创建激励视频广告请求参数AdSlot
        val adSlot = AdSlot.Builder()
            .setCodeId(adData.adCodeId) //广告位id
            .setImageAcceptedSize(
                ScreenUtils.getScreenWidth(),
                screenHeight
            )
            .setOrientation(TTAdConstant.VERTICAL) //期望视频的播放方向：竖屏
            .setMediationAdSlot(
                MediationAdSlot.Builder()
                    .setExtraObject("pangle", "pangleRewardCustomData")
                    .setExtraObject("gdt", "gdtRewardCustomData")
                    .setExtraObject("baidu", "baiduRewardCustomData")
                    .build()
            )
            .build()
        //请求广告，对请求回调的广告作渲染处理
        ttAdNative.loadRewardVideoAd(adSlot, object : TTAdNative.RewardVideoAdListener {
            override fun onError(code: Int, message: String?) {
                callback.onError(code, message, adData)
            }

            // 播放类广告的视频缓存完成的回调
            override fun onRewardVideoCached() {
            }

            override fun onRewardVideoAdLoad(ad: TTRewardVideoAd?) {
            }

            // Only this overload stores the ad; the ad passed to onRewardVideoAdLoad is ignored.
            override fun onRewardVideoCached(ad: TTRewardVideoAd) {
                mTTRewardVideoAd = ad
                if (isShowAd) {
                    showAdContainer()
                }
                // Reported whether or not the ad was shown, so the caller may call showAdContainer
                // later.
                callback.onRenderSuccess(this@AdRewardVideoContainer)
            }
        })
    }

    override fun showAdContainer() {
        // Needs both a stored ad and a live activity; otherwise nothing is shown and no callback
        // fires.
        if (mTTRewardVideoAd == null || activity.get() == null) return
        //在获取到广告后展示
        mTTRewardVideoAd!!.setRewardAdInteractionListener(object :
            TTRewardVideoAd.RewardAdInteractionListener {
            override fun onAdShow() {
                // The eCPM is null when the ad or its mediation manager is missing, and it is
                // handed to getAdsEcpm unchanged.
                val ecpm = mTTRewardVideoAd?.mediationManager?.showEcpm
                callback.onShow(getAdsEcpm(ecpm), adData)
            }

            override fun onAdVideoBarClick() {
                callback.onClick(adData)
            }

            override fun onAdClose() {
                callback.onClose(adData)
            }

            override fun onVideoComplete() {
            }

            override fun onVideoError() {
                // Playback failures are reported with code -1 and a fixed message.
                callback.onError(-1, "onVideoError", adData)
            }

            override fun onRewardVerify(
                rewardVerify: Boolean,
                rewardAmount: Int,
                rewardName: String?,
                errorCode: Int,
                errorMsg: String?
            ) {
            }

            override fun onSkippedVideo() {
            }

            override fun onRewardArrived(isRewardValid: Boolean, rewardType: Int, extraInfo: Bundle?) {
                // Only the validity flag is forwarded; the reward type and extras are dropped.
                callback.onRewardArrived(isRewardValid)
            }
        })
        mTTRewardVideoAd!!.showRewardVideoAd(activity.get())
    }
}
