/*
 * Binds the side drawer's views from R.layout.layout_drawer, exposing five row layouts and the app
 * version text as fields. FragmentHomeBinding.bind calls bind on the drawer child it finds.
 * inflate offers a standalone path through the same bind. bind checks 23 ids in a fixed order and
 * keeps six of them plus the root. The first missing id ends the chain with a NullPointerException
 * that carries its resource name.
 */
package cn.elmetro.zlddb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.elmetro.zlddb.R;

import strings.Localizer;

/**
 * View binding for layout_drawer.xml.
 *
 * @see View
 * @see ViewBinding
 */
public final class LayoutDrawerBinding implements ViewBinding {

  /** The root view of layout_drawer.xml. */
  public final ConstraintLayout root;

  /**
   * Found by rl_about; the remaining RelativeLayout fields map to rl_ads, rl_feedback,
   * rl_privacy_policy and rl_user_agreement in the same way.
   */
  public final RelativeLayout aboutLayout;

  public final RelativeLayout adsLayout;

  public final RelativeLayout feedbackLayout;

  public final RelativeLayout privacyPolicyLayout;

  public final RelativeLayout userAgreementLayout;

  /**
   * Found by tv_app_version. The enclosing rl_version row is checked in bind but not stored.
   */
  public final AppCompatTextView appVersionText;

  /**
   * Stores the references as given without verifying them; bind is what guarantees each one was
   * found.
   */
  public LayoutDrawerBinding(
      @NonNull ConstraintLayout root,
      @NonNull RelativeLayout aboutLayout,
      @NonNull RelativeLayout adsLayout,
      @NonNull RelativeLayout feedbackLayout,
      @NonNull RelativeLayout privacyPolicyLayout,
      @NonNull RelativeLayout userAgreementLayout,
      @NonNull AppCompatTextView appVersionText) {
    this.root = root;
    this.aboutLayout = aboutLayout;
    this.adsLayout = adsLayout;
    this.feedbackLayout = feedbackLayout;
    this.privacyPolicyLayout = privacyPolicyLayout;
    this.userAgreementLayout = userAgreementLayout;
    this.appVersionText = appVersionText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static LayoutDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root takes its layout params from parent but is attached only when attachToParent is true,
   * and bind then runs on it.
   */
  @NonNull
  public static LayoutDrawerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Seventeen of the 23 views looked up here are checked and then dropped. Removing any of them
   * from the layout, such as divider2 or rl_service, makes bind throw even though no field refers
   * to it.
   */
  @NonNull
  public static LayoutDrawerBinding bind(@NonNull View rootView) {
      int id;
      missingId: {
          id = R.id.cl_head;
          ConstraintLayout clHead = ViewBindings.findChildViewById(rootView, id);
          if (clHead == null) {
              break missingId;
          }

          id = R.id.divider;
          View divider = ViewBindings.findChildViewById(rootView, id);
          if (divider == null) {
              break missingId;
          }

          id = R.id.divider2;
          View divider2 = ViewBindings.findChildViewById(rootView, id);
          if (divider2 == null) {
              break missingId;
          }

          // The cast comes after the first three lookups. A missing cl_head, divider or divider2
          // is therefore reported before a wrong root type, which would raise ClassCastException
          // before any later id is checked.
          ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

          id = R.id.iv_2;
          // The iv_2 view is read as an AppCompatTextView, and the generic result of
          // findChildViewById is cast to that type at this assignment.
          AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
          if (textView == null) {
              break missingId;
          }

          // The seven iv_info ids are each required. A missing iv_info_4, for instance, stops the
          // chain there, so iv_info_5 onward and iv_user_head are never searched.
          id = R.id.iv_info_1;
          AppCompatImageView ivInfo1 = ViewBindings.findChildViewById(rootView, id);
          if (ivInfo1 == null) {
              break missingId;
          }

          id = R.id.iv_info_2;
          AppCompatImageView ivInfo2 = ViewBindings.findChildViewById(rootView, id);
          if (ivInfo2 == null) {
              break missingId;
          }

          id = R.id.iv_info_3;
          AppCompatImageView ivInfo3 = ViewBindings.findChildViewById(rootView, id);
          if (ivInfo3 == null) {
              break missingId;
          }

          id = R.id.iv_info_4;
          AppCompatImageView ivInfo4 = ViewBindings.findChildViewById(rootView, id);
          if (ivInfo4 == null) {
              break missingId;
          }

          id = R.id.iv_info_5;
          AppCompatImageView ivInfo5 = ViewBindings.findChildViewById(rootView, id);
          if (ivInfo5 == null) {
              break missingId;
          }

          id = R.id.iv_info_6;
          AppCompatImageView ivInfo6 = ViewBindings.findChildViewById(rootView, id);
          if (ivInfo6 == null) {
              break missingId;
          }

          id = R.id.iv_info_7;
          AppCompatImageView ivInfo7 = ViewBindings.findChildViewById(rootView, id);
          if (ivInfo7 == null) {
              break missingId;
          }

          id = R.id.iv_user_head;
          AppCompatImageView ivUserHead = ViewBindings.findChildViewById(rootView, id);
          if (ivUserHead == null) {
              break missingId;
          }

          id = R.id.rl_about;
          RelativeLayout aboutLayout = ViewBindings.findChildViewById(rootView, id);
          if (aboutLayout == null) {
              break missingId;
          }

          id = R.id.rl_ads;
          RelativeLayout adsLayout = ViewBindings.findChildViewById(rootView, id);
          if (adsLayout == null) {
              break missingId;
          }

          id = R.id.rl_feedback;
          RelativeLayout feedbackLayout = ViewBindings.findChildViewById(rootView, id);
          if (feedbackLayout == null) {
              break missingId;
          }

          id = R.id.rl_privacy_policy;
          RelativeLayout privacyPolicyLayout = ViewBindings.findChildViewById(rootView, id);
          if (privacyPolicyLayout == null) {
              break missingId;
          }

          id = R.id.rl_service;
          RelativeLayout rlService = ViewBindings.findChildViewById(rootView, id);
          if (rlService == null) {
              break missingId;
          }

          id = R.id.rl_setting_title;
          RelativeLayout rlSettingTitle = ViewBindings.findChildViewById(rootView, id);
          if (rlSettingTitle == null) {
              break missingId;
          }

          id = R.id.rl_user_agreement;
          RelativeLayout userAgreementLayout = ViewBindings.findChildViewById(rootView, id);
          if (userAgreementLayout == null) {
              break missingId;
          }

          id = R.id.rl_version;
          RelativeLayout rlVersion = ViewBindings.findChildViewById(rootView, id);
          if (rlVersion == null) {
              break missingId;
          }

          id = R.id.tv_app_version;
          AppCompatTextView appVersionText = ViewBindings.findChildViewById(rootView, id);
          if (appVersionText == null) {
              break missingId;
          }

          id = R.id.tv_user_id;
          AppCompatTextView tvUserId = ViewBindings.findChildViewById(rootView, id);
          if (tvUserId == null) {
              break missingId;
          }

          id = R.id.tv_user_name;
          AppCompatTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
          if (tvUserName == null) {
              break missingId;
          }

          // Only the root, the five row layouts and the version text are kept in the binding.
          return new LayoutDrawerBinding(constraintLayout, aboutLayout, adsLayout,
              feedbackLayout, privacyPolicyLayout, userAgreementLayout, appVersionText);
      }
      // The failing id becomes a resource name ending in, for example, id/rl_service, which is
      // appended to the decoded prefix in the message.
      String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(
        Localizer.decode("", "").concat(missingId));
  }
}
