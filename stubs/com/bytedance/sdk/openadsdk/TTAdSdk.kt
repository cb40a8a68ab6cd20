// Stand-in for the ad SDK (not served, not rebuilt): serves the ad units of its table as plain
// views and dialogs marked "AD", each with a close control; an unknown code id gives an error.
package com.bytedance.sdk.openadsdk

import android.content.Context

object TTAdSdk {
    /** The ad units this stand-in serves: code id to the eCPM it reports for them. */
    val units = mapOf("900000101" to "12.50", "900000102" to "30.00", "900000103" to "45.00", "900000104" to "8.80")

    var appId: String? = null
        private set

    fun init(context: Context, appId: String) {
        this.appId = appId
    }

    fun createAdNative(context: Context?) = TTAdNative(context)
}

object TTAdConstant {
    const val VERTICAL = 1
}

/** A slot request: the SDK stand-in serves by code id alone; the other options are taken and not used. */
class AdSlot(val codeId: String?) {
    class Builder {
        private var codeId: String? = null

        fun setCodeId(codeId: String?) = apply { this.codeId = codeId }
        fun setImageAcceptedSize(width: Int, height: Int) = this
        fun setOrientation(orientation: Int) = this
        fun setMediationAdSlot(slot: Any?) = this
        fun build() = AdSlot(codeId)
    }
}

class TTAdNative(private val context: Context?) {
    interface FeedAdListener {
        fun onError(code: Int, message: String?)
        fun onFeedAdLoad(ads: List<TTFeedAd>?)
    }

    interface FullScreenVideoAdListener {
        fun onError(code: Int, message: String?)
        fun onFullScreenVideoAdLoad(fullScreenVideoAd: TTFullScreenVideoAd?)
        fun onFullScreenVideoCached()
        fun onFullScreenVideoCached(fullScreenVideoAd: TTFullScreenVideoAd?)
    }

    interface RewardVideoAdListener {
        fun onError(code: Int, message: String?)
        fun onRewardVideoAdLoad(ad: TTRewardVideoAd?)
        fun onRewardVideoCached()
        fun onRewardVideoCached(ad: TTRewardVideoAd)
    }

    /** The eCPM of the slot's unit, or null after reporting an unknown code id. */
    private fun ecpmOf(slot: AdSlot, onError: (Int, String?) -> Unit): String? =
        TTAdSdk.units[slot.codeId] ?: null.also { onError(UNKNOWN_CODE_ID, "unknown code id ${slot.codeId}") }

    /**
     * The listener is called at once, on the caller's thread, before this returns; the real SDK
     * fetches ads over the network and calls the listener later.
     */
    fun loadFeedAd(slot: AdSlot, listener: FeedAdListener) {
        val ecpm = ecpmOf(slot, listener::onError) ?: return
        listener.onFeedAdLoad(listOf(TTFeedAd(context!!, ecpm)))
    }

    /**
     * Both cached callbacks follow right after the load callback here; in the real SDK they come
     * only once the video has been downloaded.
     */
    fun loadFullScreenVideoAd(slot: AdSlot, listener: FullScreenVideoAdListener) {
        val ad = TTFullScreenVideoAd(ecpmOf(slot, listener::onError) ?: return)
        listener.onFullScreenVideoAdLoad(ad)
        listener.onFullScreenVideoCached()
        listener.onFullScreenVideoCached(ad)
    }

    fun loadRewardVideoAd(slot: AdSlot, listener: RewardVideoAdListener) {
        val ad = TTRewardVideoAd(ecpmOf(slot, listener::onError) ?: return)
        listener.onRewardVideoAdLoad(ad)
        listener.onRewardVideoCached()
        listener.onRewardVideoCached(ad)
    }

    companion object {
        const val UNKNOWN_CODE_ID = 40006
    }
}
