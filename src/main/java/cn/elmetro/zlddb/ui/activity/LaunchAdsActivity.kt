/*
 * Splash ad screen. With splash ads enabled, it starts an ad request through the view model's
 * rxHttpRequest, handing LoadAdsBlock the ad key, the callback and the container. With them
 * disabled, it goes straight to the callback's error path.
 */
package cn.elmetro.zlddb.ui.activity

import android.os.Bundle
import app.ui.listener.LaunchAdsCallback
import cn.elmetro.zlddb.LoadAdsBlock
import cn.elmetro.zlddb.base.BaseBindActivity
import cn.elmetro.zlddb.databinding.ActivityLaunchBinding
import com.daldero.library.ads.AdsManager
import me.hgj.mvvmhelper.ext.rxHttpRequest

/**
 * The splash ad shown when the app comes back to the foreground; it closes with the ad.
 */
class LaunchAdsActivity : BaseBindActivity() {
    @JvmField var progress = 0
    /** The launch screen's layout, holding the ad. */
    val binding = lazy { ActivityLaunchBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.value.root)
        val callback = LaunchAdsCallback(this)
        if (!AdsManager.isEnableSplashAd) {
            // Skips any request and reports through onError with code -900 instead.
            callback.onError(-900, "splash ads are off")
        } else {
            appViewModel.rxHttpRequest(LoadAdsBlock(SPLASH_AD_KEY, appViewModel, callback, this, binding.value.flSplashAds))
        }
    }

    companion object {
        const val SPLASH_AD_KEY = "splash"
    }
}
