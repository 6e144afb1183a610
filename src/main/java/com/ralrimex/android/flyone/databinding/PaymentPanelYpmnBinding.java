/*
 * Binds the payment_panel_ypmn layout: inflate builds the tree and hands its root to bind, which
 * looks up six child ids in order, casts each one, and constructs the binding only when all are
 * found. The seventh view field, ypmnHolder, is not looked up; it is the root cast to
 * ConstraintLayout, so it and getRoot() return the same object. A missing id ends binding with a
 * NullPointerException naming the first one that is absent.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralrimex.android.flyone.R;

public final class PaymentPanelYpmnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView amountTitle;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView imageCard;

  @NonNull
  public final TextView paymentPanelTitle;

  @NonNull
  public final CheckBox radioButtonYpmnPayment;

  @NonNull
  public final TextView ypmnBalanceAmount;

  /**
   * The same object as rootView, so any change made through either reference affects one view.
   */
  @NonNull
  public final ConstraintLayout ypmnHolder;

  /**
   * Private and reached only from bind, whose call must list arguments in this order; amountTitle,
   * paymentPanelTitle and ypmnBalanceAmount share the TextView type, so swapping them would still
   * compile.
   */
  private PaymentPanelYpmnBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView amountTitle, @NonNull ConstraintLayout container,
      @NonNull ImageView imageCard, @NonNull TextView paymentPanelTitle,
      @NonNull CheckBox radioButtonYpmnPayment, @NonNull TextView ypmnBalanceAmount,
      @NonNull ConstraintLayout ypmnHolder) {
    this.rootView = rootView;
    this.amountTitle = amountTitle;
    this.container = container;
    this.imageCard = imageCard;
    this.paymentPanelTitle = paymentPanelTitle;
    this.radioButtonYpmnPayment = radioButtonYpmnPayment;
    this.ypmnBalanceAmount = ypmnBalanceAmount;
    this.ypmnHolder = ypmnHolder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentPanelYpmnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentPanelYpmnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never done by the inflater, only by addView below; the parent serves just to
    // build the root's layout params.
    View root = inflater.inflate(R.layout.payment_panel_ypmn, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentPanelYpmnBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named below.
    int id;
    // The lookup order decides which id is reported: with both container and image_card absent,
    // the message names container.
    missingId: {
      id = R.id.amount_title;
      TextView amountTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (amountTitle == null) {
        break missingId;
      }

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

      id = R.id.payment_panel_title;
      TextView paymentPanelTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (paymentPanelTitle == null) {
        break missingId;
      }

      // The view under radioButton_ypmn_payment must be a CheckBox or a subclass, or this cast
      // throws ClassCastException instead of the missing-view exception.
      id = R.id.radioButton_ypmn_payment;
      CheckBox radioButtonYpmnPayment = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (radioButtonYpmnPayment == null) {
        break missingId;
      }

      id = R.id.ypmn_balance_amount;
      TextView ypmnBalanceAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ypmnBalanceAmount == null) {
        break missingId;
      }

      // The holder is the root view itself.
      ConstraintLayout ypmnHolder = (ConstraintLayout) rootView;

      // The root is cast to ConstraintLayout both for ypmnHolder above and for the root field
      // here, so a root of any other type throws ClassCastException.
      return new PaymentPanelYpmnBinding((ConstraintLayout) rootView, amountTitle, container,
          imageCard, paymentPanelTitle, radioButtonYpmnPayment, ypmnBalanceAmount, ypmnHolder);
    }
    // Reached only through a break, so id holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
