package com.daldero.library.ads.help

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.media.AudioManager
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.BatteryManager
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import android.util.Log
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.Utils
import com.dylanc.mmkv.MMKVOwner
import com.daldero.library.ads.AdsManager
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import sensor.SensorHelper
import java.io.BufferedReader
import java.io.InputStreamReader
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap

/**
 * The mmkv-delegated states and isUpUserState are stored in the "ads_analyze" store and survive
 * restarts. The plain vars start from their defaults in every process. This code only ever moves a
 * userState from 0 to 1, so a condition that has matched is never tested again.
 */
object AppUserAnalyzeHelper : MMKVOwner("ads_analyze"), CoroutineScope by CoroutineScope(SupervisorJob() + Dispatchers.IO + CoroutineExceptionHandler { _, e ->
    // A report that fails is logged, as a failed request is.
    Log.e("request", "report failed", e)
}) {

    @JvmField
    val instance = this

    var adCount = 0

    var isFirstLaunch = false

    var userState1 by mmkvInt(0)
    var userState2 by mmkvInt(0)
    var userState3 by mmkvInt(0)
    var userState4 by mmkvInt(0)
    var userState5 by mmkvInt(0)
    var userState6 by mmkvInt(0)
    var userState7 by mmkvInt(0)
    var userState8 by mmkvInt(0)
    var userState9 by mmkvInt(0)
    var userState10 by mmkvInt(0)
    var userState11 by mmkvInt(0)
    var userState12 by mmkvInt(0)
    var userState13 by mmkvInt(0)
    var userState14 by mmkvInt(0)
    var userState15 by mmkvInt(0)
    var userState16 by mmkvInt(0)
    var userState17 by mmkvInt(0)

    var deviceFlag1 = 0
    var deviceFlag2 = 0
    var deviceFlag3 = 0

    var maxAnalyzeCount = 3
    var enableAnalyze = true

    var enableAnalyzeFlag = false

    var isUpUserState by mmkvBool(false)

    val isUpUserState2 get() = isUpUserState

    val stateListeners = ArrayList<Any>()
    val stateRecords = ArrayList<Any>()
    val pendingRecords = ArrayList<Any>()
    val stateHolder: () -> Unit = {}

    var enableUserState1 = false
    var enableUserState2 = false
    var enableUserState3 = false
    var enableUserState4 = false
    var enableUserState5 = false
    var enableUserState6 = false
    var enableUserState7 = false
    var enableUserState8 = false
    var enableUserState9 = false
    var enableUserState10 = false
    var enableUserState11 = false
    var enableUserState12 = false
    var enableUserState13 = false
    var enableUserState14 = false
    var enableUserState15 = false
    var enableUserState16 = false
    var enableUserState17 = false


    /**
     * LinkedHashMap keeps insertion order, so toString lists state1 to state16 in order, e.g.
     * "{state1=1, state2=0, ...}".
     */
    fun buildStateMap(): LinkedHashMap<String, Any?> {
        val map = LinkedHashMap<String, Any?>()
        map["state1"] = userState1
        map["state2"] = userState2
        map["state3"] = userState3
        map["state4"] = userState4
        map["state5"] = userState5
        map["state6"] = userState6
        map["state7"] = userState7
        map["state8"] = userState8
        map["state9"] = userState9
        map["state10"] = userState10
        map["state11"] = userState11
        map["state12"] = userState12
        map["state13"] = userState13
        map["state14"] = userState14
        map["state15"] = userState15
        map["state16"] = userState16
        return map
    }

    // 计数值为 999 的设备标记
    @JvmStatic
    fun countDeviceFlags(): Int {
        // Returns 0 to 3; flags 999, 0, 999 give 2.
        var count = 0
        if (deviceFlag1 == 999) {
            count++
        }
        if (deviceFlag2 == 999) {
            count++
        }
        if (deviceFlag3 == 999) {
            count++
        }
        return count
    }

    fun setUpdate2State() {
        // isUpUserState is persisted, so once any report has been made this method does nothing on
        // later launches.
        if (isUpUserState) {
            return
        }
        if (userState2 == 0) {
            if (adCount >= 2) {
                userState2 = 1
            }
        }
        if (enableUserState2 && userState2 == 1) {
            val map = buildStateMap()
            // The flag is set before the report is sent, so a repeat call cannot send a second
            // report while the first is running.
            isUpUserState = true
            reportUpdate2State(map)
        }
    }


    /**
     * stateCall runs synchronously on the caller's thread and may fire several times in one call.
     * Each number fires at most once per install, because its state is persisted as 1.
     */
    fun getUserState(stateCall: (state: Int) -> Unit) {
        if (userState1 == 0) {
            if (isFirstLaunch) {
                userState1 = 1
                stateCall(1)
            }
        }
        if (userState2 == 0) {
            if (adCount >= 2) {
                userState2 = 1
                stateCall(2)
            }
        }
        // 设备状态分析
        //是否有ROOT
        val buildTags: String? = Build.TAGS
        // Build.TAGS can be null, and null is treated as not rooted. "test-keys" marks a build
        // signed with test keys.
        var rootFlag = buildTags != null && buildTags.contains("test-keys")
        if (!rootFlag) {
            val suPaths = arrayOf(
                "/system/app/Superuser.apk", "/sbin/su", "/system/bin/su", "/system/xbin/su",
                "/data/local/xbin/su", "/data/local/bin/su", "/system/sd/xbin/su", "/system/bin/failsafe/su",
                "/data/local/su", "/su/bin/su"
            )
            for (path in suPaths) {
                if (FileUtils.isFileExists(path)) {
                    rootFlag = true
                    break
                }
            }
        }
        if (!rootFlag) {
            // This is the last fallback, used only when neither the tags nor the su paths matched.
            // Any output line from `which su` counts as root. Any failure, such as a missing
            // binary, leaves rootFlag false. The process is always destroyed.
            var process: Process? = null
            try {
                process = Runtime.getRuntime().exec(arrayOf("/system/xbin/which", "su"))
                rootFlag = BufferedReader(InputStreamReader(process.inputStream)).readLine() != null
            } catch (ignored: Throwable) {
            } finally {
                process?.destroy()
            }
        }
        //是否有USB调试
        val usbDebugFlag = Settings.Secure.getInt(
            Utils.getApp().contentResolver,
            "adb_enabled",
            0
        ) > 0
        //是否是静音模式
        val audioManager = Utils.getApp().getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val ringerMode = audioManager.ringerMode

        if (userState3 == 0 && (rootFlag || usbDebugFlag)) {
            userState3 = 1
            stateCall(3)
        }
        // The ringer has a single mode, so at most one of state4 and state5 can be set in one
        // call.
        if (ringerMode != AudioManager.RINGER_MODE_NORMAL) {
            if (userState4 == 0 && ringerMode == AudioManager.RINGER_MODE_SILENT) {
                userState4 = 1
                stateCall(4)
            } else if (userState5 == 0 && ringerMode == AudioManager.RINGER_MODE_VIBRATE) {
                userState5 = 1
                stateCall(5)
            }
        }
        if (userState6 == 0 && usbDebugFlag && ringerMode != AudioManager.RINGER_MODE_NORMAL) {
            userState6 = 1
            stateCall(6)
        }
        // 电池状态分析
        val batteryInfo = Utils.getApp().registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
        val batteryStatus = batteryInfo?.getIntExtra(BatteryManager.EXTRA_STATUS, -1)
        // Missing battery info counts as not charging. A full battery counts as charging.
        val batteryCharging =
            batteryStatus == BatteryManager.BATTERY_STATUS_CHARGING || batteryStatus == BatteryManager.BATTERY_STATUS_FULL
        if (userState7 == 0 && batteryCharging && ringerMode != AudioManager.RINGER_MODE_NORMAL) {
            userState7 = 1
            stateCall(7)
        }
        if (userState8 == 0 && batteryCharging && (rootFlag || usbDebugFlag)) {
            userState8 = 1
            stateCall(8)
        }
        //取消传感器监听
        val sensorHolder = SensorHelper.holder
        // The listener stored under stateHolder is removed from the map. It is unregistered only
        // if one was present, so repeated calls are harmless.
        val sensorListener = sensorHolder.listeners.remove(stateHolder)
        if (sensorListener != null) {
            sensorHolder.sensorManager?.unregisterListener(sensorListener)
        }
        val flag = countDeviceFlags()
        // The limits flag <= 1 and flag < 2 are the same condition.
        if (userState9 == 0 && ringerMode != AudioManager.RINGER_MODE_NORMAL && flag <= 1) {
            userState9 = 1
            stateCall(9)
        }
        if (userState10 == 0 && batteryCharging && ringerMode != AudioManager.RINGER_MODE_NORMAL && flag < 2) {
            userState10 = 1
            stateCall(10)
        }
        if (userState11 == 0 && batteryCharging && ringerMode != AudioManager.RINGER_MODE_NORMAL && flag < 2) {
            if (DeviceUtils.isDevelopmentSettingsEnabled()) {
                userState11 = 1
                stateCall(11)
            }
        }
        if (userState12 == 0 && batteryCharging && ringerMode != AudioManager.RINGER_MODE_NORMAL) {
            if (DeviceUtils.isDevelopmentSettingsEnabled()) {
                userState12 = 1
                stateCall(12)
            }

        }
        if (userState13 == 0 && DeviceUtils.isDevelopmentSettingsEnabled()) {
            if (batteryCharging) {
                userState13 = 1
                stateCall(13)
            }
        }
        // The flags are counted again here, so this check sees any flag that changed since the
        // earlier count.
        if (userState14 == 0 && countDeviceFlags() == 0) {
            userState14 = 1
            stateCall(14)
        }
        if (userState15 == 0 && DeviceUtils.isDevelopmentSettingsEnabled()) {
            // This matches any charging source other than AC, such as USB or wireless.
            if (batteryCharging && (batteryInfo != null && batteryInfo.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) != BatteryManager.BATTERY_PLUGGED_AC)) {
                userState15 = 1
                stateCall(15)
            }
        }
        if (userState16 == 0) {
            //网络类型
            var connectState: String? = "NETWORK_NO"
            // Without ACCESS_NETWORK_STATE the value stays "NETWORK_NO", so state16 cannot be set.
            // Ethernet is checked before the active network.
            if (ContextCompat.checkSelfPermission(
                    Utils.getApp(),
                    Manifest.permission.ACCESS_NETWORK_STATE
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                val ethernetManager = Utils.getApp().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
                val ethernetState = ethernetManager?.getNetworkInfo(ConnectivityManager.TYPE_ETHERNET)?.state
                if (ethernetState == NetworkInfo.State.CONNECTED || ethernetState == NetworkInfo.State.CONNECTING) {
                    connectState = "NETWORK_ETHERNET"
                } else {
                    val connectivityManager =
                        Utils.getApp().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
                    if (connectivityManager == null) {
                        connectState = null
                    } else {
                        val activeNetworkInfo = connectivityManager.activeNetworkInfo
                        if (activeNetworkInfo != null && activeNetworkInfo.isAvailable) {
                            if (activeNetworkInfo.type == ConnectivityManager.TYPE_WIFI) {
                                connectState = "NETWORK_WIFI"
                            } else {
                                connectState = "NETWORK_UNKNOWN"
                                if (activeNetworkInfo.type == ConnectivityManager.TYPE_MOBILE) {
                                    // Only "NETWORK_4G" can set state16.
                                    connectState = when (activeNetworkInfo.subtype) {
                                        TelephonyManager.NETWORK_TYPE_GPRS, TelephonyManager.NETWORK_TYPE_EDGE,
                                        TelephonyManager.NETWORK_TYPE_CDMA, TelephonyManager.NETWORK_TYPE_1xRTT,
                                        TelephonyManager.NETWORK_TYPE_IDEN, TelephonyManager.NETWORK_TYPE_GSM -> "NETWORK_2G"
                                        TelephonyManager.NETWORK_TYPE_UMTS, TelephonyManager.NETWORK_TYPE_EVDO_0,
                                        TelephonyManager.NETWORK_TYPE_EVDO_A, TelephonyManager.NETWORK_TYPE_HSDPA,
                                        TelephonyManager.NETWORK_TYPE_HSUPA, TelephonyManager.NETWORK_TYPE_HSPA,
                                        TelephonyManager.NETWORK_TYPE_EVDO_B, TelephonyManager.NETWORK_TYPE_EHRPD,
                                        TelephonyManager.NETWORK_TYPE_HSPAP, TelephonyManager.NETWORK_TYPE_TD_SCDMA -> "NETWORK_3G"
                                        TelephonyManager.NETWORK_TYPE_LTE, TelephonyManager.NETWORK_TYPE_IWLAN -> "NETWORK_4G"
                                        TelephonyManager.NETWORK_TYPE_NR -> "NETWORK_5G"
                                        else -> {
                                            val subtypeName = activeNetworkInfo.subtypeName
                                            if (subtypeName.equals("TD-SCDMA", ignoreCase = true)
                                                || subtypeName.equals("WCDMA", ignoreCase = true)
                                                || subtypeName.equals("CDMA2000", ignoreCase = true)
                                            ) "NETWORK_3G" else "NETWORK_UNKNOWN"
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            if (connectState == "NETWORK_4G" && DeviceUtils.isDevelopmentSettingsEnabled()) {
                if (batteryCharging) {
                    userState16 = 1
                    stateCall(16)
                }
            }
        }
        // state17 is set without calling stateCall.
        if (userState17 == 0 && adCount != 0) {
            userState17 = 1
        }


        if (
            userState1 == 1
            || userState2 == 1
            || userState3 == 1
            || userState4 == 1
            || userState5 == 1
            || userState6 == 1
            || userState7 == 1
            || userState8 == 1
            || userState9 == 1
            || userState10 == 1
            || userState11 == 1
            || userState12 == 1
            || userState13 == 1
            || userState14 == 1
            || userState15 == 1
            || userState16 == 1
            || userState16 == 1
            || userState17 == 1
        ) {
            // Ads are turned off only when a state is both set and enabled. States stay at 1, so
            // once this matches, every later call turns ads off again. This path does not check
            // isUpUserState.
            if (enableUserState1 && userState1 == 1
                || enableUserState2 && userState2 == 1
                || enableUserState3 && userState3 == 1
                || enableUserState4 && userState4 == 1
                || enableUserState5 && userState5 == 1
                || enableUserState6 && userState6 == 1
                || enableUserState7 && userState7 == 1
                || enableUserState8 && userState8 == 1
                || enableUserState9 && userState9 == 1
                || enableUserState10 && userState10 == 1
                || enableUserState11 && userState11 == 1
                || enableUserState12 && userState12 == 1
                || enableUserState13 && userState13 == 1
                || enableUserState14 && userState14 == 1
                || enableUserState15 && userState15 == 1
                || enableUserState16 && userState16 == 1
                || enableUserState17 && userState17 == 1
            ) {
                //没有广告
                AdsManager.isEnableAd = false
                //没有开屏广告
                AdsManager.isEnableSplashAd = false
                val map = buildStateMap()
                isUpUserState = true
                reportUserState(map)
            }
        }

    }


}
