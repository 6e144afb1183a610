/*
 * Runs the passport form for one check-in passenger. It fills the fields from the passenger's own
 * passport, from a saved profile with the same name, or from a passport scan, and reads them back
 * as a travel-document request. Each country and date field shows readable text, while its view
 * tag holds the value that is sent: an ISO code or a Date. validate and the getters read those
 * tags, not the text. The constructor wires the listeners, sets the default picker dates and then
 * observes the profile LiveData. One date dialog and one country dialog can be open at a time,
 * because each pair of fields shares a single dialog reference.
 */
package com.ralrimex.android.flyone.ui.mmb.checkin.passenger.panel

import android.util.Log
import android.view.View
import androidx.lifecycle.LiveData
import app.dialog.AnalyticsFragment
import com.pritarel.tma.base.models.Resource
import com.pritarel.tma.base.models.mmb.PassengerTravelDoc
import com.pritarel.tma.base.models.shared.Passenger
import com.pritarel.tma.base.models.user.Profile
import com.pritarel.tma.base.models.user.TravelDocument
import com.pritarel.tma.base.models.utils.TMADateUtils
import com.pritarel.tma.base.models.utils.TMAPatterns
import com.ralrimex.android.flyone.R
import com.ralrimex.android.flyone.databinding.TravelDocumentsPanelBinding
import com.ralrimex.android.flyone.ui.booking.payment.panel.handleFocusChange
import com.ralrimex.android.flyone.ui.booking.payment.panel.maxDateFor
import com.ralrimex.android.flyone.ui.booking.payment.panel.minDateFor
import com.ralrimex.android.flyone.ui.dialog.countrypicker.Country
import com.ralrimex.android.flyone.ui.dialog.countrypicker.CountryPickerDialog
import com.ralrimex.android.flyone.ui.dialog.datepicker.TmaDatePickerDialog
import com.ralrimex.android.flyone.utils.ScanableActivity
import travel.document.toCountryCode
import app.date.DateUtils
import com.ralrimex.android.flyone.utils.hideKeyboard
import app.location.PassengerTypeResolver
import travel.document.Passport
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * The panel depends on the hosting fragment's view. The profile observer is bound to mFragment's
 * view lifecycle, and every dialog is shown through its child fragment manager.
 */
