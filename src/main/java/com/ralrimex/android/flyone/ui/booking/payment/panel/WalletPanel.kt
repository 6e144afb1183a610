/*
 * Drives a payment panel where the user applies part of a wallet credit balance to the booking
 * and, when the credit does not cover the total, enters a card for the rest. Each edit of the
 * credit amount goes through updateBalanceForCreditOrDebitCard, which writes the applied amount
 * into the shared PaymentViewModel. needsPayment, both payment-form builders and the balance
 * labels read that value back. Edits to the card number detect the card type, swap the highlighted
 * brand icon, cap the length and insert grouping spaces, while every field edit reports to
 * PaymentFragment through validateActive.
 */
package com.ralrimex.android.flyone.ui.booking.payment.panel

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.InputFilter
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.URLSpan
import android.view.View
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.payment.CardValidator.Companion.detectCardType
import app.payment.CardValidator.Companion.detectRegionalCard
import app.payment.CardValidator.Companion.isValidCardNumber
import com.pritarel.tma.base.models.payment.PaymentMethodCode
import com.pritarel.tma.base.models.payment.TmaPaymentForm
import com.pritarel.tma.base.models.payment.UserCredit
import com.pritarel.tma.base.models.utils.TMAPatterns
import com.pritarel.tma.base.models.utils.displayPrice
import com.ralrimex.android.flyone.R
import com.ralrimex.android.flyone.databinding.PaymentPanelWalletCreditBinding
import com.ralrimex.android.flyone.ui.booking.payment.PaymentFragment
import com.ralrimex.android.flyone.ui.booking.payment.PaymentViewModel
import com.ralrimex.android.flyone.ui.dialog.datepicker.TmaDatePickerDialog
import com.ralrimex.android.flyone.utils.hide
import com.ralrimex.android.flyone.utils.show
import app.date.DateUtils
import com.pritarel.tma.base.models.utils.toHtml
import com.ralrimex.android.flyone.utils.hideKeyboard
import com.ralrimex.android.flyone.utils.showKeyboard
import app.location.NoUnderlineUrlSpan
import java.math.BigDecimal
import java.text.NumberFormat
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Acts as its own TextWatcher for the card, expiry, CVV and issuer-country fields, so any edit
 * there reaches afterTextChanged below. The two Mir flags and russianCard together decide whether
 * a MIR card is accepted. useCyberSourceCallback and russianCardChangeCallback are how the issuer
 * choice and the detected card type leave this panel.
 */
