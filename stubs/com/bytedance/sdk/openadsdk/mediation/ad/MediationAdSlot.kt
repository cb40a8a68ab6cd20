// Stand-in for the ad SDK's mediation slot (not served, not rebuilt): holds the slot's options.
package com.bytedance.sdk.openadsdk.mediation.ad

class MediationAdSlot(val extras: Map<String, Any>, val muted: Boolean, val volume: Float, val bidNotify: Boolean) {
    class Builder {
        private val extras = HashMap<String, Any>()
        private var muted = false
        private var volume = 1f
        private var bidNotify = false

        fun setExtraObject(key: String, value: Any) = apply { extras[key] = value }
        fun setMuted(muted: Boolean) = apply { this.muted = muted }
        fun setVolume(volume: Float) = apply { this.volume = volume }
        fun setBidNotify(bidNotify: Boolean) = apply { this.bidNotify = bidNotify }
        fun build() = MediationAdSlot(extras, muted, volume, bidNotify)
    }
}
