// Stand-in for the ad SDK's mediation slot (not served, not rebuilt): takes the slot's options, which
// the SDK stand-in does not use.
package com.bytedance.sdk.openadsdk.mediation.ad

class MediationAdSlot {
    class Builder {
        fun setExtraObject(key: String, value: Any) = this
        fun setMuted(muted: Boolean) = this
        fun setVolume(volume: Float) = this
        fun setBidNotify(bidNotify: Boolean) = this
        fun build() = MediationAdSlot()
    }
}
