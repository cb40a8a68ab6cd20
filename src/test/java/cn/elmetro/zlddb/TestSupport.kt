/*
 * Helpers shared by the Robolectric tests: a poll loop that drives the main looper while
 * background requests finish, readers of on-screen texts and open dialogs, a button clicker, and a
 * JUnit rule. The rule runs before each test, so every test gets its own backend server with an
 * empty reports list and ads switched on.
 */
package cn.elmetro.zlddb

import android.app.Dialog
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import backend.BackendServer
import com.daldero.library.ads.AdsManager
import http.ApiHttp
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Runs the main looper until the condition holds, while background work (requests) goes on. */
fun waitUntil(timeoutMillis: Long = 5000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMillis
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        // The condition is checked before the deadline, so one that is already true returns even
        // when late. Otherwise the loop fails with IllegalStateException after about
        // timeoutMillis.
        check(System.currentTimeMillis() < end) { "not reached in time" }
        Thread.sleep(10)
    }
}

/** The texts shown in a view tree. */
fun View.texts(): List<String> = when {
    this is TextView -> listOf(text.toString())
    // Children are visited in index order, so texts come out depth-first in layout order. A Button
    // is a TextView, so its label is included.
    this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
    else -> emptyList()
}

/** The dialogs shown and still open, oldest first. */
fun openDialogs(): List<Dialog> = ShadowDialog.getShownDialogs().filter { it.isShowing }

/** The newest open dialog holding a view with this id. */
fun dialogWith(id: Int): Dialog = openDialogs().last { it.window!!.decorView.findViewById<View>(id) != null }

/** Clicks the button with this text in a view tree, e.g. the ad stand-in's close button. */
fun View.clickButton(text: String) {
    fun find(view: View): Button? = when {
        view is Button && view.text == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
        else -> null
    }
    find(this)!!.performClick()
}

/** Starts the backend stand-in on a free loopback port, points the app at it, and resets the ad switches. */
class BackendRule : ExternalResource() {
    lateinit var server: BackendServer

    override fun before() {
        // Port 0 lets the system pick a free port, which baseUrl then reads back.
        server = BackendServer(0).start()
        ApiHttp.baseUrl = server.baseUrl
        AdsManager.isVipUser = false
        AdsManager.isEnableAd = true
        AdsManager.isEnableSplashAd = true
    }

    override fun after() = server.stop()
}
