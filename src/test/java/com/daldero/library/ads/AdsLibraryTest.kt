/*
 * Tests the ad library's flows against the local backend server and the SDK ad classes: feed,
 * full-screen and reward ads reporting to an AdBaseCallback, and fallback over a list of configs.
 * It also covers queued ad states and eCPM records sent in batches, user-state checks that switch
 * ads off, and ad configs loaded through AppViewModel. Callback events are recorded in order as
 * short strings, so each test asserts the exact sequence. AdsManager and AppUserAnalyzeHelper keep
 * their state between tests, so reset restores their switches after each test.
 */
package com.daldero.library.ads

import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import backend.BackendServer
import cn.elmetro.zlddb.BackendRule
import cn.elmetro.zlddb.LoadAdsBlock
import cn.elmetro.zlddb.clickButton
import cn.elmetro.zlddb.openDialogs
import cn.elmetro.zlddb.texts
import cn.elmetro.zlddb.ui.activity.AboutAppActivity
import cn.elmetro.zlddb.vm.AppViewModel
import cn.elmetro.zlddb.waitUntil
import com.daldero.library.ads.callback.AdBaseCallback
import com.daldero.library.ads.data.AdsConfigData
import com.daldero.library.ads.data.AdsEcpmData
import com.daldero.library.ads.help.AppUserAnalyzeHelper
import com.daldero.library.ads.log.AdsLogHelper
import com.daldero.library.ads.view.AdContainer
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpServer
import http.ApiHttp
import java.net.InetAddress
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import me.hgj.mvvmhelper.ext.rxHttpRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class AdsLibraryTest {
    @get:Rule
    val backend = BackendRule()

    /**
     * Created together with the test instance, so JUnit builds it before BackendRule.before runs.
     * Its setup therefore sees the previous base URL and ad switches.
     */
    private val activity = Robolectric.buildActivity(AboutAppActivity::class.java).setup().get()
    private val events = mutableListOf<String>()
    private val callback = object : AdBaseCallback {
        override fun onRenderSuccess(adContainer: AdContainer, ecpm: String?) { events += "render" }
        override fun onShow(ecpmData: AdsEcpmData, configData: AdsConfigData) { events += "show:${ecpmData.ecpm}" }
        override fun onError(code: Int?, message: String?, configData: AdsConfigData?) { events += "error:$code" }
        override fun onClose(configData: AdsConfigData?) { events += "close" }
        override fun onRewardArrived(isRewardValid: Boolean) { events += "reward:$isRewardValid" }
    }

    /**
     * All fields other than the code id and type are fixed. The fifth argument, log-codeId, comes
     * back as adId in the eCPM record checked in queuedAdStatesAndEcpmRecordsAreReported.
     */
    private fun config(codeId: String, type: String) = AdsConfigData("5600001", codeId, 1, type, "log-$codeId", type, 1)

    private fun closeTopDialog() = openDialogs().last().window!!.decorView.clickButton("关闭")

    private fun viewModel() = ViewModelProvider(activity)[AppViewModel::class.java]

    @After
    fun reset() {
        AdsManager.isEnableAd = true
        AdsManager.isEnableSplashAd = true
        AppUserAnalyzeHelper.apply { isFirstLaunch = false; enableUserState1 = false; enableUserState2 = false; adCount = 0 }
    }

    @Test
    fun feedAdRendersIntoContainerAndReportsClose() {
        val container = FrameLayout(activity)
        AdsManager.loadAdsView(activity, config("900000101", "feed"), container, true, callback)
        // The render event is already recorded when loadAdsView returns, so no wait is needed.
        assertEquals(listOf("render"), events)
        assertTrue("AD" in container.texts())
        container.clickButton("关闭")
        assertEquals(listOf("render", "close"), events)
        // Closing also removes the ad view from the container.
        assertEquals(0, container.childCount)
    }

    @Test
    fun fullScreenAndRewardAdsShowInDialogsAndUnknownCodeIdFails() {
        AdsManager.loadAdsView(activity, config("900000102", "fullscreen"), null, true, callback)
        assertTrue("AD" in openDialogs().single().window!!.decorView.texts())
        closeTopDialog()
        assertTrue(openDialogs().isEmpty())
        AdsManager.loadAdsView(activity, config("900000103", "reward"), null, true, callback)
        closeTopDialog()
        AdsManager.loadAdsView(activity, config("1", "fullscreen"), null, true, callback)
        // Each dialog ad reports show with its eCPM and then render. The reward ad's reward:true
        // comes before close. Code id 1 matches no ad and ends in error 40006.
        assertEquals(listOf("show:30.00", "render", "close", "show:45.00", "render", "reward:true", "close", "error:40006"), events)
    }

    @Test
    fun v2FallsThroughFailingConfigsAndFailsOnlyWhenAllFail() {
        val container = FrameLayout(activity)
        // The first config's code id fails, so the next config in the list is tried. The callback
        // receives only the feed ad's render, not the first failure.
        AdsManager.loadAdsV2View(activity, listOf(config("999999999", "fullscreen"), config("900000104", "feed")), container, true, callback)
        assertEquals(listOf("render"), events)
        assertTrue("AD" in container.texts())
        events.clear()
        AdsManager.loadAdsV2View(activity, listOf(config("1", "feed"), config("2", "reward")), container, true, callback)
        // When every config fails, a single error reaches the callback, not one per config.
        assertEquals(listOf("error:40006"), events)
    }

    @Test
    fun queuedAdStatesAndEcpmRecordsAreReported() {
        val ad = config("900000102", "fullscreen")
        // Judging by the assertions below, these default methods queue the records: onShow adds an
        // eCPM record and state 2, onClick adds state 1, and onError with no config adds state 3
        // keyed by the error code.
        object : AdBaseCallback {}.run {
            onShow(AdsEcpmData("30.00", 1, 2, ""), ad)
            onClick(ad)
            onError(7, "failed")
        }
        runBlocking { AdsLogHelper.reportLog() }
        // The second call finds both queues empty and sends nothing. That is why exactly two
        // reports arrive: the eCPM batch and the state batch.
        runBlocking { AdsLogHelper.reportLog() }
        val (info, states) = backend.server.reports.toList().also { assertEquals(2, it.size) }
        assertEquals("api/ad/adInfo", info.first)
        // The eCPM records travel as a JSON string inside the data field, so that string is parsed
        // a second time.
        val record = JsonParser.parseString(info.second["data"].asString).asJsonArray.single().asJsonObject
        assertEquals("30.00" to "log-900000102", record["ecpm"].asString to record["adId"].asString)
        assertEquals("api/ad/reports", states.first)
        assertEquals(
            listOf(2 to "900000102", 1 to "900000102", 3 to "7"),
            states.second["adData"].asJsonArray.map { it.asJsonObject.let { s -> s["state"].asInt to s["adId"].asString } })
    }

    @Test
    fun adStateAddedWhileReportsAreSentWaitsForTheNextReport() {
        val slow = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        // The handler queues a new state while the first report is still in flight, then answers
        // success.
        slow.createContext("/") { exchange ->
            AdsLogHelper.addAdState(1, "added-meanwhile")
            val reply = """{"code":200,"data":"received","message":""}""".toByteArray()
            exchange.sendResponseHeaders(200, reply.size.toLong())
            exchange.responseBody.use { it.write(reply) }
        }
        slow.start()
        ApiHttp.baseUrl = "http://localhost:${slow.address.port}/"
        AdsLogHelper.addAdState(2, "900000101")
        try {
            runBlocking { AdsLogHelper.reportLog() }
        } finally {
            slow.stop(0)
        }
        ApiHttp.baseUrl = backend.server.baseUrl
        runBlocking { AdsLogHelper.reportLog() }
        val states = backend.server.reports.single().second["adData"].asJsonArray
        // Only the state added during the send appears in the second report. The states already
        // sent were dropped, and the late one was kept for the next report.
        assertEquals("added-meanwhile", states.single().asJsonObject["adId"].asString)
    }

    @Test
    fun reportLoopGoesOnAfterAFailedReport() {
        backend.server.stop()
        AdsLogHelper.addAdState(2, "900000101")
        // Reports go out every 50 ms. The first attempts hit the stopped server and fail, and the
        // loop has to keep running to reach the restarted one.
        AdsLogHelper.startUpdateLog(50)
        Thread.sleep(300)
        val restarted = BackendServer(0).start()
        ApiHttp.baseUrl = restarted.baseUrl
        try {
            waitUntil { restarted.reports.isNotEmpty() }
        } finally {
            AdsLogHelper.startUpdateLog(0)
            restarted.stop()
        }
    }

    @Test
    fun enabledUserStateTurnsAdsOffAndIsReportedAndKept() {
        AppUserAnalyzeHelper.isFirstLaunch = true
        AppUserAnalyzeHelper.enableUserState1 = true
        val states = mutableListOf<Int>()
        // With a first launch and state 1 enabled, the check passes 1 to the lambda and turns off
        // both ad switches. It also reports the state and stores it in the ads_analyze
        // preferences.
        AdsManager.checkUserState { states += it }
        assertTrue(1 in states)
        assertFalse(AdsManager.isEnableAd || AdsManager.isEnableSplashAd)
        waitUntil { backend.server.reports.isNotEmpty() }
        val (path, body) = backend.server.reports.single()
        assertEquals("api/app/reportUserToken" to 1, path to body["statusMap"].asJsonObject["state1"].asInt)
        val store = RuntimeEnvironment.getApplication().getSharedPreferences("ads_analyze", 0)
        assertTrue(store.getInt("userState1", 0) == 1 && store.getBoolean("isUpUserState", false))
    }

    @Test
    fun update2StateIsReportedOnce() {
        AppUserAnalyzeHelper.adCount = 2
        AppUserAnalyzeHelper.enableUserState2 = true
        // With adCount 2 and state 2 enabled, this call reports state 2. The repeat after the
        // first report must send nothing, as single() shows after a 300 ms wait.
        AppUserAnalyzeHelper.setUpdate2State()
        waitUntil { backend.server.reports.isNotEmpty() }
        AppUserAnalyzeHelper.setUpdate2State()
        Thread.sleep(300)
        val (path, body) = backend.server.reports.single()
        assertEquals("api/app/reportUserToken" to 1, path to body["statusMap"].asJsonObject["state2"].asInt)
    }

    @Test
    fun failedReportIsLoggedNotThrown() {
        backend.server.stop()
        val uncaught = mutableListOf<Throwable>()
        // An exception thrown on a background thread would land here. Instead, the failure must
        // appear only as a log line under the request tag.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> uncaught += e }
        AppUserAnalyzeHelper.isFirstLaunch = true
        AppUserAnalyzeHelper.enableUserState1 = true
        AdsManager.checkUserState {}
        waitUntil { ShadowLog.getLogsForTag("request").isNotEmpty() }
        assertTrue(uncaught.isEmpty())
    }

    @Test
    fun adsConfigComesFromBackendUnlessAdsAreOff() {
        val vm = viewModel()
        // A LiveData comes back at once and is filled when the backend answers for the reward key.
        val live = vm.getAdsConfig<AdsConfigData>("reward", 0)!!
        waitUntil { live.value != null }
        assertEquals("900000103", live.value!!.adCodeId)
        AdsManager.isEnableAd = false
        // With ads off, a non-splash key gives null, while a splash request (third argument true)
        // follows isEnableSplashAd. Setting isUpUserState also gives null.
        assertNull(vm.getAdsConfig<AdsConfigData>("reward", 0))
        assertNotNull(vm.getAdsConfig<AdsConfigData>("splash", 0, true))
        AdsManager.isEnableAd = true
        AdsManager.isEnableSplashAd = false
        assertNull(vm.getAdsConfig<AdsConfigData>("splash", 0, true))
        AppUserAnalyzeHelper.isUpUserState = true
        assertNull(vm.getAdsConfig<AdsConfigData>("reward", 0))
    }

    @Test
    fun loadAdsBlockReportsBackendErrorsToCallback() {
        val vm = viewModel()
        vm.rxHttpRequest(LoadAdsBlock("unknown", vm, callback, activity, null))
        waitUntil { events.isNotEmpty() }
        // For a key with no config, the server answers code 404 in the body, and this reaches the
        // callback as -999. The key empty gives -903.
        assertEquals("error:-999", events.first())
        events.clear()
        vm.rxHttpRequest(LoadAdsBlock("empty", vm, callback, activity, null))
        waitUntil { events.isNotEmpty() }
        assertEquals(listOf("error:-903"), events)
    }
}
