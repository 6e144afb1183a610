/*
 * Declares the abstract binding for the list_item_select_flight layout. It holds final references
 * to the row's views: times, stations, duration, three fare tabs with regular and club prices, and
 * related controls. It also holds five bound values: a SelectFlightViewModel, a Journey, and the
 * club, clubAvailable and selected flags. The static inflate and bind methods pass the layout id
 * to ViewDataBinding, which builds the binding and returns it cast to this type. The setters for
 * the bound values are abstract and belong to the implementing subclass, while the getters here
 * only read the protected fields.
 */
package com.ralrimex.android.flyone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pritarel.tma.base.models.shared.Journey;
import com.ralrimex.android.flyone.R;
import com.ralrimex.android.flyone.ui.booking.selectflight.SelectFlightViewModel;

import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * Declared abstract, so instances come from the inflate and bind methods below, which return an
 * implementing subclass cast to this type.
 */
public abstract class ListItemSelectFlightBinding extends ViewDataBinding {
  public final AppCompatCheckBox checkbox;

  public final TextView clubButton;

  public final TextView clubPrice;

  public final LinearLayout clubSwitch;

  public final TextView compareButton;

  public final ConstraintLayout constraintLayout6;

  public final LinearLayout imageAddons;

  public final ImageView imageView6;

  public final ImageView info;

  public final ConstraintLayout layoutAddons;

  public final ConstraintLayout layoutProduct;

  public final ConstraintLayout linearLayout8;

  public final TextView notAvailable;

  public final TextView notAvailableClub;

  public final TextView selectFlightArrivalStation;

  public final AppCompatTextView selectFlightArrivalTime;

  public final TextView selectFlightDepartureStation;

  public final AppCompatTextView selectFlightDepartureTime;

  public final TextView selectFlightDuration;

  public final TextView selectFlightDurationNbStops;

  public final ExpandableLayout selectFlightFareContainer;

  public final ConstraintLayout selectFlightItemBox;

  public final ImageView separator;

  public final ImageView separator1;

  public final ConstraintLayout sfListItemClub;

  public final ConstraintLayout sfListItemRight;

  public final TextView startingPrice;

  public final TextView startingPriceClub;

  public final ConstraintLayout tab1;

  public final ConstraintLayout tab2;

  public final ConstraintLayout tab3;

  public final TextView tabBaggage1;

  public final TextView tabBaggage2;

  public final TextView tabBaggage3;

  public final TextView tabPrice1;

  public final TextView tabPrice1Club;

  public final TextView tabPrice2;

  public final TextView tabPrice2Club;

  public final TextView tabPrice3;

  public final TextView tabPrice3Club;

  public final TextView tabTitle1;

  public final TextView tabTitle2;

  public final TextView tabTitle3;

  public final LinearLayout tabs;

  public final TextView textFrom;

  public final TextView textFromClub;

  /**
   * These five protected fields back the getters below. Until something assigns them they keep
   * Java defaults, so getBookingViewModel and getJourney return null and the three flag getters
   * return false.
   */
  protected SelectFlightViewModel mBookingViewModel;

  protected boolean mClub;

  protected boolean mClubAvailable;

  protected Journey mJourney;

  protected boolean mSelected;

