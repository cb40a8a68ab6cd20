/*
 * Binds the permission description dialog layout. bind only checks that the icon, subtitle and
 * title children exist, then keeps just the root, so callers reach everything else through
 * getRoot. If a child is missing, bind throws a NullPointerException naming the first id it could
 * not find.
 */
package cn.elmetro.zlddb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.elmetro.zlddb.R;

import strings.Localizer;

public final class DialogPermissionDescBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds only the root view; no child view is exposed as a field.
   */
  public DialogPermissionDescBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPermissionDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermissionDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so attachToParent alone decides whether it is added to the parent.
    View root = inflater.inflate(R.layout.dialog_permission_desc, parent, false);
    if (attachToParent) {
      // parent must be non-null if attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermissionDescBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      // iv_icon, tv_subtitle and tv_title are checked in that order. If iv_icon exists but
      // tv_subtitle does not, id is left as R.id.tv_subtitle.
      id = R.id.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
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

      // The cast comes after all three checks, so a root of another type throws ClassCastException
      // here.
      return new DialogPermissionDescBinding((ConstraintLayout) rootView);
    }
    // Builds the message from the Localizer.get text and the full resource name of the failing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(Localizer.get("", "").concat(missingId));
  }
}
