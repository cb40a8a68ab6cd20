/*
 * Parcelable pair of a name and an integer type.
 */
package com.daldero.library.ads.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class UserAnalyzeData(val name:String,val type:Int):Parcelable
