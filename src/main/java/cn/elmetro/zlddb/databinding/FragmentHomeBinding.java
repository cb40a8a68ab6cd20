/*
 * Binds the home screen's views from R.layout.fragment_home into typed fields so callers need no
 * repeated lookups. Either inflate builds the layout and hands it to bind, or bind is called
 * directly on a view already inflated from that layout. bind searches for every required id in a
 * fixed order and stops at the first one it cannot find, throwing a NullPointerException that
 * names it. The nested drawer views are bound through LayoutDrawerBinding.bind. Apart from the
 * view references, an instance holds no state.
 */
package cn.elmetro.zlddb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.elmetro.zlddb.R;

import com.google.android.material.button.MaterialButton;

import strings.Localizer;

/**
 * View binding for fragment_home.xml.
 *
 * @see View
 * @see ViewBinding
 */
public final class FragmentHomeBinding implements ViewBinding {

  /** The root view of fragment_home.xml. */
  public final DrawerLayout root;

  public final MaterialButton clockInButton;

  public final MaterialButton requestPermissionButton;

  /**
   * Bound from the child view whose id is drawer_layout, not from the root, so its fields point
   * into that subtree only.
   */
  public final LayoutDrawerBinding drawerBinding;

  /**
   * Holds the same object as root, because bind passes the cast root view for both constructor
   * arguments.
   */
  public final DrawerLayout drawerLayout;

  public final FrameLayout bannerAdsLayout;

  public final FrameLayout menuLayout;

  public final ConstraintLayout hintLayout;

  public final RecyclerView stepCountList;

  public final RecyclerView timingList;

  public final AppCompatTextView todayStepCountText;

  public final AppCompatTextView guessLikeText;

  /**
   * Stores each reference as given and does no lookup or check of its own; bind is where these
   * arguments are found and verified.
   */
  public FragmentHomeBinding(
      @NonNull DrawerLayout root,
      @NonNull MaterialButton clockInButton,
      @NonNull MaterialButton requestPermissionButton,
      @NonNull LayoutDrawerBinding drawerBinding,
      @NonNull DrawerLayout drawerLayout,
      @NonNull FrameLayout bannerAdsLayout,
      @NonNull FrameLayout menuLayout,
      @NonNull ConstraintLayout hintLayout,
      @NonNull RecyclerView stepCountList,
      @NonNull RecyclerView timingList,
      @NonNull AppCompatTextView todayStepCountText,
      @NonNull AppCompatTextView guessLikeText) {
    this.root = root;
    this.clockInButton = clockInButton;
    this.requestPermissionButton = requestPermissionButton;
    this.drawerBinding = drawerBinding;
    this.drawerLayout = drawerLayout;
    this.bannerAdsLayout = bannerAdsLayout;
    this.menuLayout = menuLayout;
    this.hintLayout = hintLayout;
    this.stepCountList = stepCountList;
    this.timingList = timingList;
    this.todayStepCountText = todayStepCountText;
    this.guessLikeText = guessLikeText;
  }

