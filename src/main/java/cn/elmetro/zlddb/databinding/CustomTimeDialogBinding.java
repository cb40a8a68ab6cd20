/*
 * Binds the custom time dialog layout. inflate builds R.layout.custom_time_dialog and hands it to
 * bind. bind requires seven children by id and keeps the confirm button, the cancel icon and two
 * NumberWheelLayout pickers. The first id it cannot find ends the lookups and is named in a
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

import com.github.gzuliyujiang.wheelpicker.widget.NumberWheelLayout;
import com.google.android.material.button.MaterialButton;

import strings.Localizer;

public final class CustomTimeDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final AppCompatImageView ivCancel;

  /**
   * Both wheel pickers come from the wheelpicker library's NumberWheelLayout and are exposed
   * separately, as numberWheel1 and numberWheel2.
   */
  @NonNull
  public final NumberWheelLayout numberWheel1;

  @NonNull
  public final NumberWheelLayout numberWheel2;

  public CustomTimeDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnConfirm, @NonNull AppCompatImageView ivCancel,
      @NonNull NumberWheelLayout numberWheel1, @NonNull NumberWheelLayout numberWheel2) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.ivCancel = ivCancel;
    this.numberWheel1 = numberWheel1;
    this.numberWheel2 = numberWheel2;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomTimeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomTimeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so that attachToParent alone decides whether the view joins the
    // parent.
    View root = inflater.inflate(R.layout.custom_time_dialog, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomTimeDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // fl_banner_ads, tv_subtitle and tv_title are only checked for presence. Any one of them
      // missing still aborts bind, even though none of them is stored.
      id = R.id.fl_banner_ads;
      FrameLayout flBannerAds = ViewBindings.findChildViewById(rootView, id);
      if (flBannerAds == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      AppCompatImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.number_wheel1;
      NumberWheelLayout numberWheel1 = ViewBindings.findChildViewById(rootView, id);
      if (numberWheel1 == null) {
        break missingId;
      }

      id = R.id.number_wheel2;
      NumberWheelLayout numberWheel2 = ViewBindings.findChildViewById(rootView, id);
      if (numberWheel2 == null) {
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

      // The cast happens only after every lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException here, not NullPointerException.
      return new CustomTimeDialogBinding((ConstraintLayout) rootView, btnConfirm, ivCancel,
          numberWheel1, numberWheel2);
    }
    // For example, if number_wheel2 is absent, id holds R.id.number_wheel2 at the break, and its
    // full resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(Localizer.get("", "").concat(missingId));
  }
}
