/*
 * Gives typed access to the views of the payment_panel_wallet_credit layout, so callers reach them
 * as fields instead of by repeated id lookups. Both inflate overloads build the view tree from
 * that layout and pass its root to bind, and bind can also wrap a tree the caller already holds.
 * bind looks up 36 child ids in a fixed order and casts each hit to its field type. Only when
 * every lookup succeeds does it call the private constructor, which stores them all. A missing id
 * ends binding with a NullPointerException that names that id, so every constructed instance has
 * all of its fields set.
 */
package com.ralrimex.android.flyone.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ralrimex.android.flyone.R;

import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * Fixed after construction: every field is final and set once in the private constructor, so
 * instances exist only through bind.
 */
public final class PaymentPanelWalletCreditBinding implements ViewBinding {
  /**
   * The layout's root; bind casts the view it receives to ConstraintLayout only after all child
   * lookups succeed, so a root of another type throws ClassCastException at that last step.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView balanceForCreditCard;

  @NonNull
  public final ImageView cardMaster;

  @NonNull
  public final ImageView cardMir;

  @NonNull
  public final ImageView cardVisa;

  @NonNull
  public final LinearLayout conversionInfo;

  @NonNull
  public final TextView conversionInfoTitle;

  @NonNull
  public final TextView convertedAmount;

  /**
   * Kept as a plain View, so bind stores whatever view carries divider_two without any cast.
   */
  @NonNull
  public final View dividerTwo;

  /**
   * Found under R.id.iScan, spelled in camel case unlike the other ids here; if the layout id is
   * renamed, that constant no longer exists and the lookup in bind stops compiling.
   */
  @NonNull
  public final ImageView iScan;

  @NonNull
  public final ImageView imageCard;

  @NonNull
  public final TextInputEditText inputInvex;

  @NonNull
  public final TextInputLayout inputLayoutInvex;

  @NonNull
  public final Button invexActivate;

  @NonNull
  public final ConstraintLayout invexAdditionalPaymentContainer;

  @NonNull
  public final ConstraintLayout invexAppliedContainer;

  @NonNull
  public final AppCompatTextView invexAppliedInfo;

  @NonNull
  public final AppCompatTextView invexAppliedPrice;

  @NonNull
  public final AppCompatTextView invexAppliedRemove;

  @NonNull
  public final TextView invexBalanceAmount;

  @NonNull
  public final TextView invexDescription;

  @NonNull
  public final TextView invexExchangeRate;

  @NonNull
  public final TextInputEditText invexInputCardCvv;

  @NonNull
  public final TextInputEditText invexInputCardExpiration;

  @NonNull
  public final TextInputEditText invexInputCardHolderFn;

  @NonNull
  public final TextInputEditText invexInputCardNumber;

  /**
   * Typed as AutoCompleteTextView, unlike the TextInputEditText input fields, so the view under
   * invex_input_emitent_country must be an AutoCompleteTextView or a subclass, or the cast in bind
   * fails.
   */
  @NonNull
  public final AutoCompleteTextView invexInputEmitentCountry;

  @NonNull
  public final TextInputLayout invexInputLayoutCardCvv;

  @NonNull
  public final TextInputLayout invexInputLayoutCardExpiration;

  @NonNull
  public final TextInputLayout invexInputLayoutCardHolderFn;

  @NonNull
  public final TextInputLayout invexInputLayoutCardNumber;

  @NonNull
  public final AppCompatTextView invexInsufficient;

  /**
   * Its id, invex_layout_card_holder_emitent_country, lacks the input_ segment used by the other
   * card input layouts; bind looks it up by exactly that spelling.
   */
  @NonNull
  public final TextInputLayout invexLayoutCardHolderEmitentCountry;

  /**
   * Typed as the library's ExpandableLayout, so the layout must use that class under
   * payment_panel_expandable_container for the cast in bind to pass.
   */
  @NonNull
  public final ExpandableLayout paymentPanelExpandableContainer;

  @NonNull
  public final TextView paymentPanelTitle;

  @NonNull
  public final ConstraintLayout paymentPanelTitlebar;

  /**
   * Held as a CheckBox, and bind casts the view under radioButton_wallet to CheckBox, so the
   * layout must use CheckBox or a subclass there.
   */
  @NonNull
  public final CheckBox radioButtonWallet;

