/*
 * A no-argument function whose kind picks one MainActivity action: back-press handling, inflating
 * the main binding, a background ad load, or an ad load that reports to MainAdCallback. Kind 1
 * returns the binding, and the other kinds return Unit. Both ad kinds are gated on VIP status, the
 * ads-enabled flag and AppUserAnalyzeHelper's isUpUserState2.
 */
package app.launch

import androidx.core.view.GravityCompat
import appstack.AppStack
import cn.elmetro.zlddb.MainActivity
import cn.elmetro.zlddb.LoadAdsBlock
import cn.elmetro.zlddb.R
import cn.elmetro.zlddb.base.BaseBindActivity
import cn.elmetro.zlddb.databinding.ActivityMainBinding
import cn.elmetro.zlddb.ui.fragment.HomeFragment
import cn.elmetro.zlddb.vm.AppViewModel
import com.daldero.library.ads.AdsManager
import com.daldero.library.ads.help.AppUserAnalyzeHelper
import strings.Localizer
import me.hgj.mvvmhelper.ext.rxHttpRequest

class MainActivityLambda(
	val activity: MainActivity,
	val kind: Int
) : () -> Any? {
	override fun invoke(): Any? {
		when (kind) {
			0 -> {
				// Back press: close the home drawer first, otherwise exit on a second press within 2 seconds
				if (activity.binding.viewPager.currentItem == 0) {
					// This assumes the first fragment is a HomeFragment whenever page 0 is shown.
					// The !! throws if its binding is gone.
					val fragment = activity.fragments[0] as HomeFragment
					if (fragment.binding!!.drawerLayout.isDrawerOpen(GravityCompat.START)) {
						fragment.binding!!.drawerLayout.closeDrawer(GravityCompat.START)
						return Unit
					}
				}
				val currentTimeMillis = System.currentTimeMillis()
				// For example, exitTime 5000 and a press at 10000 give 5000 > 2000, so the hint
				// shows and exitTime becomes 10000. A second press at 11500 gives 1500, so the app
				// exits.
				if (currentTimeMillis - activity.exitTime > 2000L) {
					BaseBindActivity.showMessage(activity, "再按一次退出" + activity.getString(R.string.app_name))
					activity.exitTime = currentTimeMillis
				} else {
					AppStack.exitApp()
				}
				return Unit
			}
			1 -> {
				return ActivityMainBinding.inflate(activity.layoutInflater)
			}
			2 -> {
				val viewModel: AppViewModel = activity.appViewModel
				val adKey = Localizer.resolve("", "")
				val manager = AdsManager
				// No callback is passed here; if any condition fails, nothing is loaded or
				// reported.
				if (!manager.isVipUser && manager.isEnableAd && !AppUserAnalyzeHelper.instance.isUpUserState2) {
					viewModel.rxHttpRequest(
						LoadAdsBlock(adKey, viewModel, activity = activity)
					)
				}
				return Unit
			}
			else -> {
				val viewModel: AppViewModel = activity.appViewModel
				val adKey = Localizer.resolve("", "")
				val callback = MainAdCallback(activity)
				val manager = AdsManager
				// The VIP check comes first and calls onClose(null) with no error code. After it,
				// -900 means ads are off and -901 means the isUpUserState2 flag is set.
				if (manager.isVipUser) {
					callback.onClose(null)
				} else if (!manager.isEnableAd) {
					callback.onError(-900, Localizer.resolve("", ""))
				} else if (AppUserAnalyzeHelper.instance.isUpUserState2) {
					callback.onError(-901, Localizer.resolve("", ""))
				} else {
					viewModel.rxHttpRequest(
						LoadAdsBlock(adKey, viewModel, callback, activity)
					)
				}
				return Unit
			}
		}
	}
}
