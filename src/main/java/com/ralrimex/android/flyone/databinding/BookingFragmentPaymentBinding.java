/*
 * Binds the views of the booking_fragment_payment layout to typed final fields on one object.
 * Either inflate method builds the view tree from that layout and hands its root to bind. bind
 * looks up eleven required children beneath that root and wraps two of them in nested binding
 * objects. It calls the private constructor only once every lookup has found a view. The first
 * absent child stops the process with a NullPointerException naming its resource ID, so a binding
 * that is returned never holds a null field.
 */
package com.ralrimex.android.flyone.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralrimex.android.flyone.R;

public final class BookingFragmentPaymentBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. bind casts the view it receives to
   * LinearLayout, so a root of any other class fails with ClassCastException before a binding
   * exists.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout armeniaResidentGroup;

  @NonNull
  public final CheckBox checkboxPayment;

  @NonNull
  public final CheckBox checkboxResidentOfAmNo;

  @NonNull
  public final CheckBox checkboxResidentOfAmYes;

  @NonNull
  public final View divider2;

  /**
   * Filled from the child with ID flow_bar_container, not from an ID spelled like this field, so
   * renaming that ID in the layout means changing that lookup in bind.
   */
  @NonNull
  public final LinearLayout brineNexContainer;

  @NonNull
  public final LinearLayout linearLayout2;

  /**
   * Holds a nested binding object built from the payment_contact_container child rather than the
   * raw view; paymentPassengersContainer is built the same way.
   */
  @NonNull
  public final PaymentContactContainerBinding paymentContactContainer;

  @NonNull
  public final LinearLayout paymentContainer;

  @NonNull
  public final PaymentPassengersContainerBinding paymentPassengersContainer;

  @NonNull
  public final TextView textViewAgreementInformationPayment;

  /**
   * Private, so instances come only from bind. The arguments are positional and several share a
   * type: five LinearLayout counting the root, and three CheckBox. The order in bind's call must
   * therefore match this list, or fields would be swapped without any compile error.
   */
  private BookingFragmentPaymentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout armeniaResidentGroup, @NonNull CheckBox checkboxPayment,
      @NonNull CheckBox checkboxResidentOfAmNo, @NonNull CheckBox checkboxResidentOfAmYes,
      @NonNull View divider2, @NonNull LinearLayout brineNexContainer,
      @NonNull LinearLayout linearLayout2, @NonNull PaymentContactContainerBinding paymentContactContainer,
      @NonNull LinearLayout paymentContainer,
      @NonNull PaymentPassengersContainerBinding paymentPassengersContainer,
      @NonNull TextView textViewAgreementInformationPayment) {
    this.rootView = rootView;
    this.armeniaResidentGroup = armeniaResidentGroup;
    this.checkboxPayment = checkboxPayment;
    this.checkboxResidentOfAmNo = checkboxResidentOfAmNo;
    this.checkboxResidentOfAmYes = checkboxResidentOfAmYes;
    this.divider2 = divider2;
    this.brineNexContainer = brineNexContainer;
    this.linearLayout2 = linearLayout2;
    this.paymentContactContainer = paymentContactContainer;
    this.paymentContainer = paymentContainer;
    this.paymentPassengersContainer = paymentPassengersContainer;
    this.textViewAgreementInformationPayment = textViewAgreementInformationPayment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so LayoutInflater has no container to build layout parameters from and the
   * root's layout_ attributes stay unapplied until it is added somewhere.
   */
  @NonNull
  public static BookingFragmentPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false, so a given parent only supplies layout parameters and
   * LayoutInflater returns the new root. Passing true would return the parent instead and hand
   * bind the wrong view. Attaching is then done by hand with addView, so parent must be non-null
   * whenever attachToParent is true.
   */
  @NonNull
  public static BookingFragmentPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.booking_fragment_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookingFragmentPaymentBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by its ID.
    int id;
    // Any failed lookup breaks out to the throw below with id still set to the ID just tried. For
    // example, if checkbox_payment is absent, id stays at R.id.checkbox_payment and the message
    // ends in id/checkbox_payment. The later lookups are skipped, so only the first absent ID is
    // ever reported.
    missingId: {
      id = R.id.armenia_resident_group;
      LinearLayout armeniaResidentGroup = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (armeniaResidentGroup == null) {
        break missingId;
      }

      id = R.id.checkbox_payment;
      // The cast runs before the null check, so a view of the wrong class throws
      // ClassCastException here instead of being reported as absent.
      CheckBox checkboxPayment = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkboxPayment == null) {
        break missingId;
      }

      id = R.id.checkbox_resident_of_am_no;
      CheckBox checkboxResidentOfAmNo = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkboxResidentOfAmNo == null) {
        break missingId;
      }

      id = R.id.checkbox_resident_of_am_yes;
      CheckBox checkboxResidentOfAmYes = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkboxResidentOfAmYes == null) {
        break missingId;
      }

      id = R.id.divider2;
      // No cast is applied, so any View subclass satisfies this lookup.
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.flow_bar_container;
      LinearLayout brineNexContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (brineNexContainer == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.payment_contact_container;
      View paymentContactContainer = ViewBindings.findChildViewById(rootView, id);
      if (paymentContactContainer == null) {
        break missingId;
      }
      // The nested bind runs as soon as its container is found, before payment_container is
      // checked. An exception thrown from it therefore leaves this method ahead of any later
      // absent ID.
      PaymentContactContainerBinding binding_paymentContactContainer = PaymentContactContainerBinding.bind(paymentContactContainer);

      id = R.id.payment_container;
      LinearLayout paymentContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (paymentContainer == null) {
        break missingId;
      }

      id = R.id.payment_passengers_container;
      View paymentPassengersContainer = ViewBindings.findChildViewById(rootView, id);
      if (paymentPassengersContainer == null) {
        break missingId;
      }
      PaymentPassengersContainerBinding binding_paymentPassengersContainer = PaymentPassengersContainerBinding.bind(paymentPassengersContainer);

      id = R.id.text_view_agreement_information_payment;
      TextView textViewAgreementInformationPayment = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewAgreementInformationPayment == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed, which is what makes every @NonNull field
      // hold.
      return new BookingFragmentPaymentBinding((LinearLayout) rootView, armeniaResidentGroup,
          checkboxPayment, checkboxResidentOfAmNo, checkboxResidentOfAmYes, divider2,
          brineNexContainer, linearLayout2, binding_paymentContactContainer, paymentContainer,
          binding_paymentPassengersContainer, textViewAgreementInformationPayment);
    }
    // Reached only through a break, so id is the failed lookup's ID; getResourceName turns that
    // number into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
