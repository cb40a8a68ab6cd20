// Stand-in for the second ad network's video options (not served, not rebuilt): holds the options.
package com.qq.e.ads.cfg

class VideoOption(val autoPlayMuted: Boolean, val autoPlayPolicy: Int) {
    class Builder {
        private var autoPlayMuted = true
        private var autoPlayPolicy = 0

        fun setAutoPlayMuted(muted: Boolean) = apply { autoPlayMuted = muted }
        fun setAutoPlayPolicy(policy: Int) = apply { autoPlayPolicy = policy }
        fun build() = VideoOption(autoPlayMuted, autoPlayPolicy)
    }
}

enum class DownAPPConfirmPolicy { NOConfirm }
