/*
 * Wraps the timing screen layout. inflate builds the tree from R.layout.activity_timing,
 * optionally adds it to a parent, and hands it to bind. bind finds each required child by id, then
 * either returns an object holding the root and the countdown, preset, start, stop, reset and back
 * views, or throws an exception naming the first id it could not find. The layout root must be a
 * ConstraintLayout, because bind casts it before building the object.
 */
package cn.elmetro.zlddb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.elmetro.zlddb.R;

import com.google.android.material.button.MaterialButton;

import strings.Localizer;

public final class ActivityTimingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btn15Minute;

  @NonNull
  public final AppCompatButton btn30Minute;

  @NonNull
  public final AppCompatButton btn5Minute;

  /**
   * The back control is typed as a FrameLayout, not a button, so callers get only FrameLayout
   * methods on it without a cast.
   */
  @NonNull
  public final FrameLayout btnBack;

  @NonNull
  public final AppCompatButton btnCustomMinute;

  @NonNull
  public final MaterialButton btnReset;

  @NonNull
  public final MaterialButton btnStop;

  @NonNull
  public final FrameLayout flBannerAds;

  @NonNull
  public final MaterialButton startOrPause;

  @NonNull
  public final AppCompatTextView topBarTitle;

  @NonNull
  public final AppCompatTextView tvTime;

  public ActivityTimingBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton btn15Minute,
      @NonNull AppCompatButton btn30Minute, @NonNull AppCompatButton btn5Minute,
      @NonNull FrameLayout btnBack, @NonNull AppCompatButton btnCustomMinute,
      @NonNull MaterialButton btnReset, @NonNull MaterialButton btnStop,
      @NonNull FrameLayout flBannerAds, @NonNull MaterialButton startOrPause,
      @NonNull AppCompatTextView topBarTitle, @NonNull AppCompatTextView tvTime) {
    this.rootView = rootView;
    this.btn15Minute = btn15Minute;
    this.btn30Minute = btn30Minute;
    this.btn5Minute = btn5Minute;
    this.btnBack = btnBack;
    this.btnCustomMinute = btnCustomMinute;
    this.btnReset = btnReset;
    this.btnStop = btnStop;
    this.flBannerAds = flBannerAds;
    this.startOrPause = startOrPause;
    this.topBarTitle = topBarTitle;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTimingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes get no LayoutParams when it is inflated.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTimingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent supply LayoutParams while the add is done
    // separately, so bind always receives the layout root and never the parent.
    View root = inflater.inflate(R.layout.activity_timing, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTimingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    // Each lookup first writes its id, so a break leaves id set to the failing one. For example,
    // if btn_5_minute is absent, the first two checks pass, id holds R.id.btn_5_minute, and the
    // message names that resource.
    missingId: {
      id = R.id.btn_15_minute;
      AppCompatButton btn15Minute = ViewBindings.findChildViewById(rootView, id);
      if (btn15Minute == null) {
        break missingId;
      }

      id = R.id.btn_30_minute;
      AppCompatButton btn30Minute = ViewBindings.findChildViewById(rootView, id);
      if (btn30Minute == null) {
        break missingId;
      }

      id = R.id.btn_5_minute;
      AppCompatButton btn5Minute = ViewBindings.findChildViewById(rootView, id);
      if (btn5Minute == null) {
        break missingId;
      }

      id = R.id.btn_back;
      FrameLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_custom_minute;
      AppCompatButton btnCustomMinute = ViewBindings.findChildViewById(rootView, id);
      if (btnCustomMinute == null) {
        break missingId;
      }

      id = R.id.btn_reset;
      MaterialButton btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.btn_stop;
      MaterialButton btnStop = ViewBindings.findChildViewById(rootView, id);
      if (btnStop == null) {
        break missingId;
      }

      id = R.id.fl_banner_ads;
      FrameLayout flBannerAds = ViewBindings.findChildViewById(rootView, id);
      if (flBannerAds == null) {
        break missingId;
      }

      // fl_timing, ll_action, ll_select_time, top_bar and tv_select_time are only checked for
      // presence and are not stored, but a missing one still makes bind throw.
      id = R.id.fl_timing;
      FrameLayout flTiming = ViewBindings.findChildViewById(rootView, id);
      if (flTiming == null) {
        break missingId;
      }

      id = R.id.ll_action;
      LinearLayout llAction = ViewBindings.findChildViewById(rootView, id);
      if (llAction == null) {
        break missingId;
      }

      id = R.id.ll_select_time;
      LinearLayout llSelectTime = ViewBindings.findChildViewById(rootView, id);
      if (llSelectTime == null) {
        break missingId;
      }

      // The cast comes after the ll_select_time check, so a root that is not a ConstraintLayout
      // throws ClassCastException only when every earlier view was found.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.start_or_pause;
      MaterialButton startOrPause = ViewBindings.findChildViewById(rootView, id);
      if (startOrPause == null) {
        break missingId;
      }

      id = R.id.top_bar;
      RelativeLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.top_bar_title;
      AppCompatTextView topBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (topBarTitle == null) {
        break missingId;
      }

      id = R.id.tv_select_time;
      AppCompatTextView tvSelectTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectTime == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new ActivityTimingBinding(rootLayout, btn15Minute, btn30Minute,
          btn5Minute, btnBack, btnCustomMinute, btnReset, btnStop, flBannerAds, startOrPause,
          topBarTitle, tvTime);
    }
    // getResourceName turns the numeric id into its package:type/entry name, which is appended to
    // the Localizer.get text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(Localizer.get("", "").concat(missingId));
  }
}
