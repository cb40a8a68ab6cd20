package cn.elmetro.zlddb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.elmetro.zlddb.R;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import strings.Localizer;

/**
 * View binding for activity_launch_ads.xml.
 *
 * @see View
 * @see ViewBinding
 */
public final class ActivityLaunchAdsBinding implements ViewBinding {

  /** The root view of activity_launch_ads.xml. */
  public final ConstraintLayout rootView;

  public final FrameLayout flSplashAds;

  public final LinearProgressIndicator progressIndicator;

  public ActivityLaunchAdsBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flSplashAds,
      @NonNull LinearProgressIndicator progressIndicator) {
    this.rootView = rootView;
    this.flSplashAds = flSplashAds;
    this.progressIndicator = progressIndicator;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLaunchAdsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLaunchAdsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_launch_ads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLaunchAdsBinding bind(@NonNull View rootView) {
      int id;
      missingId: {
          id = R.id.fl_splash_ads;
          FrameLayout flSplashAds = ViewBindings.findChildViewById(rootView, id);
          if (flSplashAds == null) {
              break missingId;
          }

          id = R.id.progress_indicator;
          LinearProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
          if (progressIndicator == null) {
              break missingId;
          }

          return new ActivityLaunchAdsBinding((ConstraintLayout) rootView, flSplashAds,
              progressIndicator);
      }
      String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(
        Localizer.decode("", "").concat(missingId));
  }
}
