/*
 * Maps the web-view screen layout onto typed fields. Inflate builds the view tree and passes it to
 * bind. Bind looks up the two required children by id and throws if either is absent. The layout's
 * root must itself be a LinearLayout, because bind casts it.
 */
package com.daldero.library.ads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.daldero.library.ads.R$id;
import com.daldero.library.ads.R$layout;

public final class ActivityWebViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout llWebView;

  @NonNull
  public final TitleBar titleBar;

  public ActivityWebViewBinding(@NonNull LinearLayout rootLayout,
      @NonNull LinearLayout llWebView, @NonNull TitleBar titleBar) {
    this.rootLayout = rootLayout;
    this.llWebView = llWebView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the returned root is detached from any hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false, and attaching is done by hand below; when
    // attachToParent is true, parent must be non-null or addView fails.
    View root = inflater.inflate(R$layout.activity_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A missing child breaks out of this block with id still holding the id that failed, so the
    // error below names that view.
    missingId: {
      id = R$id.ll_web_view;
      LinearLayout llWebView = ViewBindings.findChildViewById(rootView, id);
      if (llWebView == null) {
        break missingId;
      }

      id = R$id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // This cast succeeds only when the layout's root element is a LinearLayout.
      return new ActivityWebViewBinding((LinearLayout) rootView, llWebView, titleBar);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
