package app.launch

import android.content.Intent
import cn.elmetro.zlddb.LaunchAppBindActivity
import cn.elmetro.zlddb.MainActivity
import com.daldero.library.ads.callback.AdBaseCallback
import com.daldero.library.ads.data.AdsConfigData
import com.daldero.library.ads.data.AdsEcpmData

class LaunchAdCallback(val activity: LaunchAppBindActivity) : AdBaseCallback {
	public override fun onClose(data: AdsConfigData?) {
		activity.startActivity(Intent(activity, MainActivity::class.java))
		activity.finish()
	}

	public override fun onError(
		integer: Int?,
		message: String?,
		data: AdsConfigData?,
	) {
		activity.progress = 100
		activity.binding.progressIndicator.setProgressCompat(activity.progress, false)
		activity.startActivity(Intent(activity, MainActivity::class.java))
		activity.finish()
	}

	public override fun onShow(data: AdsEcpmData, data1: AdsConfigData) {
		super.onShow(data, data1)
		activity.progress = 100
	}
}
