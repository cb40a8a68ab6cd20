/*
 * Reacts to launch-screen ad events: showing the ad fills the activity's progress indicator, while
 * an error or a close finishes the activity. Each override calls the interface's default first,
 * and the render, click and reward events add nothing beyond it.
 */
package app.ui.listener

import cn.elmetro.zlddb.ui.activity.LaunchAdsActivity
import com.daldero.library.ads.callback.AdBaseCallback
import com.daldero.library.ads.data.AdsConfigData
import com.daldero.library.ads.data.AdsEcpmData
import com.daldero.library.ads.view.AdContainer

class LaunchAdsCallback(private val activity: LaunchAdsActivity) : AdBaseCallback {


    /**
     * Progress is stored on the activity before the indicator reads it back, and animation is off,
     * so the bar jumps straight to 100.
     */
    override fun onShow(ecpm: AdsEcpmData, adsData: AdsConfigData) {
        super.onShow(ecpm, adsData)
        activity.progress = 100
        activity.binding.value.progressIndicator
            .setProgressCompat(activity.progress, false)
    }


    override fun onRenderSuccess(container: AdContainer, error: String?) {
        super.onRenderSuccess(container, error)
    }

    /**
     * Whether the ad fails or is closed, the launch activity ends the same way.
     */
    override fun onError(code: Int?, error: String?, adsData: AdsConfigData?) {
        super.onError(code, error, adsData)
        activity.finish()
    }

    override fun onClick(adsData: AdsConfigData) {
        super.onClick(adsData)

    }

    override fun onRewardArrived(isReward: Boolean) {
        super.onRewardArrived(isReward)

    }

    override fun onClose(adsData: AdsConfigData?) {
        super.onClose(adsData)
        activity.finish()
    }
}