class TravelDocPanel(
    val containerView: View,
    private val mFragment: AnalyticsFragment,
    private val passenger: Passenger,
    private val mMinMaxDOB: PassengerTypeResolver,
    private val liveData: LiveData<Resource<List<Profile>>>,
    private val binding: TravelDocumentsPanelBinding
) {
    /**
     * The birth-date and expiry fields share this dialog. While either date dialog is showing,
     * requests to open the other one return early.
     */
    private var datePicker: TmaDatePickerDialog? = null
    /**
     * This reference also holds the issuing-country dialog, so the nationality and issuing-country
     * pickers block each other in the same way.
     */
    private var nationalityPicker: CountryPickerDialog? = null

    private var paxNum: Int = 0
    /**
     * These fields set the day, month and year the birth-date dialog opens at. The month is
     * zero-based, as in Calendar. setDobText updates them, so reopening the dialog starts at the
     * last shown date.
     */
    private var mDay = 1
    private var mMonth: Int = 0
    private var mYear: Int = 0
    /**
     * These fields set the day, month and year the expiry dialog opens at. setExpirationText keeps
     * them in step with the shown expiry date.
     */
    private var mExpDay = 1
    private var mExpMonth: Int = 0
    private var mExpYear: Int = 0

    /**
     * The order matters. initView may prefill both dates from the passenger's passport, and
     * initDate then overwrites the picker start fields with defaults based on today. The observer
     * is registered last, so a profile list that is already loaded reaches views whose listeners
     * are already wired.
     */
    init {
        initView()
        initDate()
        initObserves()
    }

    private fun doPrefill(profile: Profile) {
        fillViews(profile)
    }

    /**
     * Only the first passport in the profile is used. Each country code is put in the tag and
     * shown as its localized name. For example, tag "DE" is shown as Locale("", "DE").displayName.
     * A null or empty value leaves that field as it was.
     */
    private fun fillViews(profile: Profile) {
        with(binding) {
            with(profile) {
                travelDocuments.firstOrNull { it.isPassport }?.let { passport ->
                    passport.nationality?.let { nationality ->
                        inputPassportNationality.tag = nationality
                        inputPassportNationality.setText(Locale("", nationality).displayName)
                    }
                    passport.issuedCountryCode?.let { countryCode ->
                        inputPassportIssuingCountry.tag = countryCode
                        inputPassportIssuingCountry.setText(Locale("", countryCode).displayName)
                    }
                    inputPassportNumber.setText(passport.documentNumber)
                    passport.expiryDate?.let { expDate ->
                        if (expDate.isNotEmpty()) {
                            val calendar = Calendar.getInstance()
                            // A non-empty expiry string is parsed with DateUtils.dateFormat, and
                            // the result is applied through setExpirationText.
                            calendar.time = DateUtils.dateFormat.parse(expDate)
                            setExpirationText(calendar)
                        }
                    }
                }

                // The birth date comes from the profile itself, so it is filled even when the
                // profile has no passport.
                dateOfBirth?.let { dob ->
                    if (dob.isNotEmpty()) {
                        val calendar = Calendar.getInstance()
                        calendar.time = DateUtils.dateFormat.parse(dob)
                        setDobText(calendar)
                    }
                }
            }
        }
    }

    private fun initDate() {
        // The default years depend on passenger type. Taking Y as the current UTC year, the
        // birth-date dialog opens at Y-6 for "CHD", Y-1 for "INF" and Y-30 for anyone else, on
        // today's UTC month and day. The expiry dialog opens on today's UTC date.
        val today = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        mExpYear = today.get(Calendar.YEAR)
        mYear = when (passenger.paxType) {
            "CHD" -> mExpYear - 6
            "INF" -> mExpYear - 1
            else -> mExpYear - 30
        }
        mMonth = today.get(Calendar.MONTH)
        mDay = today.get(Calendar.DAY_OF_MONTH)
        mExpMonth = today.get(Calendar.MONTH)
        mExpDay = today.get(Calendar.DAY_OF_MONTH)
    }

    private fun initObserves() {
        // The observer is tied to the fragment's view lifecycle, so it stops receiving updates
        // once that view is destroyed.
        liveData.observe(mFragment.viewLifecycleOwner) {
            onPrefillResourceChanged(it)
        }
    }

    /**
     * Only the data is used. It can be null, and setPrefillList accepts a null list.
     */
    private fun onPrefillResourceChanged(resource: Resource<List<Profile>>) {
        setPrefillList(resource.data)
    }

    private fun initView() {
        with(binding) {
            // A passenger who already holds a passport gets it prefilled here. setPrefillList then
            // skips profile matching for that passenger.
            if (hasPassport()) {
                fillViews(Profile(passenger))
            }
            // Each picker field opens its dialog both on focus and on click. A click on a field
            // that already has focus gives no new focus event, and the isShowing checks stop the
            // two paths from stacking dialogs. Every onValidate callback runs validate for the
            // whole form, not just its own field.
            inputPassportNationality.handleFocusChange(
                inputLayoutPassportNationality,
                onFocus = {
                    onNationalityPickerRequested()
                },
                onValidate = {
                    onNationalityFieldValidate()
                })
            inputPassportNationality.setOnClickListener {
                onNationalityClick(it)
            }
            inputPassportDob.handleFocusChange(
                inputLayoutPassportDob,
                onFocus = {
                    onDobPickerRequested()
                },
                onValidate = {
                    onDobFieldValidate()
                })
            inputPassportDob.setOnClickListener {
                onDobClick(it)
            }
            inputPassportIssuingCountry.handleFocusChange(
                inputLayoutPassportIssuingCountry,
                onFocus = {
                    onIssuingCountryPickerRequested()
                },
                onValidate = {
                    onIssuingCountryFieldValidate()
                })
            inputPassportIssuingCountry.setOnClickListener {
                onIssuingCountryClick(it)
            }
            inputPassportExpiryDate.handleFocusChange(
                inputLayoutPassportExpiryDate,
                onFocus = {
                    onExpiryDatePickerRequested()
                },
                onValidate = {
                    onExpiryDateFieldValidate()
                })
            inputPassportExpiryDate.setOnClickListener {
                onExpiryDateClick(it)
            }
            scanPassportButton.setOnClickListener { onScanPassportClick(it) }
        }
    }

    private fun onExpiryDatePickerRequested() {
        showExpiryDatePicker()
    }

    private fun onIssuingCountryClick(view: View) {
        showIssuingCountryPicker()
    }

    private fun onIssuingCountryFieldValidate() {
        validate()
    }

    private fun onNationalityFieldValidate() {
        validate()
    }

    private fun onExpiryDateFieldValidate() {
        validate()
    }

    private fun onDobFieldValidate() {
        validate()
    }

    private fun onExpiryDateClick(view: View) {
        showExpiryDatePicker()
    }

    private fun onNationalityClick(view: View) {
        showNationalityPicker()
    }

    private fun onDobClick(view: View) {
        showDobDatePicker()
    }

    private fun onNationalityPickerRequested() {
        showNationalityPicker()
    }

    private fun onDobPickerRequested() {
        showDobDatePicker()
    }

    private fun onIssuingCountryPickerRequested() {
        showIssuingCountryPicker()
    }

    private fun onScanPassportClick(view: View) {
        // Scanning is handed to the host activity only when it implements ScanableActivity;
        // otherwise the click does nothing. -1 is passed when passengerNumber is null.
        if (mFragment.activity is ScanableActivity) (mFragment.activity as ScanableActivity).scanPassport(
            passenger.passengerNumber ?: -1
        )
    }

    private fun onDobSelected(c: Calendar) {
        setDobText(c)
    }

    private fun onExpiryDateSelected(c: Calendar) {
        setExpirationText(c)
    }

    private fun onNationalityPicked(c: Country) {
        setNationality(c)
    }

    private fun onIssuingCountryPicked(c: Country) {
        setIssuingCountry(c)
    }

    /**
     * This callback comes from the header's prefill list. The header is refreshed on every call,
     * but the form is filled only when isSearch is true.
     */
    private fun onPrefillProfileChanged(profile: Profile, isSearch: Boolean) {
        with(binding) {
            passportPanelHeaderView.notifyDataSetChanged()
            if (isSearch) doPrefill(profile)
        }
    }

    /**
     * The picker start fields are kept in step with the shown date. The Date itself is stored in
     * the tag, which validate checks for null and getTravelDocRequest formats for the server.
     */
    private fun setDobText(calendar: Calendar) {
        with(binding) {
            mYear = calendar.get(Calendar.YEAR)
            mMonth = calendar.get(Calendar.MONTH)
            mDay = calendar.get(Calendar.DAY_OF_MONTH)
            val date = calendar.time
            inputPassportDob.setText(DateUtils.fullDateFormat.format(date))
            inputPassportDob.tag = date
        }
    }

    /**
     * The expiry date is stored the same way as the birth date. getTravelDoc casts this tag to
     * Date.
     */
    private fun setExpirationText(calendar: Calendar) {
        with(binding) {
            mExpYear = calendar.get(Calendar.YEAR)
            mExpMonth = calendar.get(Calendar.MONTH)
            mExpDay = calendar.get(Calendar.DAY_OF_MONTH)
            val date = calendar.time
            inputPassportExpiryDate.setText(DateUtils.fullDateFormat.format(date))
            inputPassportExpiryDate.tag = date
        }
    }

    /**
     * This dismisses nationalityPicker, which at this point holds the issuing-country dialog that
     * delivered the pick.
     */
    private fun setIssuingCountry(country: Country) {
        with(binding) {
            nationalityPicker?.dismiss()
            inputPassportIssuingCountry.setText("${country.name}")
            inputPassportIssuingCountry.tag = country.isoCode
        }
    }

    private fun setNationality(country: Country) {
        with(binding) {
            nationalityPicker?.dismiss()
            inputPassportNationality.setText(country.name)
            inputPassportNationality.tag = country.isoCode
        }
    }

    /**
     * Saved profiles are offered only to passengers without a passport. The first profile whose
     * first and last names both equal the passenger's is prefilled and marked selected in the
     * header. The names are compared with ==, so case and spacing must match exactly. A null list
     * still initializes the header but prefills nothing.
     */
    private fun setPrefillList(list: List<Profile>?) {
        if (hasPassport().not()) {
            binding.run {
                passportPanelHeaderView.initPrefillList(list) { profile, isSearch ->
                    onPrefillProfileChanged(profile, isSearch)
                }
                if (list != null) {
                    list.find {
                        it.name.first == passenger.name?.first && it.name.last == passenger.name?.last
                    }?.let { target ->
                        doPrefill(target)
                        setSelectedProfile(target)
                    }
                }
            }
        }
    }

    private fun setSelectedProfile(profile: Profile) {
        binding.passportPanelHeaderView.setSelected(profile)
    }

    /**
     * This returns early while either date dialog is showing. The dialog opens at the last birth
     * date, and mMinMaxDOB supplies its minimum and maximum for the passenger type.
     */
    private fun showDobDatePicker() {
        mFragment.hideKeyboard()
        datePicker?.let {
            if (it.isShowing()) return
        }

        datePicker =
            TmaDatePickerDialog.newInstance(
                mYear,
                mMonth,
                mDay,
                false,
                containerView.context.getString(R.string.date_of_birth),
                { c -> onDobSelected(c) }
            ).apply {
                showTmaDialog(mFragment.childFragmentManager)
                minDate = mMinMaxDOB.minDateFor(passenger.paxType)
                maxDate = mMinMaxDOB.maxDateFor(passenger.paxType)
            }
    }

    private fun showExpiryDatePicker() {
        mFragment.hideKeyboard()
        datePicker?.let {
            if (it.isShowing()) return
        }

        datePicker = TmaDatePickerDialog.newInstance(
            mExpYear,
            mExpMonth,
            mExpDay,
            false,
            containerView.context?.getString(R.string.card_expiry),
            { c -> onExpiryDateSelected(c) }
        ).apply {
            showTmaDialog(mFragment.childFragmentManager)
            // The minimum date is today's local midnight in epoch milliseconds, from the device
            // time zone. No maximum is set.
            minDate = Calendar.getInstance().apply {
                set(Calendar.HOUR_OF_DAY, 0)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }.time.time
        }
    }

    private fun showIssuingCountryPicker() {
        mFragment.hideKeyboard()
        nationalityPicker?.let {
            if (it.isShowing()) return
        }

        // The current issuing-country code from the tag is preselected, or an empty string when
        // none is set.
        nationalityPicker = CountryPickerDialog.newInstance(
            binding.inputPassportIssuingCountry.tag as String? ?: "",
            containerView.context?.getString(R.string.issuing_country),
            false,
            { c -> onIssuingCountryPicked(c) }
        ).apply {
            showTmaDialog(mFragment.childFragmentManager)
        }
    }

    private fun showNationalityPicker() {
        mFragment.hideKeyboard()
        nationalityPicker?.let {
            if (it.isShowing()) return
        }

        nationalityPicker = CountryPickerDialog.newInstance(
            (binding.inputPassportNationality.tag as? String) ?: "",
            containerView.context?.getString(R.string.nationality),
            false,
            { c -> onNationalityPicked(c) }
        ).apply {
            showTmaDialog(mFragment.childFragmentManager)
        }
    }

    /**
     * A null passport changes nothing. Each field is applied on its own, so one unreadable date
     * skips only that field and the rest are still filled. The scanned nationality and issuing
     * state are lowercased and converted with toCountryCode, and the code is stored in the tag
     * just as fillViews does.
     */
    fun fillFromScan(passport: Passport?) {
        passport?.let {
            val localeCountry = it.nationality.lowercase()
            val countryCode = localeCountry.toCountryCode()
            binding.inputPassportNationality.tag = countryCode
            binding.inputPassportNationality.setText(Locale("", countryCode).displayName)
        }

        passport?.let {
            val localeCountry = it.issuingState.lowercase()
            val countryCode = localeCountry.toCountryCode()
            binding.inputPassportIssuingCountry.tag = countryCode
            binding.inputPassportIssuingCountry.setText(Locale("", countryCode).displayName)
        }

        passport?.let {
            if (it.documentNumber != null) {
                binding.inputPassportNumber.setText(it.documentNumber)
            }
        }

        passport?.let {
            val dateOfExpiry = it.dateOfExpiry
            if (dateOfExpiry != null && dateOfExpiry.isNotEmpty()) {
                try {
                    // Scanned dates are six digits in yyMMdd form, parsed in UTC. SimpleDateFormat
                    // places a two-digit year within 80 years before and 20 years after the
                    // current time. A parse failure is only logged, and the expiry field keeps its
                    // value.
                    val format = SimpleDateFormat("yyMMdd", Locale.getDefault())
                    format.timeZone = DateUtils.utcZone
                    val date = format.parse(dateOfExpiry)
                    if (date != null) {
                        val cal = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
                        cal.time = date
                        setExpirationText(cal)
                    }
                } catch (e: Exception) {
                    Log.d("EXPIRY_DATE", "Scanned expiry date exception")
                }
            }
        }

        passport?.let {
            val dateOfBirth = it.dateOfBirth
            if (dateOfBirth != null && dateOfBirth.isNotEmpty()) {
                try {
                    // The birth date uses the same yyMMdd parsing in UTC. A failure is logged
                    // under its own tag and leaves the birth-date field unchanged.
                    val format = SimpleDateFormat("yyMMdd", Locale.getDefault())
                    format.timeZone = DateUtils.utcZone
                    val date = format.parse(dateOfBirth)
                    if (date != null) {
                        val cal = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
                        cal.time = date
                        setDobText(cal)
                    }
                } catch (e: Exception) {
                    Log.d("DOB_DATE", "Scanned dob date exception")
                }
            }
        }
    }

    /**
     * The document type is always "P". Infants also get docSuffix "I". The expiry tag is cast to
     * Date, so a form without an expiry date throws here. Callers need both date tags set, which
     * is what a passing validate confirms.
     */
    fun getTravelDoc(): TravelDocument {
        return TravelDocument().apply {
            nationality = binding.inputPassportNationality.tag.toString()
            documentType = "P"
            documentNumber = binding.inputPassportNumber.text.toString()
            issuedCountryCode = binding.inputPassportIssuingCountry.tag.toString()
            expiryDate =
                TMADateUtils.formatServerBirthday.format(binding.inputPassportExpiryDate.tag as Date)
            if (paxType() == "INF") {
                docSuffix = "I"
            }
        }
    }

    /**
     * passengerNumber!! throws for a passenger without a number, and the birth-date tag must hold
     * a Date. The two trailing nulls fill PassengerTravelDoc's last two positional parameters.
     */
    fun getTravelDocRequest(): PassengerTravelDoc {
        val travelDoc = getTravelDoc()
        return PassengerTravelDoc(
            passengerNumber = passenger.passengerNumber!!,
            travelDocs = arrayListOf(travelDoc),
            dateOfBirth = TMADateUtils.formatServerBirthday.format(binding.inputPassportDob.tag as Date),
            null, null
        )
    }

    fun getViewForHighlighting(): View {
        return binding.scanPassportButton
    }

    /**
     * This checks the passenger's existing travel documents, not what is typed in the form.
     */
    fun hasPassport(): Boolean {
        return passenger.travelDocs.any { it.isPassport }
    }

    fun hidePassportScan() {
        binding.scanPassportButton.visibility = View.GONE
        binding.inputLayoutPassportNumber.endIconDrawable = null
    }

    /**
     * This returns -1 when the passenger has no number, the same value sent to scanPassport.
     */
    fun passengerNumber(): Int = passenger.passengerNumber ?: -1

    fun paxType(): String = passenger.paxType

    fun removeSelectedProfiles() {
        binding.passportPanelHeaderView.removeSelection()
    }

    fun setTitle(name: String) {
        binding.passportPanelHeaderView.setTitle(name)
    }

    fun travellingWith(): Int? = passenger.travellingWith

    /**
     * Every field is checked instead of stopping at the first failure, so all error messages
     * appear together. A passing field has its error cleared. Country and date fields are judged
     * only by their tags, so text without a picked value counts as missing.
     */
    fun validate(): Boolean {
        var isValid = true

        val context = containerView.context

        with(binding) {
            // An empty number gets the missing-number message. A non-empty number that fails
            // TMAPatterns.PASSPORT_NUMBER after trimming gets the English-letters message instead.
            if (inputPassportNumber.text.isNullOrEmpty()) {
                inputPassportNumber.error = context.getString(R.string.error_passport_number_missing)
                isValid = false
            } else if (!TMAPatterns.PASSPORT_NUMBER.matcher(inputPassportNumber.text?.trim().toString())
                    .matches()
            ) {
                inputPassportNumber.error =
                    context.getString(R.string.error_name_english_letter_only)
                isValid = false
            } else {
                inputPassportNumber.error = null
            }

            if (inputPassportNationality.tag == null) {
                inputPassportNationality.error =
                    context.getString(R.string.error_nationality_missing)
                isValid = false
            } else {
                inputPassportNationality.error = null
            }

            if (inputPassportIssuingCountry.tag == null) {
                inputPassportIssuingCountry.error =
                    context.getString(R.string.error_issuing_country_missing)
                isValid = false
            } else {
                inputPassportIssuingCountry.error = null
            }

            if (inputPassportExpiryDate.tag == null) {
                inputPassportExpiryDate.error =
                    context.getString(R.string.error_expiry_date_missing)
                isValid = false
            } else {
                inputPassportExpiryDate.error = null
            }

            if (inputPassportDob.tag == null) {
                inputPassportDob.error = context.getString(R.string.error_dob_missing)
                isValid = false
            } else {
                inputPassportDob.error = null
            }
        }
        return isValid
    }
}
