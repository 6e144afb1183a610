/*
 * Declares the typed surface of the selectable flight row: one public final reference per view in
 * the row's layout, plus six bound variables kept in protected fields. Subclasses supply the
 * setters, which store a value into these fields and decide whether the row is redrawn; the
 * getters here only read the fields back. Every static factory funnels into
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same layout id, so callers
 * receive a binding whose view fields are already filled.
 */
package com.ralrimex.android.flyone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pritarel.tma.base.models.shared.Journey;
import com.ralrimex.android.flyone.R;
import com.ralrimex.android.flyone.ui.booking.selectflight.FareTab;
import com.ralrimex.android.flyone.ui.booking.selectflight.SelectFlightViewModel;

import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * Abstract because the variable setters have no body at this level; the concrete subclass for this
 * layout implements them together with the rebinding logic.
 */
public abstract class ListItemSelectFlightNewBinding extends ViewDataBinding {
  /**
   * Each view field is assigned once in the constructor and never reassigned, and nothing in this
   * class checks them for null.
   */
  public final RecyclerView advantageBenefits;

  public final TextView clubDisclaimer;

  public final TextView compareButton;

  public final ConstraintLayout constraintLayout6;

  public final ImageView info;

  public final ConstraintLayout layoutProduct;

  public final RecyclerView lightBenefits;

  public final RecyclerView loyalBenefits;

  public final ConstraintLayout memberTabs;

  public final AppCompatTextView selectFlightArrivalTime;

  public final AppCompatTextView selectFlightDepartureTime;

  public final TextView selectFlightDuration;

  public final TextView selectFlightDurationNbStops;

  public final ExpandableLayout selectFlightFareContainer;

  public final ConstraintLayout selectFlightItemBox;

  public final TextView selectFlightListItemOperatedBy;

  public final LinearLayout sfMemberTab;

  public final TextView sfRegularFare;

  public final TextView sfRegularPrice;

  public final LinearLayout sfRegularTab;

  public final TextView sfVclubFare;

  public final TextView sfVclubPrice;

  public final RecyclerView standardBenefits;

  public final FareTab tab0;

  public final FareTab tab1;

  public final FareTab tab2;

  public final FareTab tab3;

  public final View tabDiv0;

  public final View tabDiv1;

  public final View tabDiv2;

  public final View tabDiv3;

  public final Guideline tabGuide0;

  public final Guideline tabGuide1;

  public final TextView tabPrice0;

  public final TextView tabPrice1;

  public final TextView tabPrice2;

  public final TextView tabPrice3;

  public final TextView tabSub0;

  public final TextView tabSub1;

  public final TextView tabSub2;

  public final TextView tabSub3;

  public final TextView tabSubPrice0;

  public final TextView tabTitle0;

  public final TextView tabTitle1;

  public final TextView tabTitle2;

  public final TextView tabTitle3;

  public final ConstraintLayout tabs;

  public final ImageView timeLineSeparator;

  /**
   * Backing fields for the bound variables; subclasses write them in the abstract setters and the
   * getters below return them unchanged.
   */
  protected boolean mShowClubTab;

  protected boolean mSelected;

  protected boolean mMember;

  protected boolean mRegular;

  protected SelectFlightViewModel mBookingViewModel;

  protected Journey mJourney;