  /**
   * Private, so bind is the only way to get an instance. The argument order must match the call at
   * the end of bind exactly, because many parameters share a type and a swap there would still
   * compile while wiring fields to the wrong views.
   */
  private PaymentPanelWalletCreditBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView balanceForCreditCard, @NonNull ImageView cardMaster,
      @NonNull ImageView cardMir, @NonNull ImageView cardVisa,
      @NonNull LinearLayout conversionInfo, @NonNull TextView conversionInfoTitle,
      @NonNull TextView convertedAmount, @NonNull View dividerTwo, @NonNull ImageView iScan,
      @NonNull ImageView imageCard, @NonNull TextInputEditText inputInvex,
      @NonNull TextInputLayout inputLayoutInvex, @NonNull Button invexActivate,
      @NonNull ConstraintLayout invexAdditionalPaymentContainer,
      @NonNull ConstraintLayout invexAppliedContainer, @NonNull AppCompatTextView invexAppliedInfo,
      @NonNull AppCompatTextView invexAppliedPrice, @NonNull AppCompatTextView invexAppliedRemove,
      @NonNull TextView invexBalanceAmount, @NonNull TextView invexDescription,
      @NonNull TextView invexExchangeRate, @NonNull TextInputEditText invexInputCardCvv,
      @NonNull TextInputEditText invexInputCardExpiration,
      @NonNull TextInputEditText invexInputCardHolderFn,
      @NonNull TextInputEditText invexInputCardNumber,
      @NonNull AutoCompleteTextView invexInputEmitentCountry,
      @NonNull TextInputLayout invexInputLayoutCardCvv,
      @NonNull TextInputLayout invexInputLayoutCardExpiration,
      @NonNull TextInputLayout invexInputLayoutCardHolderFn,
      @NonNull TextInputLayout invexInputLayoutCardNumber,
      @NonNull AppCompatTextView invexInsufficient,
      @NonNull TextInputLayout invexLayoutCardHolderEmitentCountry,
      @NonNull ExpandableLayout paymentPanelExpandableContainer,
      @NonNull TextView paymentPanelTitle, @NonNull ConstraintLayout paymentPanelTitlebar,
      @NonNull CheckBox radioButtonWallet) {
    this.rootView = rootView;
    this.balanceForCreditCard = balanceForCreditCard;
    this.cardMaster = cardMaster;
    this.cardMir = cardMir;
    this.cardVisa = cardVisa;
    this.conversionInfo = conversionInfo;
    this.conversionInfoTitle = conversionInfoTitle;
    this.convertedAmount = convertedAmount;
    this.dividerTwo = dividerTwo;
    this.iScan = iScan;
    this.imageCard = imageCard;
    this.inputInvex = inputInvex;
    this.inputLayoutInvex = inputLayoutInvex;
    this.invexActivate = invexActivate;
    this.invexAdditionalPaymentContainer = invexAdditionalPaymentContainer;
    this.invexAppliedContainer = invexAppliedContainer;
    this.invexAppliedInfo = invexAppliedInfo;
    this.invexAppliedPrice = invexAppliedPrice;
    this.invexAppliedRemove = invexAppliedRemove;
    this.invexBalanceAmount = invexBalanceAmount;
    this.invexDescription = invexDescription;
    this.invexExchangeRate = invexExchangeRate;
    this.invexInputCardCvv = invexInputCardCvv;
    this.invexInputCardExpiration = invexInputCardExpiration;
    this.invexInputCardHolderFn = invexInputCardHolderFn;
    this.invexInputCardNumber = invexInputCardNumber;
    this.invexInputEmitentCountry = invexInputEmitentCountry;
    this.invexInputLayoutCardCvv = invexInputLayoutCardCvv;
    this.invexInputLayoutCardExpiration = invexInputLayoutCardExpiration;
    this.invexInputLayoutCardHolderFn = invexInputLayoutCardHolderFn;
    this.invexInputLayoutCardNumber = invexInputLayoutCardNumber;
    this.invexInsufficient = invexInsufficient;
    this.invexLayoutCardHolderEmitentCountry = invexLayoutCardHolderEmitentCountry;
    this.paymentPanelExpandableContainer = paymentPanelExpandableContainer;
    this.paymentPanelTitle = paymentPanelTitle;
    this.paymentPanelTitlebar = paymentPanelTitlebar;
    this.radioButtonWallet = radioButtonWallet;
  }

  /**
   * Returns the same object bind received, after its ConstraintLayout cast; a caller that used the
   * one-argument inflate must add this to a hierarchy itself.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. LayoutInflater therefore has no ViewGroup to build
   * layout params from, and the root's layout_ attributes are not turned into params until the
   * caller adds the view somewhere.
   */
  @NonNull
  public static PaymentPanelWalletCreditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentPanelWalletCreditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params, and attach is
    // always false here; attaching is left to the addView below, so bind always receives the
    // layout's own root.
    View root = inflater.inflate(R.layout.payment_panel_wallet_credit, parent, false);
    // With attachToParent true and a null parent, parent.addView throws NullPointerException after
    // inflation, and no binding is returned.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already-built tree, for example one inflated elsewhere, as long as each required
   * id is found and has the expected class.
   */
  @NonNull
  public static PaymentPanelWalletCreditBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named below.
    int id;
    // A failed lookup breaks out of this block and skips the return, so the code after the block
    // runs only with id set to the first missing view. Because the lookups run in the listed
    // order, only the earliest absent id is reported: with card_mir and card_visa both gone, the
    // message names card_mir.
    missingId: {
      id = R.id.balance_for_credit_card;
      // findChildViewById returns null when no view carries the id, which leads to the break. A
      // view found with the wrong class instead fails this cast with ClassCastException, not the
      // missing-view exception.
      TextView balanceForCreditCard = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (balanceForCreditCard == null) {
        break missingId;
      }

      id = R.id.card_master;
      ImageView cardMaster = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (cardMaster == null) {
        break missingId;
      }

      id = R.id.card_mir;
      ImageView cardMir = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (cardMir == null) {
        break missingId;
      }

      id = R.id.card_visa;
      ImageView cardVisa = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (cardVisa == null) {
        break missingId;
      }

      id = R.id.conversion_info;
      LinearLayout conversionInfo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (conversionInfo == null) {
        break missingId;
      }

      id = R.id.conversion_info_title;
      TextView conversionInfoTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (conversionInfoTitle == null) {
        break missingId;
      }

      id = R.id.converted_amount;
      TextView convertedAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (convertedAmount == null) {
        break missingId;
      }

      id = R.id.divider_two;
      // No cast here, matching the plain View field.
      View dividerTwo = ViewBindings.findChildViewById(rootView, id);
      if (dividerTwo == null) {
        break missingId;
      }

      id = R.id.iScan;
      ImageView iScan = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iScan == null) {
        break missingId;
      }

      id = R.id.image_card;
      ImageView imageCard = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageCard == null) {
        break missingId;
      }

      id = R.id.input_invex;
      TextInputEditText inputInvex = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (inputInvex == null) {
        break missingId;
      }

      id = R.id.input_layout_invex;
      TextInputLayout inputLayoutInvex = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutInvex == null) {
        break missingId;
      }

      id = R.id.invex_activate;
      Button invexActivate = (Button) ViewBindings.findChildViewById(rootView, id);
      if (invexActivate == null) {
        break missingId;
      }

      id = R.id.invex_additional_payment_container;
      ConstraintLayout invexAdditionalPaymentContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (invexAdditionalPaymentContainer == null) {
        break missingId;
      }

      id = R.id.invex_applied_container;
      ConstraintLayout invexAppliedContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (invexAppliedContainer == null) {
        break missingId;
      }

      id = R.id.invex_applied_info;
      AppCompatTextView invexAppliedInfo = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (invexAppliedInfo == null) {
        break missingId;
      }

      id = R.id.invex_applied_price;
      AppCompatTextView invexAppliedPrice = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (invexAppliedPrice == null) {
        break missingId;
      }

      id = R.id.invex_applied_remove;
      AppCompatTextView invexAppliedRemove = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (invexAppliedRemove == null) {
        break missingId;
      }

      id = R.id.invex_balance_amount;
      TextView invexBalanceAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (invexBalanceAmount == null) {
        break missingId;
      }

      id = R.id.invex_description;
      TextView invexDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (invexDescription == null) {
        break missingId;
      }

      id = R.id.invex_exchange_rate;
      TextView invexExchangeRate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (invexExchangeRate == null) {
        break missingId;
      }

      id = R.id.invex_input_card_cvv;
      TextInputEditText invexInputCardCvv = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (invexInputCardCvv == null) {
        break missingId;
      }

      id = R.id.invex_input_card_expiration;
      TextInputEditText invexInputCardExpiration = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (invexInputCardExpiration == null) {
        break missingId;
      }

      id = R.id.invex_input_card_holder_fn;
      TextInputEditText invexInputCardHolderFn = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (invexInputCardHolderFn == null) {
        break missingId;
      }

      id = R.id.invex_input_card_number;
      TextInputEditText invexInputCardNumber = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (invexInputCardNumber == null) {
        break missingId;
      }

      id = R.id.invex_input_emitent_country;
      AutoCompleteTextView invexInputEmitentCountry = (AutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (invexInputEmitentCountry == null) {
        break missingId;
      }

      id = R.id.invex_input_layout_card_cvv;
      TextInputLayout invexInputLayoutCardCvv = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (invexInputLayoutCardCvv == null) {
        break missingId;
      }

      id = R.id.invex_input_layout_card_expiration;
      TextInputLayout invexInputLayoutCardExpiration = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (invexInputLayoutCardExpiration == null) {
        break missingId;
      }

      id = R.id.invex_input_layout_card_holder_fn;
      TextInputLayout invexInputLayoutCardHolderFn = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (invexInputLayoutCardHolderFn == null) {
        break missingId;
      }

      id = R.id.invex_input_layout_card_number;
      TextInputLayout invexInputLayoutCardNumber = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (invexInputLayoutCardNumber == null) {
        break missingId;
      }

      id = R.id.invex_insufficient;
      AppCompatTextView invexInsufficient = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (invexInsufficient == null) {
        break missingId;
      }

      id = R.id.invex_layout_card_holder_emitent_country;
      TextInputLayout invexLayoutCardHolderEmitentCountry = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (invexLayoutCardHolderEmitentCountry == null) {
        break missingId;
      }

      id = R.id.payment_panel_expandable_container;
      ExpandableLayout paymentPanelExpandableContainer = (ExpandableLayout) ViewBindings.findChildViewById(rootView, id);
      if (paymentPanelExpandableContainer == null) {
        break missingId;
      }

      id = R.id.payment_panel_title;
      TextView paymentPanelTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (paymentPanelTitle == null) {
        break missingId;
      }

      id = R.id.payment_panel_titlebar;
      ConstraintLayout paymentPanelTitlebar = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (paymentPanelTitlebar == null) {
        break missingId;
      }

      id = R.id.radioButton_wallet;
      CheckBox radioButtonWallet = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (radioButtonWallet == null) {
        break missingId;
      }

      // Reached only after all 36 lookups returned non-null. The root's ConstraintLayout cast
      // happens here, so a root of another type fails only after every child was found.
      return new PaymentPanelWalletCreditBinding((ConstraintLayout) rootView, balanceForCreditCard,
          cardMaster, cardMir, cardVisa, conversionInfo, conversionInfoTitle, convertedAmount,
          dividerTwo, iScan, imageCard, inputInvex, inputLayoutInvex, invexActivate,
          invexAdditionalPaymentContainer, invexAppliedContainer, invexAppliedInfo,
          invexAppliedPrice, invexAppliedRemove, invexBalanceAmount, invexDescription,
          invexExchangeRate, invexInputCardCvv, invexInputCardExpiration, invexInputCardHolderFn,
          invexInputCardNumber, invexInputEmitentCountry, invexInputLayoutCardCvv,
          invexInputLayoutCardExpiration, invexInputLayoutCardHolderFn, invexInputLayoutCardNumber,
          invexInsufficient, invexLayoutCardHolderEmitentCountry, paymentPanelExpandableContainer,
          paymentPanelTitle, paymentPanelTitlebar, radioButtonWallet);
    }
    // getResourceName gives the package:type/entry form, for example
    // com.ralrimex.android.flyone:id/card_mir when the card_mir check failed.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException, not a resource exception, so a caller handling
    // missing views must catch that type; no partly filled binding escapes because the constructor
    // never ran.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
