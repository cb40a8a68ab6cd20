/*
 * Runnable bound to a LaunchAppBindActivity. When run, it reads the agreed flag from the shared
 * AppSettings instance. Without agreement it shows the privacy policy dialog; with agreement it
 * starts the activity's progress simulation and data loading right away.
 */
package cn.elmetro.zlddb;

import cn.elmetro.zlddb.ui.dialog.PrivacyPolicyDialog;

import com.lxj.xpopup.XPopup;

import settings.AppSettings;


public final class PrivacyPolicyChecker implements Runnable {
    public final LaunchAppBindActivity activity;

    public PrivacyPolicyChecker(LaunchAppBindActivity launchAppBindActivity) {
        this.activity = launchAppBindActivity;
    }

    // Shows the privacy policy until it has been agreed to, otherwise starts loading
    @Override
    public final void run() {
        AppSettings settings = AppSettings.INSTANCE;
        boolean agreed = settings.getAgreed();
        if (!agreed) {
            LaunchAppBindActivity context = this.activity;
            // Nothing else runs on this path; what happens next depends on what the dialog does
            // with the AppInitAction it receives.
            new XPopup.Builder(context).asCustom(new PrivacyPolicyDialog(context, new AppInitAction(context))).show();
        } else {
            LaunchAppBindActivity activity = this.activity;
            activity.simulateProgress();
            activity.initData();
        }
    }
}
