/*
 * Holds direct references to the views of the payment_panel_credit_card layout, so callers can
 * reach each field and label without looking them up again. Callers get an instance only through
 * the static factories. inflate builds the layout and hands its root to bind, and bind can also be
 * called on a tree that was inflated elsewhere. bind resolves every required child id in a fixed
 * order. It then either returns a binding whose fields are all filled or throws at the first id it
 * cannot find.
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

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ralrimex.android.flyone.R;

import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * Every public field is final and non-null once an instance exists, because bind only reaches the
 * constructor after each lookup has returned a view.
 */
public final class PaymentPanelCreditCardBinding implements ViewBinding {
  public final ConstraintLayout cardHolder;

  public final ImageView cardMaster;

  public final ImageView cardMir;

  public final ImageView cardVisa;

  public final LinearLayout container;

  public final LinearLayout conversionInfo;

  public final TextView conversionInfoTitle;

  public final TextView convertedAmount;

  public final ConstraintLayout creditCardIcons;

  /**
   * This field is typed as ConstraintLayout; the collapsible ExpandableLayout widget is held in
   * paymentPanelExpandableContainer instead.
   */
  public final ConstraintLayout expandableLayout;

  public final ImageView iScan;

  public final ImageView imageCard;

  public final TextInputEditText inputCardCvv;

  public final TextInputEditText inputCardExpiration;

  public final TextInputEditText inputCardHolderFirstName;

  public final TextInputEditText inputCardHolderLastName;

  public final TextInputEditText inputCardNumber;

  public final AutoCompleteTextView inputEmitentCountry;

  public final TextInputLayout inputLayoutCardCvv;

  public final TextInputLayout inputLayoutCardExpiration;

  public final TextInputLayout inputLayoutCardHolderEmitentCountry;

  public final TextInputLayout inputLayoutCardHolderFirstName;

  public final TextInputLayout inputLayoutCardHolderLastName;

  public final TextInputLayout inputLayoutCardNumber;

  public final ConstraintLayout panelCardContent;

  public final ConstraintLayout panelCardHeader;

  public final ExpandableLayout paymentPanelExpandableContainer;

  public final TextView paymentPanelTitle;

  /**
   * Declared as a CheckBox, so toggling it changes only its own checked state and unchecks no
   * other view by itself.
   */
  public final CheckBox radioButtonCreditCard;

  /**
   * Kept private and exposed through getRoot, as the ViewBinding interface requires; it is the
   * same view bind received, cast to ConstraintLayout.
   */
  private final ConstraintLayout rootView;

  /**
   * Private, so the only path to an instance is bind, which passes a non-null view for every
   * argument.
   */
  private PaymentPanelCreditCardBinding(ConstraintLayout rootView,
      ConstraintLayout cardHolder, ImageView cardMaster,
      ImageView cardMir, ImageView cardVisa, LinearLayout container,
      LinearLayout conversionInfo, TextView conversionInfoTitle,
      TextView convertedAmount, ConstraintLayout creditCardIcons,
      ConstraintLayout expandableLayout, ImageView iScan,
      ImageView imageCard, TextInputEditText inputCardCvv,
      TextInputEditText inputCardExpiration,
      TextInputEditText inputCardHolderFirstName,
      TextInputEditText inputCardHolderLastName,
      TextInputEditText inputCardNumber,
      AutoCompleteTextView inputEmitentCountry,
      TextInputLayout inputLayoutCardCvv,
      TextInputLayout inputLayoutCardExpiration,
      TextInputLayout inputLayoutCardHolderEmitentCountry,
      TextInputLayout inputLayoutCardHolderFirstName,
      TextInputLayout inputLayoutCardHolderLastName,
      TextInputLayout inputLayoutCardNumber,
      ConstraintLayout panelCardContent, ConstraintLayout panelCardHeader,
      ExpandableLayout paymentPanelExpandableContainer,
      TextView paymentPanelTitle, CheckBox radioButtonCreditCard) {
    this.rootView = rootView;
    this.cardHolder = cardHolder;
    this.cardMaster = cardMaster;
    this.cardMir = cardMir;
    this.cardVisa = cardVisa;
    this.container = container;
    this.conversionInfo = conversionInfo;
    this.conversionInfoTitle = conversionInfoTitle;
    this.convertedAmount = convertedAmount;
    this.creditCardIcons = creditCardIcons;
    this.expandableLayout = expandableLayout;
    this.iScan = iScan;
    this.imageCard = imageCard;
    this.inputCardCvv = inputCardCvv;
    this.inputCardExpiration = inputCardExpiration;
    this.inputCardHolderFirstName = inputCardHolderFirstName;
    this.inputCardHolderLastName = inputCardHolderLastName;
    this.inputCardNumber = inputCardNumber;
    this.inputEmitentCountry = inputEmitentCountry;
    this.inputLayoutCardCvv = inputLayoutCardCvv;
    this.inputLayoutCardExpiration = inputLayoutCardExpiration;
    this.inputLayoutCardHolderEmitentCountry = inputLayoutCardHolderEmitentCountry;
    this.inputLayoutCardHolderFirstName = inputLayoutCardHolderFirstName;
    this.inputLayoutCardHolderLastName = inputLayoutCardHolderLastName;
    this.inputLayoutCardNumber = inputLayoutCardNumber;
    this.panelCardContent = panelCardContent;
    this.panelCardHeader = panelCardHeader;
    this.paymentPanelExpandableContainer = paymentPanelExpandableContainer;
    this.paymentPanelTitle = paymentPanelTitle;
    this.radioButtonCreditCard = radioButtonCreditCard;
  }

