/*
 * Keeps typed references to every named view in the fragment_my_trips layout, so a fragment
 * reaches its toolbar, tabs, pager, swipe-refresh container and error banner without looking them
 * up by id. The static inflate and bind methods pass the layout id to ViewDataBinding, which
 * builds the hierarchy and returns the binding object. That object is cast to this abstract type.
 * The class declares no bindable variables, so the binding only carries views.
 */
package com.ralrimex.android.flyone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.ralrimex.android.flyone.R;

/**
 * Each public final field is set once in the constructor and points at a view from the inflated
 * layout for the binding's whole life.
 */
public abstract class FragmentMyTripsBinding extends ViewDataBinding {
  public final AppBarLayout layoutAppbar;

  public final LinearLayout layoutBannerError;

  public final ConstraintLayout layoutTopBar;

  public final LinearLayout layoutUsername;

  public final ViewPager myTripsPager;

  public final SwipeRefreshLayout myTripsSwiperefresh;

  public final TabLayout myTripsTabs;

  public final TextView textError;

  public final TextView textErrorTitle;

  public final Toolbar toolbar;

  public final TextView toolbarAddTrip;

  public final ImageView toolbarProfileIcon;

  public final TextView toolbarProfileName;

  public final TextView toolbarTitle;

  /**
   * _localFieldCount goes straight to ViewDataBinding. Each view argument is stored, unchecked, in
   * the field with the same name, so callers must keep the parameter order: two TextViews passed
   * the other way round still compile but point at the wrong views.
   */
  public FragmentMyTripsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout layoutAppbar, LinearLayout layoutBannerError, ConstraintLayout layoutTopBar,
      LinearLayout layoutUsername, ViewPager myTripsPager,
      SwipeRefreshLayout myTripsSwiperefresh, TabLayout myTripsTabs, TextView textError,
      TextView textErrorTitle, Toolbar toolbar, TextView toolbarAddTrip,
      ImageView toolbarProfileIcon, TextView toolbarProfileName, TextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutAppbar = layoutAppbar;
    this.layoutBannerError = layoutBannerError;
    this.layoutTopBar = layoutTopBar;
    this.layoutUsername = layoutUsername;
    this.myTripsPager = myTripsPager;
    this.myTripsSwiperefresh = myTripsSwiperefresh;
    this.myTripsTabs = myTripsTabs;
    this.textError = textError;
    this.textErrorTitle = textErrorTitle;
    this.toolbar = toolbar;
    this.toolbarAddTrip = toolbarAddTrip;
    this.toolbarProfileIcon = toolbarProfileIcon;
    this.toolbarProfileName = toolbarProfileName;
    this.toolbarTitle = toolbarTitle;
  }

  @NonNull
  public static FragmentMyTripsBinding inflate(@NonNull LayoutInflater inflater) {
    // Touching the data binding utility makes sure it is initialized.
    DataBindingUtil.getDefaultComponent();
    // Passes null as the component. The two-argument overload then inflates with no parent and
    // attachToRoot false, so the root gets no layout params from a container.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static FragmentMyTripsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The cast needs the binding mapper to return a subclass of this type for
    // R.layout.fragment_my_trips; any other object makes it throw ClassCastException.
    return (FragmentMyTripsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_my_trips, null, false, component);
  }

  @NonNull
  public static FragmentMyTripsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static FragmentMyTripsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot pass through unchanged, so the usual LayoutInflater rules apply: root
    // only supplies layout params unless attachToRoot is true.
    return (FragmentMyTripsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_my_trips, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyTripsBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @NonNull
  @Deprecated
  public static FragmentMyTripsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a hierarchy inflated from fragment_my_trips for the mapper to
    // yield this type and for the cast to succeed.
    return (FragmentMyTripsBinding)ViewDataBinding.bind(component, view, R.layout.fragment_my_trips);
  }
}
