/*
 * Ad slot configuration that Gson reads from JSON and that can be passed as a Parcelable; it is
 * open so subclasses can serve as requestAdsConfig's type parameter. The JSON id maps to configId.
 */
package com.daldero.library.ads.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
open class AdsConfigData(
    @SerializedName("adAppId")
    val adAppId:String,
    @SerializedName("adCodeId")
    val adCodeId:String,
    @SerializedName("adCount")
    val adCount:Int,
    @SerializedName("adKey")
    val adKey:String,
    @SerializedName("adLogId")
    val adLogId:String,
    @SerializedName("adType")
    val adType:String,
    @SerializedName("id")
    val configId:Int,
):Parcelable
