/*
 * Typed holder for the launch layout's ad container and progress bar, built by inflate or bind.
 * bind checks fl_splash_ads, then progress_indicator. A miss leaves id pointing at that view, and
 * the statement after the labelled block throws NullPointerException naming it.
 */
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
 * View binding for activity_launch.xml.
 *
 * @see View
 * @see ViewBinding
 */
public final class ActivityLaunchBinding implements ViewBinding {

  /** The root view of activity_launch.xml. */
  public final ConstraintLayout rootLayout;

  public final FrameLayout flSplashAds;

  public final LinearProgressIndicator progressIndicator;

  public ActivityLaunchBinding(
      @NonNull ConstraintLayout rootLayout,
      @NonNull FrameLayout flSplashAds,
      @NonNull LinearProgressIndicator progressIndicator) {
    this.rootLayout = rootLayout;
    this.flSplashAds = flSplashAds;
    this.progressIndicator = progressIndicator;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // The root field is named rootLayout here; getRoot returns it as the binding's root.
    return rootLayout;
  }

  @NonNull
  public static ActivityLaunchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLaunchBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching, when asked, happens on the next lines.
    View root = inflater.inflate(R.layout.activity_launch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLaunchBinding bind(@NonNull View rootView) {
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

          // Reached only when both views exist; the root must be a ConstraintLayout or the cast
          // throws.
          return new ActivityLaunchBinding((ConstraintLayout) rootView, flSplashAds,
              progressIndicator);
      }
      // Turns the failed id into its full resource name for the message, for example one ending in
      // id/progress_indicator.
      String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(
        Localizer.decode("", "").concat(missingId));
  }
}
