/*
 * Declares the view references and two bindable variables, a cart request and a cart view model,
 * for the dialog_cart_old layout, and leaves the setters to a subclass. The constructor only
 * stores each view it receives, so which view lands in which field depends entirely on the
 * argument order its caller uses. The static inflate and bind methods go through ViewDataBinding
 * with the dialog_cart_old layout id. The non-deprecated overloads fill in DataBindingUtil's
 * default component.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pritarel.tma.base.models.cart.CartRequest;
import com.ralrimex.android.flyone.R;
import com.ralrimex.android.flyone.ui.booking.cart.CartViewModel;

public abstract class DialogCartOldBinding extends ViewDataBinding {
  @NonNull
  public final TextView bookingConfirmBookingNumber;

  @NonNull
  public final TextView bookingConfirmSuccessText;

  @NonNull
  public final View cartspace;

  @NonNull
  public final ImageView imageView14;

  @NonNull
  public final ImageView imageView15;

  @NonNull
  public final ImageView imageView16;

  @NonNull
  public final ImageView imageView17;

  @NonNull
  public final ImageView imageView18;

  @NonNull
  public final AppCompatImageView imgConfirmCheck;

  /**
   * Holds the cart last given to setCart; the subclass reads it when binding, and getCart returns
   * it unchanged.
   */
  @Bindable
  protected CartRequest mCart;

  /**
   * Holds the view model last given to setCartViewModel, returned unchanged by getCartViewModel.
   */
  @Bindable
  protected CartViewModel mCartViewModel;

  /**
   * Holds the binding object of the included title bar layout rather than a plain view.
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
  public final ConstraintLayout layoutTaxes;

  @NonNull
  public final ConstraintLayout layoutTotal;

  @NonNull
  public final LinearLayout segmentContainerInbound;

  @NonNull
  public final LinearLayout segmentContainerOutbound;

  @NonNull
  public final RecyclerView taxPaxList;

  @NonNull
  public final RecyclerView taxesAndFeesList;

  @NonNull
  public final TextView textViewFareAddon;

  @NonNull
  public final TextView textViewFareAddonTotal;

  @NonNull
  public final TextView textViewFareInbound;

  @NonNull
  public final TextView textViewFareInboundTotal;

  @NonNull
  public final TextView textViewFareOutbound;

  @NonNull
  public final TextView textViewFareOutboundTotal;

  @NonNull
  public final TextView textViewTaxesAndFees;

  @NonNull
  public final TextView textViewTaxesAndFeesTitle;

  @NonNull
  public final TextView textViewTaxesAndFeesTotal;

  @NonNull
  public final TextView textViewTotal;

  @NonNull
  public final TextView textViewTotalAmount;

  @NonNull
  public final TextView textViewTotalPrice;

  @NonNull
  public final TextView textViewTotalPriceAmount;

  @NonNull
  public final View view16;

  /**
   * Parameters come in the same order as the fields, so a caller must pass each view in exactly
   * this position. _localFieldCount is forwarded to ViewDataBinding, which uses it to size its
   * tracking of observable fields.
   */
  public DialogCartOldBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bookingConfirmBookingNumber, TextView bookingConfirmSuccessText, View cartspace,
      ImageView imageView14, ImageView imageView15, ImageView imageView16, ImageView imageView17,
      ImageView imageView18, AppCompatImageView imgConfirmCheck,
      IncludeDialogTitlebarBinding include, LinearLayout journeyContainerInbound,
      LinearLayout journeyContainerOutbound, ConstraintLayout layoutConfirm,
      ConstraintLayout layoutTaxes, ConstraintLayout layoutTotal,
      LinearLayout segmentContainerInbound, LinearLayout segmentContainerOutbound,
      RecyclerView taxPaxList, RecyclerView taxesAndFeesList, TextView textViewFareAddon,
      TextView textViewFareAddonTotal, TextView textViewFareInbound, TextView textViewFareInboundTotal,
      TextView textViewFareOutbound, TextView textViewFareOutboundTotal,
      TextView textViewTaxesAndFees, TextView textViewTaxesAndFeesTitle,
      TextView textViewTaxesAndFeesTotal, TextView textViewTotal, TextView textViewTotalAmount,
      TextView textViewTotalPrice, TextView textViewTotalPriceAmount, View view16) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookingConfirmBookingNumber = bookingConfirmBookingNumber;
    this.bookingConfirmSuccessText = bookingConfirmSuccessText;
    this.cartspace = cartspace;
    this.imageView14 = imageView14;
    this.imageView15 = imageView15;
    this.imageView16 = imageView16;
    this.imageView17 = imageView17;
    this.imageView18 = imageView18;
    this.imgConfirmCheck = imgConfirmCheck;
    this.include = include;
    this.journeyContainerInbound = journeyContainerInbound;
    this.journeyContainerOutbound = journeyContainerOutbound;
    this.layoutConfirm = layoutConfirm;
    this.layoutTaxes = layoutTaxes;
    this.layoutTotal = layoutTotal;
    this.segmentContainerInbound = segmentContainerInbound;
    this.segmentContainerOutbound = segmentContainerOutbound;
    this.taxPaxList = taxPaxList;
    this.taxesAndFeesList = taxesAndFeesList;
    this.textViewFareAddon = textViewFareAddon;
    this.textViewFareAddonTotal = textViewFareAddonTotal;
    this.textViewFareInbound = textViewFareInbound;
    this.textViewFareInboundTotal = textViewFareInboundTotal;
    this.textViewFareOutbound = textViewFareOutbound;
    this.textViewFareOutboundTotal = textViewFareOutboundTotal;
    this.textViewTaxesAndFees = textViewTaxesAndFees;
    this.textViewTaxesAndFeesTitle = textViewTaxesAndFeesTitle;
    this.textViewTaxesAndFeesTotal = textViewTaxesAndFeesTotal;
    this.textViewTotal = textViewTotal;
    this.textViewTotalAmount = textViewTotalAmount;
    this.textViewTotalPrice = textViewTotalPrice;
    this.textViewTotalPriceAmount = textViewTotalPriceAmount;
    this.view16 = view16;
  }

  /**
   * Implemented by the subclass, which stores the cart, marks it dirty and requests a rebind.
   */
  public abstract void setCart(@Nullable CartRequest cart);

  /**
   * Returns the stored cart without triggering any binding work. It is null until setCart is
   * called, or after setCart(null).
   */
  @Nullable
  public CartRequest getCart() {
    return mCart;
  }

  /**
   * Implemented by the subclass in the same way as setCart, but with its own dirty bit.
   */
  public abstract void setCartViewModel(@Nullable CartViewModel cartViewModel);

  @Nullable
  public CartViewModel getCartViewModel() {
    return mCartViewModel;
  }

  /**
   * Supplies the default component so callers need not pass one; when attachToRoot is true, the
   * inflated view is added to root.
   */
  @NonNull
  public static DialogCartOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent, so no parent layout parameters are applied to the root view.
   */
  @NonNull
  public static DialogCartOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCartOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates dialog_cart_old and returns the binding that the data binding
    // library associates with that layout, typed as this class.
    return ViewDataBinding.<DialogCartOldBinding>inflateInternal(inflater, R.layout.dialog_cart_old, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogCartOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Behaves like the four-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<DialogCartOldBinding>inflateInternal(inflater, R.layout.dialog_cart_old, null, false, component);
  }

  /**
   * Binds a view that is already inflated from this layout, using the default component.
   */
  public static DialogCartOldBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCartOldBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to create for the view; the result is then
    // cast to this type.
    return (DialogCartOldBinding)bind(component, view, R.layout.dialog_cart_old);
  }
}
