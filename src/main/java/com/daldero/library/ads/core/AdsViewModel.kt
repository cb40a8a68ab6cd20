package com.daldero.library.ads.core

import androidx.lifecycle.MutableLiveData
import com.daldero.library.ads.AdsManager
import com.daldero.library.ads.data.AdsConfigData
import com.daldero.library.ads.help.AppUserAnalyzeHelper
import me.hgj.mvvmhelper.base.BaseViewModel

open class AdsViewModel : BaseViewModel() {



    /**
     * Returns null when the matching ad switch is off. Splash requests check only
     * isEnableSplashAd; others also return null when isUpUserState2 is true.
     */
    inline fun <reified T:AdsConfigData> getAdsConfig(key: String,startDelay: Long,isSplash:Boolean = false): MutableLiveData<T>? {
        return if(isSplash){
            if(AdsManager.isEnableSplashAd.not()){
                return null
            }
            throw NullPointerException()
        }else{
            if(AdsManager.isEnableAd.not()){
                return null
            }
            if(AppUserAnalyzeHelper.getInstance().isUpUserState2()){
                return null
            }
            throw NullPointerException()
        }
    }
}
