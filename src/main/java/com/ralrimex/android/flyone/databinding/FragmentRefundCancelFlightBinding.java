/*
 * Declares the typed view fields and bindable variables for the refund-or-cancel-flight layout,
 * and leaves the variable setters to a subclass. The static inflate and bind methods route through
 * ViewDataBinding with R.layout.fragment_refund_cancel_flight and cast the result to this type.
 * The views are fixed at construction. The four variables (a cart view model, inbound and outbound
 * journeys, and an outbound flag) are read back through getters that return whatever is in the
 * protected fields.
 */
package com.ralrimex.android.flyone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.textfield.TextInputLayout;
import com.pritarel.tma.base.models.shared.Journey;
import com.ralrimex.android.flyone.R;
import com.ralrimex.android.flyone.ui.booking.cart.CartViewModel;

/**
 * Every view field is final and set once in the constructor, so it keeps pointing at the same view
 * for the binding's life.
 */
public abstract class FragmentRefundCancelFlightBinding extends ViewDataBinding {
  @NonNull
  public final TextView inboundBanner;

  @NonNull
  public final TextView inboundFareClass;

  @NonNull
  public final TextView inboundFareInfo;

  @NonNull
  public final TextView inboundFlightCarrier;

  @NonNull
  public final TextView inboundFlightItinerary;

  @NonNull
  public final TextView inboundFlightTime;

  @NonNull
  public final LinearLayout inboundInfo;

  /**
   * Unlike the other fields this holds a binding object rather than a view, so the views inside it
   * are reached through this object.
   */
  @NonNull
  public final MmbCancelFlightBrineNexBinding layoutAppbar;

  @NonNull
  public final TextView outboundBanner;

  @NonNull
  public final TextView outboundFareClass;

  @NonNull
  public final TextView outboundFareInfo;

  @NonNull
  public final TextView outboundFlightCarrier;

  @NonNull
  public final TextView outboundFlightItinerary;

  @NonNull
  public final TextView outboundFlightTime;

  @NonNull
  public final LinearLayout outboundInbound;

  @NonNull
  public final LinearLayout outboundInfo;

  @NonNull
  public final AutoCompleteTextView paymentDropDown;

  @NonNull
  public final TextView refundAmount;

  @NonNull
  public final CardView refundCard;

  @NonNull
  public final TextInputLayout refundPreferenceDropDown;

  @NonNull
  public final TextView refundUnavailableInfo;

  /**
   * Bindable variables are protected and are not assigned anywhere in this class. Until a subclass
   * writes them they hold Java defaults: null here and in the journey fields, and false in
   * mOutbound.
   */
  @Bindable
  protected CartViewModel mCartViewModel;

  @Bindable
  protected Journey mInboundJourney;

  /**
   * A primitive, so it cannot be null; getOutbound returns false until it is set.
   */
  @Bindable
  protected boolean mOutbound;

  @Bindable
  protected Journey mOutboundJourney;

  /**
   * Twenty views plus the layoutAppbar binding arrive by position, and each is stored in the field
   * with the same name. Swapping two TextView arguments still compiles but binds the wrong views.
   */
  public FragmentRefundCancelFlightBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView inboundBanner, TextView inboundFareClass,
      TextView inboundFareInfo, TextView inboundFlightCarrier, TextView inboundFlightItinerary,
      TextView inboundFlightTime, LinearLayout inboundInfo,
      MmbCancelFlightBrineNexBinding layoutAppbar, TextView outboundBanner,
      TextView outboundFareClass, TextView outboundFareInfo, TextView outboundFlightCarrier,
      TextView outboundFlightItinerary, TextView outboundFlightTime,
      LinearLayout outboundInbound, LinearLayout outboundInfo, AutoCompleteTextView paymentDropDown,
      TextView refundAmount, CardView refundCard, TextInputLayout refundPreferenceDropDown,
      TextView refundUnavailableInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inboundBanner = inboundBanner;
    this.inboundFareClass = inboundFareClass;
    this.inboundFareInfo = inboundFareInfo;
    this.inboundFlightCarrier = inboundFlightCarrier;
    this.inboundFlightItinerary = inboundFlightItinerary;
    this.inboundFlightTime = inboundFlightTime;
    this.inboundInfo = inboundInfo;
    this.layoutAppbar = layoutAppbar;
    this.outboundBanner = outboundBanner;
    this.outboundFareClass = outboundFareClass;
    this.outboundFareInfo = outboundFareInfo;
    this.outboundFlightCarrier = outboundFlightCarrier;
    this.outboundFlightItinerary = outboundFlightItinerary;
    this.outboundFlightTime = outboundFlightTime;
    this.outboundInbound = outboundInbound;
    this.outboundInfo = outboundInfo;
    this.paymentDropDown = paymentDropDown;
    this.refundAmount = refundAmount;
    this.refundCard = refundCard;
    this.refundPreferenceDropDown = refundPreferenceDropDown;
    this.refundUnavailableInfo = refundUnavailableInfo;
  }

  /**
   * getCartViewModel returns mCartViewModel, so it only reflects this call if the subclass's
   * setter writes that field.
   */
  public abstract void setCartViewModel(@Nullable CartViewModel cartViewModel);

  @Nullable
  public CartViewModel getCartViewModel() {
    return mCartViewModel;
  }

  /**
   * Same contract as the cart model: getInboundJourney reads mInboundJourney, which the
   * implementing setter must keep in step.
   */
  public abstract void setInboundJourney(@Nullable Journey inboundJourney);

  @Nullable
  public Journey getInboundJourney() {
    return mInboundJourney;
  }

  public abstract void setOutbound(boolean outbound);

  public boolean getOutbound() {
    return mOutbound;
  }

  public abstract void setOutboundJourney(@Nullable Journey outboundJourney);

  @Nullable
  public Journey getOutboundJourney() {
    return mOutboundJourney;
  }

  @NonNull
  public static FragmentRefundCancelFlightBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains to the two-argument overload with a null component, which inflates with no parent and
    // attachToRoot false.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static FragmentRefundCancelFlightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The cast needs the binding mapper to return a subclass of this type for this layout;
    // anything else throws ClassCastException.
    return (FragmentRefundCancelFlightBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_refund_cancel_flight, null, false, component);
  }

  @NonNull
  public static FragmentRefundCancelFlightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with a null component, keeping root and attachToRoot as given.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static FragmentRefundCancelFlightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot pass through unchanged: root only supplies layout params unless
    // attachToRoot is true.
    return (FragmentRefundCancelFlightBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_refund_cancel_flight, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRefundCancelFlightBinding bind(@NonNull View view) {
    // Delegates with a null component to the two-argument bind.
    return bind(view, null);
  }

  @NonNull
  @Deprecated
  public static FragmentRefundCancelFlightBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a hierarchy inflated from fragment_refund_cancel_flight for the
    // mapper to yield this type.
    return (FragmentRefundCancelFlightBinding)ViewDataBinding.bind(component, view, R.layout.fragment_refund_cancel_flight);
  }
}
