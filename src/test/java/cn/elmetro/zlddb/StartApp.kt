/*
 * Runs the app under Robolectric against a local backend server on a free port and prints what
 * each screen shows: the launch screen, the dialogs the main screen opens, then each of its three
 * tabs. The main looper advances only when idled, so each step idles it before reading views.
 */
package cn.elmetro.zlddb

import android.content.Intent
import android.os.Looper
import backend.BackendServer
import http.ApiHttp
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The README's start command (not part of the test run): the app under Robolectric as the Android host
 * runs it, with the backend stand-in, printing what each screen shows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp")
class StartApp {
    @Test
    fun start() {
        val backend = BackendServer(0).start()
        ApiHttp.baseUrl = backend.baseUrl
        println("backend stand-in at ${backend.baseUrl}")
        val launch = Robolectric.buildActivity(LaunchAppBindActivity::class.java)
        // A failure in the launch screen's setup is printed, not rethrown, so the run still
        // reaches the main screen.
        try {
            launch.setup()
        } catch (e: Exception) {
            println("launch screen: onCreate threw $e")
        }
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(launch.get(), MainActivity::class.java)).setup().get()
        waitUntil { openDialogs().any { it.window!!.decorView.texts().contains("AD") } }
        for (dialog in openDialogs()) println("dialog: ${dialog.window!!.decorView.texts()}")
        for (tab in 0..2) {
            main.binding.viewPager.setCurrentItem(tab, false)
            shadowOf(Looper.getMainLooper()).idle()
            println("main screen, tab $tab: ${main.binding.root.texts().filter { it.isNotBlank() }}")
        }
        backend.stop()
    }
}
