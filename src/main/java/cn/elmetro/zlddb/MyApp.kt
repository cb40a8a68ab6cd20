/*
 * Application entry point: stores the process-wide instance, initialises the utility library and
 * AppStack, and runs initAppInstance at once when consent was given earlier; otherwise
 * AppInitAction calls it after consent.
 */
package cn.elmetro.zlddb

import android.app.Application
import android.content.Intent
import appstack.AppStack
import com.blankj.utilcode.util.Utils
import cn.elmetro.zlddb.ui.activity.LaunchAdsActivity
import settings.AppSettings

class MyApp : Application() {
    private var initialized = false

    override fun onCreate() {
        super.onCreate()
        instance = this
        Utils.init(this)
        AppStack.register(this)
        if (AppSettings.agreed) initAppInstance()
    }

    /**
     * The start work that waits for the user's consent to the privacy policy: from then on a return
     * to the foreground shows the splash ad.
     */
    fun initAppInstance() {
        // Makes repeat calls do nothing, so the hook is set only once.
        if (initialized) return
        initialized = true
        // Launch screens are skipped, so a return to one of them never opens the ad on top of
        // itself.
        AppStack.onForeground = { activity ->
            if (activity !is LaunchAppBindActivity && activity !is LaunchAdsActivity) {
                activity.startActivity(Intent(activity, LaunchAdsActivity::class.java))
            }
        }
    }

    companion object {
        @JvmField
        var instance: MyApp? = null
    }
}
