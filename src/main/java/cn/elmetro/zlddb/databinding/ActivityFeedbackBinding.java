/*
 * Typed holder for the views of the feedback layout. inflate builds the layout without attaching
 * it, optionally adds it to the parent, and passes the root to bind. bind looks each child up by
 * id, in a fixed order, inside a labelled block; the first miss breaks out. The code after the
 * block turns the failed id into a resource name for the exception. All fields are set once in the
 * constructor.
 */
package cn.elmetro.zlddb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.elmetro.zlddb.R;

import com.google.android.material.button.MaterialButton;

import strings.Localizer;

/**
 * View binding for activity_feedback.xml.
 *
 * @see View
 * @see ViewBinding
 */
public final class ActivityFeedbackBinding implements ViewBinding {

  /** The root view of activity_feedback.xml. */
  public final ConstraintLayout rootView;

  public final FrameLayout flBack;

  public final AppCompatTextView topBarTitle;

  public final AppCompatEditText etInputNumber;

  public final AppCompatEditText etInputText;

  public final MaterialButton btnConfirm;

  public ActivityFeedbackBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flBack,
      @NonNull AppCompatTextView topBarTitle,
      @NonNull AppCompatEditText etInputNumber,
      @NonNull AppCompatEditText etInputText,
      @NonNull MaterialButton btnConfirm) {
    this.rootView = rootView;
    this.flBack = flBack;
    this.topBarTitle = topBarTitle;
    this.etInputNumber = etInputNumber;
    this.etInputText = etInputText;
    this.btnConfirm = btnConfirm;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false, so parent only supplies the layout params and the adding
    // stays explicit below.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
      // Holds the id being looked up, so after a break it names the missing view.
      int id;
      missingId: {
          id = R.id.btn_confirm;
          MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
          // A null result means the view isn't in this layout, and the later lookups are skipped.
          if (btnConfirm == null) {
              break missingId;
          }

          id = R.id.et_input_number;
          AppCompatEditText etInputNumber = ViewBindings.findChildViewById(rootView, id);
          if (etInputNumber == null) {
              break missingId;
          }

          id = R.id.et_input_text;
          AppCompatEditText etInputText = ViewBindings.findChildViewById(rootView, id);
          if (etInputText == null) {
              break missingId;
          }

          id = R.id.fl_back;
          FrameLayout flBack = ViewBindings.findChildViewById(rootView, id);
          if (flBack == null) {
              break missingId;
          }

          id = R.id.top_bar_title;
          AppCompatTextView topBarTitle = ViewBindings.findChildViewById(rootView, id);
          if (topBarTitle == null) {
              break missingId;
          }

          // The root is cast to ConstraintLayout; a root of another type throws
          // ClassCastException.
          return new ActivityFeedbackBinding((ConstraintLayout) rootView, flBack, topBarTitle,
              etInputNumber, etInputText, btnConfirm);
      }
      // getResourceName gives package:type/entry, for a missing back area something like
      // cn.elmetro.zlddb:id/fl_back.
      String missingId = rootView.getResources().getResourceName(id);
    // The message is Localizer's result with the resource name appended.
    throw new NullPointerException(
        Localizer.decode("", "").concat(missingId));
  }
}