  public ListItemSelectFlightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox checkbox, TextView clubButton, TextView clubPrice, LinearLayout clubSwitch,
      TextView compareButton, ConstraintLayout constraintLayout6, LinearLayout imageAddons,
      ImageView imageView6, ImageView info, ConstraintLayout layoutAddons,
      ConstraintLayout layoutProduct, ConstraintLayout linearLayout8, TextView notAvailable,
      TextView notAvailableClub, TextView selectFlightArrivalStation,
      AppCompatTextView selectFlightArrivalTime, TextView selectFlightDepartureStation,
      AppCompatTextView selectFlightDepartureTime, TextView selectFlightDuration,
      TextView selectFlightDurationNbStops, ExpandableLayout selectFlightFareContainer,
      ConstraintLayout selectFlightItemBox, ImageView separator, ImageView separator1,
      ConstraintLayout sfListItemClub, ConstraintLayout sfListItemRight, TextView startingPrice,
      TextView startingPriceClub, ConstraintLayout tab1, ConstraintLayout tab2,
      ConstraintLayout tab3, TextView tabBaggage1, TextView tabBaggage2, TextView tabBaggage3,
      TextView tabPrice1, TextView tabPrice1Club, TextView tabPrice2, TextView tabPrice2Club,
      TextView tabPrice3, TextView tabPrice3Club, TextView tabTitle1, TextView tabTitle2,
      TextView tabTitle3, LinearLayout tabs, TextView textFrom, TextView textFromClub) {
    // _localFieldCount goes unchanged to ViewDataBinding, which uses it to size its slots for
    // observable values tracked by this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
    this.clubButton = clubButton;
    this.clubPrice = clubPrice;
    this.clubSwitch = clubSwitch;
    this.compareButton = compareButton;
    this.constraintLayout6 = constraintLayout6;
    this.imageAddons = imageAddons;
    this.imageView6 = imageView6;
    this.info = info;
    this.layoutAddons = layoutAddons;
    this.layoutProduct = layoutProduct;
    this.linearLayout8 = linearLayout8;
    this.notAvailable = notAvailable;
    this.notAvailableClub = notAvailableClub;
    this.selectFlightArrivalStation = selectFlightArrivalStation;
    this.selectFlightArrivalTime = selectFlightArrivalTime;
    this.selectFlightDepartureStation = selectFlightDepartureStation;
    this.selectFlightDepartureTime = selectFlightDepartureTime;
    this.selectFlightDuration = selectFlightDuration;
    this.selectFlightDurationNbStops = selectFlightDurationNbStops;
    this.selectFlightFareContainer = selectFlightFareContainer;
    this.selectFlightItemBox = selectFlightItemBox;
    this.separator = separator;
    this.separator1 = separator1;
    this.sfListItemClub = sfListItemClub;
    this.sfListItemRight = sfListItemRight;
    this.startingPrice = startingPrice;
    this.startingPriceClub = startingPriceClub;
    this.tab1 = tab1;
    this.tab2 = tab2;
    this.tab3 = tab3;
    this.tabBaggage1 = tabBaggage1;
    this.tabBaggage2 = tabBaggage2;
    this.tabBaggage3 = tabBaggage3;
    this.tabPrice1 = tabPrice1;
    this.tabPrice1Club = tabPrice1Club;
    this.tabPrice2 = tabPrice2;
    this.tabPrice2Club = tabPrice2Club;
    this.tabPrice3 = tabPrice3;
    this.tabPrice3Club = tabPrice3Club;
    this.tabTitle1 = tabTitle1;
    this.tabTitle2 = tabTitle2;
    this.tabTitle3 = tabTitle3;
    this.tabs = tabs;
    this.textFrom = textFrom;
    this.textFromClub = textFromClub;
  }

  /**
   * Only the declaration lives here. getBookingViewModel reads mBookingViewModel directly, so it
   * returns whatever value the implementing subclass stored there.
   */
  public abstract void setBookingViewModel(SelectFlightViewModel bookingViewModel);

  public SelectFlightViewModel getBookingViewModel() {
    return mBookingViewModel;
  }

  public abstract void setClub(boolean club);

  public boolean getClub() {
    return mClub;
  }

  public abstract void setClubAvailable(boolean clubAvailable);

  public boolean getClubAvailable() {
    return mClubAvailable;
  }

  public abstract void setJourney(Journey journey);

  public Journey getJourney() {
    return mJourney;
  }

  public abstract void setSelected(boolean selected);

  public boolean getSelected() {
    return mSelected;
  }

  /**
   * Chains to the deprecated two-argument form with a null component, which inflates with no
   * parent and does not attach.
   */
  public static ListItemSelectFlightBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  public static ListItemSelectFlightBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToParent) {
    // Forwards root and attachToParent unchanged to the four-argument form with no binding
    // component. Layout inflation then gives them their usual LayoutInflater meaning.
    return inflate(inflater, root, attachToParent, null);
  }

  @Deprecated
  public static ListItemSelectFlightBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToParent, Object component) {
    // The cast holds because inflateInternal returns the binding mapped to
    // R.layout.list_item_select_flight, which is a subclass of this type.
    return (ListItemSelectFlightBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.list_item_select_flight, root, attachToParent, component);
  }

  @Deprecated
  public static ListItemSelectFlightBinding inflate(LayoutInflater inflater,
      Object component) {
    // Same as the four-argument form but with no parent and attach set to false, so the root view
    // gets no layout params from a container.
    return (ListItemSelectFlightBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.list_item_select_flight, null, false, component);
  }

  public static ListItemSelectFlightBinding bind(View view) {
    // Binds a view tree that is already inflated. The view must be the root of a
    // list_item_select_flight layout, since the layout id passed on is used to choose the binding
    // class.
    return bind(view, null);
  }

  @Deprecated
  public static ListItemSelectFlightBinding bind(View view, Object component) {
    // Variant that also takes a binding component. Its result is cast to this type in the same way
    // as in inflate.
    return (ListItemSelectFlightBinding) ViewDataBinding.bind(component, view,
        R.layout.list_item_select_flight);
  }
}
