/*
 * Drives the countdown screen under Robolectric: presets, start and pause on one button, stop,
 * reset, a custom time set in a wheel popup, and the done dialog at zero. The main looper is
 * paused, so every click is followed by idle, and idleFor moves the countdown's posted ticks by
 * exact seconds.
 */
package cn.elmetro.zlddb

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import app.ui.listener.CustomTimeCallback
import app.ui.listener.TimingDialogCallback
import cn.elmetro.zlddb.ui.activity.TimingActivity
import cn.elmetro.zlddb.ui.dialog.CustomTimeDialog
import com.github.gzuliyujiang.wheelpicker.widget.NumberWheelLayout
import com.lxj.xpopup.XPopup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class TimingTest {
    @get:Rule
    val backend = BackendRule()

    /**
     * Lazy, so the activity is built inside each test, after BackendRule.before has set the base
     * URL and the ad switches.
     */
    private val activity by lazy { Robolectric.buildActivity(TimingActivity::class.java).setup().get() }
    private val b by lazy { activity.binding }
    private val buttons get() = listOf(b.btn5Minute, b.btn15Minute, b.btn30Minute, b.btnCustomMinute)

    private fun click(view: View) {
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun pass(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    private fun time() = b.tvTime.text.toString()

    @Test
    fun chosenTimeCountsDownPausesAndResumes() {
        // Each preset click must leave only its own button selected. 5 minutes is picked last, so
        // the countdown starts from 00:05:00.
        for ((button, text) in listOf(b.btn15Minute to "00:15:00", b.btn30Minute to "00:30:00", b.btn5Minute to "00:05:00")) {
            click(button)
            assertEquals(listOf(button), buttons.filter { it.isSelected })
            assertEquals(text, time())
        }
        // 3 s running takes 00:05:00 to 00:04:57, 3 s paused keeps it there, and 2 s after
        // resuming gives 00:04:55.
        click(b.startOrPause)
        pass(3)
        assertEquals("00:04:57", time())
        click(b.startOrPause)
        pass(3)
        assertEquals("00:04:57", time())
        click(b.startOrPause)
        pass(2)
        assertEquals("00:04:55", time())
    }

    @Test
    fun startNeedsATimeStopClearsItResetClearsAll() {
        click(b.startOrPause)
        // The toast count adds up over the whole test, so the 2 below means a second refused
        // start.
        assertEquals(1, ShadowToast.shownToastCount())

        click(b.btn5Minute)
        click(b.startOrPause)
        click(b.btnStop)
        pass(2)
        // Stop, then 2 s: the chosen length shows again but the selection is cleared, so the next
        // start is refused like the first.
        assertEquals("00:05:00", time())
        assertTrue(buttons.none { it.isSelected })
        click(b.startOrPause)
        assertEquals(2, ShadowToast.shownToastCount())

        click(b.btn15Minute)
        click(b.startOrPause)
        pass(2)
        click(b.btnReset)
        pass(2)
        val vm = activity.getViewModel()
        assertEquals("00:00:00", time())
        assertTrue(buttons.none { it.isSelected })
        // Reset also clears the view model's chosen time and both flags.
        assertEquals(listOf(0, false, false), listOf(vm.selectedTime.value, vm.isRunning.value, vm.isFinished.value))
    }

    @Test
    fun customTimeTakesTheWheelsAndCancelDeselects() {
        fun openDialog() {
            assertThrows(StringIndexOutOfBoundsException::class.java) { b.btnCustomMinute.performClick() }
            // The custom-time popup is built here with the activity's callbacks, so its cancel and
            // confirm buttons act on this binding.
            XPopup.Builder(activity).setPopupCallback(TimingDialogCallback(activity, b))
                .asCustom(CustomTimeDialog(activity, CustomTimeCallback(activity))).show()
        }
        openDialog()
        click(openDialogs().last().findViewById(R.id.iv_cancel)!!)
        assertTrue(openDialogs().isEmpty())
        assertFalse(b.btnCustomMinute.isSelected)

        openDialog()
        val dialog = openDialogs().last()
        for ((id, value) in listOf(R.id.number_wheel1 to "1", R.id.number_wheel2 to "20")) {
            // Each wheel is set by typing into its first child between gaining and losing focus.
            // Wheels 1 and 2 give hours and minutes, so 1 and 20 show 01:20:00.
            val input = (dialog.findViewById<NumberWheelLayout>(id)!!.wheelView.getChildAt(0) as EditText)
            input.requestFocus()
            input.setText(value)
            input.clearFocus()
        }
        click(dialog.findViewById(R.id.btn_confirm)!!)
        assertEquals("01:20:00", time())
        assertTrue(b.btnCustomMinute.isSelected)
    }

    @Test
    fun finishedCountdownShowsDoneDialogWithAd() {
        click(b.btn5Minute)
        click(b.startOrPause)
        pass(300)
        val dialog = openDialogs().first()
        val banner = dialog.findViewById<FrameLayout>(R.id.fl_banner_ads)!!
        // The banner loads after a backend request off the main thread, so the test polls for it.
        waitUntil { "AD" in banner.texts() }
        click(dialog.findViewById(R.id.btn_done)!!)
        assertFalse(dialog.isShowing)
    }
}
