/*
 * Runs the billing-address and contact-email form on the payment screen, driven by the payment
 * fragment that owns it. It attaches text watchers and focus handlers to the five inputs, and
 * opens country and state picker dialogs when those fields are focused or clicked. Picking one
 * dismisses the other picker. The chosen country and state keep their codes in the fields' tags,
 * and billingAddress, getBillingProfile and fillProfile read those codes back along with the
 * trimmed text. Each edit calls the fragment's validateActive, and validate chains the per-field
 * checks, showing or suppressing their errors.
 */
package com.ralrimex.android.flyone.ui.booking.payment.panel

import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import android.view.View
import com.pritarel.tma.base.models.country.State
import com.pritarel.tma.base.models.shared.BillingAddress
import com.pritarel.tma.base.models.user.Address
import com.pritarel.tma.base.models.user.Profile
import com.ralrimex.android.flyone.R
import com.ralrimex.android.flyone.databinding.PaymentPanelBillingBinding
import com.ralrimex.android.flyone.ui.booking.payment.PaymentFragment
import com.ralrimex.android.flyone.ui.dialog.countrypicker.Country
import com.ralrimex.android.flyone.ui.dialog.countrypicker.CountryPickerDialog
import com.ralrimex.android.flyone.ui.dialog.statepicker.StatePickerDialog
import com.ralrimex.android.flyone.ui.main.SharedViewModel
import com.ralrimex.android.flyone.utils.normalize
import com.ralrimex.android.flyone.utils.hideKeyboard

