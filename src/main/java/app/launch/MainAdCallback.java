/*
 * Passes every ad event on to AdBaseCallback's default handling. When an ad fails or is closed, it
 * also switches the main activity's view pager to page index 2 without animation.
 */
package app.launch;

import cn.elmetro.zlddb.MainActivity;

import com.daldero.library.ads.callback.AdBaseCallback;
import com.daldero.library.ads.data.AdsConfigData;
import com.daldero.library.ads.data.AdsEcpmData;
import com.daldero.library.ads.view.AdContainer;

public final class MainAdCallback implements AdBaseCallback {

    public final MainActivity activity;

    public MainAdCallback(MainActivity act) {
        this.activity = act;
    }

    @Override
    public void onError(Integer code, String error, AdsConfigData configData) {
        AdBaseCallback.DefaultImpls.onError(this, code, error, configData);
        // Index 2 matches the target in onClose, so a failed ad leads to the same page as a closed
        // one; false makes the switch instant instead of scrolled.
        activity.getBinding().viewPager.setCurrentItem(2, false);
    }

    @Override
    public void onShow(AdsEcpmData rewardEcpmData, AdsConfigData configData) {
        AdBaseCallback.DefaultImpls.onShow(this, rewardEcpmData, configData);
    }

    @Override
    public void onClick(AdsConfigData configData) {
        AdBaseCallback.DefaultImpls.onClick(this, configData);
    }

    @Override
    public void onRewardArrived(boolean rewarded) {
        AdBaseCallback.DefaultImpls.onRewardArrived(this, rewarded);
    }

    @Override
    public void onClose(AdsConfigData configData) {
        AdBaseCallback.DefaultImpls.onClose(this, configData);
        activity.getBinding().viewPager.setCurrentItem(2, false);
    }

    @Override
    public void onRenderSuccess(AdContainer view, String logTitle) {
        AdBaseCallback.DefaultImpls.onRenderSuccess(this, view, logTitle);
    }
}
