/*
 * Binds the BMI guide dialog layout. inflate builds R.layout.dialog_guide_bmi and passes the root
 * to bind. bind requires eight children by id but keeps only the cancel image, the confirm
 * container and the count text. The first id it cannot find stops the lookups and is reported in a
 * NullPointerException.
 */
package cn.elmetro.zlddb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.elmetro.zlddb.R;

import strings.Localizer;

public final class DialogGuideBmiBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This field holds the view found under R.id.btn_cancel; no lookup uses an iv_cancel id.
   */
  @NonNull
  public final AppCompatImageView ivCancel;

  /**
   * The confirm control is a FrameLayout container, not a button widget.
   */
  @NonNull
  public final FrameLayout btnConfirm;

  @NonNull
  public final AppCompatTextView tvRandomCount;

  public DialogGuideBmiBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivCancel, @NonNull FrameLayout btnConfirm,
      @NonNull AppCompatTextView tvRandomCount) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.btnConfirm = btnConfirm;
    this.tvRandomCount = tvRandomCount;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGuideBmiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGuideBmiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so that the add below is the only attach step; the parent still
    // shapes LayoutParams.
    View root = inflater.inflate(R.layout.dialog_guide_bmi, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGuideBmiBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      AppCompatImageView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      FrameLayout btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // fl_banner_ads, iv_bg, pop_main, tv_subtitle and tv_title are only checked for presence.
      // pop_main is itself expected to be a ConstraintLayout nested inside the root.
      id = R.id.fl_banner_ads;
      FrameLayout flBannerAds = ViewBindings.findChildViewById(rootView, id);
      if (flBannerAds == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      AppCompatImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.pop_main;
      ConstraintLayout popMain = ViewBindings.findChildViewById(rootView, id);
      if (popMain == null) {
        break missingId;
      }

      id = R.id.tv_random_count;
      AppCompatTextView tvRandomCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRandomCount == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      AppCompatTextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only after all eight lookups pass, so a root of any other type fails with
      // ClassCastException.
      return new DialogGuideBmiBinding((ConstraintLayout) rootView, btnCancel, btnConfirm,
          tvRandomCount);
    }
    // The message is the Localizer.get text with the resource name of the failing id appended. For
    // example, if iv_bg is missing, it names iv_bg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(Localizer.get("", "").concat(missingId));
  }
}
