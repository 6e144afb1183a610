/*
 * Runs the credit-card section of the payment screen. It reads the typed card number, detects its
 * type to highlight an icon and set a length limit, and groups the digits with spaces. It takes
 * the expiry from a date picker and asks whether the card is Russian. Card type, expiry month and
 * year and the Russian flag are kept as panel state, which validate(), validateNoEmpty() and
 * paymentForm read later. Each edit to the number, CVV, expiry or issuer field asks the fragment
 * to revalidate. Leaving any field runs validate() over the whole form.
 */
package com.ralrimex.android.flyone.ui.booking.payment.panel

import android.graphics.drawable.Drawable
import android.os.Build
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.ImageView
import com.pritarel.tma.base.models.payment.PaymentMethodCode
import com.pritarel.tma.base.models.payment.TmaPaymentForm
import com.pritarel.tma.base.models.utils.TMAPatterns
import com.pritarel.tma.base.models.utils.displayPrice
import com.ralrimex.android.flyone.R
import com.ralrimex.android.flyone.databinding.PaymentPanelCreditCardBinding
import com.ralrimex.android.flyone.ui.booking.payment.PaymentFragment
import com.ralrimex.android.flyone.ui.dialog.datepicker.TmaDatePickerDialog
import com.ralrimex.android.flyone.utils.hide
import com.ralrimex.android.flyone.utils.show
import app.date.DateUtils
import com.ralrimex.android.flyone.utils.hideKeyboard
import com.ralrimex.android.flyone.utils.showKeyboard
import app.payment.CardValidator
import java.math.BigDecimal
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

/**
 * The panel is the shared TextWatcher for four fields. useCyberSourceCallback receives the Russian
 * flag and detected type after card-number edits, and russianCardChangeCallback receives the flag
 * after an issuer choice.
 */
