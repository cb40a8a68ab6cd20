/*
 * Kind 0 asks AdsManager to check the user state. If splash ads are off, it goes straight to
 * LaunchAdCallback's error path. Otherwise it passes the key, view model, callback and splash
 * container to LoadAdsBlock through rxHttpRequest. Any other kind reads its argument as the config
 * and then sets all four enable flags to false.
 */
package app.launch

import cn.elmetro.zlddb.LaunchAppBindActivity
import cn.elmetro.zlddb.LoadAdsBlock
import cn.elmetro.zlddb.data.model.ConfigBean
import cn.elmetro.zlddb.vm.AppViewModel
import com.daldero.library.ads.AdsManager
import strings.Localizer
import me.hgj.mvvmhelper.ext.rxHttpRequest

/**
 * Kind 0 loads the splash ad; any other kind applies the ads settings from a [ConfigBean].
 */
class LaunchAdLambda(
	val activity: LaunchAppBindActivity,
	val kind: Int
) : (Any?) -> Unit {
	override fun invoke(value: Any?) {
		when (kind) {
			0 -> {
				val manager = AdsManager
				manager.checkUserState {}
				val viewModel: AppViewModel = activity.appViewModel
				val adKey = Localizer.resolve("", "")
				val container = activity.binding.flSplashAds
				val callback = LaunchAdCallback(activity)
				if (!manager.isEnableSplashAd) {
					// -900 marks the disabled case; going through onError still moves on to
					// MainActivity.
					callback.onError(-900, Localizer.resolve("", ""))
				} else {
					viewModel.rxHttpRequest(
						LoadAdsBlock(
							adKey, viewModel, callback, activity, container
						)
					)
				}
			}
			else -> {
				// A null or non-ConfigBean argument throws here.
				val bean = value as ConfigBean
				val manager = AdsManager
				manager.initAdsSetting(activity.myApp, bean.adsConfig)
				manager.initEnableState(false, false, false, false)
			}
		}
	}
}
