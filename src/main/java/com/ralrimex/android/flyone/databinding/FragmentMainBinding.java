/*
 * Binds the views of the fragment_main layout to typed final fields so callers can reach each
 * widget without calling findViewById themselves. Both inflate overloads end in bind. bind
 * searches the inflated tree for every required id in a fixed order and hands the views it finds
 * to the private constructor. The first id with no matching view stops the search and becomes a
 * NullPointerException naming that id, so a returned binding never has a null field. The binding
 * holds view references only, and each successful bind call builds a new instance.
 */
package com.ralrimex.android.flyone.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.ralrimex.android.flyone.R;

public final class FragmentMainBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. bind casts the given view to
   * CoordinatorLayout, so this is the same object as layoutFragmentMain.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CardView addServicesCard;

  @NonNull
  public final ImageView addServicesCardImg;

  @NonNull
  public final TextView addServicesTxt;

  @NonNull
  public final ImageView arrowDown;

  @NonNull
  public final FrameLayout bookingContainer;

  @NonNull
  public final TextView bookingOutsideApp;

  @NonNull
  public final CardView boxDestination;

  @NonNull
  public final CardView boxOrigin;

  @NonNull
  public final CardView checkInCard;

  @NonNull
  public final ImageView checkInCardImg;

  @NonNull
  public final TextView checkInCardTxt;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final RecyclerView lastSearchList;

  @NonNull
  public final AppBarLayout layoutAppbar;

  /**
   * Not looked up by id: bind assigns the root view itself here, so this field and getRoot return
   * the same CoordinatorLayout.
   */
  @NonNull
  public final CoordinatorLayout layoutFragmentMain;

  @NonNull
  public final ConstraintLayout layoutTopBar;

  @NonNull
  public final LinearLayout layoutUsername;

  @NonNull
  public final RecyclerView listDestinations;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LinearLayout stationBoxes;

  @NonNull
  public final TextView stationPicker;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView textTitleDestination;

  @NonNull
  public final TextView textTitleUpcomingFlight;

  @NonNull
  public final TextView textViewAllBooking;

  @NonNull
  public final TextView textViewDestination;

  @NonNull
  public final TextView textViewOrigin;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView toolbarMessagesIcon;

  @NonNull
  public final ImageView toolbarProfileIcon;

  @NonNull
  public final TextView toolbarProfileName;

  @NonNull
  public final ImageView toolbarSettingsIcon;

  /**
   * Typed as ImageView in this layout, while FragmentMoreBinding types its toolbarTitle as
   * TextView, so the two fields are not interchangeable even though they share a name.
   */
  @NonNull
  public final ImageView toolbarTitle;

  /**
   * Private, so instances only come from bind. It stores the given views without checking them and
   * relies on bind to pass only views that passed their null checks.
   */
  private FragmentMainBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CardView addServicesCard, @NonNull ImageView addServicesCardImg,
      @NonNull TextView addServicesTxt, @NonNull ImageView arrowDown,
      @NonNull FrameLayout bookingContainer, @NonNull TextView bookingOutsideApp,
      @NonNull CardView boxDestination, @NonNull CardView boxOrigin,
      @NonNull CardView checkInCard, @NonNull ImageView checkInCardImg,
      @NonNull TextView checkInCardTxt, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull Guideline guideline, @NonNull RecyclerView lastSearchList,
      @NonNull AppBarLayout layoutAppbar, @NonNull CoordinatorLayout layoutFragmentMain,
      @NonNull ConstraintLayout layoutTopBar, @NonNull LinearLayout layoutUsername,
      @NonNull RecyclerView listDestinations, @NonNull ViewPager2 pager,
      @NonNull NestedScrollView scrollView, @NonNull LinearLayout stationBoxes,
      @NonNull TextView stationPicker, @NonNull TabLayout tabLayout,
      @NonNull TextView textTitleDestination, @NonNull TextView textTitleUpcomingFlight,
      @NonNull TextView textViewAllBooking, @NonNull TextView textViewDestination,
      @NonNull TextView textViewOrigin, @NonNull Toolbar toolbar,
      @NonNull ImageView toolbarMessagesIcon, @NonNull ImageView toolbarProfileIcon,
      @NonNull TextView toolbarProfileName, @NonNull ImageView toolbarSettingsIcon,
      @NonNull ImageView toolbarTitle) {
    this.rootView = rootView;
    this.addServicesCard = addServicesCard;
    this.addServicesCardImg = addServicesCardImg;
    this.addServicesTxt = addServicesTxt;
    this.arrowDown = arrowDown;
    this.bookingContainer = bookingContainer;
    this.bookingOutsideApp = bookingOutsideApp;
    this.boxDestination = boxDestination;
    this.boxOrigin = boxOrigin;
    this.checkInCard = checkInCard;
    this.checkInCardImg = checkInCardImg;
    this.checkInCardTxt = checkInCardTxt;
    this.collapsingToolbar = collapsingToolbar;
    this.guideline = guideline;
    this.lastSearchList = lastSearchList;
    this.layoutAppbar = layoutAppbar;
    this.layoutFragmentMain = layoutFragmentMain;
    this.layoutTopBar = layoutTopBar;
    this.layoutUsername = layoutUsername;
    this.listDestinations = listDestinations;
    this.pager = pager;
    this.scrollView = scrollView;
    this.stationBoxes = stationBoxes;
    this.stationPicker = stationPicker;
    this.tabLayout = tabLayout;
    this.textTitleDestination = textTitleDestination;
    this.textTitleUpcomingFlight = textTitleUpcomingFlight;
    this.textViewAllBooking = textViewAllBooking;
    this.textViewDestination = textViewDestination;
    this.textViewOrigin = textViewOrigin;
    this.toolbar = toolbar;
    this.toolbarMessagesIcon = toolbarMessagesIcon;
    this.toolbarProfileIcon = toolbarProfileIcon;
    this.toolbarProfileName = toolbarProfileName;
    this.toolbarSettingsIcon = toolbarSettingsIcon;
    this.toolbarTitle = toolbarTitle;
  }

  /**
   * Returns the layout's root, the single view the ViewBinding contract exposes; it is the same
   * instance for the life of the binding.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false). With no parent, the root gets no layout params from
    // one and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from parent while leaving the root detached. Attaching is done by the addView below, so the
    // root is added at most once.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, since addView is called
    // on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so if a required id is missing and bind throws, the
    // root stays attached to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up. After a break it still names the view that was not
    // found, which the code after the block reports.
    int id;
    // Labelled block: each failed lookup breaks out of it, skipping the constructor call and
    // falling through to the exception, while full success returns from inside it.
    missingId: {
      // The 34 lookups run in this fixed order, so when several views are missing only the first
      // in this order is reported. ViewBindings.findChildViewById searches below rootView, not
      // rootView itself.
      id = R.id.add_services_card;
      // The generic result is cast to the declared variable type, so a view of another class under
      // this id throws ClassCastException instead of breaking out as missing.
      CardView addServicesCard = ViewBindings.findChildViewById(rootView, id);
      if (addServicesCard == null) {
        break missingId;
      }

      id = R.id.add_services_card_img;
      ImageView addServicesCardImg = ViewBindings.findChildViewById(rootView, id);
      if (addServicesCardImg == null) {
        break missingId;
      }

      id = R.id.add_services_txt;
      TextView addServicesTxt = ViewBindings.findChildViewById(rootView, id);
      if (addServicesTxt == null) {
        break missingId;
      }

      id = R.id.arrow_down;
      ImageView arrowDown = ViewBindings.findChildViewById(rootView, id);
      if (arrowDown == null) {
        break missingId;
      }

      id = R.id.bookingContainer;
      FrameLayout bookingContainer = ViewBindings.findChildViewById(rootView, id);
      if (bookingContainer == null) {
        break missingId;
      }

      id = R.id.booking_outside_app;
      TextView bookingOutsideApp = ViewBindings.findChildViewById(rootView, id);
      if (bookingOutsideApp == null) {
        break missingId;
      }

      id = R.id.box_destination;
      CardView boxDestination = ViewBindings.findChildViewById(rootView, id);
      if (boxDestination == null) {
        break missingId;
      }

      id = R.id.box_origin;
      CardView boxOrigin = ViewBindings.findChildViewById(rootView, id);
      if (boxOrigin == null) {
        break missingId;
      }

      id = R.id.check_in_card;
      CardView checkInCard = ViewBindings.findChildViewById(rootView, id);
      if (checkInCard == null) {
        break missingId;
      }

      id = R.id.check_in_card_img;
      ImageView checkInCardImg = ViewBindings.findChildViewById(rootView, id);
      if (checkInCardImg == null) {
        break missingId;
      }

      id = R.id.check_in_card_txt;
      TextView checkInCardTxt = ViewBindings.findChildViewById(rootView, id);
      if (checkInCardTxt == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.lastSearchList;
      RecyclerView lastSearchList = ViewBindings.findChildViewById(rootView, id);
      if (lastSearchList == null) {
        break missingId;
      }

      id = R.id.layout_appbar;
      AppBarLayout layoutAppbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutAppbar == null) {
        break missingId;
      }

      // The root is cast directly because findChildViewById only searches below it. A root that is
      // not a CoordinatorLayout throws ClassCastException here rather than a missing-id error.
      CoordinatorLayout layoutFragmentMain = (CoordinatorLayout) rootView;

      id = R.id.layout_top_bar;
      ConstraintLayout layoutTopBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopBar == null) {
        break missingId;
      }

      id = R.id.layout_username;
      LinearLayout layoutUsername = ViewBindings.findChildViewById(rootView, id);
      if (layoutUsername == null) {
        break missingId;
      }

      id = R.id.list_destinations;
      RecyclerView listDestinations = ViewBindings.findChildViewById(rootView, id);
      if (listDestinations == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.station_boxes;
      LinearLayout stationBoxes = ViewBindings.findChildViewById(rootView, id);
      if (stationBoxes == null) {
        break missingId;
      }

      id = R.id.station_picker;
      TextView stationPicker = ViewBindings.findChildViewById(rootView, id);
      if (stationPicker == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.text_title_destination;
      TextView textTitleDestination = ViewBindings.findChildViewById(rootView, id);
      if (textTitleDestination == null) {
        break missingId;
      }

      id = R.id.text_title_upcoming_flight;
      TextView textTitleUpcomingFlight = ViewBindings.findChildViewById(rootView, id);
      if (textTitleUpcomingFlight == null) {
        break missingId;
      }

      id = R.id.text_view_all_booking;
      TextView textViewAllBooking = ViewBindings.findChildViewById(rootView, id);
      if (textViewAllBooking == null) {
        break missingId;
      }

      id = R.id.textViewDestination;
      TextView textViewDestination = ViewBindings.findChildViewById(rootView, id);
      if (textViewDestination == null) {
        break missingId;
      }

      id = R.id.textViewOrigin;
      TextView textViewOrigin = ViewBindings.findChildViewById(rootView, id);
      if (textViewOrigin == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_messages_icon;
      ImageView toolbarMessagesIcon = ViewBindings.findChildViewById(rootView, id);
      if (toolbarMessagesIcon == null) {
        break missingId;
      }

      id = R.id.toolbar_profile_icon;
      ImageView toolbarProfileIcon = ViewBindings.findChildViewById(rootView, id);
      if (toolbarProfileIcon == null) {
        break missingId;
      }

      id = R.id.toolbar_profile_name;
      TextView toolbarProfileName = ViewBindings.findChildViewById(rootView, id);
      if (toolbarProfileName == null) {
        break missingId;
      }

      id = R.id.toolbar_settings_icon;
      ImageView toolbarSettingsIcon = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSettingsIcon == null) {
        break missingId;
      }

      // Last lookup: reaching the constructor means all 34 looked-up views and the cast root are
      // non-null.
      id = R.id.toolbar_title;
      ImageView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // rootView is cast again here and passed both as the private root and as layoutFragmentMain.
      return new FragmentMainBinding((CoordinatorLayout) rootView, addServicesCard,
          addServicesCardImg, addServicesTxt, arrowDown, bookingContainer, bookingOutsideApp,
          boxDestination, boxOrigin, checkInCard, checkInCardImg, checkInCardTxt, collapsingToolbar,
          guideline, lastSearchList, layoutAppbar, layoutFragmentMain, layoutTopBar, layoutUsername,
          listDestinations, pager, scrollView, stationBoxes, stationPicker, tabLayout,
          textTitleDestination, textTitleUpcomingFlight, textViewAllBooking, textViewDestination,
          textViewOrigin, toolbar, toolbarMessagesIcon, toolbarProfileIcon, toolbarProfileName,
          toolbarSettingsIcon, toolbarTitle);
    }
    // getResourceName turns the failing int id into its full resource name in the form
    // package:type/entry. For example, a missing pager gives a name ending in id/pager, which
    // identifies the view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here makes a layout that lacks a required view fail at bind time rather than later
    // when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
