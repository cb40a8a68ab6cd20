/*
 * Per-impression eCPM record whose adId is mutable because AdBaseCallback.onShow overwrites it
 * with the config's log id.
 */
package com.daldero.library.ads.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
class AdsEcpmData(
    @SerializedName("ecpm")
    var ecpm: String,
    @SerializedName("createTime")
    val createTime: Long,
    @SerializedName("displayTime")
    var displayTime: Long,
    @SerializedName("adId")
    var adId: String,
):Parcelable
