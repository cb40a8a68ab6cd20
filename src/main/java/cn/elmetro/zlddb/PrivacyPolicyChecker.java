package cn.elmetro.zlddb;

import androidx.lifecycle.LifecycleOwnerKt;

import cn.elmetro.zlddb.ui.dialog.PrivacyPolicyDialog;

import settings.AppSettings;

import kotlin.reflect.KProperty;

import w6.s_2;

/**
 * Holds the launching activity; run() picks between the policy dialog and normal startup.
 */
public final class PrivacyPolicyChecker implements Runnable {
    public final LaunchAppBindActivity activity;

    public PrivacyPolicyChecker(LaunchAppBindActivity launchAppBindActivity) {
        this.activity = launchAppBindActivity;
    }

    // Shows the privacy policy until it has been agreed to, otherwise starts loading
    @Override
    public final void run() {
        int i = LaunchAppBindActivity.DEFAULT_STATE;

        AppSettings settings = AppSettings.INSTANCE;
        settings.getClass();
        KProperty property = AppSettings.delegatedProperties[0];
        // Index 0 of delegatedProperties is passed as the KProperty for agreedDelegate when
        // reading the flag.
        boolean agreed = (Boolean) AppSettings.agreedDelegate.getValue(settings, property);
        if (!agreed)
          {
            LaunchAppBindActivity context = this.activity;
            // AppInitAction goes to the dialog, so startup resumes from there rather than here.
            kotlin.collections.a_2.A(context, new PrivacyPolicyDialog(context, new AppInitAction(context)),0, null, null, 30);
        } else {
            LaunchAppBindActivity activity = this.activity;

            activity.getClass();
            // The progress coroutine lives in the activity's lifecycle scope and is cancelled when
            // the activity is destroyed. It starts before initData.
            s_2.i(LifecycleOwnerKt.getLifecycleScope(activity), null, null, new LaunchAppBindActivity$simulateProgress$1(activity, null), 3);
            activity.initData();
        }
    }
}
