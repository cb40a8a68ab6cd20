/*
 * Robolectric tests of the launch screen's consent and splash-ad flow, run on a
 * LaunchAppBindActivity that is built, given its layout and made visible. Each test drives one
 * piece by hand: either PrivacyPolicyChecker for the consent dialogs, or the LaunchAdLambda
 * observers on AdsManager.initAdsResult and on the launch config LiveData. It then checks which
 * activity is started next and whether the launch screen finishes.
 */
package cn.elmetro.zlddb

import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import app.launch.FunctionObserver
import app.launch.LaunchAdLambda
import appstack.AppStack
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.daldero.library.ads.AdsManager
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
import org.robolectric.Shadows.shadowOf
import settings.AppSettings
import java.time.Duration

/**
 * LaunchAppBindActivity.onCreate throws at its blank hidden status-bar colours, so these tests build the
 * activity without creating it, show its layout, and run the pieces onCreate runs (PrivacyPolicyChecker,
 * the LiveData lambdas, observed here without a lifecycle).
 */
@RunWith(RobolectricTestRunner::class)
class LaunchFlowTest {
    @get:Rule
    val backend = BackendRule()

    private fun builtNotCreated(): LaunchAppBindActivity {
        val controller = Robolectric.buildActivity(LaunchAppBindActivity::class.java)
        val activity = controller.get()
        activity.setContentView(activity.binding.rootLayout)
        // visible() attaches the window, so dialogs and the splash ad have a window to show in.
        controller.visible()
        return activity
    }

    /**
     * Always the most recent dialog, which is the one the next click acts on.
     */
    private fun dialogButton(id: Int): View = openDialogs().last().window!!.decorView.findViewById(id)!!

    /**
     * Null when no activity was started; each call consumes one started intent.
     */
    private fun startedActivity(activity: LaunchAppBindActivity) = shadowOf(activity).nextStartedActivity?.component?.className

    private fun noNetwork() {
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A null active network makes NetworkUtils.isConnected() false, so the launch takes its
        // offline path.
        shadowOf(manager).setActiveNetworkInfo(null)
    }

    @Test
    fun builtNotCreated_firstStartAgreeingStoresConsentAndLoads_laterStartShowsNoDialog() {
        noNetwork()
        val activity = builtNotCreated()
        PrivacyPolicyChecker(activity).run()
        assertEquals(1, openDialogs().size)
        dialogButton(R.id.btn_confirm).performClick()
        assertTrue(AppSettings.agreed)
        // Advances the main looper three seconds so the offline launch runs through to starting
        // MainActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertTrue(activity.binding.progressIndicator.progress > 0)
        assertEquals(MainActivity::class.java.name, startedActivity(activity))
        assertTrue(activity.isFinishing)

        // agreed is now stored, so a second launch shows no dialog.
        val later = builtNotCreated()
        PrivacyPolicyChecker(later).run()
        assertTrue(openDialogs().isEmpty())
    }

    @Test
    fun builtNotCreated_decliningAsksAgain_agreeingThereContinues_decliningAgainClosesTheApp() {
        val activity = builtNotCreated()
        PrivacyPolicyChecker(activity).run()
        // A first decline closes nothing: a second dialog asks again.
        dialogButton(R.id.btn_cancel).performClick()
        assertEquals(1, openDialogs().size)
        dialogButton(R.id.btn_confirm).performClick()
        assertTrue(AppSettings.agreed)

        // Reset so that the second half starts from a user who has not agreed.
        AppSettings.agreed = false
        val declining = builtNotCreated()
        // Registers the activity in AppStack so that closing the app has this activity to finish.
        AppStack.onActivityCreated(declining, null)
        PrivacyPolicyChecker(declining).run()
        // Two declines in a row end with the launch screen finishing and consent still false.
        dialogButton(R.id.btn_cancel).performClick()
        dialogButton(R.id.btn_cancel).performClick()
        assertFalse(AppSettings.agreed)
        assertTrue(declining.isFinishing)
    }

    @Test
    fun builtNotCreated_withNetworkTheBackendConfigInitsAdsAndClosingTheSplashAdOpensMain() {
        val activity = builtNotCreated()
        // Without a lifecycle the observers are attached with observeForever; the config response
        // initialises ads, and initAdsResult then brings up the splash ad.
        AdsManager.initAdsResult.observeForever(FunctionObserver(LaunchAdLambda(activity, 0)))
        activity.appViewModel.requestAppLaunchData()!!.observeForever(FunctionObserver(LaunchAdLambda(activity, 1)))
        val ad = activity.binding.flSplashAds
        waitUntil { ad.childCount > 0 }
        // The SDK was initialised with the app id the test expects from the backend config.
        assertEquals("5600001", TTAdSdk.appId)
        assertTrue(ad.texts().contains("AD"))
        // While the splash ad is on screen, no other activity has been started.
        assertNull(startedActivity(activity))
        ad.clickButton("关闭")
        assertEquals(MainActivity::class.java.name, startedActivity(activity))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun builtNotCreated_splashAdOffGoesStraightToMainWithFullProgress() {
        AdsManager.isEnableSplashAd = false
        val activity = builtNotCreated()
        // With the splash ad switched off, the init result alone fills the progress to 100 and
        // opens MainActivity.
        LaunchAdLambda(activity, 0).invoke(true)
        assertEquals(100, activity.binding.progressIndicator.progress)
        assertEquals(MainActivity::class.java.name, startedActivity(activity))
        assertTrue(activity.isFinishing)
    }
}
