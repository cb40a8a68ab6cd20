/*
 * Loads one feed ad for a configured slot and puts its view into a FrameLayout supplied by the
 * caller. loadAdContainer requests ads as wide as the container and keeps the first one returned
 * in mTTFeedAd. When the SDK marks that ad as express, it is rendered. Once rendering succeeds,
 * the view is shown if isShowAd is set, and onRenderSuccess is reported. The activity and layout
 * are held through weak references, so each step checks them again and stops quietly once either
 * is gone. When the user picks a dislike reason, the container is detached and cleared, the ad is
 * destroyed and onClose is reported.
 */
package com.daldero.library.ads.view

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.blankj.utilcode.util.ScreenUtils
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.bytedance.sdk.openadsdk.TTNativeAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.qq.e.ads.cfg.DownAPPConfirmPolicy
import com.qq.e.ads.cfg.VideoOption
import com.daldero.library.ads.callback.AdBaseCallback
import com.daldero.library.ads.data.AdsConfigData
import java.lang.ref.WeakReference

/**
 * FeedAD 广告容器
 */
class AdFeedContainer(
    private val activity: WeakReference<Activity>,
    private val mLayoutContainer: WeakReference<FrameLayout>,
    val adData: AdsConfigData,
    val isShowAd: Boolean,
    val callback: AdBaseCallback
) : AdContainer(activity) {
    /**
     * Null until a load returns an ad. It is read by showAdContainer and by the dislike callback,
     * and it is not reset after destroy.
     */
    var mTTFeedAd: TTFeedAd? = null
    override fun loadAdContainer() {
        // feed广告尺寸：宽度取容器宽度，高度传 0
        val width = mLayoutContainer.get()?.width ?: ScreenUtils.getScreenWidth()
        val height = 0

        createAdNative().loadFeedAd(
            AdSlot.Builder()
                .setCodeId(adData.adCodeId) //广告位id
                .setImageAcceptedSize(width, height)
                .setMediationAdSlot(
                    MediationAdSlot.Builder()
                        .setExtraObject(
                            "key_gdt_video_option",
                            VideoOption.Builder().setAutoPlayMuted(true)
                                .setAutoPlayPolicy(1).build()
                        )
                        .setExtraObject(
                            "key_baidu_cache_video_only_wifi", true
                        )
                        .setExtraObject("key_gdt_min_video_duration", 1000)
                        .setExtraObject("key_gdt_max_video_duration", 2000)
                        .setExtraObject(
                            "key_gdt_down_app_config_policy",
                            DownAPPConfirmPolicy.NOConfirm
                        )
                        .build()
                )
                .build(), object : TTAdNative.FeedAdListener {
                override fun onError(code: Int, message: String?) {
                    callback.onError(code, message, adData)
                }

                // A null or empty result is reported as an error with code 12. When several ads
                // arrive, only the first is used.
                override fun onFeedAdLoad(ads: List<TTFeedAd>?) {
                    if (ads.isNullOrEmpty()) {
                        callback.onError(12, "ad is empty", adData)
                        return
                    }
                    mTTFeedAd = ads[0]
                    // The ad is kept even when the activity or container is gone. In that case
                    // nothing is rendered and no callback fires, so the caller hears nothing.
                    if (activity.get() == null || mLayoutContainer.get() == null) {
                        return
                    }
                    //设置dislike回调
                    mTTFeedAd!!.setDislikeCallback(activity.get(), dislikeCallback)
                    // Rendering and onRenderSuccess happen only in this branch. For an ad that is
                    // not express, the load ends here with no further callback.
                    if (mTTFeedAd!!.mediationManager.isExpress) {
                        //模板渲染：由sdk渲染出广告，渲染成功后添加到广告容器中
                        mTTFeedAd!!.setExpressRenderListener(object : TTNativeAd.ExpressRenderListener {
                            override fun onRenderSuccess(view: View?, width: Float, height: Float, isExpress: Boolean) {
                                if (isShowAd) {
                                    showAdContainer()
                                }
                                // This is reported whether or not the ad was shown, so a caller
                                // that passed isShowAd as false can call showAdContainer later.
                                callback.onRenderSuccess(this@AdFeedContainer)
                            }
                        })
                        mTTFeedAd!!.render() //调用render方法进行广告渲染，渲染成功后会在onRenderSuccess回调中获取view
                    }
                }
            })
    }

    /**
     * dislike不喜欢回调
     */
    private val dislikeCallback: TTAdDislike.DislikeInteractionCallback
        /**
         * The getter builds a new callback object on every read. The object reads the container
         * and ad fields when the user selects a reason, not when the callback is created.
         */
        private get() = object : TTAdDislike.DislikeInteractionCallback {
            override fun onSelected(position: Int, value: String, enforce: Boolean) {
                //用户选择不喜欢原因后，移除广告展示
                if (mLayoutContainer.get() != null) {
                    val parent = mLayoutContainer.get()!!.parent
                    if (parent is ViewGroup) {
                        parent.removeView(mLayoutContainer.get())
                    }
                    // The container is emptied even when it had no ViewGroup parent.
                    mLayoutContainer.get()!!.removeAllViews()
                }
                if (mTTFeedAd != null) {
                    mTTFeedAd!!.destroy()
                }
                callback.onClose(adData)
            }

            override fun onCancel() {}
            override fun onShow() {}
        }

    override fun showAdContainer() {
        // Does nothing until an ad has loaded, or once the container has been collected.
        if (mTTFeedAd == null || mLayoutContainer.get() == null) return
        mLayoutContainer.get()!!.run {
            val adView = mTTFeedAd!!.adView
            (adView?.parent as? ViewGroup)?.removeView(adView)
            removeAllViews()
            addView(adView)
        }
    }

}
