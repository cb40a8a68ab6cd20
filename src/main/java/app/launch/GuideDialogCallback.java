package app.launch;

import android.widget.FrameLayout;

import cn.elmetro.zlddb.MainActivity;
import cn.elmetro.zlddb.MainActivity$showBMIGuideDialog$2$onShow$$inlined$tryLoadAd$default$1;
import cn.elmetro.zlddb.MainActivity$showBMIGuideDialog$2$onShow$$inlined$tryLoadAd$default$2;
import cn.elmetro.zlddb.MainActivity$showFirstGuideDialog$2$onShow$$inlined$tryLoadAd$default$1;
import cn.elmetro.zlddb.MainActivity$showFirstGuideDialog$2$onShow$$inlined$tryLoadAd$default$2;
import cn.elmetro.zlddb.R$id;
import cn.elmetro.zlddb.base.BaseBindActivity;
import cn.elmetro.zlddb.ui.activity.TimingActivity;
import cn.elmetro.zlddb.ui.activity.TimingActivity$showExerciseDoneDialog$1$onShow$$inlined$tryLoadAd$default$1;
import cn.elmetro.zlddb.ui.activity.TimingActivity$showExerciseDoneDialog$1$onShow$$inlined$tryLoadAd$default$2;
import cn.elmetro.zlddb.ui.viewmodel.TimingViewModel;
import cn.elmetro.zlddb.vm.AppViewModel;

import com.lxj.xpopup.core.BasePopupView;
import com.daldero.library.ads.AdsManager;
import com.daldero.library.ads.help.AppUserAnalyzeHelper;

import popup.PopupCallback;
import settings.AppSettings;
import util.StringDecoder;

// type 0: BMI guide dialog, 1: first guide dialog, otherwise the exercise done dialog
public final class GuideDialogCallback extends PopupCallback {

    public final int type;
    public final BaseBindActivity activity;

    public GuideDialogCallback(BaseBindActivity act, int type) {
        super(16);
        this.type = type;
        activity = act;
    }

    @Override
    public void onDismiss() {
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
                int state = MainActivity.DEFAULT_STATE;
                BaseBindActivity activity = this.activity;
                AppViewModel vm = ((MainActivity) activity).getAppViewModel();
                String adId = StringDecoder.decode("", "");
                AdsManager am = AdsManager.INSTANCE;
                if (!am.isVipUser() && am.isEnableAd() && !AppUserAnalyzeHelper.instance.isUpUserState2()) {
                    me.hgj.mvvmhelper.ext.b.d(vm,
                            new MainActivity$showBMIGuideDialog$2$onShow$$inlined$tryLoadAd$default$1(adId, vm,
                            (MainActivity) activity));
                }
                FrameLayout container = popupView != null ? (FrameLayout) popupView.findViewById(R$id.fl_banner_ads) : null;
                vm = ((MainActivity) activity).getAppViewModel();
                adId = StringDecoder.decode("", "");
                if (!am.isVipUser() && am.isEnableAd() && !AppUserAnalyzeHelper.instance.isUpUserState2()) {
                    me.hgj.mvvmhelper.ext.b.d(vm,
                            new MainActivity$showBMIGuideDialog$2$onShow$$inlined$tryLoadAd$default$2(adId, vm,
                            (MainActivity) activity, container));
                }
                break;
            }
            case 1: {
                AppSettings s = AppSettings.INSTANCE;
                AppSettings.firstGuideShown.setValue(s, AppSettings.properties[16], Boolean.TRUE);
                int state = MainActivity.DEFAULT_STATE;
                BaseBindActivity activity = this.activity;
                AppViewModel vm = ((MainActivity) activity).getAppViewModel();
                String adid = StringDecoder.decode("", "");
                AdsManager am = AdsManager.INSTANCE;
                if (!am.isVipUser() && am.isEnableAd() && !AppUserAnalyzeHelper.instance.isUpUserState2()) {
                    me.hgj.mvvmhelper.ext.b.d(vm,
                            new MainActivity$showFirstGuideDialog$2$onShow$$inlined$tryLoadAd$default$1(adid, vm,
                            (MainActivity) activity));
                }
                FrameLayout container = popupView != null ? (FrameLayout) popupView.findViewById(R$id.fl_banner_ads) : null;
                vm = ((MainActivity) activity).getAppViewModel();
                adid = StringDecoder.decode("", "");
                if (!am.isVipUser() && am.isEnableAd() && !AppUserAnalyzeHelper.instance.isUpUserState2()) {
                    me.hgj.mvvmhelper.ext.b.d(vm,
                            new MainActivity$showFirstGuideDialog$2$onShow$$inlined$tryLoadAd$default$2(adid, vm,
                            (MainActivity) activity, container));
                }
                break;
            }
            default: {
                int state = TimingActivity.DEFAULT_STATE;
                BaseBindActivity activity = this.activity;
                TimingViewModel vm = ((TimingActivity) activity).getViewModel();
                String adId = StringDecoder.decode("", "");
                AdsManager am = AdsManager.INSTANCE;
                if (!am.isVipUser() && am.isEnableAd() && !AppUserAnalyzeHelper.instance.isUpUserState2()) {
                    me.hgj.mvvmhelper.ext.b.d(vm,
                            new TimingActivity$showExerciseDoneDialog$1$onShow$$inlined$tryLoadAd$default$1(adId,
                            vm, (TimingActivity) activity));
                }
                FrameLayout container = popupView != null ? (FrameLayout) popupView.findViewById(R$id.fl_banner_ads) : null;
                vm = ((TimingActivity) activity).getViewModel();
                adId = StringDecoder.decode("", "");
                if (!am.isVipUser() && am.isEnableAd() && !AppUserAnalyzeHelper.instance.isUpUserState2()) {
                    me.hgj.mvvmhelper.ext.b.d(vm,
                            new TimingActivity$showExerciseDoneDialog$1$onShow$$inlined$tryLoadAd$default$2(adId,
                            vm, (TimingActivity) activity, container));
                }
                break;
            }
        }
    }
}
