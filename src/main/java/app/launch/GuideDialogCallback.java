/*
 * Handles show and dismiss events for a popup whose kind is set by an integer type. On show, each
 * branch checks an ad gate and, when it passes, sends two LoadAdsBlock requests through a view
 * model: one without a container, and one with the popup's banner frame. Types 0 and 1 cast the
 * activity to MainActivity, and any other type casts it to TimingActivity. The activity passed in
 * must therefore match the type, or a ClassCastException is thrown. Type 1 also stores that the
 * first guide was shown before any ad work.
 */
package app.launch;

import android.widget.FrameLayout;

import cn.elmetro.zlddb.MainActivity;
import cn.elmetro.zlddb.LoadAdsBlock;
import cn.elmetro.zlddb.R;
import cn.elmetro.zlddb.base.BaseBindActivity;
import cn.elmetro.zlddb.ui.activity.TimingActivity;
import cn.elmetro.zlddb.ui.viewmodel.TimingViewModel;
import cn.elmetro.zlddb.vm.AppViewModel;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.daldero.library.ads.AdsManager;
import com.daldero.library.ads.help.AppUserAnalyzeHelper;

import me.hgj.mvvmhelper.ext.NetCallbackExtKt;

import settings.AppSettings;
import strings.Localizer;

// type 0: BMI guide dialog, 1: first guide dialog, otherwise the exercise done dialog
public final class GuideDialogCallback extends SimpleCallback {

    /**
     * Picks the branch in both onShow and onDismiss; it is fixed at construction.
     */
    public final int type;
    /**
     * Owning screen, cast on each event; it must be a MainActivity for types 0 and 1 and a
     * TimingActivity for every other type.
     */
    public final BaseBindActivity activity;

    public GuideDialogCallback(BaseBindActivity act, int type) {
        this.type = type;
        activity = act;
    }

    @Override
    public void onDismiss() {
        // Only types 0 and 1 tell the main activity the guide closed; any other type does nothing
        // on dismiss.
        switch (type) {
            case 0:
                MainActivity.onGuideDismissed((MainActivity) this.activity);
                break;
            case 1:
                MainActivity.onGuideDismissed((MainActivity) this.activity);
                break;
            default:
        }
    }

    @Override
    public final void onShow(BasePopupView popupView) {
        switch (type) {
            case 0: {
                BaseBindActivity activity = this.activity;
                AppViewModel vm = ((MainActivity) activity).getAppViewModel();
                String adId = Localizer.decode("", "");
                AdsManager am = AdsManager.INSTANCE;
                // A request goes out only for a non-VIP user with ads enabled and when
                // isUpUserState2 is false; the same three checks guard each request in this
                // method.
                if (!am.isVipUser() && am.isEnableAd() && !AppUserAnalyzeHelper.instance.isUpUserState2()) {
                    NetCallbackExtKt.rxHttpRequest(vm,
                            new LoadAdsBlock(adId, vm,
                            (MainActivity) activity));
                }
                // A null popup gives a null container, and that null is still handed to the second
                // LoadAdsBlock when the gate passes.
                FrameLayout container = popupView != null ? (FrameLayout) popupView.findViewById(R.id.fl_banner_ads) : null;
                vm = ((MainActivity) activity).getAppViewModel();
                adId = Localizer.decode("", "");
                if (!am.isVipUser() && am.isEnableAd() && !AppUserAnalyzeHelper.instance.isUpUserState2()) {
                    NetCallbackExtKt.rxHttpRequest(vm,
                            new LoadAdsBlock(adId, vm,
                            (MainActivity) activity, container));
                }
                break;
            }
            case 1: {
                AppSettings s = AppSettings.INSTANCE;
                // The flag is written as soon as the dialog appears and before the ad gate, so it
                // is saved even when no ad is requested.
                s.setFirstGuideShown(true);
                BaseBindActivity activity = this.activity;
                AppViewModel vm = ((MainActivity) activity).getAppViewModel();
                String adId = Localizer.decode("", "");
                AdsManager am = AdsManager.INSTANCE;
                if (!am.isVipUser() && am.isEnableAd() && !AppUserAnalyzeHelper.instance.isUpUserState2()) {
                    NetCallbackExtKt.rxHttpRequest(vm,
                            new LoadAdsBlock(adId, vm,
                            (MainActivity) activity));
                }
                FrameLayout container = popupView != null ? (FrameLayout) popupView.findViewById(R.id.fl_banner_ads) : null;
                vm = ((MainActivity) activity).getAppViewModel();
                adId = Localizer.decode("", "");
                if (!am.isVipUser() && am.isEnableAd() && !AppUserAnalyzeHelper.instance.isUpUserState2()) {
                    NetCallbackExtKt.rxHttpRequest(vm,
                            new LoadAdsBlock(adId, vm,
                            (MainActivity) activity, container));
                }
                break;
            }
            default: {
                BaseBindActivity activity = this.activity;
                // Types other than 0 and 1 use TimingActivity's own view model instead of the app
                // view model.
                TimingViewModel vm = ((TimingActivity) activity).getViewModel();
                String adId = Localizer.decode("", "");
                AdsManager am = AdsManager.INSTANCE;
                if (!am.isVipUser() && am.isEnableAd() && !AppUserAnalyzeHelper.instance.isUpUserState2()) {
                    NetCallbackExtKt.rxHttpRequest(vm,
                            new LoadAdsBlock(adId,
                            vm, (TimingActivity) activity));
                }
                FrameLayout container = popupView != null ? (FrameLayout) popupView.findViewById(R.id.fl_banner_ads) : null;
                vm = ((TimingActivity) activity).getViewModel();
                adId = Localizer.decode("", "");
                if (!am.isVipUser() && am.isEnableAd() && !AppUserAnalyzeHelper.instance.isUpUserState2()) {
                    NetCallbackExtKt.rxHttpRequest(vm,
                            new LoadAdsBlock(adId,
                            vm, (TimingActivity) activity, container));
                }
                break;
            }
        }
    }
}
