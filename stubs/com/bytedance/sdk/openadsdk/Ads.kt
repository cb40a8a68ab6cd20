// Stand-in for the ad SDK's ads (not served, not rebuilt): a feed ad is a view marked "AD" with a
// close control; full-screen and reward ads are full-screen dialogs marked "AD" with a close control.
package com.bytedance.sdk.openadsdk

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

class MediationAdEcpmInfo(val ecpm: String)

class MediationManager(val isExpress: Boolean, val showEcpm: MediationAdEcpmInfo)

/** A row with the "AD" mark and a close button. */
private fun adView(context: Context, onClose: () -> Unit) = LinearLayout(context).apply {
    setBackgroundColor(Color.rgb(255, 224, 130))
    addView(TextView(context).apply { text = "AD"; setTextColor(Color.BLACK) })
    addView(Button(context).apply { text = "关闭"; setOnClickListener { onClose() } })
}

private fun showAdDialog(activity: Activity, onShow: () -> Unit, onClose: () -> Unit) {
    val dialog = Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
    dialog.setContentView(adView(activity) { dialog.dismiss(); onClose() })
    dialog.show()
    onShow()
}

class TTFeedAd(private val context: Context, ecpm: String) {
    val mediationManager = MediationManager(true, MediationAdEcpmInfo(ecpm))
    private var dislikeCallback: TTAdDislike.DislikeInteractionCallback? = null
    private var renderListener: TTNativeAd.ExpressRenderListener? = null
    var adView: View? = null
        private set

    /**
     * In this stub the activity is ignored and no dislike dialog appears, and the close button
     * calls onSelected directly. The SDK instead uses the activity to show its dislike dialog.
     */
    fun setDislikeCallback(activity: Activity?, callback: TTAdDislike.DislikeInteractionCallback) {
        dislikeCallback = callback
    }

    fun setExpressRenderListener(listener: TTNativeAd.ExpressRenderListener) {
        renderListener = listener
    }

    fun render() {
        val view = adView(context) { dislikeCallback?.onSelected(0, "close", false) }
        adView = view
        renderListener?.onRenderSuccess(view, 0f, 0f, true)
    }

    fun destroy() {
        adView = null
    }
}

object TTNativeAd {
    interface ExpressRenderListener {
        fun onRenderSuccess(view: View?, width: Float, height: Float, isExpress: Boolean)
    }
}

object TTAdDislike {
    interface DislikeInteractionCallback {
        fun onSelected(position: Int, value: String, enforce: Boolean)
        fun onCancel()
        fun onShow()
    }
}

class TTFullScreenVideoAd(ecpm: String) {
    val mediationManager = MediationManager(false, MediationAdEcpmInfo(ecpm))
    private var listener: FullScreenVideoAdInteractionListener? = null

    interface FullScreenVideoAdInteractionListener {
        fun onAdShow()
        fun onAdVideoBarClick()
        fun onAdClose()
        fun onVideoComplete()
        fun onSkippedVideo()
    }

    fun setFullScreenVideoAdInteractionListener(listener: FullScreenVideoAdInteractionListener) {
        this.listener = listener
    }

    fun showFullScreenVideoAd(activity: Activity?) {
        showAdDialog(activity!!, { listener?.onAdShow() }) { listener?.onAdClose() }
    }
}

class TTRewardVideoAd(ecpm: String) {
    val mediationManager = MediationManager(false, MediationAdEcpmInfo(ecpm))
    private var listener: RewardAdInteractionListener? = null

    interface RewardAdInteractionListener {
        fun onAdShow()
        fun onAdVideoBarClick()
        fun onAdClose()
        fun onVideoComplete()
        fun onVideoError()
        fun onRewardVerify(rewardVerify: Boolean, rewardAmount: Int, rewardName: String?, errorCode: Int, errorMsg: String?)
        fun onSkippedVideo()
        fun onRewardArrived(isRewardValid: Boolean, rewardType: Int, extraInfo: Bundle?)
    }

    fun setRewardAdInteractionListener(listener: RewardAdInteractionListener) {
        this.listener = listener
    }

    fun showRewardVideoAd(activity: Activity?) {
        // In this stub, closing always reports a valid reward and then onAdClose, and
        // onRewardVerify and onVideoComplete are never called. The SDK reports the reward only
        // when it is earned.
        showAdDialog(activity!!, { listener?.onAdShow() }) {
            listener?.onRewardArrived(true, 0, null)
            listener?.onAdClose()
        }
    }
}
