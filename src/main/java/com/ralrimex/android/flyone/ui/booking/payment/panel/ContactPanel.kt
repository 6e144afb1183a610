/*
 * Runs the contact section of the booking payment form, with its email, calling-code prefix, phone
 * and nationality fields. Construction wires focus and click listeners, then observes a profile
 * list that fills a prefill header. Choosing a prefill copies that profile into the shared contact
 * passenger and then into the fields. The chosen calling code is kept as a Country in the prefix
 * field's tag, and the nationality ISO code as a String in the nationality field's tag.
 * fillProfile, getContact and both validators read those tags, not the visible text.
 */
package com.ralrimex.android.flyone.ui.booking.payment.panel

import android.util.Patterns
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import com.pritarel.tma.base.models.Resource
import com.pritarel.tma.base.models.shared.Passenger
import com.pritarel.tma.base.models.user.Phone
import com.pritarel.tma.base.models.user.Profile
import com.ralrimex.android.flyone.R
import com.ralrimex.android.flyone.databinding.PaymentPanelContactBinding
import com.ralrimex.android.flyone.ui.dialog.countrypicker.Country
import com.ralrimex.android.flyone.ui.dialog.countrypicker.CountryPickerDialog
import com.ralrimex.android.flyone.utils.CountryCodes
import com.ralrimex.android.flyone.utils.containsNumber
import com.ralrimex.android.flyone.utils.hideKeyboard

/**
 * The contact passenger is changed in place by doPrefill and getContact, so callers share one
 * instance. The fragment's view must exist at construction, because init observes with
 * viewLifecycleOwner.
 */
