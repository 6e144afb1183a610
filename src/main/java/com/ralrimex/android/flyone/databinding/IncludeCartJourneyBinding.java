/*
 * Declares the data-binding contract for the cart journey layout: typed references to its views,
 * plus six bindable variables (a CartViewModel, a Journey, an operated-by String and three Boolean
 * flags). Every setter is abstract, so storing values is left to a concrete subclass, while this
 * class keeps the fields and returns them from the getters. Instances come from the static inflate
 * and bind methods, each of which hands R.layout.include_cart_journey to ViewDataBinding.
 */
package com.ralrimex.android.flyone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pritarel.tma.base.models.shared.Journey;
import com.ralrimex.android.flyone.R;
import com.ralrimex.android.flyone.ui.booking.cart.CartViewModel;

public abstract class IncludeCartJourneyBinding extends ViewDataBinding {
  @NonNull
  public final TextView acFirst;

  @NonNull
  public final TextView acSecond;

  @NonNull
  public final TextView aircraft;

  @NonNull
  public final ConstraintLayout constraintLayout7;

  @NonNull
  public final Guideline half;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final ConstraintLayout infoConstraint;

  @NonNull
  public final ConstraintLayout layoutOutbound;

  @NonNull
  public final TextView operatedByText;

  @NonNull
  public final TextView textViewArrivalCity;

  @NonNull
  public final TextView textViewArrivalHour;

  @NonNull
  public final TextView textViewDepartureCity;

  @NonNull
  public final TextView textViewDepartureDate;

  @NonNull
  public final TextView textViewDepartureHour;

  @NonNull
  public final TextView textViewDuration;

  /**
   * Backing fields for the bindable variables. They start null and stay null until the matching
   * setter stores a value, so each Boolean getter can return null as well as true or false, and
   * unboxing it directly would throw.
   */
  @Bindable
  protected CartViewModel mCartViewModel;

  @Bindable
  protected Boolean mDark;

  @Bindable
  protected Boolean mFlightCancelled;

  @Bindable
  protected Boolean mIsInfo;

  @Bindable
  protected Journey mJourney;

  @Bindable
  protected String mOperatedBy;

  /**
   * _localFieldCount is passed on to ViewDataBinding, which sizes its tracking of observed values
   * from it. The views arrive already found, so this constructor only stores them.
   */
  public IncludeCartJourneyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView acFirst, TextView acSecond, TextView aircraft, ConstraintLayout constraintLayout7,
      Guideline half, ImageView imageView6, ImageView imageView7, ImageView imageView8,
      ConstraintLayout infoConstraint, ConstraintLayout layoutOutbound, TextView operatedByText,
      TextView textViewArrivalCity, TextView textViewArrivalHour, TextView textViewDepartureCity,
      TextView textViewDepartureDate, TextView textViewDepartureHour, TextView textViewDuration) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acFirst = acFirst;
    this.acSecond = acSecond;
    this.aircraft = aircraft;
    this.constraintLayout7 = constraintLayout7;
    this.half = half;
    this.imageView6 = imageView6;
    this.imageView7 = imageView7;
    this.imageView8 = imageView8;
    this.infoConstraint = infoConstraint;
    this.layoutOutbound = layoutOutbound;
    this.operatedByText = operatedByText;
    this.textViewArrivalCity = textViewArrivalCity;
    this.textViewArrivalHour = textViewArrivalHour;
    this.textViewDepartureCity = textViewDepartureCity;
    this.textViewDepartureDate = textViewDepartureDate;
    this.textViewDepartureHour = textViewDepartureHour;
    this.textViewDuration = textViewDuration;
  }

  /**
   * Abstract, so saving into mCartViewModel is left to the subclass, and getCartViewModel returns
   * only what that implementation stored. The other five setters follow the same pattern.
   */
  public abstract void setCartViewModel(@Nullable CartViewModel cartViewModel);

  @Nullable
  public CartViewModel getCartViewModel() {
    return mCartViewModel;
  }

  public abstract void setDark(@Nullable Boolean dark);

  @Nullable
  public Boolean getDark() {
    return mDark;
  }

  public abstract void setFlightCancelled(@Nullable Boolean flightCancelled);

  @Nullable
  public Boolean getFlightCancelled() {
    return mFlightCancelled;
  }

  public abstract void setIsInfo(@Nullable Boolean isInfo);

  @Nullable
  public Boolean getIsInfo() {
    return mIsInfo;
  }

  public abstract void setJourney(@Nullable Journey journey);

  @Nullable
  public Journey getJourney() {
    return mJourney;
  }

  public abstract void setOperatedBy(@Nullable String operatedBy);

  @Nullable
  public String getOperatedBy() {
    return mOperatedBy;
  }

  @NonNull
  public static IncludeCartJourneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  /**
   * Deprecated overload that takes a binding component. It passes no parent, so the root is not
   * attached and gets no layout params from a parent.
   */
  @NonNull
  @Deprecated
  public static IncludeCartJourneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.include_cart_journey, null,
      false, component);
  }

  @NonNull
  public static IncludeCartJourneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static IncludeCartJourneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends in one of the two inflateInternal calls. This one attaches the
    // new root to root only when attachToRoot is true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.include_cart_journey, root, attachToRoot, component);
  }

  /**
   * Binds a view that already exists with no binding component, through the deprecated overload
   * below.
   */
  public static IncludeCartJourneyBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static IncludeCartJourneyBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind resolves the binding using this layout id, and the result is cast to
    // this type, so view must come from include_cart_journey.
    return (IncludeCartJourneyBinding)ViewDataBinding.bind(component, view, R.layout.include_cart_journey);
  }
}
