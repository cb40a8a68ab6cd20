// Stand-in for the second ad network's video options (not served, not rebuilt): takes the options,
// which the SDK stand-in does not use.
package com.qq.e.ads.cfg

class VideoOption {
    class Builder {
        fun setAutoPlayMuted(muted: Boolean) = this
        fun setAutoPlayPolicy(policy: Int) = this
        fun build() = VideoOption()
    }
}

/**
 * Only NOConfirm exists here; the real enum also has Default.
 */
enum class DownAPPConfirmPolicy { NOConfirm }
