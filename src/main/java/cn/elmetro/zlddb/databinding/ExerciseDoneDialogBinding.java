/*
 * Inflates exercise_done_dialog and exposes its button and description text view as typed fields.
 * Both inflate overloads end in bind, which requires four children (the button, a FrameLayout, a
 * LinearLayout and the text view) and throws a NullPointerException naming the first absent one.
 * Only the button and text view reach the binding; the other two are checked and then dropped.
 */
package cn.elmetro.zlddb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.elmetro.zlddb.R;

import com.google.android.material.button.MaterialButton;

import strings.Localizer;

public final class ExerciseDoneDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnDone;

  @NonNull
  public final AppCompatTextView tvDesc;

  public ExerciseDoneDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnDone, @NonNull AppCompatTextView tvDesc) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ExerciseDoneDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExerciseDoneDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout parameters here; attaching happens below, and a
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.exercise_done_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExerciseDoneDialogBinding bind(@NonNull View rootView) {
    // Every required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.btn_done;
      MaterialButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.fl_banner_ads;
      // fl_banner_ads and pop_main are required for bind to succeed even though no field keeps
      // them, so deleting either from the layout breaks every caller of bind.
      FrameLayout flBannerAds = ViewBindings.findChildViewById(rootView, id);
      if (flBannerAds == null) {
        break missingId;
      }

      id = R.id.pop_main;
      LinearLayout popMain = ViewBindings.findChildViewById(rootView, id);
      if (popMain == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws a ClassCastException.
      return new ExerciseDoneDialogBinding((ConstraintLayout) rootView, btnDone, tvDesc);
    }
    // id is the id whose lookup just returned null, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(Localizer.text("", "")
                                            .concat(missingId));
  }
}
