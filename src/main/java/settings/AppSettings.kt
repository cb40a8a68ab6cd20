/*
 * Settings persisted through MMKV under the app_settings id. The tests read the same values from
 * the app_settings preferences under the property names, such as isMan and quantityMan.
 */
package settings

import com.dylanc.mmkv.MMKVOwner

/**
 * The app's stored settings.
 */
object AppSettings : MMKVOwner("app_settings") {
    /** The privacy policy has been agreed to. */
    var agreed by mmkvBool(false)
    /**
     * Set once the first-start guides have been shown; the tests set it to skip them.
     */
    var firstGuideShown by mmkvBool(false)
    /** Personalised ads, switched on the ad setting screen. */
    var personalizedAds by mmkvBool(true)
    /** The day (year * 1000 + day of year) of stepBase: today's steps are the counter less stepBase. */
    var stepDay by mmkvInt(0)
    /**
     * Moves down when the counter restarts and can go negative, for example -250.
     */
    var stepBase by mmkvInt(0)
    /** The step counter's last value. */
    var stepLast by mmkvInt(0)
    /** The amounts drunk, in millilitres. */
    val quantityMan by mmkvInt(0).asStateFlow()
    /**
     * Exposed as StateFlows; the drinking screen collects only the selected gender's total.
     */
    val quantityWoman by mmkvInt(0).asStateFlow()
    val isMan by mmkvBool(true).asStateFlow()
}
