package com.daldero.library.ads.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * One ad state record: state 1 click, 2 show, 3 error, with the ad's code id.
 */
@Parcelize
data class AdsStateData(
    @SerializedName("state")
    val state: Int,
    @SerializedName("adId")
    val adId: String,
    @SerializedName("extra")
    val extra: String
) : Parcelable
