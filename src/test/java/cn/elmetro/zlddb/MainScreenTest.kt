/*
 * Robolectric tests of MainActivity: the tab bar and pager, back handling, the first-start guides
 * with their ads, the home tab's steps and exercise list, the drawer's pages, feedback validation,
 * and the splash ad on returning to the foreground. main skips the guides, home reaches the home
 * tab's binding, and start builds and fully sets up another activity from an intent.
 */
package cn.elmetro.zlddb

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Looper
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.GravityCompat
import cn.elmetro.zlddb.ui.activity.AboutAppActivity
import cn.elmetro.zlddb.ui.activity.FeedBackActivity
import cn.elmetro.zlddb.ui.activity.LaunchAdsActivity
import cn.elmetro.zlddb.ui.activity.SettingAdsActivity
import cn.elmetro.zlddb.ui.activity.TimingActivity
import cn.elmetro.zlddb.ui.activity.WebViewActivity
import cn.elmetro.zlddb.ui.fragment.HomeFragment
import com.daldero.library.ads.AdsManager
import com.google.android.material.materialswitch.MaterialSwitch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.SensorEventBuilder
import settings.AppSettings
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp")
class MainScreenTest {
    @get:Rule
    val backend = BackendRule()

    private fun main(): MainActivity {
        AppSettings.firstGuideShown = true
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    private fun home(activity: MainActivity) = (activity.fragments[0] as HomeFragment).binding!!

    private fun <T : android.app.Activity> start(type: Class<T>, intent: Intent?): T =
        Robolectric.buildActivity(type, intent).setup().get()

    @Test
    fun bottomBarAndPagerFollowEachOther_backClosesTheDrawerThenExitsOnASecondPress() {
        val activity = main()
        // Selecting a bar item moves the pager, and moving the pager selects the bar item.
        activity.binding.bottomNavigation.selectedItemId = R.id.navigation_drinking
        assertEquals(1, activity.binding.viewPager.currentItem)
        activity.binding.viewPager.currentItem = 2
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.navigation_bmi, activity.binding.bottomNavigation.selectedItemId)

        activity.binding.bottomNavigation.selectedItemId = R.id.navigation_home
        val home = home(activity)
        home.menuLayout.performClick()
        // Idles one second so the drawer animation finishes before its state is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(home.drawerLayout.isDrawerOpen(GravityCompat.START))
        // With the drawer open, back only closes it and shows no toast.
        activity.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertFalse(home.drawerLayout.isDrawerOpen(GravityCompat.START))
        assertEquals(0, ShadowToast.shownToastCount())

        // On the plain screen the first back shows the exit toast and keeps the activity; the
        // second back finishes it.
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("再按一次退出"))
        assertFalse(activity.isFinishing)
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun firstStartShowsBothGuidesWithBannerAds_bmiGuideAdClosedShowsTheBmiTab() {
        // Ad dialogs are told apart from the guides by having no pop_main view.
        fun adDialogs() = ShadowDialog.getShownDialogs().filter { it.window!!.decorView.findViewById<View>(R.id.pop_main) == null }
        // Built without setting firstGuideShown, so the guides appear and the flag is stored right
        // away.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertTrue(AppSettings.firstGuideShown)
        val first = dialogWith(R.id.pop_main).window!!.decorView
        waitUntil { first.findViewById<View>(R.id.fl_banner_ads)!!.texts().contains("AD") }
        first.findViewById<View>(R.id.btn_confirm)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Confirming the first guide brings up the BMI guide, which is a different dialog.
        val bmi = dialogWith(R.id.pop_main).window!!.decorView
        assertTrue(bmi !== first)
        // Waits for the BMI guide's banner and three ad dialogs, then closes every ad.
        waitUntil { bmi.findViewById<View>(R.id.fl_banner_ads)!!.texts().contains("AD") && adDialogs().size == 3 }
        adDialogs().forEach { it.window!!.decorView.clickButton("关闭") }
        bmi.findViewById<View>(R.id.btn_confirm)!!.performClick()
        assertTrue(openDialogs().none { it.window!!.decorView.findViewById<View>(R.id.pop_main) != null })
        // Confirming the BMI guide brings one more ad; the pager stays on the home tab until that
        // ad is closed, then moves to the BMI tab.
        waitUntil { adDialogs().size == 4 }
        assertEquals(0, activity.binding.viewPager.currentItem)
        adDialogs().last().window!!.decorView.clickButton("关闭")
        assertEquals(2, activity.binding.viewPager.currentItem)

        activity.binding.viewPager.setCurrentItem(0, false)
        // With ads off, the same step moves to the BMI tab at once.
        AdsManager.isEnableAd = false
        app.launch.MainActivityLambda(activity, 3).invoke()
        assertEquals(2, activity.binding.viewPager.currentItem)
    }