  /**
   * Returns the DrawerLayout that is also stored in drawerLayout.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  /**
   * With no parent, the inflated root gets no layout params generated from a parent and is
   * attached nowhere.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent while forcing attachToRoot to false lets the inflater build the root's layout
   * params from parent without adding it. The view is added only when attachToParent is true, and
   * bind then runs on the new root. For example, inflate(inflater, container, false) returns a
   * binding whose root carries params from container but is still detached.
   */
  @NonNull
  public static FragmentHomeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Before each lookup the id being searched is written into id, so a null result breaks out with
   * id naming exactly that view. ViewBindings.findChildViewById searches the root's children and
   * their descendants, not the root itself. iv_hint, main, top_bar, tv_1, tv_2, tv_hint and
   * tv_today are not stored in fields, yet a missing one still makes bind throw.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
      int id;
      // Each successful path returns from inside this block, so reaching the code after it means a
      // lookup failed.
      missingId: {
          id = R.id.btn_clock_in;
          MaterialButton clockInButton = ViewBindings.findChildViewById(rootView, id);
          if (clockInButton == null) {
              break missingId;
          }

          id = R.id.btn_request_permission;
          MaterialButton requestPermissionButton = ViewBindings.findChildViewById(rootView, id);
          if (requestPermissionButton == null) {
              break missingId;
          }

          id = R.id.drawer_layout;
          View drawer_layout = ViewBindings.findChildViewById(rootView, id);
          if (drawer_layout == null) {
              break missingId;
          }
          // If a view is missing from that subtree, LayoutDrawerBinding.bind throws its own
          // exception, and the later lookups here never run.
          LayoutDrawerBinding drawerBinding = LayoutDrawerBinding.bind(drawer_layout);

          // The root itself is cast. A root that is not a DrawerLayout therefore raises
          // ClassCastException rather than the missing-id error.
          DrawerLayout drawerLayout = (DrawerLayout) rootView;

          id = R.id.fl_banner_ads;
          FrameLayout bannerAdsLayout = ViewBindings.findChildViewById(rootView, id);
          if (bannerAdsLayout == null) {
              break missingId;
          }

          id = R.id.fl_menu;
          FrameLayout menuLayout = ViewBindings.findChildViewById(rootView, id);
          if (menuLayout == null) {
              break missingId;
          }

          id = R.id.iv_hint;
          AppCompatImageView ivHint = ViewBindings.findChildViewById(rootView, id);
          if (ivHint == null) {
              break missingId;
          }

          id = R.id.ll_hint;
          ConstraintLayout hintLayout = ViewBindings.findChildViewById(rootView, id);
          if (hintLayout == null) {
              break missingId;
          }

          id = R.id.main;
          ConstraintLayout main = ViewBindings.findChildViewById(rootView, id);
          if (main == null) {
              break missingId;
          }

          id = R.id.rv_step_count;
          RecyclerView stepCountList = ViewBindings.findChildViewById(rootView, id);
          if (stepCountList == null) {
              break missingId;
          }

          id = R.id.rv_timing;
          RecyclerView timingList = ViewBindings.findChildViewById(rootView, id);
          if (timingList == null) {
              break missingId;
          }

          id = R.id.today_step_count;
          AppCompatTextView todayStepCountText = ViewBindings.findChildViewById(rootView, id);
          if (todayStepCountText == null) {
              break missingId;
          }

          id = R.id.top_bar;
          RelativeLayout topBar = ViewBindings.findChildViewById(rootView, id);
          if (topBar == null) {
              break missingId;
          }

          id = R.id.tv_1;
          AppCompatTextView tv1 = ViewBindings.findChildViewById(rootView, id);
          if (tv1 == null) {
              break missingId;
          }

          id = R.id.tv_2;
          AppCompatTextView tv2 = ViewBindings.findChildViewById(rootView, id);
          if (tv2 == null) {
              break missingId;
          }

          id = R.id.tv_guess_like;
          AppCompatTextView guessLikeText = ViewBindings.findChildViewById(rootView, id);
          if (guessLikeText == null) {
              break missingId;
          }

          id = R.id.tv_hint;
          AppCompatTextView tvHint = ViewBindings.findChildViewById(rootView, id);
          if (tvHint == null) {
              break missingId;
          }

          id = R.id.tv_today;
          AppCompatTextView tvToday = ViewBindings.findChildViewById(rootView, id);
          if (tvToday == null) {
              break missingId;
          }

          // drawerLayout is passed twice, once as root and once as the drawerLayout field.
          return new FragmentHomeBinding(drawerLayout, clockInButton,
              requestPermissionButton, drawerBinding, drawerLayout, bannerAdsLayout, menuLayout,
              hintLayout, stepCountList, timingList, todayStepCountText, guessLikeText);
      }
      // getResourceName gives a qualified name of the form package:id/entry. For example, a
      // missing top_bar yields a name ending in id/top_bar.
      String missingId = rootView.getResources().getResourceName(id);
    // The message is the decoded prefix joined with that resource name, so the failing id shows in
    // the exception text.
    throw new NullPointerException(
        Localizer.decode("", "").concat(missingId));
  }
}
