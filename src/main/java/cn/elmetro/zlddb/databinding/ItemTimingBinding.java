/*
 * Binds one row of R.layout.item_timing, exposing its icon and title. inflate creates the view and
 * passes it to bind. bind requires both ids below the root, casts the root to ConstraintLayout,
 * and reports the first missing id by resource name in a NullPointerException.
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
 * View binding for item_timing.xml.
 *
 * @see View
 * @see ViewBinding
 */
public final class ItemTimingBinding implements ViewBinding {

  /** The root view of item_timing.xml. */
  public final ConstraintLayout root;

  public final AppCompatImageView iconImage;

  public final AppCompatTextView titleText;

  public ItemTimingBinding(
      @NonNull ConstraintLayout root,
      @NonNull AppCompatImageView iconImage,
      @NonNull AppCompatTextView titleText) {
    this.root = root;
    this.iconImage = iconImage;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static ItemTimingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Layout params come from parent, but the row is added to parent only when attachToParent is
   * true; bind then runs on the inflated root.
   */
  @NonNull
  public static ItemTimingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_timing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * iv_icon and tv_title are the only required ids. If tv_title is absent, id still equals
   * R.id.tv_title when the block is left, so the message ends with that entry's resource name.
   */
  @NonNull
  public static ItemTimingBinding bind(@NonNull View rootView) {
      int id;
      missingId: {
          id = R.id.iv_icon;
          AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
          if (iconImage == null) {
              break missingId;
          }

          id = R.id.tv_title;
          AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
          if (titleText == null) {
              break missingId;
          }

          // The root is cast only after both children are found, so a non-ConstraintLayout root
          // surfaces as ClassCastException.
          return new ItemTimingBinding((ConstraintLayout) rootView, iconImage, titleText);
      }
      String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(
        Localizer.decode("", "").concat(missingId));
  }
}
