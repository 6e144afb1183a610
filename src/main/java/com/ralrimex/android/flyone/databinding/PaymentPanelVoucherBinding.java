/*
 * Holds typed references to the views of the payment_panel_voucher layout, so callers reach each
 * child as a field instead of searching by id. The inflate overloads build the view tree,
 * optionally attach it to a parent, and then pass the root to bind. bind looks up every required
 * child by id and casts it to its declared type. If all are found it returns a new binding.
 * Otherwise it throws a NullPointerException naming the first missing id. Instances come only from
 * bind, since the constructor is private, and every field is final, so a binding never changes
 * after it is built.
 */
package com.ralrimex.android.flyone.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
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
 * Implements ViewBinding so code that works with any binding can get the root through getRoot. The
 * public fields are set once in the private constructor. They are never null on a built instance,
 * because bind refuses to construct one when a lookup returns null.
 */
public final class PaymentPanelVoucherBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot. bind passes the same object for panelCardContent, so
   * the two fields refer to one view.
   */
  @NonNull
  private final ConstraintLayout rootView;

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
   * Declared as plain View, so bind accepts any view class found at divider_three without a cast;
   * dividerTwo is handled the same way.
   */
  @NonNull
  public final View dividerThree;

  @NonNull
  public final View dividerTwo;

  @NonNull
  public final ImageView iScan;

  @NonNull
  public final ImageView imageCard;

  @NonNull
  public final LinearLayout inputContainer;

  @NonNull
  public final TextInputLayout inputLayoutVoucher;

  @NonNull
  public final TextInputEditText inputVoucher;

  /**
   * Not found by id like the other fields: bind fills it by casting the root itself, so it is
   * identical to the object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout panelCardContent;

  /**
   * Comes from the net.cachapa expandablelayout library; bind fails with ClassCastException if the
   * view at that id is of another class.
   */
  @NonNull
  public final ExpandableLayout paymentPanelExpandableContainer;

  @NonNull
  public final TextView paymentPanelTitle;

  @NonNull
  public final ConstraintLayout paymentPanelTitlebar;

  /**
   * Typed as CheckBox, so callers use the CheckBox API on it whatever its id says.
   */
  @NonNull
  public final CheckBox radioButtonWallet;

  @NonNull
  public final AppCompatTextView voucherActivate;

  @NonNull
  public final ConstraintLayout voucherAdditionalPaymentContainer;

  @NonNull
  public final ConstraintLayout voucherAppliedContainer;

  @NonNull
  public final AppCompatTextView voucherAppliedInfo;

  @NonNull
  public final AppCompatTextView voucherAppliedPrice;

  @NonNull
  public final AppCompatTextView voucherAppliedRemove;

  @NonNull
  public final TextView voucherExchangeRate;

  @NonNull
  public final TextInputEditText voucherInputCardCvv;

  @NonNull
  public final TextInputEditText voucherInputCardExpiration;

  @NonNull
  public final TextInputEditText voucherInputCardHolderFn;

  @NonNull
  public final TextInputEditText voucherInputCardNumber;

  /**
   * The only country input typed as AutoCompleteTextView; the card inputs beside it are
   * TextInputEditText.
   */
  @NonNull
  public final AutoCompleteTextView voucherInputEmitentCountry;

  @NonNull
  public final TextInputLayout voucherInputLayoutCardCvv;

  @NonNull
  public final TextInputLayout voucherInputLayoutCardExpiration;

  @NonNull
  public final TextInputLayout voucherInputLayoutCardHolderFn;

  @NonNull
  public final TextInputLayout voucherInputLayoutCardNumber;

  @NonNull
  public final TextInputLayout voucherLayoutCardHolderEmitentCountry;

  /**
   * Only assigns, with no checks: bind has already rejected null lookups, so the NonNull
   * annotations hold for every instance it returns.
   */
  private PaymentPanelVoucherBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView cardMaster,
      @NonNull ImageView cardMir, @NonNull ImageView cardVisa, @NonNull LinearLayout conversionInfo,
      @NonNull TextView conversionInfoTitle, @NonNull TextView convertedAmount,
      @NonNull View dividerThree, @NonNull View dividerTwo, @NonNull ImageView iScan,
      @NonNull ImageView imageCard, @NonNull LinearLayout inputContainer,
      @NonNull TextInputLayout inputLayoutVoucher, @NonNull TextInputEditText inputVoucher,
      @NonNull ConstraintLayout panelCardContent,
      @NonNull ExpandableLayout paymentPanelExpandableContainer,
      @NonNull TextView paymentPanelTitle, @NonNull ConstraintLayout paymentPanelTitlebar,
      @NonNull CheckBox radioButtonWallet, @NonNull AppCompatTextView voucherActivate,
      @NonNull ConstraintLayout voucherAdditionalPaymentContainer,
      @NonNull ConstraintLayout voucherAppliedContainer,
      @NonNull AppCompatTextView voucherAppliedInfo,
      @NonNull AppCompatTextView voucherAppliedPrice,
      @NonNull AppCompatTextView voucherAppliedRemove, @NonNull TextView voucherExchangeRate,
      @NonNull TextInputEditText voucherInputCardCvv,
      @NonNull TextInputEditText voucherInputCardExpiration,
      @NonNull TextInputEditText voucherInputCardHolderFn,
      @NonNull TextInputEditText voucherInputCardNumber,
      @NonNull AutoCompleteTextView voucherInputEmitentCountry,
      @NonNull TextInputLayout voucherInputLayoutCardCvv,
      @NonNull TextInputLayout voucherInputLayoutCardExpiration,
      @NonNull TextInputLayout voucherInputLayoutCardHolderFn,
      @NonNull TextInputLayout voucherInputLayoutCardNumber,
      @NonNull TextInputLayout voucherLayoutCardHolderEmitentCountry) {
    this.rootView = rootView;
    this.cardMaster = cardMaster;
    this.cardMir = cardMir;
    this.cardVisa = cardVisa;
    this.conversionInfo = conversionInfo;
    this.conversionInfoTitle = conversionInfoTitle;
    this.convertedAmount = convertedAmount;
    this.dividerThree = dividerThree;
    this.dividerTwo = dividerTwo;
    this.iScan = iScan;
    this.imageCard = imageCard;
    this.inputContainer = inputContainer;
    this.inputLayoutVoucher = inputLayoutVoucher;
    this.inputVoucher = inputVoucher;
    this.panelCardContent = panelCardContent;
    this.paymentPanelExpandableContainer = paymentPanelExpandableContainer;
    this.paymentPanelTitle = paymentPanelTitle;
    this.paymentPanelTitlebar = paymentPanelTitlebar;
    this.radioButtonWallet = radioButtonWallet;
    this.voucherActivate = voucherActivate;
    this.voucherAdditionalPaymentContainer = voucherAdditionalPaymentContainer;
    this.voucherAppliedContainer = voucherAppliedContainer;
    this.voucherAppliedInfo = voucherAppliedInfo;
    this.voucherAppliedPrice = voucherAppliedPrice;
    this.voucherAppliedRemove = voucherAppliedRemove;
    this.voucherExchangeRate = voucherExchangeRate;
    this.voucherInputCardCvv = voucherInputCardCvv;
    this.voucherInputCardExpiration = voucherInputCardExpiration;
    this.voucherInputCardHolderFn = voucherInputCardHolderFn;
    this.voucherInputCardNumber = voucherInputCardNumber;
    this.voucherInputEmitentCountry = voucherInputEmitentCountry;
    this.voucherInputLayoutCardCvv = voucherInputLayoutCardCvv;
    this.voucherInputLayoutCardExpiration = voucherInputLayoutCardExpiration;
    this.voucherInputLayoutCardHolderFn = voucherInputLayoutCardHolderFn;
    this.voucherInputLayoutCardNumber = voucherInputLayoutCardNumber;
    this.voucherLayoutCardHolderEmitentCountry = voucherLayoutCardHolderEmitentCountry;
  }

  /**
   * Satisfies ViewBinding with the narrower ConstraintLayout return type, so callers need no cast
   * to use the root as a ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attaching, so the root gets no layout params resolved against
   * a parent; use the three-argument form when the parent is known.
   */
  @NonNull
  public static PaymentPanelVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Returns a fully bound instance or throws; it never returns a partly filled binding, because
   * all lookups happen in bind after inflation.
   */
  @NonNull
  public static PaymentPanelVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater only uses parent to resolve the root's layout params and
    // does not add it; adding is done separately below.
    View root = inflater.inflate(R.layout.payment_panel_voucher, parent, false);
    // With attachToParent true the parent must be non-null; with a null parent, parent.addView
    // throws NullPointerException before bind is reached.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after the optional addView. Lookups search down from root, so attaching does not change
    // which views are found, but a missing view still throws after the root was added to parent.
    return bind(root);
  }

  /**
   * Works on any view already inflated from this layout, such as one from an include or a list
   * item. The root must be a ConstraintLayout or the cast at panelCardContent throws
   * ClassCastException. Each found child must match its declared class or its cast throws
   * ClassCastException instead of the missing-id exception.
   */
  @NonNull
  public static PaymentPanelVoucherBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is reassigned before every lookup, so when a break leaves the block it still holds the id
    // that was just searched. Lookups run in this order, so if several views are missing only the
    // earliest one is reported.
    missingId: {
      // Worked case: if card_master is found but card_mir is not, id is R.id.card_mir at the
      // break, and the exception names card_mir, not any later missing view.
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

      id = R.id.divider_three;
      // No cast here, so only absence can fail this step, never a type mismatch.
      View dividerThree = ViewBindings.findChildViewById(rootView, id);
      if (dividerThree == null) {
        break missingId;
      }

      id = R.id.divider_two;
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

      id = R.id.input_container;
      LinearLayout inputContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (inputContainer == null) {
        break missingId;
      }

      id = R.id.input_layout_voucher;
      TextInputLayout inputLayoutVoucher = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutVoucher == null) {
        break missingId;
      }

      id = R.id.input_voucher;
      TextInputEditText inputVoucher = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (inputVoucher == null) {
        break missingId;
      }

      // Needs no null check because rootView is NonNull. It runs after thirteen lookups, so a root
      // of the wrong class fails here with ClassCastException only if those earlier views were all
      // present.
      ConstraintLayout panelCardContent = (ConstraintLayout) rootView;

      // The expandable container is looked up from the root, not from the titlebar, so its place
      // in the hierarchy can change without touching this code as long as it stays under rootView.
      id = R.id.payment_panel_expandable_container;
      ExpandableLayout paymentPanelExpandableContainer =
          (ExpandableLayout) ViewBindings.findChildViewById(rootView, id);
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

      // The voucher_applied views below are required just like the input views, so a layout
      // variant that drops one of them makes bind throw rather than leave a field null.
      id = R.id.voucher_activate;
      AppCompatTextView voucherActivate = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (voucherActivate == null) {
        break missingId;
      }

      id = R.id.voucher_additional_payment_container;
      ConstraintLayout voucherAdditionalPaymentContainer =
          (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (voucherAdditionalPaymentContainer == null) {
        break missingId;
      }

      id = R.id.voucher_applied_container;
      ConstraintLayout voucherAppliedContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (voucherAppliedContainer == null) {
        break missingId;
      }

      id = R.id.voucher_applied_info;
      AppCompatTextView voucherAppliedInfo = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (voucherAppliedInfo == null) {
        break missingId;
      }

      id = R.id.voucher_applied_price;
      AppCompatTextView voucherAppliedPrice = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (voucherAppliedPrice == null) {
        break missingId;
      }

      id = R.id.voucher_applied_remove;
      AppCompatTextView voucherAppliedRemove = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (voucherAppliedRemove == null) {
        break missingId;
      }

      id = R.id.voucher_exchange_rate;
      TextView voucherExchangeRate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (voucherExchangeRate == null) {
        break missingId;
      }

      // The card input and layout pairs are looked up independently by id; bind does not check
      // that an edit text sits inside the matching TextInputLayout.
      id = R.id.voucher_input_card_cvv;
      TextInputEditText voucherInputCardCvv = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (voucherInputCardCvv == null) {
        break missingId;
      }

      id = R.id.voucher_input_card_expiration;
      TextInputEditText voucherInputCardExpiration =
          (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (voucherInputCardExpiration == null) {
        break missingId;
      }

      id = R.id.voucher_input_card_holder_fn;
      TextInputEditText voucherInputCardHolderFn =
          (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (voucherInputCardHolderFn == null) {
        break missingId;
      }

      id = R.id.voucher_input_card_number;
      TextInputEditText voucherInputCardNumber = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (voucherInputCardNumber == null) {
        break missingId;
      }

      id = R.id.voucher_input_emitent_country;
      AutoCompleteTextView voucherInputEmitentCountry =
          (AutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (voucherInputEmitentCountry == null) {
        break missingId;
      }

      id = R.id.voucher_input_layout_card_cvv;
      TextInputLayout voucherInputLayoutCardCvv = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (voucherInputLayoutCardCvv == null) {
        break missingId;
      }

      id = R.id.voucher_input_layout_card_expiration;
      TextInputLayout voucherInputLayoutCardExpiration =
          (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (voucherInputLayoutCardExpiration == null) {
        break missingId;
      }

      id = R.id.voucher_input_layout_card_holder_fn;
      TextInputLayout voucherInputLayoutCardHolderFn =
          (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (voucherInputLayoutCardHolderFn == null) {
        break missingId;
      }

      id = R.id.voucher_input_layout_card_number;
      TextInputLayout voucherInputLayoutCardNumber =
          (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (voucherInputLayoutCardNumber == null) {
        break missingId;
      }

      // Last lookup; if it succeeds, control falls through to the constructor call and the code
      // after the block is never reached.
      id = R.id.voucher_layout_card_holder_emitent_country;
      TextInputLayout voucherLayoutCardHolderEmitentCountry =
          (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (voucherLayoutCardHolderEmitentCountry == null) {
        break missingId;
      }

      // Passes rootView twice, once cast as the root and once through panelCardContent. The
      // argument order must match the constructor's parameter list exactly, since many
      // neighbouring parameters share a type and a swap would still compile.
      return new PaymentPanelVoucherBinding((ConstraintLayout) rootView, cardMaster, cardMir,
          cardVisa, conversionInfo, conversionInfoTitle, convertedAmount, dividerThree, dividerTwo,
          iScan, imageCard, inputContainer, inputLayoutVoucher, inputVoucher, panelCardContent,
          paymentPanelExpandableContainer, paymentPanelTitle, paymentPanelTitlebar,
          radioButtonWallet, voucherActivate, voucherAdditionalPaymentContainer,
          voucherAppliedContainer, voucherAppliedInfo, voucherAppliedPrice, voucherAppliedRemove,
          voucherExchangeRate, voucherInputCardCvv, voucherInputCardExpiration,
          voucherInputCardHolderFn, voucherInputCardNumber, voucherInputEmitentCountry,
          voucherInputLayoutCardCvv, voucherInputLayoutCardExpiration,
          voucherInputLayoutCardHolderFn, voucherInputLayoutCardNumber,
          voucherLayoutCardHolderEmitentCountry);
    }
    // Reached only through a break, so id is always the id of a missing view here. getResourceName
    // gives the full package:type/entry name, which makes the message readable; it throws
    // Resources.NotFoundException if id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, not as a return value. Callers of either
    // inflate overload see the same exception, and nothing is caught here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
