/*
 * Base of the containers that AdsManager builds per ad type. Subclasses implement loading and
 * showing, while this class supplies the SDK loader for the activity and the eCPM record.
 * createTime is fixed when the container is built, so each getAdsEcpm record spans from
 * construction to the moment of the call.
 */
package com.daldero.library.ads.view

import android.app.Activity
import com.bytedance.sdk.openadsdk.MediationAdEcpmInfo
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.daldero.library.ads.data.AdsEcpmData
import java.lang.ref.WeakReference

/**
 * Base of the ad containers: loads one ad of a config and shows it in the activity.
 */
abstract class AdContainer(private val activity: WeakReference<Activity>) {
    private val createTime = System.currentTimeMillis()

    abstract fun loadAdContainer()

    abstract fun showAdContainer()

    /**
     * Passes the weakly held activity; once the activity has been collected, get() yields null.
     */
    fun createAdNative(): TTAdNative = TTAdSdk.createAdNative(activity.get())

    /** The eCPM of the shown ad, with the time the container was made and the time it was shown. */
    fun getAdsEcpm(ecpmInfo: MediationAdEcpmInfo?) =
        AdsEcpmData(ecpmInfo?.ecpm ?: "0", createTime, System.currentTimeMillis(), "")
}