  /**
   * Returns the panel's top-level view, which is what a caller attaches to a window or parent to
   * show the panel.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from a container and is not
   * attached anywhere.
   */
  public static PaymentPanelCreditCardBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater while attaching is forced off, so the root receives layout
   * parameters generated by parent; it is then added manually only when asked, and bind runs on
   * the result either way.
   */
  public static PaymentPanelCreditCardBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.payment_panel_credit_card, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must contain every id looked up below and must itself be a ConstraintLayout, since it
   * is cast to one when the binding is built.
   */
  public static PaymentPanelCreditCardBinding bind(View rootView) {
    // id always holds the id of the lookup in progress, so when a check fails and control leaves
    // the block, the code after it knows which view was absent.
    int id;
    // The labeled block gives every failure a single exit: any break skips the return and lands at
    // the error reporting below. For example, if card_visa is absent, cardHolder, card_master and
    // card_mir resolve. id is then set to R.id.card_visa and the lookup returns null. The break
    // jumps past the return with that id still stored.
    missingId: {
      id = R.id.cardHolder;
      // Each lookup is followed by a cast, so a view with the right id but the wrong class throws
      // ClassCastException here rather than the missing-view error.
      ConstraintLayout cardHolder = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (cardHolder == null) {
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

      id = R.id.container;
      LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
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

      id = R.id.credit_card_icons;
      ConstraintLayout creditCardIcons = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (creditCardIcons == null) {
        break missingId;
      }

      id = R.id.expandable_layout;
      ConstraintLayout expandableLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (expandableLayout == null) {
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

      id = R.id.input_card_cvv;
      TextInputEditText inputCardCvv = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (inputCardCvv == null) {
        break missingId;
      }

      id = R.id.input_card_expiration;
      TextInputEditText inputCardExpiration = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (inputCardExpiration == null) {
        break missingId;
      }

      id = R.id.input_card_holder_first_name;
      TextInputEditText inputCardHolderFirstName = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (inputCardHolderFirstName == null) {
        break missingId;
      }

      id = R.id.input_card_holder_last_name;
      TextInputEditText inputCardHolderLastName = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (inputCardHolderLastName == null) {
        break missingId;
      }

      id = R.id.input_card_number;
      TextInputEditText inputCardNumber = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (inputCardNumber == null) {
        break missingId;
      }

      id = R.id.input_emitent_country;
      AutoCompleteTextView inputEmitentCountry = (AutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (inputEmitentCountry == null) {
        break missingId;
      }

      id = R.id.input_layout_card_cvv;
      TextInputLayout inputLayoutCardCvv = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutCardCvv == null) {
        break missingId;
      }

      id = R.id.input_layout_card_expiration;
      TextInputLayout inputLayoutCardExpiration = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutCardExpiration == null) {
        break missingId;
      }

      id = R.id.input_layout_card_holder_emitent_country;
      TextInputLayout inputLayoutCardHolderEmitentCountry = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutCardHolderEmitentCountry == null) {
        break missingId;
      }

      id = R.id.input_layout_card_holder_first_name;
      TextInputLayout inputLayoutCardHolderFirstName = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutCardHolderFirstName == null) {
        break missingId;
      }

      id = R.id.input_layout_card_holder_last_name;
      TextInputLayout inputLayoutCardHolderLastName = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutCardHolderLastName == null) {
        break missingId;
      }

      id = R.id.input_layout_card_number;
      TextInputLayout inputLayoutCardNumber = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutCardNumber == null) {
        break missingId;
      }

      id = R.id.panel_card_content;
      ConstraintLayout panelCardContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (panelCardContent == null) {
        break missingId;
      }

      id = R.id.panel_card_header;
      ConstraintLayout panelCardHeader = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (panelCardHeader == null) {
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

      id = R.id.radioButton_credit_card;
      CheckBox radioButtonCreditCard = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (radioButtonCreditCard == null) {
        break missingId;
      }

      // Reached only when all 29 lookups returned a view; the root cast throws ClassCastException
      // if the layout's top element is not a ConstraintLayout.
      return new PaymentPanelCreditCardBinding((ConstraintLayout) rootView, cardHolder, cardMaster,
          cardMir, cardVisa, container, conversionInfo, conversionInfoTitle, convertedAmount,
          creditCardIcons, expandableLayout, iScan, imageCard, inputCardCvv, inputCardExpiration,
          inputCardHolderFirstName, inputCardHolderLastName, inputCardNumber, inputEmitentCountry,
          inputLayoutCardCvv, inputLayoutCardExpiration, inputLayoutCardHolderEmitentCountry,
          inputLayoutCardHolderFirstName, inputLayoutCardHolderLastName, inputLayoutCardNumber,
          panelCardContent, panelCardHeader, paymentPanelExpandableContainer, paymentPanelTitle,
          radioButtonCreditCard);
    }
    // getResourceName turns the numeric id into its full resource name so the message identifies
    // the view by name; it throws Resources.NotFoundException if the id has no resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Absence is reported as a NullPointerException carrying the resource name. Only the first
    // missing id is reported, because the lookups stop at the first failure.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
