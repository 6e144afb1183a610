/*
 * Holds direct references to the views of the payment_panel_mia_payment layout. inflate builds
 * that layout and passes its root to bind. bind resolves the required children in order and
 * returns a binding with every field filled, or throws at the first missing id. Unlike the other
 * fields, cardHolder is not searched for, because it is the root view itself.
 */
package com.ralrimex.android.flyone.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralrimex.android.flyone.R;

public final class PaymentPanelMiaPaymentBinding implements ViewBinding {
  public final TextView amountTitle;

  /**
   * Refers to the same object as rootView, so cardHolder and getRoot() return one view.
   */
  public final ConstraintLayout cardHolder;

  public final ConstraintLayout container;

  public final ImageView imageCard;

  public final TextView miaBalanceAmount;

  public final CheckBox radioButtonMiaPayment;

  private final ConstraintLayout rootView;

  private PaymentPanelMiaPaymentBinding(ConstraintLayout rootView,
      TextView amountTitle, ConstraintLayout cardHolder,
      ConstraintLayout container, ImageView imageCard,
      TextView miaBalanceAmount, CheckBox radioButtonMiaPayment) {
    this.rootView = rootView;
    this.amountTitle = amountTitle;
    this.cardHolder = cardHolder;
    this.container = container;
    this.imageCard = imageCard;
    this.miaBalanceAmount = miaBalanceAmount;
    this.radioButtonMiaPayment = radioButtonMiaPayment;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static PaymentPanelMiaPaymentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Follows the same pattern as the credit-card panel: layout parameters come from parent, and
   * attaching is done by hand. A true attachToParent with a null parent throws at addView.
   */
  public static PaymentPanelMiaPaymentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.payment_panel_mia_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout. Once amount_title is found, the cast below fails with
   * ClassCastException for any other root type, even if every child exists.
   */
  public static PaymentPanelMiaPaymentBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.amount_title;
      TextView amountTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (amountTitle == null) {
        break missingId;
      }

      // The root layout itself serves as the card holder.
      ConstraintLayout cardHolder = (ConstraintLayout) rootView;

      id = R.id.container;
      ConstraintLayout container = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.image_card;
      ImageView imageCard = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageCard == null) {
        break missingId;
      }

      id = R.id.mia_balance_amount;
      TextView miaBalanceAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (miaBalanceAmount == null) {
        break missingId;
      }

      id = R.id.radioButton_mia_payment;
      CheckBox radioButtonMiaPayment = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (radioButtonMiaPayment == null) {
        break missingId;
      }

      // The cast root is passed twice, once as the binding's root and once as cardHolder.
      return new PaymentPanelMiaPaymentBinding(cardHolder, amountTitle, cardHolder,
          container, imageCard, miaBalanceAmount, radioButtonMiaPayment);
    }
    // Because cardHolder needs no lookup, the reported id can only be one of the five searched
    // children.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
