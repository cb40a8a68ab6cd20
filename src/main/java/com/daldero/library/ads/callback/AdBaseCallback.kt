/*
 * Default ad lifecycle hooks: a shown ad tags its eCPM record with the config's log id and queues
 * it in AdsLogHelper.pendingData, while show, click and error record states 2, 1 and 3 by ad code
 * id.
 */
package com.daldero.library.ads.callback

import com.daldero.library.ads.data.AdsConfigData
import com.daldero.library.ads.data.AdsEcpmData
import com.daldero.library.ads.log.AdsLogHelper
import com.daldero.library.ads.view.AdContainer

interface AdBaseCallback {
    fun onRenderSuccess(adContainer: AdContainer,ecpm:String?="") {}


    fun onShow(ecpmData: AdsEcpmData, configData: AdsConfigData) {
        ecpmData.adId = configData.adLogId
        AdsLogHelper.pendingData.add(ecpmData)
        AdsLogHelper.addAdState(2, configData.adCodeId)
    }

    fun onError(code: Int?, message: String?, configData: AdsConfigData? = null) {
        // Without a config the error code is used as the key, so a null code is logged as "null".
        AdsLogHelper.addAdState(3, configData?.adCodeId ?: code.toString())
    }

    fun onClose(configData: AdsConfigData?) {

    }

    fun onClick(configData: AdsConfigData) {
        AdsLogHelper.addAdState(1, configData.adCodeId)
    }

    fun onRewardArrived(isRewardValid: Boolean) {
    }


}
