package app.launch

import androidx.core.view.GravityCompat
import appstack.AppStack
import cn.elmetro.zlddb.MainActivity
import cn.elmetro.zlddb.`MainActivity$showBMIGuideDialog$lambda$6$$inlined$tryLoadAd$default$1`
import cn.elmetro.zlddb.`MainActivity$showFirstGuideDialog$lambda$5$$inlined$tryLoadAd$default$1`
import cn.elmetro.zlddb.R
import cn.elmetro.zlddb.databinding.ActivityMainBinding
import cn.elmetro.zlddb.ui.fragment.HomeFragment
import cn.elmetro.zlddb.vm.AppViewModel
import com.daldero.library.ads.AdsManager
import com.daldero.library.ads.help.AppUserAnalyzeHelper
import strings.Localizer

class MainActivityLambda(
	val activity: MainActivity,
	val kind: Int
) : () -> Any? {
	public override fun invoke(): Any? {
		val activity = this.activity
		when (kind) {
			0 -> {
				// Back press: close the home drawer first, otherwise exit on a second press within 2 seconds
				if (activity.mBind.viewPager.currentItem == 0) {
					val fragment = activity.fragments[0] as HomeFragment
					if (fragment.binding!!.drawerLayout.isDrawerOpen(GravityCompat.START)) {
						fragment.binding!!.drawerLayout.closeDrawer(GravityCompat.START)
						return Unit
					}
				}
				val currentTimeMillis = System.currentTimeMillis()
				if (currentTimeMillis - activity.exitTime > 2000L) {
					activity.showToast("再按一次退出" + activity.getString(R.string.app_name))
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
				if (!manager.isVipUser() && manager.isEnableAd() && !AppUserAnalyzeHelper.instance.isAbnormalUser()) {
					me.hgj.mvvmhelper.ext.b.d(
						viewModel,
						`MainActivity$showFirstGuideDialog$lambda$5$$inlined$tryLoadAd$default$1`(adKey, viewModel, activity)
					)
				}
				return Unit
			}
			else -> {
				val viewModel: AppViewModel = activity.appViewModel
				val adKey = Localizer.resolve("", "")
				val callback = BmiGuideAdCallback(activity)
				val manager = AdsManager
				if (manager.isVipUser()) {
					callback.onClose(null)
				} else if (!manager.isEnableAd()) {
					callback.onError(-900, Localizer.resolve("", ""))
				} else if (AppUserAnalyzeHelper.instance.isAbnormalUser()) {
					callback.onError(-901, Localizer.resolve("", ""))
				} else {
					me.hgj.mvvmhelper.ext.b.d(
						viewModel,
						`MainActivity$showBMIGuideDialog$lambda$6$$inlined$tryLoadAd$default$1`(adKey, viewModel, callback, activity)
					)
				}
				return Unit
			}
		}
	}
}