  /**
   * Receives every view already located by the subclass, in this fixed parameter order, and stores
   * each one in its matching final field; _localFieldCount is passed straight up to
   * ViewDataBinding.
   */
  public ListItemSelectFlightNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView advantageBenefits, TextView clubDisclaimer,
      TextView compareButton, ConstraintLayout constraintLayout6, ImageView info,
      ConstraintLayout layoutProduct, RecyclerView lightBenefits, RecyclerView loyalBenefits,
      ConstraintLayout memberTabs, AppCompatTextView selectFlightArrivalTime,
      AppCompatTextView selectFlightDepartureTime, TextView selectFlightDuration,
      TextView selectFlightDurationNbStops, ExpandableLayout selectFlightFareContainer,
      ConstraintLayout selectFlightItemBox, TextView selectFlightListItemOperatedBy,
      LinearLayout sfMemberTab, TextView sfRegularFare, TextView sfRegularPrice,
      LinearLayout sfRegularTab, TextView sfVclubFare, TextView sfVclubPrice,
      RecyclerView standardBenefits, FareTab tab0, FareTab tab1, FareTab tab2, FareTab tab3,
      View tabDiv0, View tabDiv1, View tabDiv2, View tabDiv3, Guideline tabGuide0,
      Guideline tabGuide1, TextView tabPrice0, TextView tabPrice1, TextView tabPrice2,
      TextView tabPrice3, TextView tabSub0, TextView tabSub1, TextView tabSub2, TextView tabSub3,
      TextView tabSubPrice0, TextView tabTitle0, TextView tabTitle1, TextView tabTitle2,
      TextView tabTitle3, ConstraintLayout tabs, ImageView timeLineSeparator) {
    // The superclass must be constructed before the fields are assigned; the assignments that
    // follow are plain copies with no checks.
    super(_bindingComponent, _root, _localFieldCount);
    this.advantageBenefits = advantageBenefits;
    this.clubDisclaimer = clubDisclaimer;
    this.compareButton = compareButton;
    this.constraintLayout6 = constraintLayout6;
    this.info = info;
    this.layoutProduct = layoutProduct;
    this.lightBenefits = lightBenefits;
    this.loyalBenefits = loyalBenefits;
    this.memberTabs = memberTabs;
    this.selectFlightArrivalTime = selectFlightArrivalTime;
    this.selectFlightDepartureTime = selectFlightDepartureTime;
    this.selectFlightDuration = selectFlightDuration;
    this.selectFlightDurationNbStops = selectFlightDurationNbStops;
    this.selectFlightFareContainer = selectFlightFareContainer;
    this.selectFlightItemBox = selectFlightItemBox;
    this.selectFlightListItemOperatedBy = selectFlightListItemOperatedBy;
    this.sfMemberTab = sfMemberTab;
    this.sfRegularFare = sfRegularFare;
    this.sfRegularPrice = sfRegularPrice;
    this.sfRegularTab = sfRegularTab;
    this.sfVclubFare = sfVclubFare;
    this.sfVclubPrice = sfVclubPrice;
    this.standardBenefits = standardBenefits;
    this.tab0 = tab0;
    this.tab1 = tab1;
    this.tab2 = tab2;
    this.tab3 = tab3;
    this.tabDiv0 = tabDiv0;
    this.tabDiv1 = tabDiv1;
    this.tabDiv2 = tabDiv2;
    this.tabDiv3 = tabDiv3;
    this.tabGuide0 = tabGuide0;
    this.tabGuide1 = tabGuide1;
    this.tabPrice0 = tabPrice0;
    this.tabPrice1 = tabPrice1;
    this.tabPrice2 = tabPrice2;
    this.tabPrice3 = tabPrice3;
    this.tabSub0 = tabSub0;
    this.tabSub1 = tabSub1;
    this.tabSub2 = tabSub2;
    this.tabSub3 = tabSub3;
    this.tabSubPrice0 = tabSubPrice0;
    this.tabTitle0 = tabTitle0;
    this.tabTitle1 = tabTitle1;
    this.tabTitle2 = tabTitle2;
    this.tabTitle3 = tabTitle3;
    this.tabs = tabs;
    this.timeLineSeparator = timeLineSeparator;
  }

  /**
   * No body here; whether setting this flag marks the binding dirty and schedules a redraw is left
   * entirely to the subclass.
   */
  public abstract void setShowClubTab(boolean showClubTab);

  /**
   * Returns whatever the last setter call stored, which can differ from what the views show if the
   * redraw has not run yet.
   */
  public boolean getShowClubTab() {
    return mShowClubTab;
  }

  public abstract void setSelected(boolean selected);

  public boolean getSelected() {
    return mSelected;
  }

  public abstract void setMember(boolean member);

  public boolean getMember() {
    return mMember;
  }

  public abstract void setRegular(boolean regular);

  public boolean getRegular() {
    return mRegular;
  }

  public abstract void setBookingViewModel(SelectFlightViewModel BookingViewModel);

  public SelectFlightViewModel getBookingViewModel() {
    return mBookingViewModel;
  }

  /**
   * Like the other variable setters, this one stores the journey only through the subclass
   * implementation.
   */
  public abstract void setJourney(Journey Journey);

  public Journey getJourney() {
    return mJourney;
  }

  /**
   * Each non-deprecated inflate overload ends in the deprecated four-argument form, passing a null
   * component.
   */
  public static ListItemSelectFlightNewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * Inflates without a parent, so the root is left detached and the caller must add it to a view
   * hierarchy.
   */
  public static ListItemSelectFlightNewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @Deprecated
  public static ListItemSelectFlightNewBinding inflate(LayoutInflater inflater,
      Object component) {
    // Always inflates detached, with a null parent and attach false, whatever component is passed.
    return ViewDataBinding.inflateInternal(inflater, R.layout.list_item_select_flight_new, null, false, component);
  }

  @Deprecated
  public static ListItemSelectFlightNewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates the row layout, attaches it only when attachToRoot is true, and returns the binding
    // that inflateInternal builds for this layout id.
    return ViewDataBinding.inflateInternal(inflater, R.layout.list_item_select_flight_new, root, attachToRoot, component);
  }

  /**
   * Binds a view that is already inflated, passing a null component to the deprecated two-argument
   * form.
   */
  public static ListItemSelectFlightNewBinding bind(View view) {
    return bind(view, null);
  }

  @Deprecated
  public static ListItemSelectFlightNewBinding bind(View view, Object component) {
    // The result of ViewDataBinding.bind is cast to this class, so the view passed in must come
    // from the row layout named here.
    return (ListItemSelectFlightNewBinding)ViewDataBinding.bind(component, view, R.layout.list_item_select_flight_new);
  }
}
