package cn.elmetro.zlddb.data.model

import com.daldero.library.ads.data.AdsConfigData
import com.google.gson.annotations.SerializedName

/**
 * The launch config from the backend.
 */
data class ConfigBean(
    @SerializedName("adsConfig")
    val adsConfig: AdsConfigData
)