class CreditCardPanel(
    val containerView: View,
    private val binding: PaymentPanelCreditCardBinding,
    private val mFragment: PaymentFragment,
    val scanCardCallback: (() -> Unit)? = null,
    val showRussianCardCheck: Boolean = true,
    val mirSupportedByCarrier: Boolean = false,
    val mirAllowedByCurrency: Boolean = false,
    val useCyberSourceCallback: (Boolean, PaymentMethodCode?) -> Unit,
    val russianCardChangeCallback: (Boolean) -> Unit
) : TextWatcher {
    /**
     * mDay is always 15. mMonth is zero-based as Calendar gives it, so paymentForm adds one.
     */
    private var mDay = 0
    private var mMonth = 0
    private var mYear = 0
    /**
     * Kept only so showExpiryDatePicker can skip opening a second picker while this one is
     * showing.
     */
    private var datePicker: TmaDatePickerDialog? = null

    private var mMethodCode: PaymentMethodCode? = null
    /**
     * Set when a deletion removed only a space, so the next typed digit puts the space back at
     * insertSpacePosition.
     */
    private var insertSpace: Boolean = false
    /**
     * The icon highlighted now, and the drawable it showed before, which is restored when the type
     * changes.
     */
    private var enabledCard: ImageView? = null
    private var offImage: Drawable? = null

    /**
     * Changed only by the issuer dropdown. It feeds the MIR rule, the conversion warning and both
     * callbacks.
     */
    var russianCard: Boolean = false
        private set
    fun russianCard(): Boolean = russianCard

    /**
     * Text of the card field after the last handled edit, compared with the new text to tell
     * typing from deleting.
     */
    private var cardLastValue: String = ""
    private var insertSpacePosition: Int = -1

    /**
     * The limits count spaces too: 16 digits grouped in fours take 19 characters.
     */
    private val LENGTH_VC: Int = 19
    private val LENGTH_AX: Int = 17
    private val LENGTH_DI: Int = 19
    private val LENGTH_MA: Int = 19
    private val LENGTH_DS: Int = 19
    private val LENGTH_JC: Int = 19
    private val LENGTH_MI: Int = 19
    private val LENGTH_MIR: Int = 19

    /**
     * Until the picker is used, the expiry defaults to the current UTC month and year, which
     * paymentForm returns as they are.
     */
    init {
        initDate()
        initView()
    }


    /**
     * Registered at the end of initView, after the card-type watcher, so a card-number edit
     * updates mMethodCode before validateActive runs.
     */
    private fun addChangeListeners() = with(binding) {
        inputCardNumber.addTextChangedListener(this@CreditCardPanel)
        inputCardCvv.addTextChangedListener(this@CreditCardPanel)
        inputCardExpiration.addTextChangedListener(this@CreditCardPanel)
        inputLayoutCardHolderEmitentCountry.editText?.addTextChangedListener(this@CreditCardPanel)
    }

    /**
     * Puts the saved drawable back on the previous icon, saves this icon's current drawable, then
     * shows res on it.
     */
    private fun enableCard(card: ImageView, res: Int) {
        enabledCard?.apply {
            enabledCard?.setImageDrawable(offImage)
        }
        offImage = card.drawable
        card.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(containerView.context, res))
        enabledCard = card
    }

    /**
     * Strips spaces only; any other character stays in the result.
     */
    private fun getCardNumber(value: String): String {
        val temp = value.replace(" ", "")
        return temp
    }

    private fun initDate() {
        val c = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        mYear = c.get(Calendar.YEAR)
        mMonth = c.get(Calendar.MONTH)
        mDay = 15
    }

    /**
     * Wires the number formatting, focus validation, issuer dropdown and radio-button expansion;
     * listener order matters, see addChangeListeners.
     */
    private fun initView() = with(binding) {

        // The field's own filter array: slot 0 is replaced on a type change and the array is set
        // back on the field so the new limit applies.
        val filters = inputCardNumber.filters

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            setImportantAutofillNo()
        }

        inputCardNumber.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Regional detection wins; the general detector runs only when it returns null,
                // and both may return null.
                var cardType: PaymentMethodCode? = CardValidator.detectRegionalCard(getCardNumber(inputCardNumber.text.toString()))
                if (cardType == null) {
                    cardType = CardValidator.detectCardType(getCardNumber(inputCardNumber.text.toString()))
                }

                // If the card type has changed, make sure the user does not have more than the
                // max number of digits allowed for the new card type
                if (mMethodCode !== cardType) {
                    mMethodCode = cardType

                    when (mMethodCode) {
                        PaymentMethodCode.VISA -> {
                            enableCard(cardVisa, R.drawable.ic_visa)
                            filters[0] = InputFilter.LengthFilter(LENGTH_VC)
                        }
                        PaymentMethodCode.MASTER -> {
                            enableCard(cardMaster, R.drawable.ic_master)
                            filters[0] = InputFilter.LengthFilter(LENGTH_MA)
                        }
                        PaymentMethodCode.MIR -> {
                            enableCard(cardMir, R.drawable.ic_mir)
                            filters[0] = InputFilter.LengthFilter(LENGTH_MIR)
                        }
                        else -> {
                            // Any type without a case, null included, just restores the previous
                            // icon's drawable and keeps the old length limit.
                            runCatching {
                                enabledCard?.setImageDrawable(offImage)
                            }.onFailure {
                                it.printStackTrace()
                            }
                        }
                    }

                    // Remove the CVV requirement for CardTypes which do not require it
                    setCVVVisibility(mMethodCode)

                    // Reassigning the array is what makes the changed slot take effect.
                    inputCardNumber.filters = filters
                }


                // A full 16-digit number without spaces is regrouped in blocks of four
                val value = s?.toString() ?: ""
                val card = getCardNumber(value)
                // Catches 16 bare digits, such as a paste: "4111111111111111" becomes "4111 1111
                // 1111 1111" with the cursor at 19. setText re-enters this watcher with spaces,
                // and that pass updates cardLastValue and calls the callback.
                if (value.equals(card, ignoreCase = true) && !value.contains(" ") && card.length == 16) {
                    val spacedCard = card.chunked(4).joinToString(" ")
                    inputCardNumber.setText(spacedCard)
                    inputCardNumber.setSelection(spacedCard.length)
                } else {
                    // Longer text means a character was added, so spacing is handled; shorter text
                    // is checked for a removed space.
                    if (s != null && s.length > cardLastValue.length) {
                        updateCardNumber()
                    } else if (s != null) {
                        val s0 = getCardNumber(s.toString())
                        val s1 = getCardNumber(cardLastValue)
                        // Same digit count means only a space went. From "1234 " to "1234",
                        // position 4 is kept, so typing 5 later gives "1234 5".
                        if (s0.length == s1.length) {
                            insertSpace = true
                            insertSpacePosition = cardLastValue.length - 1
                        }
                    }
                    // Set the cardLastValue value to the current inputCardNumber value
                    cardLastValue = s.toString()

                    // Called after every edit except the regrouping pass, which is reported by the
                    // pass setText triggers.
                    useCyberSourceCallback.invoke(russianCard, mMethodCode)

                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        })

        iScan.setOnClickListener {
            scanCardCallback?.invoke()
        }

        // On focus loss validate() checks and marks every field, not just this one.
        inputCardNumber.handleFocusChange(inputLayoutCardNumber, onFocusLost = {
            validate()
        })

        inputCardHolderFirstName.handleFocusChange(inputLayoutCardHolderFirstName, onFocusLost = {
            validate()
        })

        inputCardHolderLastName.handleFocusChange(inputLayoutCardHolderLastName, onFocusLost = {
            validate()
        })

        // Gaining focus opens the date picker instead of relying on typed text; only a picked date
        // counts as valid.
        inputCardExpiration.handleFocusChange(inputLayoutCardExpiration, onFocus = {
            showExpiryDatePicker()
        }, onFocusLost = {
            validate()
        })

        inputCardCvv.handleFocusChange(inputLayoutCardCvv, onFocusLost = {
            validate()
        })

        // Set emitent country check visibility
        inputLayoutCardHolderEmitentCountry.visibility = if (showRussianCardCheck) View.VISIBLE else View.GONE
        val context = inputLayoutCardHolderEmitentCountry.context
        val countries = arrayOf(context.getString(R.string.russian_card), context.getString(R.string.other_cards))

        val adapter = ArrayAdapter(context, R.layout.list_item_emitent_country, countries.toMutableList())
        (inputLayoutCardHolderEmitentCountry.editText as? AutoCompleteTextView)?.setAdapter(adapter)
        (inputLayoutCardHolderEmitentCountry.editText as? AutoCompleteTextView)?.onItemClickListener =
            AdapterView.OnItemClickListener { parent, view, position, id ->
                val itm = parent.getItemAtPosition(position)
                // True only when the picked text equals the russian_card string; the MIR icon,
                // errors and callback then follow the new value.
                russianCard = itm is String && itm == context.getString(R.string.russian_card)
                refreshMirIconVisibility()
                validate()
                russianCardChangeCallback.invoke(russianCard)
            }

        // At start russianCard is false, so the MIR icon shows only if the carrier supports MIR
        // and the currency allows it.
        refreshMirIconVisibility()

        container.setOnClickListener {
            radioButtonCreditCard.toggle()
        }

        radioButtonCreditCard.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                // The fragment is told to collapse the other panels, keyed by "card", before this
                // panel expands.
                mFragment.collapseAllOtherPanels("card")
                paymentPanelExpandableContainer.setExpanded(true, true)
            } else {
                paymentPanelExpandableContainer.collapse()
            }
        }

        addChangeListeners()
    }

    val isActive: Boolean
        get() = binding.radioButtonCreditCard.isChecked

    /**
     * Unchecking the radio fires its change listener, which collapses the container.
     */
    fun collapse() {
        if (binding.radioButtonCreditCard.isChecked) {
            binding.radioButtonCreditCard.isChecked = false
        }
    }

    /**
     * Uses API 26 autofill properties, so callers must check the SDK level as initView does.
     * Holder-name fields and their layouts are kept out of autofill.
     */
    fun setImportantAutofillNo() = with(binding) {
        inputCardHolderFirstName.importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_NO
        inputCardHolderLastName.importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_NO
        inputCardHolderFirstName.setAutofillHints()
        inputCardHolderLastName.setAutofillHints()
        inputLayoutCardHolderFirstName.importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS
        inputLayoutCardHolderLastName.importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS
    }

    /**
     * Hides the keyboard first, then opens at most one picker. The minimum date is midnight at the
     * start of the current day in the device time zone.
     */
    private fun showExpiryDatePicker() {
        mFragment.hideKeyboard()

        if (datePicker?.isShowing() == true)
            return

        // Opens at the last chosen month and year, or the default ones, always on day 15.
        val datePickerFragment = TmaDatePickerDialog.newInstance(
            mYear,
            mMonth,
            mDay,
            true,
            containerView.context.getString(com.ralrimex.android.flyone.R.string.card_expiry)
        ) { newDate ->
            setExpirationText(newDate)
        }

        val fm = mFragment.childFragmentManager
        datePickerFragment.showTmaDialog(fm)

        val tomorrowDate = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }

        datePickerFragment.setMinDate(tomorrowDate.time.time)

        datePicker = datePickerFragment
    }

    /**
     * Stores the month and year for paymentForm and puts the Date in the tag, which
     * isValidExpiration checks. Focus then moves to the CVV with the keyboard.
     */
    private fun setExpirationText(date: Calendar) = with(binding) {
        mYear = date.get(Calendar.YEAR)
        mMonth = date.get(Calendar.MONTH)
        val selectedDate = date.time
        inputCardExpiration.setText(DateUtils.monthYearFormat.format(selectedDate))
        inputCardExpiration.tag = selectedDate
        inputCardCvv.requestFocus()
        inputCardCvv.showKeyboard()
    }

    /**
     * Adds a space after every fourth digit for the listed types. Typing "1234" makes "1234 ". A
     * trailing space stops a second insert.
     */
    private fun updateCardNumber() = with(binding) {
        val number = inputCardNumber.text.toString()
        val noSpaceNumber = getCardNumber(number)
        if (noSpaceNumber.isNotEmpty() && number[number.length - 1].toString() != " ") {
            val noSpaceLength: Int = noSpaceNumber.length
            if (mMethodCode == PaymentMethodCode.VISA
                || mMethodCode == PaymentMethodCode.MASTER
                || mMethodCode == PaymentMethodCode.DISCOVER
                || mMethodCode == PaymentMethodCode.JCB
                || mMethodCode == PaymentMethodCode.MIR
            ) {
                // If the length is divisible by 4 it's time to add a space.
                if (noSpaceLength % 4 == 0) {
                    // Appending fires the watcher again; that pass sees a trailing space and does
                    // nothing here.
                    inputCardNumber.text?.append(" ")
                    insertSpace = false
                } else if (insertSpace && insertSpacePosition > -1
                    && insertSpacePosition < inputCardNumber.length()
                ) {
                    val p = insertSpacePosition
                    insertSpace = false
                    inputCardNumber.text?.insert(p, " ")
                }
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    /**
     * A value passes if it matches either the four-digit or the three-digit CVV pattern.
     */
    private fun validateSecurityLength(value: String): Boolean = TMAPatterns.CVV_CVC4.matcher(value).matches() || TMAPatterns.CVV_CVC3.matcher(value).matches()

    /**
     * Runs after edits to the number, CVV, expiry and issuer fields, so the fragment can re-check
     * the active panel.
     */
    override fun afterTextChanged(s: Editable?) {
        mFragment.validateActive()
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    /**
     * Shown only for a Russian card when conversion is needed and the amount is above zero;
     * otherwise it hides and leaves the old amount text.
     */
    fun showPriceConversionWarning(requiresPriceConversion: Boolean, amount: BigDecimal, currency: String) {
        if ((requiresPriceConversion) && (russianCard()) && (amount > BigDecimal.ZERO)) {
            binding.conversionInfo.show()
        } else {
            binding.conversionInfo.hide()
            return
        }

        binding.convertedAmount.text =
            binding.root.context.getString(
                R.string.currency_price_format,
                currency,
                amount.displayPrice()
            )
    }

    /**
     * Built anew on each read. An unknown type gives an empty methodCode, and empty names give a
     * holder of one space. A March pick stores month 2 and yields expirationMonth 3.
     */
    val paymentForm: TmaPaymentForm
        get() = with(binding){
            val firstName = inputCardHolderFirstName.text.toString().trim()
            val lastName = inputCardHolderLastName.text.toString().trim()
            val cardNumber = getCardNumber(inputCardNumber.text.toString()).trim()
            val cardHolder = "$firstName $lastName"
            val cvv = inputCardCvv.text.toString().trim()
            val cardCode = mMethodCode?.value ?: ""

            TmaPaymentForm(
                methodCode = cardCode,
                cardNumber = cardNumber,
                cardHolder = cardHolder,
                firstName = firstName,
                lastName = lastName,
                cvv = cvv,
                expirationMonth = mMonth + 1,
                expirationYear = mYear
            )

        }
    fun methodCode(): PaymentMethodCode? = mMethodCode

    /**
     * Hides the CVV for UZCARD and HUMO; both validators skip a hidden CVV.
     */
    fun setCVVVisibility(cardType: PaymentMethodCode?) {
        val uzcard = PaymentMethodCode.UZCARD == cardType
        val humo = PaymentMethodCode.HUMO == cardType
        if (uzcard || humo) {
            binding.inputLayoutCardCvv.hide()
        } else {
            binding.inputLayoutCardCvv.show()
        }
    }

    /**
     * Only a Date in the tag counts, and only setExpirationText puts it there.
     */
    private val isValidExpiration: Boolean
        get() = binding.inputCardExpiration.tag is Date

    /**
     * Visual validation, if error is set.
     */
    fun validate(): Boolean {

        val context = containerView.context

        var isValidForm = true

        // Card Number

        val cardNumber = getCardNumber(binding.inputCardNumber.text.toString())

        // MIR is checked before number validity, so a MIR number that is not allowed gets the
        // invalid error even if the number itself passes.
        if (cardNumber.isEmpty()) {
            isValidForm = false
            binding.inputLayoutCardNumber.error = context.getString(R.string.error_card_number_missing)
        } else if (mMethodCode == PaymentMethodCode.MIR && !isMirCurrentlyAllowed()) {
            isValidForm = false
            binding.inputLayoutCardNumber.error = context.getString(R.string.error_card_number_invalid)
        } else if (CardValidator.isValidCardNumber(cardNumber)) {
            binding.inputLayoutCardNumber.error = null
        } else {
            isValidForm = false
            binding.inputLayoutCardNumber.error = context.getString(R.string.error_card_number_invalid)
        }

        // Card Holder

        if (binding.inputCardHolderFirstName.text.isNullOrBlank().not()) {
            binding.inputLayoutCardHolderFirstName.error = null
        } else {
            isValidForm = false
            binding.inputLayoutCardHolderFirstName.error = context.getString(R.string.error_card_holder_missing)
        }

        if (binding.inputCardHolderLastName.text.isNullOrBlank().not()) {
            binding.inputLayoutCardHolderLastName.error = null
        } else {
            isValidForm = false
            binding.inputLayoutCardHolderLastName.error = context.getString(R.string.error_card_holder_missing)
        }


        val editText = binding.inputLayoutCardHolderEmitentCountry.editText
        if( binding.inputLayoutCardHolderEmitentCountry.visibility == View.VISIBLE &&
            (editText?.text.isNullOrBlank())) {
            isValidForm = false
            binding.inputLayoutCardHolderEmitentCountry.error =
                context.getString(R.string.please_choose_emitent_country)
        } else {
            binding.inputLayoutCardHolderEmitentCountry.error = null
        }

        // Card Expiration

        if (isValidExpiration.not()) {
            binding.inputLayoutCardExpiration.error = context.getString(R.string.error_card_expiration_missing)
            isValidForm = false
        } else {
            binding.inputLayoutCardExpiration.error = null
        }

        // Card CVV

        if (binding.inputLayoutCardCvv.visibility == View.VISIBLE) {
            when {
                binding.inputCardCvv.text.toString().isEmpty() -> {
                    binding.inputLayoutCardCvv.error = context.getString(R.string.error_card_cvv_missing)
                    isValidForm = false
                }

                validateSecurityLength(binding.inputCardCvv.text.toString()).not() -> {
                    binding.inputLayoutCardCvv.error = context.getString(R.string.error_card_cvv_invalid)
                    isValidForm = false
                }

                else -> binding.inputLayoutCardCvv.error = null
            }
        } else {
            binding.inputLayoutCardCvv.error = null
        }

        return isValidForm
    }

    /**
     * Is every mandatory field not empty?
     */
    fun validateNoEmpty(): Boolean {
        var isFormValid = true

        if (getCardNumber(binding.inputCardNumber.text.toString()).isEmpty()) {
            isFormValid = false
        }

        if (isValidExpiration.not()) {
            isFormValid = false
        }

        if (binding.inputLayoutCardCvv.visibility == View.VISIBLE) {
            if (binding.inputCardCvv.text.toString().isEmpty()) {
                isFormValid = false
            }
        }

        if( binding.inputLayoutCardHolderEmitentCountry.visibility == View.VISIBLE &&
            (binding.inputLayoutCardHolderEmitentCountry.editText?.text.isNullOrBlank())) {
            isFormValid = false
        }

        if (mMethodCode == PaymentMethodCode.MIR && !isMirCurrentlyAllowed()) {
            isFormValid = false
        }
        return isFormValid
    }

    /** MIR is allowed when the carrier supports it and either the currency allows it
     *  or a Russian card is selected. */
    private fun isMirCurrentlyAllowed(): Boolean = mirSupportedByCarrier && (mirAllowedByCurrency || russianCard)

    /**
     * Called at start and after each issuer choice; a hidden MIR icon does not change detection.
     */
    private fun refreshMirIconVisibility() {
        binding.cardMir.visibility = if (isMirCurrentlyAllowed()) View.VISIBLE else View.GONE
    }

    companion object {
        val REQUEST_SCAN = 345
    }
}
