/*
 * Typed holder for the main layout's pager and bottom navigation bar. bind looks them up by id in
 * that order, stops at the first one missing, and throws NullPointerException with its resource
 * name. inflate inflates the layout detached, adds it to the parent on request, and then binds.
 */
package cn.elmetro.zlddb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import cn.elmetro.zlddb.R;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import strings.Localizer;

/**
 * View binding for activity_main.xml.
 *
 * @see View
 * @see ViewBinding
 */
public final class ActivityMainBinding implements ViewBinding {

  /** The root view of activity_main.xml. */
  public final ConstraintLayout rootView;

  public final ViewPager2 viewPager;

  public final BottomNavigationView bottomNavigation;

  public ActivityMainBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull ViewPager2 viewPager,
      @NonNull BottomNavigationView bottomNavigation) {
    this.rootView = rootView;
    this.viewPager = viewPager;
    this.bottomNavigation = bottomNavigation;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
      int id;
      missingId: {
          // The bar is looked up first, so when both views are missing the message names
          // bottomNavigation.
          id = R.id.bottomNavigation;
          BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
          if (bottomNavigation == null) {
              break missingId;
          }

          // The field is viewPager but the layout id is viewPager2; renaming either side changes
          // this lookup.
          id = R.id.viewPager2;
          ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
          if (viewPager == null) {
              break missingId;
          }

          // A root that isn't a ConstraintLayout makes this cast throw ClassCastException.
          return new ActivityMainBinding((ConstraintLayout) rootView, viewPager, bottomNavigation);
      }
      // Reached only after a break, with id still holding the view that was not found.
      String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(
        Localizer.decode("", "").concat(missingId));
  }
}
