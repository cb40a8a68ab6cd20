/*
 * Accepting the privacy policy: consent is saved first so later launches initialise in
 * MyApp.onCreate, then app work and the launch screen's loading start.
 */
package cn.elmetro.zlddb

import settings.AppSettings

/**
 * Runs when the privacy policy is agreed to: stores the consent, starts the app's work, then the loading.
 */
class AppInitAction(val activity: LaunchAppBindActivity) : () -> Unit {
    override fun invoke() {
        AppSettings.agreed = true
        activity.myApp.initAppInstance()
        activity.simulateProgress()
        activity.initData()
    }
}
