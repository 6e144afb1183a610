/*
 * Declares the data-binding holder for a cart dialog: references to its views, plus two bound
 * variables, a cart request and a total price string. setCart and setTotalPrice are abstract and
 * left to a subclass, while the getters read the protected fields mCart and mTotalPrice. Every
 * inflate overload funnels into ViewDataBinding.inflateInternal with this layout's id. Both bind
 * overloads funnel into ViewDataBinding.bind. Each passes a null binding component unless a caller
 * supplies one through the deprecated overloads.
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
import androidx.databinding.ViewDataBinding;

import com.pritarel.tma.base.models.cart.CartRequest;
import com.ralrimex.android.flyone.R;

public abstract class DialogCartBinding extends ViewDataBinding {
  @NonNull
  public final TextView bookingConfirmBookingNumber;

  @NonNull
  public final TextView bookingConfirmSuccessText;

  @NonNull
  public final View cartspace;

  @NonNull
  public final AppCompatImageView destinationImage;

  @NonNull
  public final AppCompatImageView imgConfirmCheck;

  /**
   * Protected, so subclasses can write it. It stays null until assigned, so getCart returns null
   * before then.
   */
  protected CartRequest mCart;

  protected String mTotalPrice;

  @NonNull
  public final IncludeDialogTitlebarBinding include;

  @NonNull
  public final LinearLayout journeyContainerInbound;

  @NonNull
  public final LinearLayout journeyContainerOutbound;

  @NonNull
  public final ConstraintLayout layoutConfirm;

  @NonNull
  public final ConstraintLayout layoutTaxes;

  @NonNull
  public final LinearLayout scrollviewLinear;

  @NonNull
  public final LinearLayout segmentContainerInbound;

  @NonNull
  public final LinearLayout segmentContainerOutbound;

  @NonNull
  public final TextView textViewTotalAmount;

  @NonNull
  public final TextView textViewTotalPriceAmount;

  /**
   * Receives every view already resolved. It stores them without null checks and passes the
   * binding component, root and local field count to ViewDataBinding.
   */
  public DialogCartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bookingConfirmBookingNumber, TextView bookingConfirmSuccessText, View cartspace,
      AppCompatImageView destinationImage, AppCompatImageView imgConfirmCheck,
      IncludeDialogTitlebarBinding include, LinearLayout journeyContainerInbound,
      LinearLayout journeyContainerOutbound, ConstraintLayout layoutConfirm,
      ConstraintLayout layoutTaxes, LinearLayout scrollviewLinear,
      LinearLayout segmentContainerInbound, LinearLayout segmentContainerOutbound,
      TextView textViewTotalAmount, TextView textViewTotalPriceAmount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookingConfirmBookingNumber = bookingConfirmBookingNumber;
    this.bookingConfirmSuccessText = bookingConfirmSuccessText;
    this.cartspace = cartspace;
    this.destinationImage = destinationImage;
    this.imgConfirmCheck = imgConfirmCheck;
    this.include = include;
    this.journeyContainerInbound = journeyContainerInbound;
    this.journeyContainerOutbound = journeyContainerOutbound;
    this.layoutConfirm = layoutConfirm;
    this.layoutTaxes = layoutTaxes;
    this.scrollviewLinear = scrollviewLinear;
    this.segmentContainerInbound = segmentContainerInbound;
    this.segmentContainerOutbound = segmentContainerOutbound;
    this.textViewTotalAmount = textViewTotalAmount;
    this.textViewTotalPriceAmount = textViewTotalPriceAmount;
  }

  public abstract void setCart(@Nullable CartRequest cart);

  @Nullable
  public CartRequest getCart() {
    return mCart;
  }

  public abstract void setTotalPrice(@Nullable String totalPrice);

  @Nullable
  public String getTotalPrice() {
    return mTotalPrice;
  }

  @NonNull
  public static DialogCartBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument form with a null component, which inflates with no parent and
    // no attaching.
    return inflate(inflater, null);
  }

  @NonNull
  public static DialogCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Takes the same path as the deprecated four-argument overload, with component fixed at null.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static DialogCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.dialog_cart and returns the binding for it, passing root
    // and attachToRoot through to the inflater.
    return ViewDataBinding.<DialogCartBinding>inflateInternal(inflater, R.layout.dialog_cart, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false attach: the view is created detached and without parent layout params.
    return ViewDataBinding.<DialogCartBinding>inflateInternal(inflater, R.layout.dialog_cart, null, false, component);
  }

  @NonNull
  public static DialogCartBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @NonNull
  @Deprecated
  public static DialogCartBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view that was inflated from R.layout.dialog_cart and casts the result to
    // this type.
    return (DialogCartBinding)bind(component, view, R.layout.dialog_cart);
  }
}