class BillingPanel(
    val containerView: View,
    val binding: PaymentPanelBillingBinding,
    private val mFragment: PaymentFragment,
    private val sharedViewModel: SharedViewModel
) : TextWatcher {
    /**
     * The picker references are kept so the show methods can skip reopening a dialog that is still
     * showing, and so dismissOtherPanels and the setters can close them.
     */
    var countryPicker: CountryPickerDialog? = null
    var statePicker: StatePickerDialog? = null
    /**
     * getBillingProfile overwrites this profile's address and email and returns this same
     * instance, so the fields set on it elsewhere are kept.
     */
    var prefillBillingProfile: Profile = Profile()

    /**
     * Replaces the given profile's address with codes from the tags (empty string when a tag is
     * missing or not a String) and trimmed text. The email is not set here.
     */
    fun fillProfile(firstPax: Profile) {
        firstPax.address = Address(
            country = binding.inputBillingCountry.tag as? String ?: "",
            postCode = binding.inputBillingPostcode.text.toString().trim(),
            state = binding.inputBillingState.tag as? String ?: "",
            address1 = binding.inputBillingAddress.normalize().trim()
        )
    }

    /**
     * Dismisses each picker except the one whose name matches sender exactly, so a misspelled name
     * would dismiss both.
     */
    private fun dismissOtherPanels(sender: String) {
        if (sender != "statePicker") {
            statePicker?.dismiss()
        }

        if (sender != "countryPicker") {
            countryPicker?.dismiss()
        }
    }

    private fun initView() {
        // each edit of a field re-runs the form's check (afterTextChanged)
        binding.inputBillingAddress.addTextChangedListener(this)
        binding.inputBillingPostcode.addTextChangedListener(this)
        binding.inputBillingCountry.addTextChangedListener(this)
        binding.inputBillingState.addTextChangedListener(this)
        binding.inputContactEmail.addTextChangedListener(this)

        // Leaving or entering the field runs validate() with sender false, so errors are shown for
        // the whole form.
        binding.inputBillingAddress.handleFocusChange(
            binding.inputLayoutBillingAddress, onValidate = { validate() }
        )

        binding.inputBillingPostcode.handleFocusChange(
            binding.inputLayoutBillingPostcode, onValidate = { validate() }
        )

        // The country field opens its picker on focus as well as on click, so the input and its
        // layout all trigger it; the other picker is dismissed after this one is shown.
        binding.inputBillingCountry.handleFocusChange(
            binding.inputLayoutBillingCountry,
            onFocus = {
                showCountryPicker()
                dismissOtherPanels("countryPicker")
            },
            onValidate = { validate() }
        )

        binding.inputBillingState.handleFocusChange(
            binding.inputLayoutBillingState,
            onFocus = {
                showStatePicker()
                dismissOtherPanels("statePicker")
            },
            onValidate = { validate() }
        )

        binding.inputContactEmail.handleFocusChange(
            binding.inputLayoutContactEmail,
            onValidate = { validate() }
        )

        binding.inputBillingCountry.setOnClickListener {
            showCountryPicker()
            dismissOtherPanels("countryPicker")
        }

        binding.inputLayoutBillingCountry.setOnClickListener {
            showCountryPicker()
            dismissOtherPanels("countryPicker")
        }

        binding.inputBillingState.setOnClickListener {
            showStatePicker()
            dismissOtherPanels("statePicker")
        }

        binding.inputLayoutBillingState.setOnClickListener {
            showStatePicker()
            dismissOtherPanels("statePicker")
        }
    }

    /**
     * The name is only for display; the ISO code in the tag is what validation and the billing
     * output read.
     */
    private fun setCountry(country: Country) {
        countryPicker?.dismiss()
        binding.inputBillingCountry.setText(country.name)
        binding.inputBillingCountry.tag = country.isoCode
        validateCountry()
    }

    private fun setState(state: State) {
        statePicker?.dismiss()
        binding.inputBillingState.setText(state.name)
        binding.inputBillingState.tag = state.code
        validateState()
    }

    /**
     * Hides the keyboard, returns early while the current picker is still showing, and otherwise
     * builds a new dialog that preselects the current code.
     */
    private fun showCountryPicker() {
        mFragment.hideKeyboard()

        val localFragmentManager = mFragment.childFragmentManager

        countryPicker?.apply {
            if (this.isShowing()) return
        }

        countryPicker = CountryPickerDialog.newInstance(
            binding.inputBillingCountry.tag as? String ?: "",
            mFragment.getString(R.string.billing_country),
            false
        ) {
            // After a country is chosen, showStates shows or hides the state field to match the
            // new country.
            setCountry(it)
            showStates()
        }.apply {
            showTmaDialog(localFragmentManager)
        }
    }

    private fun showStatePicker() {
        mFragment.hideKeyboard()

        // With no country code set there is no state list to offer, so the state picker is not
        // opened.
        if (binding.inputBillingCountry.tag == null || (binding.inputBillingCountry.tag as? String
                ?: "").isEmpty()
        ) return

        val localFragmentManager = mFragment.childFragmentManager

        statePicker?.apply {
            if (this.isShowing()) return
        }

        // The state list comes from the shared view model's country for the current code.
        statePicker = StatePickerDialog.newInstance(
            binding.inputBillingState.tag as? String ?: "",
            mFragment.getString(R.string.billing_state),
            sharedViewModel.getCountry(binding.inputBillingCountry.tag as? String ?: "")
        ) {
            setState(it)
        }.apply {
            showTmaDialog(localFragmentManager)
        }
    }

    /**
     * Shows the state layout only when the selected country has a non-empty states list, and
     * returns true in that case. For a country with no states the layout becomes GONE and false is
     * returned, so validateState passes without a state.
     */
    private fun showStates(): Boolean {
        val country = sharedViewModel.getCountry(binding.inputBillingCountry.tag as? String ?: "")
        if (country != null && country.states != null && country.states!!.isNotEmpty()) {
            binding.inputLayoutBillingState.visibility = View.VISIBLE
            return true
        } else {
            binding.inputLayoutBillingState.visibility = View.GONE
        }
        return false
    }

    fun hide() {
        containerView.visibility = View.GONE
    }

    /**
     * With sender true the check runs without setting an error, but a valid field still clears any
     * earlier error.
     */
    private fun validateAddress(sender: Boolean = false): Boolean {
        val ctx = binding.root.context
        return if (binding.inputBillingAddress.text.isNullOrEmpty()) {
            if (!sender) {
                binding.inputLayoutBillingAddress.error =
                    ctx.getString(R.string.error_billing_address_missing)
            }
            false
        } else {
            binding.inputLayoutBillingAddress.error = null
            true
        }
    }

    private fun validateCountry(sender: Boolean = false): Boolean {
        val ctx = containerView.context
        // Only a null tag fails, so an empty-string tag counts as a chosen country.
        return if (binding.inputBillingCountry.tag == null) {
            if (!sender) {
                binding.inputLayoutBillingCountry.error =
                    ctx.getString(R.string.error_billing_country_missing)
            }
            false
        } else {
            binding.inputLayoutBillingCountry.error = null
            true
        }
    }

    private fun validateEmail(sender: Boolean = false): Boolean {
        val ctx = binding.root.context
        // Empty text fails first; otherwise the normalized text must match Android's EMAIL_ADDRESS
        // pattern.
        return if (binding.inputContactEmail.text.isNullOrEmpty()) {
            if (!sender) {
                binding.inputLayoutContactEmail.error =
                    ctx.getString(R.string.error_billing_email_missing)
            }
            false
        } else {
            if (!Patterns.EMAIL_ADDRESS.matcher(binding.inputContactEmail.normalize()).matches()) {
                if (!sender) {
                    binding.inputLayoutContactEmail.error =
                        ctx.getString(R.string.error_contact_email_invalid)
                }
                false
            } else {
                binding.inputLayoutContactEmail.error = null
                true
            }
        }
    }

    private fun validatePostCode(sender: Boolean = false): Boolean {
        val ctx = containerView.context
        return if (binding.inputBillingPostcode.text.isNullOrEmpty()) {
            if (!sender) {
                binding.inputLayoutBillingPostcode.error =
                    ctx.getString(R.string.error_billing_postcode_missing)
            }
            false
        } else {
            binding.inputLayoutBillingPostcode.error = null
            true
        }
    }

    private fun validateState(sender: Boolean = false): Boolean {
        val ctx = binding.root.context
        // A state is required only when showStates reports that the country has states. That call
        // also sets the state layout's visibility as a side effect of validating.
        return if (showStates() && binding.inputBillingState.tag == null) {
            if (!sender) {
                binding.inputLayoutBillingState.error =
                    ctx.getString(R.string.error_billing_state_missing)
            }
            false
        } else {
            binding.inputLayoutBillingState.error = null
            true
        }
    }

    /**
     * A new BillingAddress is built on each read. The address uses the raw trimmed text, unlike
     * the profile methods, which use normalize(). City is always empty.
     */
    val billingAddress: BillingAddress get() {
        val address = BillingAddress()
        address.country = binding.inputBillingCountry.tag as? String ?: ""
        address.postalCode = binding.inputBillingPostcode.text.toString().trim()
        address.state = binding.inputBillingState.tag as? String ?: ""
        address.address = binding.inputBillingAddress.text.toString().trim()
        address.email = binding.inputContactEmail.normalize().trim()
        address.city = ""
        return address
    }

    fun getBillingProfile(): Profile {
        prefillBillingProfile.address = Address(
            country = binding.inputBillingCountry.tag as? String ?: "",
            postCode = binding.inputBillingPostcode.text.toString().trim(),
            state = binding.inputBillingState.tag as? String ?: "",
            address1 = binding.inputBillingAddress.normalize().trim()
        )
        prefillBillingProfile.email = binding.inputContactEmail.normalize().trim()
        return prefillBillingProfile
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    /**
     * Any edit in any of the five watched fields asks the fragment to recheck the active form.
     */
    override fun afterTextChanged(s: Editable?) {
        mFragment.validateActive()
    }

    fun show() {
        containerView.visibility = View.VISIBLE
    }

    // When sender is true, fields are checked without showing error messages.
    fun validate(sender: Boolean = false): Boolean {
        // Because && short-circuits, the checks after the first failure do not run. For example,
        // when the country is missing, the postcode, state, address and email keep whatever error
        // they showed before.
        return validateCountry(sender)
                && validatePostCode(sender)
                && validateState(sender)
                && validateAddress(sender)
                && validateEmail(sender)
    }

    init {
        // The listeners and focus handlers are attached as soon as the panel is constructed, after
        // the property initializers above have run.
        initView()
    }
}
