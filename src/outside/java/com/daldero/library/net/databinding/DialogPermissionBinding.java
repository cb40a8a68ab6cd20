/*
 * Connects the permission dialog layout to typed fields for its title and description text views.
 * Both inflate forms build the view tree and return bind's result. Bind finds each text view by id
 * under the root and throws a NullPointerException naming the first one it cannot find. The root
 * view is cast to LinearLayout, so the layout must use one as its root.
 */
package com.daldero.library.net.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldero.library.net.R$id;
import com.daldero.library.net.R$layout;

public final class DialogPermissionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final AppCompatTextView tvPermissionDescription;

  @NonNull
  public final AppCompatTextView tvPermissionTitle;

  public DialogPermissionBinding(@NonNull LinearLayout rootLayout,
      @NonNull AppCompatTextView tvPermissionDescription,
      @NonNull AppCompatTextView tvPermissionTitle) {
    this.rootLayout = rootLayout;
    this.tvPermissionDescription = tvPermissionDescription;
    this.tvPermissionTitle = tvPermissionTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, giving a root not attached to any view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call and done explicitly below; passing true with a
    // null parent makes addView fail.
    View root = inflater.inflate(R$layout.dialog_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermissionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The description is looked up first, so if both views are missing, the exception reports the
    // description's id.
    missingId: {
      id = R$id.tv_permission_description;
      AppCompatTextView tvPermissionDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionDescription == null) {
        break missingId;
      }

      id = R$id.tv_permission_title;
      AppCompatTextView tvPermissionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionTitle == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a LinearLayout; any other root type
      // throws ClassCastException here.
      return new DialogPermissionBinding((LinearLayout) rootView, tvPermissionDescription,
          tvPermissionTitle);
    }
    // Reached only through a break; id still holds the lookup that returned null, and its resource
    // name goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
