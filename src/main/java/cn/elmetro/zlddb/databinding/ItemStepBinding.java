/*
 * Gives typed access to the title, sub-description and icon views of one row built from
 * R.layout.item_step. inflate creates the row and delegates to bind. bind requires all three ids
 * under the root and casts the root to ConstraintLayout. The first missing id ends bind with a
 * NullPointerException that names it.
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

/**
 * View binding for item_step.xml.
 *
 * @see View
 * @see ViewBinding
 */
public final class ItemStepBinding implements ViewBinding {

  /** The root view of item_step.xml. */
  public final ConstraintLayout root;

  public final AppCompatTextView subDescText;

  public final AppCompatTextView titleText;

  public final AppCompatImageView iconImage;

  /**
   * Keeps the passed references unchanged and performs no checking.
   */
  public ItemStepBinding(
      @NonNull ConstraintLayout root,
      @NonNull AppCompatTextView subDescText,
      @NonNull AppCompatTextView titleText,
      @NonNull AppCompatImageView iconImage) {
    this.root = root;
    this.subDescText = subDescText;
    this.titleText = titleText;
    this.iconImage = iconImage;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static ItemStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated against parent so it gets layout params from it, but it is attached only
   * when attachToParent is true. With false, the caller decides where the row goes.
   */
  @NonNull
  public static ItemStepBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order item_sub_desc, item_title, iv_icon, and id always holds the one being
   * tried. A row lacking both item_title and iv_icon therefore reports item_title.
   */
  @NonNull
  public static ItemStepBinding bind(@NonNull View rootView) {
      int id;
      missingId: {
          id = R.id.item_sub_desc;
          AppCompatTextView subDescText = ViewBindings.findChildViewById(rootView, id);
          if (subDescText == null) {
              break missingId;
          }

          id = R.id.item_title;
          AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
          if (titleText == null) {
              break missingId;
          }

          id = R.id.iv_icon;
          AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
          if (iconImage == null) {
              break missingId;
          }

          // The cast happens only after all three children are found. A root of another type thus
          // fails with ClassCastException, not with the missing-id message.
          return new ItemStepBinding((ConstraintLayout) rootView, subDescText, titleText, iconImage);
      }
      // Turns the failing id into its resource name, such as one ending in id/iv_icon, for the
      // exception text.
      String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(
        Localizer.decode("", "").concat(missingId));
  }
}
