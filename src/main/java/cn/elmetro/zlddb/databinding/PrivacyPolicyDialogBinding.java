/*
 * Binds the views of R.layout.privacy_policy_dialog, exposing the cancel text, confirm button and
 * policy text. inflate creates the view and delegates to bind. bind requires five ids under the
 * root and casts the root to ConstraintLayout. The first missing id ends bind with a
 * NullPointerException that carries its resource name.
 */
package cn.elmetro.zlddb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.elmetro.zlddb.R;

import com.google.android.material.button.MaterialButton;

import strings.Localizer;

/**
 * View binding for privacy_policy_dialog.xml.
 *
 * @see View
 * @see ViewBinding
 */
public final class PrivacyPolicyDialogBinding implements ViewBinding {

  /** The root view of privacy_policy_dialog.xml. */
  public final ConstraintLayout root;

  public final AppCompatTextView cancelText;

  public final MaterialButton confirmButton;

  /**
   * Found by tv_privacy; it is the only text view in this binding besides cancelText.
   */
  public final AppCompatTextView privacyText;

  /**
   * Stores the references as passed, with no check of its own.
   */
  public PrivacyPolicyDialogBinding(
      @NonNull ConstraintLayout root,
      @NonNull AppCompatTextView cancelText,
      @NonNull MaterialButton confirmButton,
      @NonNull AppCompatTextView privacyText) {
    this.root = root;
    this.cancelText = cancelText;
    this.confirmButton = confirmButton;
    this.privacyText = privacyText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static PrivacyPolicyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The dialog root is inflated against parent for layout params and added to parent only when
   * attachToParent is true.
   */
  @NonNull
  public static PrivacyPolicyDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.privacy_policy_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ids are searched in the order btn_cancel, btn_confirm, tv_privacy, tv_subtitle, tv_title, and
   * id is updated before each search. If tv_privacy and tv_title are both missing, the break
   * happens at tv_privacy, so that is the name reported. tv_subtitle and tv_title must exist even
   * though they are not stored.
   */
  @NonNull
  public static PrivacyPolicyDialogBinding bind(@NonNull View rootView) {
      int id;
      missingId: {
          id = R.id.btn_cancel;
          AppCompatTextView cancelText = ViewBindings.findChildViewById(rootView, id);
          if (cancelText == null) {
              break missingId;
          }

          id = R.id.btn_confirm;
          MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, id);
          if (confirmButton == null) {
              break missingId;
          }

          id = R.id.tv_privacy;
          AppCompatTextView privacyText = ViewBindings.findChildViewById(rootView, id);
          if (privacyText == null) {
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

          // The cast runs only after every lookup succeeds, so a root of the wrong type raises
          // ClassCastException instead of the missing-id error.
          return new PrivacyPolicyDialogBinding((ConstraintLayout) rootView, cancelText,
              confirmButton, privacyText);
      }
      // The resource name, for example one ending in id/tv_subtitle, is appended to the decoded
      // prefix to form the message.
      String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(
        Localizer.decode("", "").concat(missingId));
  }
}
