/*
 * Binds the fragment_bmi layout to sixteen typed fields, the root plus fifteen children such as
 * height and weight edit fields, two gender containers with their images, evaluate and reset
 * buttons, two card views and a banner container. bind looks up twenty-two ids in a fixed order,
 * keeps fifteen and discards the other seven after confirming they exist. Both inflate overloads
 * route through bind, so a layout missing any of the twenty-two ids fails at inflation with a
 * NullPointerException naming the first one missing; a root that is not a ConstraintLayout fails
 * with a ClassCastException.
 */
package cn.elmetro.zlddb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.elmetro.zlddb.R;
import cn.elmetro.zlddb.ui.view.BMIIndicatorView;

import com.google.android.material.button.MaterialButton;

import strings.Localizer;

public final class FragmentBmiBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * BMIIndicatorView is an app view class; the generic lookup in bind assigns straight to it, so a
   * view of another class under that id throws ClassCastException.
   */
  @NonNull
  public final BMIIndicatorView bmiIndicatorView;

  /**
   * This field is bound to the id bmi_result, not tv_bmi_result, so searching the layout under the
   * field's name finds nothing.
   */
  @NonNull
  public final AppCompatTextView tvBmiResult;

  @NonNull
  public final MaterialButton btnEvaluate;

  /**
   * Despite the btn prefix both gender fields are LinearLayout containers, so code expecting
   * Button methods on them will not compile.
   */
  @NonNull
  public final LinearLayout btnGender1;

  @NonNull
  public final LinearLayout btnGender2;

  @NonNull
  public final MaterialButton btnResetEvaluate;

  @NonNull
  public final CardView cardViewAfter;

  @NonNull
  public final CardView cardViewBefore;

  @NonNull
  public final AppCompatEditText etHeight;

  @NonNull
  public final AppCompatEditText etWeight;

  @NonNull
  public final FrameLayout flBannerAds;

  @NonNull
  public final AppCompatImageView ivGender1;

  @NonNull
  public final AppCompatImageView ivGender2;

  @NonNull
  public final AppCompatTextView tvHeight;

  @NonNull
  public final AppCompatTextView tvWeight;

  /**
   * Parameters follow the field order, and bind passes its locals in that same order; adding a
   * field means changing the field list, this signature and the call in bind together.
   */
  public FragmentBmiBinding(@NonNull ConstraintLayout rootView,
      @NonNull BMIIndicatorView bmiIndicatorView, @NonNull AppCompatTextView tvBmiResult,
      @NonNull MaterialButton btnEvaluate, @NonNull LinearLayout btnGender1,
      @NonNull LinearLayout btnGender2, @NonNull MaterialButton btnResetEvaluate,
      @NonNull CardView cardViewAfter, @NonNull CardView cardViewBefore,
      @NonNull AppCompatEditText etHeight, @NonNull AppCompatEditText etWeight,
      @NonNull FrameLayout flBannerAds, @NonNull AppCompatImageView ivGender1,
      @NonNull AppCompatImageView ivGender2, @NonNull AppCompatTextView tvHeight,
      @NonNull AppCompatTextView tvWeight) {
    this.rootView = rootView;
    this.bmiIndicatorView = bmiIndicatorView;
    this.tvBmiResult = tvBmiResult;
    this.btnEvaluate = btnEvaluate;
    this.btnGender1 = btnGender1;
    this.btnGender2 = btnGender2;
    this.btnResetEvaluate = btnResetEvaluate;
    this.cardViewAfter = cardViewAfter;
    this.cardViewBefore = cardViewBefore;
    this.etHeight = etHeight;
    this.etWeight = etWeight;
    this.flBannerAds = flBannerAds;
    this.ivGender1 = ivGender1;
    this.ivGender2 = ivGender2;
    this.tvHeight = tvHeight;
    this.tvWeight = tvWeight;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBmiBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBmiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is always false here so LayoutInflater returns the inflated root; a true
    // attachToParent then adds it manually and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_bmi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBmiBinding bind(@NonNull View rootView) {
    // Every required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // Lookups follow the id order below; if both et_height and tv_weight were absent, only
      // et_height would be reported because it is checked earlier.
      id = R.id.bmiIndicatorView;
      BMIIndicatorView bmiIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (bmiIndicatorView == null) {
        break missingId;
      }

      id = R.id.bmi_result;
      AppCompatTextView tvBmiResult = ViewBindings.findChildViewById(rootView, id);
      if (tvBmiResult == null) {
        break missingId;
      }

      id = R.id.btn_evaluate;
      MaterialButton btnEvaluate = ViewBindings.findChildViewById(rootView, id);
      if (btnEvaluate == null) {
        break missingId;
      }

      id = R.id.btn_gender_1;
      LinearLayout btnGender1 = ViewBindings.findChildViewById(rootView, id);
      if (btnGender1 == null) {
        break missingId;
      }

      id = R.id.btn_gender_2;
      LinearLayout btnGender2 = ViewBindings.findChildViewById(rootView, id);
      if (btnGender2 == null) {
        break missingId;
      }

      id = R.id.btn_reset_evaluate;
      MaterialButton btnResetEvaluate = ViewBindings.findChildViewById(rootView, id);
      if (btnResetEvaluate == null) {
        break missingId;
      }

      id = R.id.card_view_after;
      CardView cardViewAfter = ViewBindings.findChildViewById(rootView, id);
      if (cardViewAfter == null) {
        break missingId;
      }

      id = R.id.card_view_before;
      CardView cardViewBefore = ViewBindings.findChildViewById(rootView, id);
      if (cardViewBefore == null) {
        break missingId;
      }

      // divider and divider1 are checked only for presence and are not passed to the constructor.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.et_height;
      AppCompatEditText etHeight = ViewBindings.findChildViewById(rootView, id);
      if (etHeight == null) {
        break missingId;
      }

      id = R.id.et_weight;
      AppCompatEditText etWeight = ViewBindings.findChildViewById(rootView, id);
      if (etWeight == null) {
        break missingId;
      }

      id = R.id.fl_banner_ads;
      FrameLayout flBannerAds = ViewBindings.findChildViewById(rootView, id);
      if (flBannerAds == null) {
        break missingId;
      }

      id = R.id.iv_gender_1;
      AppCompatImageView ivGender1 = ViewBindings.findChildViewById(rootView, id);
      if (ivGender1 == null) {
        break missingId;
      }

      id = R.id.iv_gender_2;
      AppCompatImageView ivGender2 = ViewBindings.findChildViewById(rootView, id);
      if (ivGender2 == null) {
        break missingId;
      }

      // ll_1, ll_2, top_bar, tv_gender_1 and tv_gender_2 are likewise required but discarded;
      // removing any of them from the layout makes bind throw even though no field refers to it.
      id = R.id.ll_1;
      LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll_2;
      LinearLayout ll2 = ViewBindings.findChildViewById(rootView, id);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.top_bar;
      FrameLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_gender_1;
      AppCompatTextView tvGender1 = ViewBindings.findChildViewById(rootView, id);
      if (tvGender1 == null) {
        break missingId;
      }

      id = R.id.tv_gender_2;
      AppCompatTextView tvGender2 = ViewBindings.findChildViewById(rootView, id);
      if (tvGender2 == null) {
        break missingId;
      }

      id = R.id.tv_height;
      AppCompatTextView tvHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvHeight == null) {
        break missingId;
      }

      id = R.id.tv_weight;
      AppCompatTextView tvWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvWeight == null) {
        break missingId;
      }

      // All twenty-two lookups succeeded at this point, so every argument is non-null as the
      // constructor's annotations require; the root cast still needs a ConstraintLayout.
      return new FragmentBmiBinding((ConstraintLayout) rootView, bmiIndicatorView, tvBmiResult,
          btnEvaluate, btnGender1, btnGender2, btnResetEvaluate, cardViewAfter, cardViewBefore,
          etHeight, etWeight, flBannerAds, ivGender1, ivGender2, tvHeight, tvWeight);
    }
    // id was left at the failing lookup; getResourceName resolves it to its full resource name for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(Localizer.text("", "")
                                            .concat(missingId));
  }
}
