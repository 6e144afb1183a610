/*
 * Declares the data-binding shape of the checkin_confirmation layout: thirteen view fields, one
 * nested IncludeDialogTitlebarBinding, and two bindable variables, a CartRequest and a
 * CartViewModel. The class is abstract. A subclass supplies the setters for both variables, and
 * the getters here return the protected fields those setters fill. The static inflate and bind
 * methods build nothing themselves: they pass the layout id to ViewDataBinding's inflateInternal
 * or bind helpers and return the result as this type.
 */
package com.ralrimex.android.flyone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pritarel.tma.base.models.cart.CartRequest;
import com.ralrimex.android.flyone.R;
import com.ralrimex.android.flyone.ui.booking.cart.CartViewModel;

public abstract class CheckinConfirmationBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView boardingPassList;

  @NonNull
  public final LinearLayout bookingChangedContainer;

  @NonNull
  public final TextView bookingConfirmBookingNumber;

  @NonNull
  public final TextView bookingConfirmSuccessText;

  @NonNull
  public final TextView confirmationNumberOfPax;

  @NonNull
  public final AppCompatImageView destinationImage;

  @NonNull
  public final AppCompatImageView imgConfirmCheck;

  /**
   * The included dialog title bar, held as its own binding object rather than as a View.
   */
  @NonNull
  public final IncludeDialogTitlebarBinding include;

  @NonNull
  public final LinearLayout journeyContainerInbound;

  @NonNull
  public final LinearLayout journeyContainerOutbound;

  @NonNull
  public final ConstraintLayout layoutConfirm;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final LinearLayout segmentContainerInbound;

  @NonNull
  public final LinearLayout segmentContainerOutbound;

  @Bindable
  protected CartRequest mCart;

  /**
   * Backing field for the cart view model variable, assigned by the subclass in setCartViewModel.
   */
  @Bindable
  protected CartViewModel mCartViewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable local fields to track, and the
   * subclass shown passes 0. Each view parameter is stored once in a final field.
   */
  public CheckinConfirmationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView boardingPassList, LinearLayout bookingChangedContainer,
      TextView bookingConfirmBookingNumber, TextView bookingConfirmSuccessText,
      TextView confirmationNumberOfPax, AppCompatImageView destinationImage,
      AppCompatImageView imgConfirmCheck, IncludeDialogTitlebarBinding include,
      LinearLayout journeyContainerInbound, LinearLayout journeyContainerOutbound,
      ConstraintLayout layoutConfirm, LinearLayout mainLayout,
      LinearLayout segmentContainerInbound, LinearLayout segmentContainerOutbound) {
    super(_bindingComponent, _root, _localFieldCount);
    this.boardingPassList = boardingPassList;
    this.bookingChangedContainer = bookingChangedContainer;
    this.bookingConfirmBookingNumber = bookingConfirmBookingNumber;
    this.bookingConfirmSuccessText = bookingConfirmSuccessText;
    this.confirmationNumberOfPax = confirmationNumberOfPax;
    this.destinationImage = destinationImage;
    this.imgConfirmCheck = imgConfirmCheck;
    this.include = include;
    this.journeyContainerInbound = journeyContainerInbound;
    this.journeyContainerOutbound = journeyContainerOutbound;
    this.layoutConfirm = layoutConfirm;
    this.mainLayout = mainLayout;
    this.segmentContainerInbound = segmentContainerInbound;
    this.segmentContainerOutbound = segmentContainerOutbound;
  }

  public abstract void setCart(@Nullable CartRequest cart);

  @Nullable
  public CartRequest getCart() {
    return mCart;
  }

  public abstract void setCartViewModel(@Nullable CartViewModel cartViewModel);

  @Nullable
  public CartViewModel getCartViewModel() {
    // Returns the value from the latest setCartViewModel call, or null before any call.
    return mCartViewModel;
  }

  @NonNull
  public static CheckinConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes a null component into the deprecated four-argument overload, which does the actual
    // inflation.
    return inflate(inflater, parent, attachToParent, null);
  }

  @NonNull
  public static CheckinConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null component to the deprecated overload. That overload inflates with no
    // parent and does not attach.
    return inflate(inflater, null);
  }

  @NonNull
  public static CheckinConfirmationBinding bind(@NonNull View view) {
    // Binds a view already inflated from checkin_confirmation, with a null component.
    return bind(view, null);
  }

  @NonNull
  @Deprecated
  public static CheckinConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Every non-deprecated inflate path reaches this overload or the one below with component set
    // to null. The layout id fixes which layout is inflated.
    return ViewDataBinding.<CheckinConfirmationBinding>inflateInternal(inflater, R.layout.checkin_confirmation, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static CheckinConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CheckinConfirmationBinding>inflateInternal(inflater, R.layout.checkin_confirmation, null, false, component);
  }

  @NonNull
  @Deprecated
  public static CheckinConfirmationBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls ViewDataBinding's static bind(Object, View, int) with the layout id and casts the
    // result to this type.
    return (CheckinConfirmationBinding)bind(component, view, R.layout.checkin_confirmation);
  }
}
