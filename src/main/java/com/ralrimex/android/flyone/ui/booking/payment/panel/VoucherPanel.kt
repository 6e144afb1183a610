/*
 * Runs the voucher panel of the payment screen: a voucher code field plus a card form for whatever
 * the voucher leaves to pay. The voucher look-up result is observed from the view model and
 * switches the view between the code input and an applied summary, then shows or hides the card
 * part. Text watchers on the card number detect the brand, highlight its icon, set the length
 * filter and insert group spaces. Focus changes validate fields and open the expiry picker, and
 * the panel itself, as a TextWatcher, asks the fragment to re-check after each edit. The payment
 * form builders read the view state and the latest voucher result.
 */
package com.ralrimex.android.flyone.ui.booking.payment.panel

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.InputFilter
import android.text.InputFilter.LengthFilter
import android.text.TextWatcher
import android.view.View
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import com.pritarel.tma.base.models.currencies.Currency
import com.pritarel.tma.base.models.installments.Installment
import com.pritarel.tma.base.models.payment.PaymentMethodCode
import com.pritarel.tma.base.models.payment.PaymentMethodCode.AMEX
import com.pritarel.tma.base.models.payment.PaymentMethodCode.DINERS
import com.pritarel.tma.base.models.payment.PaymentMethodCode.DISCOVER
import com.pritarel.tma.base.models.payment.PaymentMethodCode.HUMO
import com.pritarel.tma.base.models.payment.PaymentMethodCode.JCB
import com.pritarel.tma.base.models.payment.PaymentMethodCode.MAESTRO
import com.pritarel.tma.base.models.payment.PaymentMethodCode.MASTER
import com.pritarel.tma.base.models.payment.PaymentMethodCode.MIR
import com.pritarel.tma.base.models.payment.PaymentMethodCode.UZCARD
import com.pritarel.tma.base.models.payment.PaymentMethodCode.VISA
import com.pritarel.tma.base.models.payment.TmaPaymentForm
import com.pritarel.tma.base.models.utils.TMAPatterns
import com.pritarel.tma.base.models.utils.currencySymbolFromCode
import com.pritarel.tma.base.models.utils.displayPrice
import com.ralrimex.android.flyone.R
import com.ralrimex.android.flyone.databinding.PaymentPanelVoucherBinding
import com.ralrimex.android.flyone.ui.booking.payment.PaymentFragment
import com.ralrimex.android.flyone.ui.booking.payment.PaymentViewModel
import com.ralrimex.android.flyone.ui.dialog.datepicker.TmaDatePickerDialog
import androidx.appcompat.app.AlertDialog
import com.ralrimex.android.flyone.utils.hide
import com.ralrimex.android.flyone.utils.show
import app.date.DateUtils
import com.ralrimex.android.flyone.utils.hideKeyboard
import com.ralrimex.android.flyone.utils.showKeyboard
import app.payment.CardValidator
import java.math.BigDecimal
import java.math.BigDecimal.ZERO
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Calendar.MONTH
import java.util.Calendar.YEAR
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * The callbacks default to no-ops. mirSupportedByCarrier decides whether MIR can be allowed at
 * all, and mirAllowedByCurrency or a chosen russian card then allows it.
 */
