/*
 * Binds the fragment_drinking layout, keeping a button, two FrameLayouts, two image views and two
 * text views as fields beside the root. bind checks fourteen child ids in fixed order and builds
 * the binding only after all are found; seven of them, including a nested ConstraintLayout, a
 * LinearLayout and a RelativeLayout, are verified and dropped. Both inflate overloads route
 * through bind, so a layout lacking any of the fourteen ids fails at inflation with a
 * NullPointerException naming the first one missing.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.elmetro.zlddb.R;

import com.google.android.material.button.MaterialButton;

import strings.Localizer;

public final class FragmentDrinkingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnInputDrinking;

  @NonNull
  public final FrameLayout flMan;

  @NonNull
  public final FrameLayout flWoman;

  @NonNull
  public final AppCompatImageView ivMan;

  @NonNull
  public final AppCompatImageView ivWoman;

  @NonNull
  public final AppCompatTextView tvDrinkingAdvice;

  @NonNull
  public final AppCompatTextView tvDrinkingQuantity;

  /**
   * Arguments arrive in field order from bind, which only calls this after every lookup has
   * returned a non-null view.
   */
  public FragmentDrinkingBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnInputDrinking, @NonNull FrameLayout flMan,
      @NonNull FrameLayout flWoman, @NonNull AppCompatImageView ivMan,
      @NonNull AppCompatImageView ivWoman, @NonNull AppCompatTextView tvDrinkingAdvice,
      @NonNull AppCompatTextView tvDrinkingQuantity) {
    this.rootView = rootView;
    this.btnInputDrinking = btnInputDrinking;
    this.flMan = flMan;
    this.flWoman = flWoman;
    this.ivMan = ivMan;
    this.ivWoman = ivWoman;
    this.tvDrinkingAdvice = tvDrinkingAdvice;
    this.tvDrinkingQuantity = tvDrinkingQuantity;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDrinkingBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root unattached and without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDrinkingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root itself; attaching is done below and then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_drinking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDrinkingBinding bind(@NonNull View rootView) {
    // Every required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.btn_input_drinking;
      MaterialButton btnInputDrinking = ViewBindings.findChildViewById(rootView, id);
      if (btnInputDrinking == null) {
        break missingId;
      }

      id = R.id.cl_head;
      // cl_head is a nested ConstraintLayout distinct from the root, which is cast separately when
      // the binding is built.
      ConstraintLayout clHead = ViewBindings.findChildViewById(rootView, id);
      if (clHead == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.fl_man;
      FrameLayout flMan = ViewBindings.findChildViewById(rootView, id);
      if (flMan == null) {
        break missingId;
      }

      id = R.id.fl_woman;
      FrameLayout flWoman = ViewBindings.findChildViewById(rootView, id);
      if (flWoman == null) {
        break missingId;
      }

      id = R.id.iv_2;
      // The view under iv_2 must be an AppCompatTextView or a subclass of it; any other class
      // fails this assignment with a ClassCastException rather than the missing-id error.
      AppCompatTextView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv_doctor;
      AppCompatImageView ivDoctor = ViewBindings.findChildViewById(rootView, id);
      if (ivDoctor == null) {
        break missingId;
      }

      id = R.id.iv_man;
      AppCompatImageView ivMan = ViewBindings.findChildViewById(rootView, id);
      if (ivMan == null) {
        break missingId;
      }

      id = R.id.iv_woman;
      AppCompatImageView ivWoman = ViewBindings.findChildViewById(rootView, id);
      if (ivWoman == null) {
        break missingId;
      }

      id = R.id.ll_desc;
      LinearLayout llDesc = ViewBindings.findChildViewById(rootView, id);
      if (llDesc == null) {
        break missingId;
      }

      // rl_setting, ll_desc, iv_doctor and top_bar must exist for bind to succeed although no
      // field keeps them.
      id = R.id.rl_setting;
      RelativeLayout rlSetting = ViewBindings.findChildViewById(rootView, id);
      if (rlSetting == null) {
        break missingId;
      }

      id = R.id.top_bar;
      FrameLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_drinking_advice;
      AppCompatTextView tvDrinkingAdvice = ViewBindings.findChildViewById(rootView, id);
      if (tvDrinkingAdvice == null) {
        break missingId;
      }

      id = R.id.tv_drinking_quantity;
      AppCompatTextView tvDrinkingQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvDrinkingQuantity == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout; any other root type throws ClassCastException
      // here.
      return new FragmentDrinkingBinding((ConstraintLayout) rootView, btnInputDrinking, flMan,
          flWoman, ivMan, ivWoman, tvDrinkingAdvice, tvDrinkingQuantity);
    }
    // id holds the lookup that returned null, so the message names that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(Localizer.text("", "")
                                            .concat(missingId));
  }
}