class ContactPanel(
    val containerView: View,
    private val binding: PaymentPanelContactBinding,
    private val mFragment: Fragment,
    private val contact: Passenger,
    private val liveData: LiveData<Resource<List<Profile>>>
) {
    /**
     * Built once by setupCountryCodePicker and then reused, so it is already set by the time any
     * listener can open it.
     */
    var countryCodePicker: CountryPickerDialog? = null
    /**
     * Replaced by a new dialog each time the picker opens. The field is kept so a second tap while
     * it is open returns early, and so setNationality can dismiss it.
     */
    var nationalityPicker: CountryPickerDialog? = null

    init {
        initView()
        initObserves()
    }

    /**
     * Bound to the view lifecycle, so emissions stop when the view is destroyed; resource.data may
     * be null and is passed through as is.
     */
    private fun initObserves() = liveData.observe(mFragment.viewLifecycleOwner) { resource ->
        setPrefillList(resource.data)
    }

    private fun initView() {
        // 1. Wire email
        binding.inputContactEmail.handleFocusChange(
            layout = binding.inputLayoutContactEmail,
            onFocusLost = { validate() }
        )

        // 2. Wire contact area phone
        binding.inputContactPrefix.handleFocusChange(
            layout = binding.inputLayoutContactPrefix,
            onFocus = { showCountryCodePicker() },
            onFocusLost = { validate() }
        )

        // 3. Wire contact phone
        binding.inputContactPhone.handleFocusChange(
            layout = binding.inputLayoutContactPhone,
            onFocusLost = { validate() }
        )

        // 4. Wire contact area nationality
        binding.inputContactNationality.handleFocusChange(
            layout = binding.inputLayoutContactNationality,
            onFocus = { showNationalityPicker() },
            onFocusLost = { validate() }
        )
        // Clicks open the picker too, so a tap that causes no focus change still shows it.
        binding.inputContactNationality.setOnClickListener { showNationalityPicker() }
        binding.inputLayoutContactNationality.setOnClickListener { showNationalityPicker() }

        binding.inputContactPrefix.setOnClickListener { showCountryCodePicker() }
        // Creates the picker now so showCountryCodePicker has an instance to show.
        setupCountryCodePicker()
    }

    /**
     * Writes one phone entry built from the field texts and the prefix tag; without a Country tag,
     * the country and extension codes are empty strings.
     */
    fun fillProfile(firstPax: Profile) {
        firstPax.email = binding.inputContactEmail.text.toString().trim()
        val nationalNumber = binding.inputContactPhone.text.toString().trim()
        val countryCode = (binding.inputContactPrefix.tag as? Country)?.isoCode ?: ""
        val extensionNumber = (binding.inputContactPrefix.tag as? Country)?.phoneCode ?: ""
        firstPax.phones = arrayListOf(Phone(nationalNumber, countryCode, extensionNumber))
    }

    fun setTitle() {
        binding.contactPanelHeaderView.setTitle(mFragment.getString(R.string.contact_title))
    }

    /**
     * Each emission resets the title and rebuilds the list; the callback refreshes the header
     * every time but prefills only when the flag is true.
     */
    private fun setPrefillList(data: List<Profile>?) {
        with(binding) {
            setTitle()
            contactPanelHeaderView.initPrefillList(data) { profile, prefill ->
                contactPanelHeaderView.notifyDataSetChanged()
                if (prefill) doPrefill(profile)
            }
        }
    }

    /**
     * Only a profile with a non-blank email counts as a contact; setSelectedProfile and doPrefill
     * ignore any other.
     */
    private fun isExistingContact(profile: Profile): Boolean {
        return profile.email.isNullOrBlank().not()
    }

    fun setSelectedProfile(profile: Profile) {
        if (isExistingContact(profile)) binding.contactPanelHeaderView.setSelected(profile)
    }

    /**
     * The contact is updated first, because fillViews reads the phone and email from it and not
     * from the profile.
     */
    fun doPrefill(profile: Profile) {
        if (isExistingContact(profile)) {
            contact.updateContactBy(profile)
            fillViews()
        }
    }

    /**
     * Sets the prefix, phone and email fields from the contact; fields whose value is missing keep
     * their current text.
     */
    private fun fillViews() {
        val phone = contact.phone
        // Either field may hold an ISO code or a calling code, so resolve both from whichever is usable
        val extensionNumber = if (phone == null) {
            null
        } else {
            // The extension is taken from extensionNumber when it holds digits, or looked up when
            // it holds an ISO code. A failed lookup gives null, so the elvis falls through to the
            // same rule on countryCode. Example: extensionNumber null and countryCode "+34" gives
            // "+34".
            phone.extensionNumber?.let { extensionNr ->
                if (extensionNr.containsNumber()) extensionNr else getExtensionNrFromCountryCode(extensionNr)
            } ?: phone.countryCode.let { countryCodeNr ->
                if (countryCodeNr.containsNumber()) countryCodeNr else getExtensionNrFromCountryCode(countryCodeNr)
            }
        }
        val countryCode = if (phone == null) {
            null
        } else {
            val countryCodeNr = phone.countryCode
            // The ISO code prefers countryCode and falls back to extensionNumber. A value with
            // digits is turned into an ISO code by lookup, so "+34" becomes the ISO code of the
            // entry whose phoneCode is "34", or null if none.
            if (countryCodeNr.isNotBlank()) {
                if (countryCodeNr.containsNumber()) {
                    getCountryCodeFromExtensionNr(countryCodeNr)
                } else {
                    countryCodeNr
                }
            } else {
                val extensionNr = phone.extensionNumber
                if (extensionNr == null) {
                    null
                } else {
                    if (extensionNr.containsNumber()) getCountryCodeFromExtensionNr(extensionNr) else extensionNr
                }
            }
        }

        extensionNumber?.let {
            // The prefix_sample format is used when the code has no leading plus. The tag's
            // isoCode falls back to a lookup from the extension, then to an empty string.
            binding.inputContactPrefix.setText(if (it.startsWith("+")) it else binding.root.context.getString(R.string.prefix_sample, it))
            binding.inputContactPrefix.tag = Country(
                name = "",
                isoCode = countryCode ?: getCountryCodeFromExtensionNr(it) ?: "",
                phoneCode = it
            )
        }
        contact.phone?.nationalNumber?.let {
            binding.inputContactPhone.setText(it)
        }
        contact.email?.let { email ->
            binding.inputContactEmail.setText(email)
        }
    }

    /**
     * The leading plus is removed before matching; if several entries share a calling code, the
     * first in list order wins.
     */
    private fun getCountryCodeFromExtensionNr(extensionNr: String): String? =
        CountryCodes.countries.firstOrNull { it.phoneCode == extensionNr.trimStart('+') }?.isoCode

    /**
     * The match is exact, so the ISO code must have the same case as the list entry.
     */
    private fun getExtensionNrFromCountryCode(countryCodeNr: String): String? =
        CountryCodes.countries.firstOrNull { it.isoCode == countryCodeNr.trimStart('+') }?.phoneCode

    /**
     * Builds the phone from the fields, as fillProfile does, but stores it on the shared contact
     * and returns that same instance with the first passenger's name.
     */
    fun getContact(firstPax: Passenger): Passenger {
        contact.name = firstPax.name
        contact.email = binding.inputContactEmail.text.toString().trim()
        val nationalNumber = binding.inputContactPhone.text.toString().trim()
        val countryCode = (binding.inputContactPrefix.tag as? Country)?.isoCode ?: ""
        val extensionNumber = (binding.inputContactPrefix.tag as? Country)?.phoneCode ?: ""
        contact.phone = Phone(nationalNumber, countryCode, extensionNumber)
        return contact
    }

    fun setupCountryCodePicker() {
        if (countryCodePicker == null) {
            countryCodePicker = CountryPickerDialog.newInstance(
                "${binding.inputContactNationality.tag}",
                containerView.context.getString(R.string.calling_code),
                callback = { c -> setCallingCodeText(c) }
            )
        }
        // Refreshes the picker's code from the current nationality tag on every call; a null tag
        // is written as the text "null".
        countryCodePicker?.code = "${binding.inputContactNationality.tag}"
    }

    private fun showCountryCodePicker() {
        mFragment.hideKeyboard()
        // Returns early so an open dialog is not shown a second time.
        if (countryCodePicker?.isShowing() == true) return

        countryCodePicker?.showTmaDialog(mFragment.childFragmentManager)
    }

    /**
     * The whole Country goes into the tag; validate only checks that it is present, and getContact
     * reads its isoCode and phoneCode.
     */
    private fun setCallingCodeText(country: Country) = with(binding) {
        countryCodePicker?.dismiss()
        inputContactPrefix.setText(
            if (country.phoneCode.startsWith("+")) country.phoneCode else
                root.context.getString(
                    R.string.prefix_sample,
                    country.phoneCode
                )
        )
        inputContactPrefix.tag = country
    }

    private fun showNationalityPicker() {
        mFragment.hideKeyboard()
        val childFragmentManager = mFragment.childFragmentManager
        if (nationalityPicker?.isShowing() == true) return

        // The tag is cast to String because setNationality only ever stores the ISO code there.
        val dialog = CountryPickerDialog.newInstance(
            if (binding.inputContactNationality.tag != null) binding.inputContactNationality.tag as String else "",
            mFragment.getString(R.string.nationality),
            false
        ) { c -> setNationality(c) }
        dialog.showTmaDialog(childFragmentManager)
        nationalityPicker = dialog
    }

    private fun setNationality(country: Country) = with(binding) {
        nationalityPicker?.dismiss()
        inputContactNationality.setText(country.name)
        inputContactNationality.tag = country.isoCode
    }

    /**
     * Checks the fields without setting any error text. A visible nationality must hold a
     * two-character tag: "ES" passes, while a null tag becomes "null", has length 4 and returns
     * false at once.
     */
    fun validateNoEmpty(): Boolean {
        var correct = true
        if (binding.inputContactEmail.text.isNullOrEmpty()) correct = false
        if (binding.inputContactPhone.text.isNullOrEmpty()) correct = false
        if (binding.inputLayoutContactNationality.visibility == View.VISIBLE) {
            if ("${binding.inputContactNationality.tag}".length != 2) return false
        }
        return correct
    }

    /**
     * Every field is checked, with no early exit, so all errors show together, and each valid
     * field has its old error cleared. The prefix is judged only by whether its tag is set, not by
     * its text.
     */
    fun validate(): Boolean = with(binding) {
        val context = containerView.context
        var correct = true
        if (inputContactEmail.text.isNullOrEmpty()) {
            inputLayoutContactEmail.error = context.getString(R.string.error_contact_email_missing)
            correct = false
        } else if (!Patterns.EMAIL_ADDRESS.matcher(inputContactEmail.text.toString()).matches()) {
            correct = false
            inputLayoutContactEmail.error = context.getString(R.string.error_contact_email_invalid)
        } else {
            inputLayoutContactEmail.error = null
        }

        if (inputContactPrefix.tag == null) {
            inputLayoutContactPrefix.error = context.getString(R.string.error_contact_phone_prefix_missing)
            correct = false
        } else {
            inputLayoutContactPrefix.error = null
        }
        if (inputContactPhone.text.isNullOrEmpty()) {
            inputLayoutContactPhone.error = context.getString(R.string.error_contact_phone_missing)
            correct = false
        } else {
            inputLayoutContactPhone.error = null
        }
        if (binding.inputLayoutContactNationality.visibility == View.VISIBLE &&
            "${binding.inputContactNationality.tag}".length != 2
        ) {
            correct = false
            inputLayoutContactNationality.error = context.getString(R.string.error_nationality_missing)
        } else {
            inputLayoutContactNationality.error = null
        }

        correct
    }
}