public class VoucherPanel constructor(
  public open val containerView: View,
  private val binding: PaymentPanelVoucherBinding,
  private val mFragment: PaymentFragment,
  private val currencies: ArrayList<Currency>,
  private val paymentViewModel: PaymentViewModel,
  private val scanCardCallback: (() -> Unit)? = null,
  public val mirSupportedByCarrier: Boolean = false,
  public val mirAllowedByCurrency: Boolean = false,
  public val useCyberSourceCallback: ((Boolean, PaymentMethodCode?) -> Unit) = { _, _ -> Unit },
  public val russianCardChangeCallback: ((Boolean, BigDecimal) -> Unit) = { _, _ -> Unit },
) : TextWatcher {
  // Length limits count characters including spaces, so 19 holds 16 digits in four groups of four
  // with three spaces between them.
  private val LENGTH_VC: Int = 19

  private val LENGTH_AX: Int = 17

  private val LENGTH_DI: Int = 19

  private val LENGTH_MA: Int = 19

  private val LENGTH_DS: Int = 19

  private val LENGTH_JC: Int = 19

  private val LENGTH_MI: Int = 19

  private val LENGTH_MIR: Int = 19

  // Kept so that a second focus on the expiry field while the picker is showing does not open
  // another one.
  private var datePicker: TmaDatePickerDialog? = null

  // The brand icon now highlighted; offImage holds the drawable it had before, which is put back
  // when another brand is highlighted.
  private var enabledCard: ImageView? = null

  // Set when an edit leaves the digit count unchanged (a space was deleted); the next added
  // character then re-inserts a space at insertSpacePosition.
  private var insertSpace: Boolean = false

  private var installments: Installment? = null

  // Set together with methodCode in the card watcher; this copy drives the length filter in
  // setCardLength.
  private var methodCodeUi: PaymentMethodCode? = null

  // The detected brand, used for spacing, CVV visibility, validation and the payment form; null
  // when no brand is detected.
  private var methodCode: PaymentMethodCode? = null

  private var offImage: Drawable? = null

  // Start date of the expiry picker; mMonth is the zero-based Calendar month, and getPaymentForm
  // adds 1.
  private var mDay: Int = 0

  private var mMonth: Int = 0

  private var mYear: Int = 0

  public var russianCard: Boolean = false
    private set

  // Card field text after the previous edit; a longer new text means characters were added.
  private var cardLastValue: String = ""
    private set

  private var insertSpacePosition: Int = -1
    private set

  private var noOfInstallments: Int = -1
    private set

  private var installmentFee: BigDecimal = ZERO
    private set

  // initDate must run first so the picker fields are set before any view listener can use them.
  init {
    initDate()
    initView()
  }

  // Registered on the voucher, card number, CVV and emitent country fields, so every edit there
  // makes the fragment re-check the active panel.
  public override fun afterTextChanged(s: Editable?): Unit {
    mFragment.validateActive()
  }

  public override fun beforeTextChanged(
    s: CharSequence?,
    start: Int,
    count: Int,
    after: Int,
  ): Unit = Unit

  public override fun onTextChanged(
    s: CharSequence?,
    start: Int,
    before: Int,
    count: Int,
  ): Unit = Unit

  private fun initDate(): Unit {
    // The year and month are read in UTC, the zone the expiry text is also formatted in.
    val calendar: Calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
    mYear = calendar.get(YEAR)
    mMonth = calendar.get(MONTH)
    mDay = 15
  }

  private fun initView() {
    // Only enables the activate button, which stays disabled while the code field is empty.
    binding.inputVoucher.addTextChangedListener(object : TextWatcher {
      public override fun afterTextChanged(e: Editable?): Unit {
        validateVoucherInput()
      }

      public override fun beforeTextChanged(
        s: CharSequence?,
        st: Int,
        c: Int,
        a: Int,
      ): Unit {
      }

      public override fun onTextChanged(
        s: CharSequence?,
        st: Int,
        b: Int,
        c: Int,
      ): Unit {
      }
    })
    binding.voucherActivate.setOnClickListener {
      applyVoucher()
    }
    binding.voucherAppliedRemove.setOnClickListener {
      removeVoucherApplied()
    }
    // A null result means the code is not valid; a positive redeemable amount shows the applied
    // summary; zero or less means it has been redeemed. In every case the card part's visibility
    // and the panel validity are refreshed afterwards.
    paymentViewModel.getGetVoucherInfoResult().observe(this.mFragment.viewLifecycleOwner, { response ->
      if (response != null) {
        if (response.redeemableAmount > ZERO) {
          mFragment.showSuccessMessageToast(containerView.context.getString(R.string.voucher_added))
          binding.voucherAppliedContainer.show()
          binding.inputContainer.hide()
          binding.voucherAppliedInfo.text =
              containerView.context.getString(R.string.voucher_electronic_credit_x,
                  response.reference)
          binding.voucherAppliedPrice.text =
              containerView.context.getString(R.string.price_format_help,
                  response.currencyCode.currencySymbolFromCode(),
                  response.redeemableAmount.displayPrice())
        } else {
          mFragment.showErrorMessageToast(containerView.context.getString(R.string.voucher_has_been_redeemed))
          binding.voucherAppliedContainer.hide()
          binding.inputContainer.show()
        }
      } else {
        mFragment.showErrorMessageToast(containerView.context.getString(R.string.voucher_not_valid))
        binding.voucherAppliedContainer.hide()
        binding.inputContainer.show()
      }
      showPaymentIfNeeded()
      mFragment.validateActive()
    })
    // Captured once; slot 0 is replaced with the length filter of a newly detected brand.
    val cardFilters: Array<InputFilter> = binding.voucherInputCardNumber.filters
    binding.voucherInputCardNumber.addTextChangedListener(object : TextWatcher {
      public override fun afterTextChanged(editable: Editable?): Unit {
        // Regional brands are checked first; general detection is only the fallback when none
        // matches.
        var nextMethodCode: PaymentMethodCode? =
            CardValidator.detectRegionalCard(getCardNumber(binding.voucherInputCardNumber.text.toString()))
        if (nextMethodCode == null) {
          nextMethodCode =
              CardValidator.detectCardType(getCardNumber(binding.voucherInputCardNumber.text.toString()))
        }
        // Icons, filter and CVV visibility only change when the detected brand differs from the
        // previous one.
        if (methodCode != nextMethodCode) {
          methodCodeUi = nextMethodCode
          methodCode = nextMethodCode
          if (methodCode == VISA) {
            enableCard(binding.cardVisa, R.drawable.ic_visa)
            cardFilters[0] = LengthFilter(LENGTH_VC)
          } else if (methodCode == MASTER) {
            enableCard(binding.cardMaster, R.drawable.ic_master)
            cardFilters[0] = LengthFilter(LENGTH_MA)
          } else if (methodCode == MIR) {
            enableCard(binding.cardMir, R.drawable.ic_mir)
            cardFilters[0] = LengthFilter(LENGTH_MIR)
          } else {
            // Any other brand only puts the saved drawable back on the highlighted icon; a failure
            // is printed, not thrown.
            runCatching { enabledCard?.setImageDrawable(offImage) }.onFailure { it.printStackTrace() }
          }
          setCVVVisibility(methodCode)
          binding.voucherInputCardNumber.filters = cardFilters
        }
        val cardNumberText: String = editable?.toString() ?: ""
        val ccNumber: String = this@VoucherPanel.getCardNumber(cardNumberText)
        // Example: pasting "4111111111111111" (16 digits, no spaces) sets "4111 1111 1111 1111".
        // That setText runs this watcher again, and the spaced text then takes the else branch,
        // which updates cardLastValue.
        if (cardNumberText.equals(ccNumber, true) && !cardNumberText.startsWith(" ") &&
            ccNumber.length == 16) {
          // A complete number typed or pasted without spaces is shown in groups
          val finalCardNumberString: String = ccNumber.chunked(4).joinToString(" ")
          binding.voucherInputCardNumber.setText(finalCardNumberString)
          binding.voucherInputCardNumber.setSelection(finalCardNumberString.length)
        } else {
          // Example: deleting the space from "4111 " leaves "4111" with the same 4 digits, so
          // insertSpacePosition becomes 4; typing "2" then gives "41112", which updateCardNumber
          // turns into "4111 2".
          if (editable != null && editable.length > cardLastValue.length) {
            updateCardNumber()
          } else if (editable != null &&
              getCardNumber(editable.toString()).length == getCardNumber(cardLastValue).length) {
            insertSpace = true
            insertSpacePosition = cardLastValue.length - 1
          }
          cardLastValue = editable.toString()
          // The length filter is reset after every edit, and the callback gets the current card
          // origin and brand.
          setCardLength()
          useCyberSourceCallback.invoke(russianCard, methodCode)
        }
      }

      public override fun beforeTextChanged(
        s: CharSequence?,
        st: Int,
        c: Int,
        a: Int,
      ): Unit {
      }

      public override fun onTextChanged(
        s: CharSequence?,
        st: Int,
        b: Int,
        c: Int,
      ): Unit {
      }
    })
    // Losing focus runs the full validation so error messages show on the fields.
    binding.voucherInputCardNumber.handleFocusChange(binding.voucherInputLayoutCardNumber,
        onFocusLost = {
          validateExtraPayment()
        })
    binding.voucherInputCardHolderFn.handleFocusChange(binding.voucherInputLayoutCardHolderFn,
        onFocusLost = {
          validateExtraPayment()
        })
    // The expiration field opens the date picker on focus instead of taking typed text.
    binding.voucherInputCardExpiration.handleFocusChange(binding.voucherInputLayoutCardExpiration,
        onFocus = {
          showExpiryDatePicker()
        }, onFocusLost = {
      validateExtraPayment()
    })
    binding.voucherInputCardCvv.handleFocusChange(binding.voucherInputLayoutCardCvv,
        onFocusLost = {
          validateExtraPayment()
        })
    // The origin selector is only shown when the view model enables russian cards; when shown,
    // validation requires a choice.
    binding.voucherLayoutCardHolderEmitentCountry.isVisible =
        paymentViewModel.isRussianCardEnabled()
    val countryList: List<String> = listOf(containerView.context.getString(R.string.russian_card),
        containerView.context.getString(R.string.other_cards))
    val adapter: ArrayAdapter<String> =
        ArrayAdapter(containerView.context, R.layout.list_item_emitent_country, countryList)
    (binding.voucherLayoutCardHolderEmitentCountry.editText as? AutoCompleteTextView)?.setAdapter(adapter)
    (binding.voucherLayoutCardHolderEmitentCountry.editText as? AutoCompleteTextView)?.setOnItemClickListener { parent, _, position, _ ->
      russianCard =
          (parent.getItemAtPosition(position) as? String) == containerView.context.getString(R.string.russian_card)
      refreshMirIconVisibility()
      validateExtraPayment()
      useCyberSourceCallback.invoke(russianCard, methodCode)
      russianCardChangeCallback.invoke(russianCard,
          paymentViewModel.balanceDue().subtract(paymentViewModel.getGetVoucherInfoResult().value?.redeemableAmount
              ?: ZERO))
    }
    // Sets the MIR icon for the initial state, before any origin is chosen.
    refreshMirIconVisibility()
    // The title bar toggles the radio button; checking it collapses the other panels and expands
    // this one.
    binding.paymentPanelTitlebar.setOnClickListener { binding.radioButtonWallet.toggle() }
    binding.radioButtonWallet.setOnCheckedChangeListener { _, isChecked ->
      if (isChecked) {
        mFragment.collapseAllOtherPanels("voucher")
        binding.paymentPanelExpandableContainer.setExpanded(true, true)
      } else {
        binding.paymentPanelExpandableContainer.collapse()
      }
    }
    binding.iScan.setOnClickListener { scanCardCallback?.invoke() }
    // Added after the panel's own watchers, so on each edit the brand and spacing are updated
    // before the fragment re-checks.
    addChangeListener()
  }

  private fun addChangeListener(): Unit {
    binding.inputVoucher.addTextChangedListener(this)
    binding.voucherInputCardNumber.addTextChangedListener(this)
    binding.voucherInputCardCvv.addTextChangedListener(this)
    binding.voucherLayoutCardHolderEmitentCountry.editText?.addTextChangedListener(this)
  }

  private fun applyVoucher(): Unit {
    mFragment.prepareVoucherInfo()
  }

  // Restores the previous icon, saves the new icon's current drawable, then sets the highlighted
  // one; res must not be null.
  private fun enableCard(iv: ImageView, res: Int?): Unit {
    enabledCard?.let { safeEnableCard ->
      safeEnableCard.setImageDrawable(offImage)
    }
    offImage = iv.drawable
    iv.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(containerView.context, res!!))
    enabledCard = iv
  }

  private fun getCardNumber(input: String): String = input.replace(" ", "")

  private fun isValidExpiration(): Boolean = binding.voucherInputCardExpiration.tag is Date

  // Example: carrier support true, currency false and no russian card chosen gives false, so a MIR
  // number fails validation.
  private fun isMirCurrentlyAllowed(): Boolean {
    if (!mirSupportedByCarrier) return false
    return mirAllowedByCurrency || russianCard
  }

  private fun refreshMirIconVisibility(): Unit {
    binding.cardMir.isVisible = isMirCurrentlyAllowed()
  }

  private fun removeVoucherApplied(): Unit {
    binding.voucherAppliedContainer.hide()
    binding.inputContainer.show()
  }

  // Does nothing until a brand is detected; AMEX gets 18 characters, DINERS 16.
  private fun setCardLength(): Unit {
    val currentMethodCode: PaymentMethodCode = methodCodeUi ?: return
    when (currentMethodCode) {
      VISA -> setLength(LENGTH_VC)
      MASTER -> setLength(LENGTH_MA)
      MIR -> setLength(LENGTH_MIR)
      DINERS -> setLength(16)
      DISCOVER -> setLength(LENGTH_DS)
      JCB -> setLength(LENGTH_JC)
      MAESTRO -> setLength(LENGTH_MI)
      AMEX -> setLength(LENGTH_AX + 1)
      else -> Unit
    }
  }

  // The year and month are stored so the picker reopens there and the form uses them; the Date in
  // the tag is what isValidExpiration checks. Focus then moves on to the CVV.
  private fun setExpirationText(calendar: Calendar): Unit {
    mYear = calendar.get(YEAR)
    mMonth = calendar.get(MONTH)
    val date: Date = calendar.time
    val formatter: SimpleDateFormat = SimpleDateFormat("MM/yy", Locale.getDefault())
    formatter.timeZone = DateUtils.utcZone
    binding.voucherInputCardExpiration.setText(formatter.format(date))
    binding.voucherInputCardExpiration.tag = date
    binding.voucherInputCardCvv.requestFocus()
    binding.voucherInputCardCvv.showKeyboard()
  }

  private fun setLength(length: Int): Unit {
    val filterArray: Array<InputFilter> = arrayOf(LengthFilter(length))
    binding.voucherInputCardNumber.filters = filterArray
  }

  private fun showCurrencyOptions(): Unit {
    val context: Context = containerView.context
    val currencyList: Array<String> = currencies.map { it.currencyCode3C }.toTypedArray()
    AlertDialog.Builder(context, R.style.TmaAlertDialogLight).create().show()
  }

  // The minimum date is midnight today in the device zone.
  private fun showExpiryDatePicker(): Unit {
    mFragment.hideKeyboard()
    if (datePicker?.isShowing() == true) {
      return
    }
    datePicker = TmaDatePickerDialog.newInstance(mYear, mMonth, mDay, true,
        containerView.context.getString(R.string.card_expiry)) { calendar ->
      setExpirationText(calendar)
    }
    val fragmentManager: FragmentManager = mFragment.requireFragmentManager()
    datePicker?.showTmaDialog(fragmentManager)
    val nowCalendar: Calendar = Calendar.getInstance()
    nowCalendar.set(Calendar.HOUR_OF_DAY, 0)
    nowCalendar.set(Calendar.MINUTE, 0)
    nowCalendar.set(Calendar.SECOND, 0)
    nowCalendar.set(Calendar.MILLISECOND, 0)
    datePicker?.setMinDate(nowCalendar.time.time)
  }

  private fun showPaymentIfNeeded(): Unit {
    binding.voucherAdditionalPaymentContainer.isVisible = needsPayment()
  }

  // Returns when there are no digits or the text ends in a space. That is also what stops the
  // nested watcher call caused by append here.
  private fun updateCardNumber(): Unit {
    val editable: String = binding.voucherInputCardNumber.text.toString()
    if (!getCardNumber(editable).isNotEmpty() || editable[editable.length - 1].toString() == " ") {
      return
    }
    // Grouping is only done for these five brands.
    if (methodCode != VISA && methodCode != MASTER && methodCode != DISCOVER &&
        methodCode != JCB && methodCode != MIR) {
      return
    }
    // Example: "4111" has 4 digits, so it becomes "4111 "; otherwise a pending space is inserted
    // at the saved position if it still lies inside the text.
    if (getCardNumber(editable).length % 4 == 0) {
      binding.voucherInputCardNumber.text?.append(" ")
      insertSpace = false
    } else if (insertSpace && insertSpacePosition < binding.voucherInputCardNumber.length()) {
      insertSpace = false
      binding.voucherInputCardNumber.text?.insert(insertSpacePosition, " ")
    }
  }

  // Accepts input matching either CVV pattern.
  private fun validateSecurityLength(input: String): Boolean =
      TMAPatterns.CVV_CVC4.matcher(input).matches() ||
      TMAPatterns.CVV_CVC3.matcher(input).matches()

  private fun validateVoucherInput(): Unit {
    binding.voucherActivate.isEnabled = binding.inputVoucher.text.isNullOrEmpty().not()
  }

  // Only brings back the code input; the voucher result in the view model stays as it is.
  public fun checkIfAdjustmentIsNeededForFee(): Unit {
    removeVoucherApplied()
  }

  public fun collapse(): Unit {
    binding.radioButtonWallet.isChecked = false
  }

  // The holder is split on spaces: "Ann Lee Smith" gives Ann and Smith, and a single word "Ann"
  // gives Ann for both names. The total is the balance due minus the redeemable amount, or the
  // full balance when there is no voucher result.
  public fun getPaymentForm(): TmaPaymentForm {
    val firstName: String =
        binding.voucherInputCardHolderFn.text.toString().trim().split(" ").first()
    val lastName: String =
        binding.voucherInputCardHolderFn.text.toString().trim().split(" ").last()
    val cardNumber: String =
        getCardNumber(binding.voucherInputCardNumber.text?.toString() ?: "").trim()
    val cardHolder: String = "${firstName} ${lastName}"
    val secure: String =
        binding.voucherInputCardCvv.text?.toString()?.trim() ?: ""
    val cardIn: String = methodCode?.value ?: ""
    val year: Int = mYear
    val month: Int = mMonth + 1
    val total: BigDecimal = paymentViewModel.balanceDue() -
        (paymentViewModel.getGetVoucherInfoResult().value?.redeemableAmount ?: ZERO)
    return TmaPaymentForm(cardIn,
        cardNumber,
        cardHolder,
        firstName,
        lastName,
        secure,
        month,
        year,
        total)
  }

  // The look-up of the voucher code failed: the reason shows under the code field.
  public fun showFailVoucherNumber(message: String?): Unit {
    binding.inputLayoutVoucher.error = message
  }

  // The voucher was found: the applied reference shows instead of an error.
  public fun showReferenceNumberLabel(): Unit {
    binding.inputLayoutVoucher.error = null
    binding.voucherAppliedInfo.show()
  }

  // The card part is shown again for what the voucher leaves to pay.
  public fun refreshVoucherPrice(): Unit {
    showPaymentIfNeeded()
  }

  public fun getReference(): String = binding.inputVoucher?.text?.toString() ?: ""

  // Falls back to empty strings and zero when no voucher result exists.
  public fun getVoucherPaymentForm(): TmaPaymentForm {
    return TmaPaymentForm(paymentViewModel.getGetVoucherInfoResult().value?.basisCode ?: "",
        paymentViewModel.getGetVoucherInfoResult().value?.reference ?: "",
        amount = paymentViewModel.getGetVoucherInfoResult().value?.redeemableAmount ?: ZERO)
  }

  public fun isActive(): Boolean = binding.radioButtonWallet.isChecked

  public fun methodCode(): PaymentMethodCode? = methodCode

  // True only when a voucher result exists and its amount is below the total price to be paid.
  public fun needsPayment(): Boolean =
      paymentViewModel.getGetVoucherInfoResult().value != null &&
      (paymentViewModel.getGetVoucherInfoResult().value?.redeemableAmount ?: ZERO) <
      paymentViewModel.totalPriceToBePaid()

  // The CVV field is hidden for UZCARD and HUMO, and validation then clears its error instead of
  // requiring it.
  public fun setCVVVisibility(methodCode: PaymentMethodCode?): Unit {
    when (methodCode) {
      UZCARD, HUMO -> binding.voucherInputLayoutCardCvv.hide()
      else -> binding.voucherInputLayoutCardCvv.show()
    }
  }

  // The converted amount shows only while updating, for a russian card, with a positive amount;
  // otherwise it is hidden.
  public fun showPriceConversionWarning(
    isUpdating: Boolean,
    amount: BigDecimal,
    currency: String,
  ): Unit {
    if (isUpdating && russianCard && amount > ZERO) {
      binding.conversionInfo.show()
      binding.convertedAmount.text =
          binding.root.context.getString(R.string.currency_price_format, currency,
              amount.displayPrice())
    } else {
      binding.conversionInfo.hide()
    }
  }

  // Every field is checked so all error messages show together, and valid errors are cleared. A
  // missing origin choice returns false at once. Card number checks run in order: empty, MIR not
  // allowed, then CardValidator.
  public fun validateExtraPayment(): Boolean {
    var valid: Boolean = true
    val context: Context = containerView.context
    val cardNumber = binding.voucherInputCardNumber.text?.toString() ?: ""
    if (!getCardNumber(cardNumber).isNotEmpty()) {
      binding.voucherInputLayoutCardNumber.error =
          context.getString(R.string.error_card_number_missing)
      valid = false
    } else if (methodCode == MIR && !isMirCurrentlyAllowed()) {
      binding.voucherInputLayoutCardNumber.error =
          context.getString(R.string.error_card_number_invalid)
      valid = false
    } else if (!CardValidator.isValidCardNumber(getCardNumber(binding.voucherInputCardNumber.text?.toString() ?: ""))) {
      binding.voucherInputLayoutCardNumber.error =
          context.getString(R.string.error_card_number_invalid)
      valid = false
    } else {
      binding.voucherInputLayoutCardNumber.error = null
    }
    if (binding.voucherInputCardHolderFn.text.isNullOrBlank()) {
      binding.voucherInputLayoutCardHolderFn.error =
          context.getString(R.string.error_card_holder_missing)
      valid = false
    } else {
      binding.voucherInputLayoutCardHolderFn.error = null
    }
    if (!isValidExpiration()) {
      binding.voucherInputLayoutCardExpiration.error =
          context.getString(R.string.error_card_expiration_missing)
      valid = false
    } else {
      binding.voucherInputLayoutCardExpiration.error = null
    }
    if (binding.voucherInputLayoutCardCvv.isVisible.not()) {
      binding.voucherInputLayoutCardCvv.error = null
    } else if (binding.voucherInputCardCvv.text?.toString().isNullOrEmpty()) {
      binding.voucherInputLayoutCardCvv.error =
          context.getString(R.string.error_card_cvv_missing)
      valid = false
    } else if (!validateSecurityLength(binding.voucherInputCardCvv.text?.toString() ?: "")) {
      binding.voucherInputLayoutCardCvv.error = context.getString(R.string.error_card_cvv_invalid)
      valid = false
    } else {
      binding.voucherInputLayoutCardCvv.error = null
    }
    if (binding.voucherLayoutCardHolderEmitentCountry.isVisible &&
        binding.voucherLayoutCardHolderEmitentCountry.editText?.text.isNullOrBlank()) {
      binding.voucherLayoutCardHolderEmitentCountry.error =
          context.getString(R.string.please_choose_emitent_country)
      return false
    } else {
      binding.voucherLayoutCardHolderEmitentCountry.error = null
    }
    return valid
  }

  public fun validateExtraPaymentNoEmpty(input: String): Boolean =
      getCardNumber(input).isNotEmpty()

  // Sets no error messages. It starts from whether the voucher summary is visible, and checks card
  // fields only when the card part is shown; the holder name is not checked here, and a disallowed
  // MIR returns false.
  public fun validateNoEmpty(): Boolean {
    var valid: Boolean = binding.voucherAppliedContainer.isVisible
    if (binding.voucherAdditionalPaymentContainer.isVisible) {
      val cnSanitized = binding.voucherInputCardNumber.text?.toString() ?: ""
      if (!getCardNumber(cnSanitized).isNotEmpty()) {
        valid = false
      }
      if (!isValidExpiration()) {
        valid = false
      }
      if (binding.voucherInputLayoutCardCvv.isVisible) {
        if (binding.voucherInputCardCvv.text?.toString().isNullOrEmpty()) {
          valid = false
        }
      }
      if (binding.voucherLayoutCardHolderEmitentCountry.isVisible &&
          binding.voucherLayoutCardHolderEmitentCountry.editText?.text.isNullOrBlank()) {
        valid = false
      }
      if (methodCode == MIR && !isMirCurrentlyAllowed()) {
        return false
      }
      return valid
    }
    return valid
  }

  // True only when a voucher result exists with a positive redeemable amount.
  public fun validateVoucher(): Boolean =
      paymentViewModel.getGetVoucherInfoResult().value != null &&
      (paymentViewModel.getGetVoucherInfoResult().value?.redeemableAmount ?: ZERO) > ZERO
}
