/*
 * Handles splash-ad events for the launch screen. Closing or failing both open MainActivity and
 * finish the launch activity, so the user leaves the splash either way. A failure also sets
 * progress to 100 first. Showing only records 100 after the default handling.
 */
package app.launch

import android.content.Intent
import cn.elmetro.zlddb.LaunchAppBindActivity
import cn.elmetro.zlddb.MainActivity
import com.daldero.library.ads.callback.AdBaseCallback
import com.daldero.library.ads.data.AdsConfigData
import com.daldero.library.ads.data.AdsEcpmData

class LaunchAdCallback(val activity: LaunchAppBindActivity) : AdBaseCallback {
	override fun onClose(configData: AdsConfigData?) {
		activity.startActivity(Intent(activity, MainActivity::class.java))
		activity.finish()
	}

	override fun onError(
		code: Int?,
		message: String?,
		configData: AdsConfigData?,
	) {
		activity.progress = 100
		// The indicator is set to the full value at once, without animation, just before the
		// screen is left.
		activity.binding.progressIndicator.setProgressCompat(activity.progress, false)
		activity.startActivity(Intent(activity, MainActivity::class.java))
		activity.finish()
	}

	override fun onShow(ecpmData: AdsEcpmData, configData: AdsConfigData) {
		super.onShow(ecpmData, configData)
		activity.progress = 100
	}
}