class WalletPanel(
    val containerView: View,
    private val binding: PaymentPanelWalletCreditBinding,
    private val mFragment: PaymentFragment,
    private val userCredit: UserCredit,
    private val paymentViewModel: PaymentViewModel,
    private val scanCardCallback : (() -> Unit)? = null,
    val mirSupportedByCarrier: Boolean = false,
    val mirAllowedByCurrency: Boolean = false,
    val useCyberSourceCallback: (isRussianCard: Boolean, paymentMethodCode: PaymentMethodCode?) -> Unit,
    val russianCardChangeCallback: (isRussianCard:Boolean, amountToCharge: BigDecimal) -> Unit = {_, _ ->},
) :
    TextWatcher {
    // Card type last detected from the typed number, or null when no type matched. The card
    // watcher compares against it so that icon and filter updates run only when the type actually
    // changes.
    private var methodCode: PaymentMethodCode? = null
    
    // enabledCard is the brand icon currently shown as active, and offImage is the drawable it had
    // before it was highlighted. enableCard keeps the two paired so the old look can be restored.
    private var enabledCard: ImageView? = null
    private var offImage: Drawable? = null
    private var currencySymbol: String = paymentViewModel.currencySymbol
    // The expiry year and the 0-based Calendar month chosen in the picker. They also seed the
    // picker's starting position, and getPaymentForm adds 1 to the month.
    private var mYear = 0
    private var mMonth = 0
    private var mDay = 0
    // Set when a backspace removed only a space (digit count unchanged). The next growing edit
    // then re-inserts a space at insertSpacePosition instead of waiting for a 4-digit boundary.
    private var insertSpace = false
    // Card text as it was after the previous processed edit. Comparing lengths against it tells
    // typing apart from deleting.
    private var cardLastValue = ""
    private var insertSpacePosition = -1
    private val LENGTH_VC = 19
    private val LENGTH_MA = 19
    private val LENGTH_MIR = 19
    private var datePicker: TmaDatePickerDialog? = null
    // Recomputed as credit minus applied amount each time the balance is refreshed.
    private var invexCreditAmount = userCredit.amount
    // Changes only when an entry is picked from the issuer-country dropdown. It is true only when
    // the picked text equals the russian_card string.
    var russianCard = false
        private set

    init {
        // initDate runs first so the picker has a default year and month before any listener can
        // open it.
        initDate()
        initView()
        loadInitialData()
    }

    // Registers this panel's own afterTextChanged on every card field. Card-number edits therefore
    // reach both the formatting watcher added earlier in initView and this validateActive hook.
    private fun addChangeListener() {
        binding.invexInputCardNumber.addTextChangedListener(this)
        binding.invexInputCardExpiration.addTextChangedListener(this)
        binding.invexInputCardCvv.addTextChangedListener(this)
        binding.invexLayoutCardHolderEmitentCountry.editText?.addTextChangedListener(this)
    }

    // Restores the previously highlighted icon to its saved drawable before saving and replacing
    // the new one's. Example: VISA then MASTER gives the Visa view its old drawable back, keeps
    // the Master view's current drawable as offImage, and shows ic_master on it.
    private fun enableCard(enabledCard: ImageView, drawableResId: Int) {
        this.enabledCard?.setImageDrawable(offImage)
        this.offImage = enabledCard.drawable
        this.enabledCard =
            enabledCard.apply { setImageDrawable(ContextCompat.getDrawable(containerView.context, drawableResId)) }
    }

    // Removes only space characters; the digit-based checks all rely on this.
    private fun getCardNumber(card: String): String {
        return card.replace(" ", "")
    }

    private fun initDate() {
        // The year and month come from UTC time, so near midnight at a month's end they can differ
        // from the device's local month.
        val calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        mYear = calendar[Calendar.YEAR]
        mMonth = calendar[Calendar.MONTH]
        mDay = 15
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        // Recomputes the balance before validating, so validateActive in the fragment sees the
        // amount already stored in the view model.
        binding.inputInvex.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Update Balance for credit or debit card when INVEX amount applied changes
                updateBalanceForCreditOrDebitCard()
                validateInvexInput()
                mFragment.validateActive()
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

        })

        // Tapping the title bar flips the radio button, and the listener below does the expanding
        // and collapsing.
        binding.paymentPanelTitlebar.setOnClickListener { binding.radioButtonWallet.toggle() }
        binding.radioButtonWallet.setOnCheckedChangeListener { _, b ->
            if (b) {
                // Asks the fragment to collapse its other panels under the key "credit" before
                // this one expands with animation.
                mFragment.collapseAllOtherPanels("credit")
                binding.paymentPanelExpandableContainer.setExpanded(true, true)
                // Update Balance for credit or debit card when the panel is expanded
                updateBalanceForCreditOrDebitCard()
            } else {
                binding.paymentPanelExpandableContainer.collapse()
            }
        }
        // Captures the field's current filter array. Index 0 is overwritten in place when the type
        // changes, which assumes the array has at least one entry.
        val inputCardFilters = binding.invexInputCardNumber.filters
        binding.invexInputCardNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
                val seq1 = getCardNumber(binding.invexInputCardNumber.text.toString())
                // A regional match from detectRegionalCard takes priority, and detectCardType is
                // consulted only when it returns null.
                var type = detectRegionalCard(seq1)
                if (type == null) {
                    type = detectCardType(seq1)
                }
                val oldType = methodCode
                // The icon and filter work runs only on a type change. Typing more digits of the
                // same brand skips it.
                if (oldType != type) {
                    methodCode = type
                    when (methodCode) {
                        PaymentMethodCode.VISA -> {
                            enableCard(binding.cardVisa,R.drawable.ic_visa)
                            inputCardFilters[0] = InputFilter.LengthFilter(LENGTH_VC)
                        }
                        PaymentMethodCode.MASTER -> {
                            enableCard(binding.cardMaster, R.drawable.ic_master)
                            inputCardFilters[0] = InputFilter.LengthFilter(LENGTH_MA)
                        }
                        PaymentMethodCode.MIR -> {
                            enableCard(binding.cardMir, R.drawable.ic_mir)
                            inputCardFilters[0] = InputFilter.LengthFilter(LENGTH_MIR)
                        }
                        else -> runCatching { enabledCard?.setImageDrawable(offImage) }.onFailure { it.printStackTrace() }
                    }
                    setCVVVisibility(methodCode)
                    // These filters can be replaced right away by setCardLength in the else branch
                    // below, which installs a fresh single-filter array.
                    binding.invexInputCardNumber.filters = inputCardFilters
                }
                // make card spaces even if card number length is 16
                val cardNumberWithSpace = s?.toString() ?: ""
                val cardNumber = getCardNumber(cardNumberWithSpace)
                // Handles 16 digits arriving without spaces, as from a paste or a scan. For
                // example "4111111111111111" becomes "4111 1111 1111 1111". setText fires this
                // watcher again with the spaced text, and the else branch runs on that pass.
                if (cardNumberWithSpace.equals(cardNumber, ignoreCase = true) && !cardNumberWithSpace.contains(" ") && cardNumber.length == 16) {
                    val cardNumber = cardNumber.chunked(4)
                        .joinToString(" ")
                    binding.invexInputCardNumber.setText(cardNumber)
                    binding.invexInputCardNumber.setSelection(cardNumber.length)
                } else {
                    // Growing text means typing, so spacing is applied. A shorter text with the
                    // same digit count means a space was deleted, so the flag is set to re-insert
                    // it one position earlier. Example: "4111 " backspaced to "4111" gives
                    // insertSpacePosition 4. Typing "2" later yields "4111 2".
                    if (s != null && s.length > cardLastValue.length) {
                        updateCardNumber()
                    } else if (s != null && getCardNumber(s.toString()).length == getCardNumber(
                            cardLastValue
                        ).length
                    ) {
                        insertSpace = true
                        insertSpacePosition = cardLastValue.length - 1
                    }
                    // Stored after the length checks, so the next edit compares against this one.
                    cardLastValue = s.toString()
                    setCardLength()
                    // Reports every processed card edit with the current issuer flag and detected
                    // type.
                    useCyberSourceCallback(russianCard, methodCode)
                }
            }

        })
        // Each field passes its handlers to handleFocusChange. The card-number field re-checks
        // itself on focus loss, and every field runs the full validateExtraPayment as its validate
        // handler.
        binding.invexInputCardNumber.handleFocusChange(
            binding.invexInputLayoutCardNumber,
            onFocusLost = { validateExtraCardNumber() },
            onValidate = { validateExtraPayment() }
        )

        // The expiration field passes the picker opener as its first handler and the expiry check
        // as its second. The date is chosen only through the picker.
        binding.invexInputCardExpiration.handleFocusChange(
            binding.invexInputLayoutCardExpiration,
            { showExpiryDatePicker() },
            { validateExtraExpiryDate() },
            { validateExtraPayment() }
        )
        binding.invexInputCardCvv.handleFocusChange(
            binding.invexInputLayoutCardCvv,
            onFocusLost = { validateExtraCVV() },
            onValidate = { validateExtraPayment() }
        )
        binding.invexInputCardHolderFn.handleFocusChange(
            binding.invexInputLayoutCardHolderFn,
            onValidate = { validateExtraPayment() }
        )
        // The issuer-country dropdown appears only when the view model enables Russian cards.
        // While hidden, validateEmitentCountry and validateNoEmpty do not require it.
        binding.invexLayoutCardHolderEmitentCountry.visibility = if (paymentViewModel.isRussianCardEnabled()) View.VISIBLE else View.GONE

        val emitentCountries = listOf(
            binding.invexLayoutCardHolderEmitentCountry.context.getString(R.string.russian_card),
            binding.invexLayoutCardHolderEmitentCountry.context.getString(R.string.other_cards)
        )

        val emitentCountriesAdapter = ArrayAdapter(
            binding.invexLayoutCardHolderEmitentCountry.context,
            R.layout.list_item_emitent_country,
            emitentCountries
        )

        val editText = binding.invexLayoutCardHolderEmitentCountry.editText as? AutoCompleteTextView
        editText?.setAdapter(emitentCountriesAdapter)
        // The choice is decided by comparing display strings, so it depends on the adapter items
        // and the comparison using the same resource. Afterwards the MIR icon and the card checks
        // are refreshed, and both callbacks receive the new flag. The second callback also gets
        // the balance due minus the wallet amount applied.
        editText?.setOnItemClickListener { parent, view, position, id ->
            val selectedCountry = parent.getItemAtPosition(position) as? String
            russianCard = selectedCountry == binding.invexLayoutCardHolderEmitentCountry.context.getString(R.string.russian_card)
            refreshMirIconVisibility()
            validateExtraPayment()
            useCyberSourceCallback(russianCard, methodCode)
            russianCardChangeCallback(russianCard, (paymentViewModel.balanceDue() - paymentViewModel.getWalletCreditPayedAmount))
        }
        // Sets the MIR icon's visibility once at startup, because russianCard is false until the
        // user picks an issuer.
        refreshMirIconVisibility()

        // Applying credit shows the applied view and then shows the card entry only if the credit
        // leaves something to pay.
        binding.invexActivate.setOnClickListener {
            showInvexAppliedContainer(View.VISIBLE)
            showPaymentIfNeeded()
        }
        binding.invexAppliedRemove.setOnClickListener {
            showInvexAppliedContainer(View.GONE)
        }
        addChangeListener()
        binding.iScan.setOnClickListener{
            scanCardCallback?.invoke()
        }
    }

    private fun refreshMirIconVisibility() {
        binding.cardMir.visibility =
            if (isMirCurrentlyAllowed()) View.VISIBLE else View.GONE
    }

    // The carrier flag must hold. After that, either the currency flag or the Russian-card choice
    // is enough. Example: carrier true, currency false, russianCard true gives true; carrier false
    // always gives false.
    private fun isMirCurrentlyAllowed(): Boolean {
        if (!mirSupportedByCarrier) return false
        return mirAllowedByCurrency || russianCard
    }

    // Only a Date placed in the tag by setExpirationText counts, so text typed into the field
    // without the picker never passes.
    private fun isValidExpiration(): Boolean {
        return binding.invexInputCardExpiration.tag is Date
    }

    @SuppressLint("SetTextI18n")
    private fun loadInitialData() {
        // At first the full credit balance is shown, since nothing has been applied yet.
        binding.invexBalanceAmount.text = containerView.context.getString(
            R.string.price_with_currency,
            currencySymbol,
            userCredit.amount.displayPrice(),
            paymentViewModel.currency,
        )
        binding.balanceForCreditCard.text =
            containerView.context.getString(
                R.string.balance_to_pay_with_credit_debit_cart,
                currencySymbol,
                paymentViewModel.totalPriceToBePaid().displayPrice()
            ).toHtml()
        // Adds a NoUnderlineUrlSpan carrying the same URL over the range of each URLSpan from the
        // HTML text, then puts the rebuilt text back on the label.
        val invalidUrlSpans = SpannableString(binding.balanceForCreditCard.text)
        val urlSpans: Array<URLSpan> =
            invalidUrlSpans.getSpans(0, invalidUrlSpans.length, URLSpan::class.java)
        for (span: URLSpan in urlSpans) {
            val url: String = span.url
            invalidUrlSpans.setSpan(
                NoUnderlineUrlSpan(url),
                invalidUrlSpans.getSpanStart(span),
                invalidUrlSpans.getSpanEnd(span),
                0
            )
        }
        binding.balanceForCreditCard.text = invalidUrlSpans
    }

    // Each case installs a new array holding only a length filter, so any other filters on the
    // field are dropped. 19 characters fit 16 digits plus 3 grouping spaces. A null or unlisted
    // type leaves the filters unchanged.
    private fun setCardLength() {
        when (methodCode) {
            PaymentMethodCode.VISA -> {
                setLength(19)
            }
            PaymentMethodCode.MASTER -> {
                setLength(19)
            }
            PaymentMethodCode.MIR -> {
                setLength(LENGTH_MIR)
            }
            PaymentMethodCode.DINERS -> {
                setLength(16)
            }
            PaymentMethodCode.DISCOVER -> {
                setLength(19)
            }
            PaymentMethodCode.JCB -> {
                setLength(19)
            }
            PaymentMethodCode.MAESTRO -> {
                setLength(19)
            }
            PaymentMethodCode.AMEX -> {
                setLength(18)
            }
            else -> {}
        }
    }

    // Formats in UTC as MM/yy. The Date in the tag is what isValidExpiration checks. Focus then
    // moves to CVV with the keyboard open, so entry continues without a tap.
    private fun setExpirationText(newDate: Calendar) {
        mYear = newDate[Calendar.YEAR]
        mMonth = newDate[Calendar.MONTH]
        val date = newDate.time
        val localDateFormat = SimpleDateFormat("MM/yy", Locale.getDefault())
        localDateFormat.timeZone = DateUtils.utcZone
        binding.invexInputCardExpiration.setText(localDateFormat.format(date))
        binding.invexInputCardExpiration.tag = date
        binding.invexInputCardCvv.requestFocus()
        binding.invexInputCardCvv.showKeyboard()
    }

    private fun setLength(maxLength: Int) {
        val _newArray = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
        binding.invexInputCardNumber.filters = _newArray
    }

    // Hides the keyboard first so it does not cover the dialog. The isShowing check stops repeated
    // focus events from stacking several pickers.
    private fun showExpiryDatePicker() {
        mFragment.hideKeyboard()

        if (datePicker?.isShowing() == true) {
            return
        }
        // The day is hidden, so only the month and year chosen matter for setExpirationText.
        datePicker = TmaDatePickerDialog.newInstance(
            mYear,
            mMonth,
            mDay,
            hideDay = true,
            title = containerView.context.getString(R.string.card_expiry)
        ) { newDate: Calendar ->
            setExpirationText(newDate)
        }
        datePicker?.showTmaDialog(mFragment.requireFragmentManager())

        // Sets the lower bound to 00:00:00.000 today in the device's default time zone, which
        // rules out earlier dates in the picker.
        val tomorrowDate = Calendar.getInstance()
        tomorrowDate[Calendar.HOUR_OF_DAY] = 0
        tomorrowDate[Calendar.MINUTE] = 0
        tomorrowDate[Calendar.SECOND] = 0
        tomorrowDate[Calendar.MILLISECOND] = 0
        datePicker?.setMinDate(tomorrowDate.time.time)
    }

    // With VISIBLE, the amount input and activate button are swapped for the applied view, and the
    // remaining credit is shown, for example 200 minus 80 applied shows 120. With GONE, the input
    // returns, the card entry is hidden and the full credit is shown again. The applied amount
    // stored in the view model stays as it is.
    private fun showInvexAppliedContainer(state: Int) {
        mFragment.hideKeyboard()
        binding.invexAppliedContainer.visibility = state
        if (state == View.VISIBLE) {
            binding.inputLayoutInvex.visibility = View.GONE
            binding.invexActivate.visibility = View.GONE
            val amount = userCredit.amount.subtract(paymentViewModel.getWalletCreditPayedAmount)
            val remainingAmount = amount.displayPrice()
            binding.invexBalanceAmount.text = containerView.context.getString(
                R.string.price_with_currency,
                currencySymbol,
                remainingAmount,
                paymentViewModel.currency
            )

        } else {
            binding.inputLayoutInvex.visibility = View.VISIBLE
            binding.invexActivate.visibility = View.VISIBLE
            binding.balanceForCreditCard.visibility = View.VISIBLE
            binding.invexAdditionalPaymentContainer.visibility = View.GONE
            binding.dividerTwo.visibility = View.GONE
            binding.invexBalanceAmount.text = containerView.context.getString(
                R.string.price_with_currency,
                currencySymbol,
                userCredit.amount.displayPrice(),
                paymentViewModel.currency,
            )
        }
        mFragment.validateActive()
    }

    // The card entry is shown only while the applied credit is below the total to pay. Otherwise
    // it is hidden along with the card-balance line.
    private fun showPaymentIfNeeded() {
        if (needsPayment()) {
            binding.invexAdditionalPaymentContainer.visibility = View.VISIBLE
            binding.dividerTwo.visibility = View.VISIBLE
        } else {
            binding.invexAdditionalPaymentContainer.visibility = View.GONE
            binding.dividerTwo.visibility = View.GONE
            binding.balanceForCreditCard.visibility = View.GONE
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updateBalanceForCreditOrDebitCard() {

        // The amount is parsed with the default-locale NumberFormat and goes through Double before
        // becoming a BigDecimal. A blank field counts as zero.
        val total = paymentViewModel.totalPriceToBePaid()
        var invexAmountEntered = BigDecimal.ZERO
        if (!binding.inputInvex.text.isNullOrBlank()) {
            val numberFormat = NumberFormat.getNumberInstance()
            invexAmountEntered = numberFormat.parse(
                binding.inputInvex.text.toString().removePrefix(currencySymbol).trim(), ParsePosition(0)
            )
                .let { inputInvex ->
                    inputInvex?.toDouble()?.let { value ->
                        BigDecimal(value.toString())
                    } ?: BigDecimal.ZERO
                }
        }

        // Example: total 100 with 30 entered stores 30 and shows 70 to pay by card. With 150
        // entered, the balance clamps to 0 and the stored amount becomes 100, so the credit never
        // covers more than the total.
        var balanceDue = total - invexAmountEntered
        if (balanceDue < BigDecimal.ZERO) {
            balanceDue = BigDecimal.ZERO // If the balance is negative initialize it to 0 for display purposes
            invexAmountEntered = total
        }
        // The stored amount is shared state: needsPayment, both payment forms, the
        // remaining-credit label and the issuer callback all read it.
        paymentViewModel.getWalletCreditPayedAmount = invexAmountEntered

        invexCreditAmount = userCredit.amount - invexAmountEntered

        binding.balanceForCreditCard.text = containerView.context.getString(
                    R.string.balance_to_pay_with_credit_debit_cart,
                    currencySymbol,
                    balanceDue.displayPrice()
                ).toHtml()
        val invalidUrlSpans = SpannableString(binding.balanceForCreditCard.text)
        val urlSpans: Array<URLSpan> =
            invalidUrlSpans.getSpans(0, invalidUrlSpans.length, URLSpan::class.java)
        for (span: URLSpan in urlSpans) {
            val url: String = span.url
            invalidUrlSpans.setSpan(
                NoUnderlineUrlSpan(url),
                invalidUrlSpans.getSpanStart(span),
                invalidUrlSpans.getSpanEnd(span),
                0
            )
        }
        binding.balanceForCreditCard.text = invalidUrlSpans

        // Shows the applied amount as a deduction, with "- " and the symbol in front.
        binding.invexAppliedPrice.text = containerView.context.getString(
            R.string.price_format_help,
            "- $currencySymbol", invexAmountEntered.displayPrice()
        )
    }

    // Runs only when the last character is not a space. This stops the space appended here from
    // triggering another append when the watcher fires again. The first group gets a space after
    // every 4 digits. DINERS and AMEX get spaces after 4 and 10 digits.
    @SuppressLint("SetTextI18n")
    private fun updateCardNumber() {
        val card = binding.invexInputCardNumber.text.toString()
        if (getCardNumber(card).isNotEmpty() && card.last() != ' ') {
            when (methodCode) {
                PaymentMethodCode.VISA, PaymentMethodCode.MASTER, PaymentMethodCode.DISCOVER, PaymentMethodCode.JCB, PaymentMethodCode.MIR -> {
                    if (getCardNumber(card).length % 4 == 0) {
                        binding.invexInputCardNumber.text?.append(" ")
                        insertSpace = false
                    } else if (insertSpace && insertSpacePosition > -1 && insertSpacePosition < binding.invexInputCardNumber.length()) {
                        insertSpace = false
                        binding.invexInputCardNumber.text?.insert(insertSpacePosition, " ")
                    }
                }
                PaymentMethodCode.DINERS, PaymentMethodCode.AMEX -> {
                    if (getCardNumber(card).length == 4 || getCardNumber(card).length == 10) {
                        binding.invexInputCardNumber.text?.append(" ")
                        insertSpace = false
                    } else if (insertSpace && insertSpacePosition < binding.invexInputCardNumber.length()) {
                        insertSpace = false
                        binding.invexInputCardNumber.text?.insert(insertSpacePosition, " ")
                    }
                }
                else -> {}
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updateInsertedInvexAmount() {
        val enteredPrice = binding.inputInvex.text?.toString()
        if (enteredPrice?.length == 1) return
        if (enteredPrice == "$currencySymbol ") {
            binding.inputInvex.setText("")
        }
    }

    private fun validateEmitentCountry(): Boolean {
        val context = containerView.context
        if (binding.invexLayoutCardHolderEmitentCountry.visibility == View.VISIBLE && binding.invexLayoutCardHolderEmitentCountry.editText?.text.isNullOrBlank()) {
            binding.invexLayoutCardHolderEmitentCountry.error =
                context.getString(R.string.please_choose_emitent_country)
            return false
        }
        binding.invexLayoutCardHolderEmitentCountry.error = null
        return true
    }

    // When the CVV layout is hidden (UZCARD, HUMO), the check passes and clears any old error.
    private fun validateExtraCVV(): Boolean {
        val context = containerView.context
        if (binding.invexInputLayoutCardCvv.isVisible) {
            if (binding.invexInputCardCvv.text.toString().isEmpty()) {
                binding.invexInputLayoutCardCvv.error =
                    context.getString(R.string.error_card_cvv_missing)
                return false
            }
            if (!validateSecurityLength(binding.invexInputCardCvv.text.toString())) {
                binding.invexInputLayoutCardCvv.error =
                    context.getString(R.string.error_card_cvv_invalid)
                return false
            }
        }
        binding.invexInputLayoutCardCvv.error = null
        return true
    }

    private fun validateExtraCardHolder(): Boolean {
        val context = containerView.context
        if (binding.invexInputCardHolderFn.text.isNullOrBlank()) {
            binding.invexInputLayoutCardHolderFn.error =
                context.getString(R.string.error_card_holder_missing)
            return false
        }
        binding.invexInputLayoutCardHolderFn.error = null
        return true
    }

    // Checks run in order: empty, then a MIR card that is not currently allowed, then the number
    // check from isValidCardNumber. Only the first failure's message is shown.
    private fun validateExtraCardNumber(): Boolean {
        val context = containerView.context
        if (getCardNumber(binding.invexInputCardNumber.text.toString()).isEmpty()) {
            binding.invexInputLayoutCardNumber.error =
                context.getString(R.string.error_card_number_missing)
            return false
        }

        if (methodCode == PaymentMethodCode.MIR && !isMirCurrentlyAllowed()) {
            binding.invexInputLayoutCardNumber.error =
                context.getString(R.string.error_card_number_invalid)
            return false
        }

        if (!isValidCardNumber(getCardNumber(binding.invexInputCardNumber.text.toString()))) {
            binding.invexInputLayoutCardNumber.error =
                context.getString(R.string.error_card_number_invalid)
            return false
        }
        binding.invexInputLayoutCardNumber.error = null
        return true
    }

    private fun validateExtraExpiryDate(): Boolean {
        val context = containerView.context
        if (!isValidExpiration()) {
            binding.invexInputLayoutCardExpiration.error =
                context.getString(R.string.error_card_expiration_missing)
            return false
        }
        binding.invexInputLayoutCardExpiration.error = null
        return true
    }

    // Parses the same way as updateBalanceForCreditOrDebitCard, but compares against the full
    // credit rather than the booking total. The activate button stays off when the field is empty
    // or the amount exceeds the credit.
    private fun validateInvexInput() {
        var invexAmountEntered = BigDecimal.ZERO
        if (!binding.inputInvex.text.isNullOrBlank()) {
            val numberFormat = NumberFormat.getNumberInstance()
            invexAmountEntered = numberFormat.parse(
                binding.inputInvex.text.toString().removePrefix(currencySymbol).trim(), ParsePosition(0)
            )
                .let { inputInvex ->
                    inputInvex?.toDouble()?.let { value ->
                        BigDecimal(value.toString())
                    } ?: BigDecimal.ZERO
                }
        }

        binding.inputLayoutInvex.error = if(invexAmountEntered > userCredit.amount) containerView.context.getString(R.string.entered_amount_larger_than_available_amount) else null

        binding.invexActivate.isEnabled =
            !binding.inputInvex.text.isNullOrEmpty() && invexAmountEntered <= userCredit.amount
    }

    // Accepted when either TMAPatterns pattern matches the whole string, because matches() is used
    // rather than find().
    private fun validateSecurityLength(code: String): Boolean {
        val matcher = TMAPatterns.CVV_CVC4.matcher(code)
        val matcher2 = TMAPatterns.CVV_CVC3.matcher(code)
        return matcher.matches() || matcher2.matches()
    }

    // Pre-fills the symbol and a space when the field is blank. The parsers strip that prefix
    // before reading the number.
    fun addCurrencyAtStart() {
        val enteredPrice = binding.inputInvex.text?.toString()
        if (enteredPrice.isNullOrBlank()) {
            binding.inputInvex.setText("$currencySymbol ")
            binding.inputInvex.text?.toString()
        }
    }

    // Every card-field edit only tells the fragment to re-check its state. The formatting happens
    // in the card-number watcher.
    override fun afterTextChanged(s: Editable?) {
        mFragment.validateActive()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    // If credit was applied while it covered everything and a fee change now leaves a balance, the
    // applied state is undone so the user must apply again and see the card entry. The balance is
    // then recomputed in either case.
    fun checkIfAdjustmentIsNeededAfterFeeChange() {
        if(binding.invexAppliedContainer.visibility == View.VISIBLE && needsPayment() && binding.invexAdditionalPaymentContainer.visibility != View.VISIBLE){
            showInvexAppliedContainer(View.GONE)
        }
        updateBalanceForCreditOrDebitCard()
    }

    // Wallet credit can't be used: the panel is closed and can no longer be chosen.
    fun disablePayment() {
        binding.radioButtonWallet.isChecked = false
        binding.radioButtonWallet.isEnabled = false
        binding.paymentPanelTitlebar.isEnabled = false
    }

    // Unchecking fires the radio listener, which collapses the container.
    fun collapse() {
        binding.radioButtonWallet.isChecked = false
    }

    // The amount is capped at the view model's balance due. For example, 120 applied against 100
    // due sends 100, with the wallet account number as the card number.
    val invexPaymentForm: TmaPaymentForm get() {
        val payedAmount =
            if (paymentViewModel.getWalletCreditPayedAmount > paymentViewModel.balanceDue()) paymentViewModel.balanceDue() else paymentViewModel.getWalletCreditPayedAmount
        return TmaPaymentForm(
            cardNumber = userCredit.accountNumber,
            amount = payedAmount
        )
    }

    // The first and last space-separated words become the names. "A B C" yields first "A", last
    // "C" and holder "A C". A single word is used as both. The amount is whatever the credit
    // leaves unpaid.
    fun getPaymentForm(): TmaPaymentForm {
        val firstName =
            binding.invexInputCardHolderFn.text.toString().trim().split(" ").first()
        val lastName = binding.invexInputCardHolderFn.text.toString().trim().split(" ").last()
        return TmaPaymentForm(
            methodCode = methodCode?.value ?: "",
            cardNumber = getCardNumber(binding.invexInputCardNumber.text.toString()).trim(),
            cardHolder = "$firstName $lastName",
            firstName = firstName,
            lastName = lastName,
            cvv = binding.invexInputCardCvv.text.toString().trim(),
            expirationMonth = mMonth + 1,
            expirationYear = mYear,
            amount = paymentViewModel.balanceDue() - paymentViewModel.getWalletCreditPayedAmount,
        )
    }

    fun isActive(): Boolean {
        return binding.radioButtonWallet.isChecked
    }

    fun methodCode(): PaymentMethodCode? {
        return methodCode
    }

    // Strictly less, so applying exactly the total means no card is needed.
    fun needsPayment(): Boolean {
        return paymentViewModel.getWalletCreditPayedAmount < paymentViewModel.totalPriceToBePaid()
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    // The CVV is hidden only for UZCARD and HUMO. A null type shows it.
    fun setCVVVisibility(type: PaymentMethodCode?) {
        val cvv = binding.invexInputLayoutCardCvv
        if ((type != PaymentMethodCode.UZCARD) && (type != PaymentMethodCode.HUMO)) {
            cvv.show()
        } else {
            cvv.hide()
        }
    }

    // The conversion note appears only when the check flag is set, the Russian-card issuer is
    // chosen and the converted amount is positive. Otherwise it is hidden.
    fun showPriceConversionWarning(useCyberSource: Boolean, amountInTransactionCurrency: BigDecimal, currency: String) {
        if(useCyberSource && russianCard && amountInTransactionCurrency > BigDecimal.ZERO){
            binding.conversionInfo.show()
            binding.convertedAmount.text = binding.root.context.getString(R.string.currency_price_format, currency, amountInTransactionCurrency.displayPrice())
        } else
            binding.conversionInfo.hide()
    }

    // Short-circuits at the first failure. Fields after that keep whatever error text they had
    // before.
    fun validateExtraPayment(): Boolean {
        return validateExtraCardNumber() && validateExtraExpiryDate() && validateExtraCVV() && validateExtraCardHolder() && validateEmitentCountry()
    }

    // Credit counts as applied exactly while the applied view is shown.
    fun validateInvex(): Boolean {
        return binding.invexAppliedContainer.visibility == View.VISIBLE
    }

    // With the card entry shown, this checks only that the entries are present: digits, a picked
    // expiry, CVV when visible, the issuer when visible, and a MIR card that is currently allowed.
    // Without card entry, it returns true only when the amount input is hidden, which happens
    // after credit is applied.
    fun validateNoEmpty(): Boolean {
        val invexActive = if (binding.invexAdditionalPaymentContainer.visibility == View.VISIBLE) {
            val cardNo = getCardNumber(binding.invexInputCardNumber.text.toString())
            val _isCardNoEmpty = cardNo.isEmpty()
            var cardEntriesValid = !_isCardNoEmpty

            val isValidExpiry = isValidExpiration()
            if (!isValidExpiry)
                cardEntriesValid = false

            if (binding.invexInputLayoutCardCvv.isVisible) {
                val isCVVEmpty = binding.invexInputCardCvv.text.toString().isEmpty()
                if (isCVVEmpty)
                    cardEntriesValid = false
            }

            if (binding.invexLayoutCardHolderEmitentCountry.visibility == View.VISIBLE && binding.invexLayoutCardHolderEmitentCountry.editText?.text.isNullOrBlank()){
                cardEntriesValid = false
            }

            if (methodCode == PaymentMethodCode.MIR && !isMirCurrentlyAllowed()) {
                cardEntriesValid = false
            }

            cardEntriesValid
        } else {
            binding.inputLayoutInvex.visibility != View.VISIBLE
        }
        return invexActive
    }
}