    @Test
    fun homeShowsStepCards_permissionHintUntilGranted_stepsFromTheStepCounter_timingListOpensTiming() {
        val activity = main()
        val home = home(activity)
        // Four cards are shown before any step, and without the permission the hint and its button
        // are visible.
        assertEquals(4, home.stepCountList.adapter!!.itemCount)
        assertEquals(View.VISIBLE, home.hintLayout.visibility)
        assertEquals(View.VISIBLE, home.requestPermissionButton.visibility)

        // Idled so the RecyclerView lays out its rows before a view holder is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        val timing = home.timingList.findViewHolderForAdapterPosition(0)!!.itemView
        timing.performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(TimingActivity::class.java.name, intent.component!!.className)
        // The first exercise row passes the running title as its extra.
        assertEquals(activity.getString(R.string.exercise_running), intent.getStringExtra(TimingActivity.EXTRA_TITLE))

        val sensors = shadowOf(activity.getSystemService(Context.SENSOR_SERVICE) as SensorManager)
        val counter = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER)
        // The counter is added and the permission granted before a second MainActivity is built,
        // so its onResume registers for the counter and hides the hint.
        sensors.addSensor(counter)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION)
        val granted = main()
        val grantedHome = home(granted)
        assertEquals(View.GONE, grantedHome.hintLayout.visibility)
        for (total in listOf(5000f, 5250f)) {
            sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(counter).setValues(floatArrayOf(total)).build())
        }
        // The first event sets the base to 5000, and the second gives 5250 - 5000 = 250.
        assertEquals("250", grantedHome.todayStepCountText.text.toString())
        shadowOf(Looper.getMainLooper()).idle()
        val card = grantedHome.stepCountList.findViewHolderForAdapterPosition(0)!!.itemView
        // The distance card shows 250 × 0.7 m = 0.175 km, formatted as 0.18.
        assertEquals("0.18", card.findViewById<AppCompatTextView>(R.id.item_title)!!.text.toString())
        // The device restarts the same day: its counter starts again from 0, and the 250 steps stay.
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(counter).setValues(floatArrayOf(100f)).build())
        // The base moves to 5000 - 5250 = -250, so a total of 100 shows 100 + 250 = 350.
        assertEquals("350", grantedHome.todayStepCountText.text.toString())
    }

    @Test
    fun drawerOpensFeedbackWebPagesAboutAndAdSetting() {
        val activity = main()
        val drawer = home(activity).drawerBinding
        // Clicks a drawer row and returns the intent it started, consuming that intent.
        fun opened(row: View): Intent {
            row.performClick()
            return shadowOf(activity).nextStartedActivity
        }
        assertEquals(FeedBackActivity::class.java.name, opened(drawer.feedbackLayout).component!!.className)
        for ((row, url) in listOf(drawer.privacyPolicyLayout to WebViewActivity.PRIVACY_POLICY_URL, drawer.userAgreementLayout to WebViewActivity.USER_AGREEMENT_URL)) {
            val page = start(WebViewActivity::class.java, opened(row))
            // Each web page shows the title passed in its intent and loads the matching URL.
            assertEquals(page.intent.getStringExtra(WebViewActivity.EXTRA_TITLE), page.binding.topBarTitle.text.toString())
            assertTrue(page.binding.topBarTitle.text.isNotEmpty())
            assertEquals(url, shadowOf(page.binding.webView).lastLoadedUrl)
        }
        val about = start(AboutAppActivity::class.java, opened(drawer.aboutLayout))
        assertEquals(activity.getString(R.string.app_name), about.findViewById<AppCompatTextView>(R.id.tv_app_name)!!.text.toString())
        assertEquals("1.0.0", about.findViewById<AppCompatTextView>(R.id.tv_app_version)!!.text.toString())

        val adIntent = opened(drawer.adsLayout)
        // Toggling the switch turns personalised ads off, and a new settings screen reads the
        // setting back as unchecked.
        start(SettingAdsActivity::class.java, adIntent).findViewById<MaterialSwitch>(R.id.switch_ad_setting)!!.performClick()
        assertFalse(AppSettings.personalizedAds)
        assertFalse(start(SettingAdsActivity::class.java, adIntent).findViewById<MaterialSwitch>(R.id.switch_ad_setting)!!.isChecked)
    }

    @Test
    fun feedbackNeedsAnElevenDigitNumberAndSevenCharacters() {
        // The number must have 11 digits and the text 7 characters; each attempt shows exactly one
        // toast, and only the accepted one finishes the screen.
        for ((number, text, accepted) in listOf(Triple("1380013800", "1234567", false), Triple("13800138000", "123456", false), Triple("13800138000", "1234567", true))) {
            val activity = start(FeedBackActivity::class.java, null)
            activity.binding.value.etInputNumber.setText(number)
            activity.binding.value.etInputText.setText(text)
            val toasts = ShadowToast.shownToastCount()
            activity.binding.value.btnConfirm.performClick()
            assertEquals(toasts + 1, ShadowToast.shownToastCount())
            assertEquals(accepted, activity.isFinishing)
        }
    }

    @Test
    fun returningToTheForegroundShowsTheSplashAd_closingOrAnAdErrorEndsIt_aRotationIsNoReturn() {
        // The flag is set on the controller before setup, so onCreate already sees it.
        val controller = Robolectric.buildActivity(MainActivity::class.java).also { AppSettings.firstGuideShown = true }.setup()
        (RuntimeEnvironment.getApplication() as MyApp).initAppInstance()
        val landscape = Configuration(controller.get().resources.configuration).apply { orientation = Configuration.ORIENTATION_LANDSCAPE }
        // A rotation recreates the activity without counting as a return to the foreground, so no
        // splash screen is started.
        controller.configurationChange(landscape)
        assertNull(shadowOf(controller.get()).nextStartedActivity)
        // The recreated screen's back press reaches the home tab the pager shows.
        controller.get().onBackPressedDispatcher.onBackPressed()
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("再按一次退出"))
        // Going to the background and coming back starts LaunchAdsActivity.
        controller.pause().stop()
        controller.start()
        val intent = shadowOf(controller.get()).nextStartedActivity
        assertEquals(LaunchAdsActivity::class.java.name, intent.component!!.className)
        val splash = start(LaunchAdsActivity::class.java, intent)
        waitUntil { openDialogs().isNotEmpty() }
        // The splash screen fills its progress and stays open until its ad is closed.
        assertEquals(100, splash.progress)
        assertFalse(splash.isFinishing)
        openDialogs().last().window!!.decorView.clickButton("关闭")
        assertTrue(splash.isFinishing)

        AdsManager.isEnableSplashAd = false
        // With the splash ad disabled, the splash screen finishes straight away.
        assertTrue(start(LaunchAdsActivity::class.java, intent).isFinishing)
    }
}
