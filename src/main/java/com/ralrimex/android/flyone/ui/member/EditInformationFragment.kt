/*
 * Edits one traveller profile, covering name, gender, birth date, nationality, passport and
 * contact, then writes it back through the LoginViewModel taken from MemberActivity. The User
 * factory edits the user's first profile with name, email and gender locked, and saves the whole
 * user. The Profile factory edits that profile alone, leaves it editable and may offer deletion.
 * Each input keeps its display text separate from the value that is saved: Dates, ISO country
 * codes, phone codes and the gender live in view tags, which saveProfile reads back. The date
 * pickers share seed fields and one dialog slot, the country pickers share another, and a passport
 * scan feeds the passport panel through fillFromScan.
 */
package com.ralrimex.android.flyone.ui.member

import android.app.DatePickerDialog
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import androidx.fragment.app.FragmentActivity
import com.ralrimex.android.flyone.utils.setClickListener as onTap
import com.pritarel.tma.base.models.Resource
import com.pritarel.tma.base.models.passengers.Gender
import com.pritarel.tma.base.models.user.Phone
import com.pritarel.tma.base.models.user.Profile
import com.pritarel.tma.base.models.user.TravelDocument
import com.pritarel.tma.base.models.user.User
import com.pritarel.tma.base.models.utils.TMAPatterns
import com.ralrimex.android.flyone.R
import com.ralrimex.android.flyone.databinding.FragmentEditInformationBinding
import com.ralrimex.android.flyone.ui.base.binding.FOBindingBaseFragment
import com.ralrimex.android.flyone.ui.booking.payment.panel.handleFocusChange
import com.ralrimex.android.flyone.ui.dialog.countrypicker.Country
import com.ralrimex.android.flyone.ui.dialog.countrypicker.CountryPickerDialog
import com.ralrimex.android.flyone.ui.dialog.datepicker.TmaDatePickerDialog
import com.ralrimex.android.flyone.utils.PaxPassportScan
import com.ralrimex.android.flyone.utils.ScanableActivity
import travel.document.toCountryCode
import app.date.DateUtils
import smartdevelop.ir.eram.showcaseviewlib.GuideView as TravelDocHost
import com.ralrimex.android.flyone.utils.hideKeyboard
import com.ralrimex.android.flyone.ui.booking.payment.panel.maxDateFor
import com.ralrimex.android.flyone.ui.booking.payment.panel.minDateFor
import travel.document.Passport
import app.location.PassengerTypeResolver
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

@Suppress("SameParameterValue", "MemberVisibilityCanBePrivate", "DEPRECATION")
class EditInformationFragment : FOBindingBaseFragment<FragmentEditInformationBinding>() {

    /**
     * Gets its bounds from computeBounds in init; it then supplies the birth-date picker limits
     * and turns a chosen birth date into paxType.
     */
    private val mMinMaxDOB = PassengerTypeResolver()
    private var datePickerDialog: DatePickerDialog? = null
    /**
     * One slot for both the birth-date and the expiry pickers, so while either is showing, neither
     * can be opened again.
     */
    private var datePicker: TmaDatePickerDialog? = null
    /**
     * mYear, mMonth and mDay seed the next date picker, and mMonth is the zero-based
     * Calendar.MONTH index. initDate sets them, and every picked or scanned date overwrites them,
     * so the expiry picker opens on the last birth date chosen, and the reverse.
     */
    private var mDay = 1
    private var mYear = 0
    private var mMonth = 0

    /**
     * True only through the User factory. In init it locks name, email and gender, and in
     * saveProfile it makes the whole user be saved instead of the single profile.
     */
    private var mainProfile: Boolean = false
    /**
     * Mutated in place by the setters and by saveProfile; null until a profile is passed in or
     * loaded by handleUserProfile.
     */
    private var profileInEdit: Profile? = null
    private var user: User? = null
    /**
     * One slot shared by the calling-code, issuing-country and nationality pickers, so only one of
     * them can be open at a time.
     */
    private var countryCodePicker: CountryPickerDialog? = null
    private var genderPicker: androidx.appcompat.app.AlertDialog? = null
    private var viewToScroll: View? = null

    /**
     * The scroll is posted so it runs after the pending layout pass, when view.bottom holds its
     * final value.
     */
    private fun focusOnView(scrollView: ScrollView, view: View) {
        scrollView.post { scrollView.smoothScrollTo(0, view.bottom) }
    }

    /**
     * Assigned in init; reading it before that throws UninitializedPropertyAccessException.
     */
    private lateinit var loginViewModel: LoginViewModel

    companion object {
        /**
         * A null user or an empty profile list leaves profileInEdit null, so init then loads the
         * user from the view model instead of populating directly.
         */
        fun newInstance(user: User?): EditInformationFragment {
            val fragment = EditInformationFragment()
            fragment.mainProfile = true
            if (user != null) {
                user.profiles.let {
                    it.firstOrNull()?.apply {
                        fragment.profileInEdit = this
                    }
                }
            }
            fragment.user = user
            return fragment
        }

        /**
         * user stays null here; saveProfile only dereferences user when mainProfile is true.
         */
        fun newInstance(profile: Profile): EditInformationFragment {
            val fragment = EditInformationFragment()
            fragment.mainProfile = false
            fragment.profileInEdit = profile
            return fragment
        }
    }

    override fun setupViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentEditInformationBinding =
        FragmentEditInformationBinding.inflate(inflater, container, false)

    // Defaults the picker date to thirty years back
    private fun initDate() {
        val calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        // For a current year Y this gives mYear = Y - 30, with today's month index and day kept as
        // they are.
        mYear = calendar[Calendar.YEAR] - 30
        mMonth = calendar[Calendar.MONTH]
        mDay = calendar[Calendar.DAY_OF_MONTH]
    }

    /**
     * Each picker field gets handleFocusChange with the picker opener and validate as callbacks,
     * and also click listeners on the field and its layout. The isShowing guards in the show*
     * methods keep these triggers from stacking more than one dialog.
     */
    private fun initView() = with(binding){
        paxPanel.inputPaxDob.handleFocusChange(paxPanel.inputLayoutPaxDob, {showDobDatePicker()}) {validate()}
        inputPaxNationality.handleFocusChange(inputLayoutPaxNationality, {showNationalityPicker()}) {validate()}
        editProfilePassportPanel.inputPassportIssuingCountry.handleFocusChange(
            editProfilePassportPanel.inputLayoutPassportIssuingCountry,
            {showIssuingCountryPicker()}) {validate()}
        editProfilePassportPanel.inputPassportExpiryDate.handleFocusChange(
            editProfilePassportPanel.inputLayoutPassportExpiryDate,
            {showExpiryDatePicker()}) {validate()}
        editProfileContactPanel.inputContactPrefix.handleFocusChange(
            editProfileContactPanel.inputLayoutContactPrefix,
            {showCountryCodePicker()}) {validate()}

        paxPanel.textFemale.onTap {
            selectGender(Gender.Female)
        }
        paxPanel.textMale.onTap {
            selectGender(Gender.Male)
        }
        paxPanel.inputPaxDob.setOnClickListener {
            showDobDatePicker()
        }
        paxPanel.inputLayoutPaxDob.setOnClickListener {
            showDobDatePicker()
        }
        inputPaxNationality.setOnClickListener {
            showNationalityPicker()
        }
        inputLayoutPaxNationality.setOnClickListener {
            showNationalityPicker()
        }
        editProfilePassportPanel.inputPassportIssuingCountry.setOnClickListener {
            showIssuingCountryPicker()
        }
        editProfilePassportPanel.inputLayoutPassportIssuingCountry.setOnClickListener {
            showIssuingCountryPicker()
        }
        editProfilePassportPanel.inputPassportExpiryDate.setOnClickListener {
            showExpiryDatePicker()
        }
        editProfilePassportPanel.inputLayoutPassportExpiryDate.setOnClickListener {
            showExpiryDatePicker()
        }
        editProfileContactPanel.inputContactPrefix.setOnClickListener {
            showCountryCodePicker()
        }
        // The scan is delegated to a ScanableActivity with the argument 0; its result comes back
        // through getScannedData, observed in init, and ends in fillFromScan.
        editProfilePassportPanel.scanPassportButton.setOnClickListener {
            if (activity is ScanableActivity) {
                (activity as? ScanableActivity)?.scanPassport(0)
            }
        }
    }

    /**
     * Reveals the contact panel on demand and hides its add button; populateView does the same for
     * every loaded profile.
     */
    fun showContactDetails() = with(binding) {
        editProfileContactPanel.contactDocTitle.visibility = View.VISIBLE
        editProfileContactPanel.root.visibility = View.VISIBLE
        editAddContact.visibility = View.GONE
    }

    fun showTravelDocuments() = with(binding) {
        editProfilePassportPanel.travelDocTitle.visibility = View.VISIBLE
        editProfilePassportPanel.root.visibility = View.VISIBLE
        editAddTravelDoc.visibility = View.GONE
    }

    /**
     * Fills all three panels from profile. Saved values go into tags, and readable text is shown
     * in the fields. isInputEnable only reaches the fields covered by setInputEnabled. The
     * passport and contact panels are always made visible, while the delete button is wired and
     * shown only when showDeleteButton is true.
     */
    private fun populateView(profile: Profile, isInputEnable: Boolean, showDeleteButton: Boolean) = with(binding) {
        paxPanel.paxPanelHeaderView.visibility = View.GONE
        editProfilePassportPanel.passportPanelHeaderView.visibility = View.GONE
        editProfileContactPanel.contactPanelHeaderView.visibility = View.GONE

        //Profile details
        editProfileContactPanel.inputContactEmail.setText(profile.email)
        paxPanel.inputPaxFn.setText(profile.name.first)
        paxPanel.inputPaxLn.setText(profile.name.last)
        profile.gender?.let {
            if(it.isEmpty().not()){
                // The stored string must match a Gender constant name exactly, otherwise valueOf
                // throws IllegalArgumentException.
                selectGender(Gender.valueOf(it))
            }
        }

        // This replaces the Gender that selectGender just stored with the raw string, or with null
        // when the profile has no gender. saveProfile calls toString on the tag, so either form is
        // accepted there.
        paxPanel.genderLinear.tag = profile.gender


        //DOB
        profile.dateOfBirth?.let {
            if(it.isEmpty().not()){
                // Converts from the storage format of DateUtils.dateFormat to the display format
                // of fullDateFormat; the Date kept in the tag is what saveProfile formats back.
                val date = DateUtils.dateFormat.parse(profile.dateOfBirth)
                paxPanel.inputPaxDob.tag = date
                paxPanel.inputPaxDob.setText(DateUtils.fullDateFormat.format(date))
            }
        }

        //Nationality
        inputPaxNationality.tag = profile.nationality
        // The country code is shown through Locale's display name in the device language, and a
        // null nationality gives blank text.
        inputPaxNationality.setText(Locale("", profile.nationality ?: "").displayName)

        //Passport
        editProfilePassportPanel.inputPassportNumber.setText(
            (profile.travelDocuments.firstOrNull { it.isPassport }?.documentNumber))
        // Only the first document flagged isPassport is shown, and every passport field below
        // looks that document up again.
        val expiryDate = profile.travelDocuments.firstOrNull { it.isPassport }?.expiryDate
        expiryDate?.let {
            if (it.isNotEmpty()) {
                val date = DateUtils.dateFormat.parse(it)
                editProfilePassportPanel.inputPassportExpiryDate.tag = date
                editProfilePassportPanel.inputPassportExpiryDate.setText(DateUtils.fullDateFormat.format(date))
            }
        }

        editProfilePassportPanel.inputPassportIssuingCountry.tag = profile.travelDocuments.firstOrNull { it.isPassport }?.issuedCountryCode
        editProfilePassportPanel.inputPassportIssuingCountry.setText(Locale("",profile.travelDocuments.firstOrNull { it.isPassport }?.issuedCountryCode?:"").displayName)

        //Contact
        editProfileContactPanel.inputContactEmail.setText(profile.email)
        // Only the first phone is shown. The prefix text is the raw stored code, without the "+"
        // handling that setCallingCodeText applies.
        val phone = profile.phones.firstOrNull()
        if (phone != null && !phone.countryCode.isNullOrEmpty()) {
            editProfileContactPanel.inputContactPrefix.setText(profile.phones.first().countryCode)
            editProfileContactPanel.inputContactPrefix.tag = phone.countryCode
            editProfileContactPanel.inputContactPhone.setText(profile.phones.first().nationalNumber)
        }

        setInputEnabled(isInputEnable)
        editProfilePassportPanel.travelDocTitle.visibility = View.VISIBLE
        editAddTravelDoc.visibility = View.GONE
        editProfilePassportPanel.root.visibility = View.VISIBLE
        editProfileContactPanel.contactDocTitle.visibility = View.VISIBLE
        editAddContact.visibility = View.GONE
        editProfileContactPanel.root.visibility = View.VISIBLE

        if (showDeleteButton) {
            editDeleteProfile.setOnClickListener {
                deleteProfile()
            }
            editDeleteProfile.visibility = View.VISIBLE
        }
    }

    /**
     * Compares with the tag, so tapping the gender that is already stored changes nothing. While
     * the tag still holds the String from populateView, it never equals a Gender, so the first tap
     * always applies.
     */
    private fun selectGender(gender: Gender) = with(binding) {
        val hasGender = paxPanel.genderLinear.tag
        if (hasGender != gender) {
            paxPanel.genderLinear.tag = gender
            if (gender == Gender.Female) {
                paxPanel.textFemale.isSelected = true
                paxPanel.textMale.isSelected = false
            } else {
                paxPanel.textFemale.isSelected = false
                paxPanel.textMale.isSelected = true
            }
        }
    }

    /**
     * A code that starts with "+" is shown as it is, and any other code is passed through
     * R.string.prefix_sample. The tag keeps the code exactly as the picker gave it; that tag is
     * what gets saved and what preselects the picker next time.
     */
    private fun setCallingCodeText(country: Country) = with(binding.editProfileContactPanel) {
        (countryCodePicker?.dismiss())
        inputContactPrefix.setText(if (country.phoneCode.startsWith("+")) {
            country.phoneCode
        } else {
            binding.root.context.getString(R.string.prefix_sample, country.phoneCode)
        })
        inputContactPrefix.tag = country.phoneCode
    }

    /**
     * Also moves the shared picker seeds to the chosen date, so the next picker of either kind
     * opens there.
     */
    private fun setDobText(calendar: Calendar) = with(binding) {
        mYear = calendar[Calendar.YEAR]
        mMonth = calendar[Calendar.MONTH]
        mDay = calendar[Calendar.DAY_OF_MONTH]

        val date = calendar.time
        paxPanel.inputPaxDob.setText(DateUtils.fullDateFormat.format(date))
        paxPanel.inputPaxDob.tag = date

        profileInEdit?.apply {
            // paxType is derived from the picked birth date right away, on the profile object
            // itself, not at save time.
            this.paxType = mMinMaxDOB.getPaxType(calendar.timeInMillis).name
        }
    }

    private fun setExpirationText(calendar: Calendar) = with(binding) {
        mYear = calendar[Calendar.YEAR]
        mMonth = calendar[Calendar.MONTH]
        mDay = calendar[Calendar.DAY_OF_MONTH]

        val date = calendar.time
        editProfilePassportPanel.inputPassportExpiryDate.setText(DateUtils.fullDateFormat.format(date))
        editProfilePassportPanel.inputPassportExpiryDate.tag = date
    }

    /**
     * Covers only email, both names and the gender buttons; birth date, nationality, passport and
     * phone fields stay usable either way.
     */
    private fun setInputEnabled(enable: Boolean) = with(binding){
        editProfileContactPanel.inputContactEmail.isEnabled = enable

        paxPanel.apply {
            inputPaxFn.isEnabled = enable
            inputPaxLn.isEnabled = enable
            textMale.isEnabled = enable
            textFemale.isEnabled = enable
        }
    }

    /**
     * The visible text is the country name, and the tag holds the ISO code that saveProfile writes
     * to issuedCountryCode.
     */
    private fun setIssuingCountry(country: Country) = with(binding) {
        (countryCodePicker?.dismiss())
        editProfilePassportPanel.inputPassportIssuingCountry.setText(if (country.name.startsWith("+")) {
            country.name
        } else {
            country.name
        })
        editProfilePassportPanel.inputPassportIssuingCountry.tag = country.isoCode
    }

    /**
     * Same split as for the issuing country: the name is displayed and the ISO code in the tag is
     * saved as nationality.
     */
    private fun setNationality(country: Country) = with(binding) {
        (countryCodePicker?.dismiss())
        inputPaxNationality.setText(country.name)
        inputPaxNationality.tag = country.isoCode
    }

    private fun showCountryCodePicker(): Unit = with(binding) {
        hideKeyboard()
        val fm = childFragmentManager
        // First check that a picker is not yet displayed before showing
        if (countryCodePicker?.isShowing() == true) return
        // Preselects the code from the prefix tag, which therefore must hold a String; an empty
        // string is passed when no code is set yet.
        countryCodePicker = CountryPickerDialog.newInstance(if (editProfileContactPanel.inputContactPrefix.tag != null) editProfileContactPanel.inputContactPrefix.tag as String else "", getString(R.string.calling_code)) { c -> setCallingCodeText(c) }
        countryCodePicker?.showTmaDialog(fm)
    }

    private fun showDobDatePicker(): Unit = with(binding) {
        hideKeyboard()
        val fm = childFragmentManager
        // First check that a picker is not yet displayed before showing
        if (datePicker?.isShowing() == true) return
        // The picker opens at the shared seed date. Its lower bound comes from minDateFor("ADT")
        // and its upper bound from maxDateFor("INF"), and either limit is skipped when null. Both
        // limits are applied after showTmaDialog.
        datePicker = TmaDatePickerDialog.newInstance(mYear, mMonth, mDay, false, requireContext().getString(R.string.date_of_birth), { c -> setDobText(c) })
                .apply {
                    showTmaDialog(fm)
                    mMinMaxDOB.minDateFor("ADT")?.let { setMinDate(it) }
                    mMinMaxDOB.maxDateFor("INF")?.let { setMaxDate(it) }
                }
    }

    private fun showExpiryDatePicker(): Unit = with(binding){
        hideKeyboard()
        if (datePicker?.isShowing() == true) return
        val fm = childFragmentManager
        // Unlike the other pickers, the isShowing check here runs before the fragment manager is
        // read.
        datePicker = TmaDatePickerDialog.newInstance(mYear, mMonth, mDay, false, getContext()?.getString(R.string.card_expiry), { c -> setExpirationText(c) })
        datePicker?.showTmaDialog(fm)

        // The minimum is midnight today in the default time zone, so today can still be picked but
        // earlier days cannot.
        val calendar = Calendar.getInstance()
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
        datePicker?.setMinDate(calendar.time.time)
    }

    private fun showIssuingCountryPicker(): Unit = with(binding) {
        hideKeyboard()
        val fm = childFragmentManager
        // First check that a picker is not yet displayed before showing
        if (countryCodePicker?.isShowing() == true) return
        // Preselects from the issuing-country tag, which must be a String ISO code set by
        // setIssuingCountry, populateView or fillFromScan.
        countryCodePicker = CountryPickerDialog.newInstance(if (editProfilePassportPanel.inputPassportIssuingCountry.tag != null) editProfilePassportPanel.inputPassportIssuingCountry.tag as String else "", getString(R.string.issuing_country), false, { c -> setIssuingCountry(c) })
        countryCodePicker?.showTmaDialog(fm)
    }


    private fun showNationalityPicker(): Unit = with(binding) {
        hideKeyboard()
        val fm = childFragmentManager
        // First check that a picker is not yet displayed before showing
        if (countryCodePicker?.isShowing() == true) return
        countryCodePicker = CountryPickerDialog.newInstance(if (inputPaxNationality.tag != null) inputPaxNationality.tag as String else "", getString(R.string.nationality), false, { c -> setNationality(c) }).apply {
            showTmaDialog(fm)
        }
    }

    /**
     * True when the email is non-empty or the first phone has a national number; the isNotEmpty
     * check guards the call to first().
     */
    fun hasContactDetails(profile: Profile): Boolean =
        profile.run {
            email.isNotEmpty() || (phones.isNotEmpty() && phones.first().nationalNumber.isNotEmpty())
        }

    /**
     * True only when a passport document exists and its number is non-empty; no passport document
     * gives false.
     */
    fun hasPassport(profile: Profile): Boolean =
        profile.travelDocuments.firstOrNull { it.isPassport }?.documentNumber?.let { it.isNotEmpty() } ?: false

    /**
     * Checks only the two name fields against TMAPatterns.PASSENGER_NAME. The first-name result is
     * held in valid and its error is set either way. A last-name failure returns false at once.
     * The result is true only when both names are present and both match.
     */
    fun validate(): Boolean {
        with(binding.paxPanel) {
            val valid: Boolean
            if (inputPaxFn.text.isNullOrEmpty()) {
                inputLayoutPaxFn.error = context?.getString(R.string.error_first_name_missing)
                valid = false
            } else if (TMAPatterns.PASSENGER_NAME.matcher(inputPaxFn.text.toString()).matches()) {
                inputLayoutPaxFn.error = null
                valid = true
            } else {
                inputLayoutPaxFn.error = context?.getString(R.string.error_name_english_letter_only)
                valid = false
            }

            if (inputPaxLn.text.isNullOrEmpty()) {
                inputLayoutPaxLn.error = context?.getString(R.string.error_last_name_missing)
                return false
            }
            if (!TMAPatterns.PASSENGER_NAME.matcher(inputPaxLn.text.toString()).matches()) {
                inputLayoutPaxLn.error = context?.getString(R.string.error_name_english_letter_only)
                return false
            }
            inputLayoutPaxLn.error = null
            return valid
        }
    }

    /**
     * Copies the form into profileInEdit in place, saves through the view model and navigates
     * back. The earlier ?. steps skip silently when there is no profile, but the !! calls at the
     * end throw if profileInEdit, or user for the main profile, is null.
     */
    fun saveProfile() = with(binding) {
        profileInEdit?.name?.first = paxPanel.inputPaxFn.text.toString()
        profileInEdit?.name?.last = paxPanel.inputPaxLn.text.toString()
        profileInEdit?.gender = paxPanel.genderLinear.tag?.toString()
        // With no date tag, the stored birth date is kept as it was.
        if (paxPanel.inputPaxDob.tag != null) {
            profileInEdit?.dateOfBirth = DateUtils.dateFormat.format(paxPanel.inputPaxDob.tag as Date)
        }
        inputPaxNationality?.let { nationalityView ->
            profileInEdit?.nationality = nationalityView.tag?.toString()
        }

        //Passport
        if (editProfilePassportPanel.root.visibility == View.VISIBLE &&
            editProfilePassportPanel.inputPassportNumber.text.toString().isNotEmpty()) {
            // Runs only when the passport panel is visible and a number is entered. The first
            // passport document is updated, or a new one of type "P" is appended. Issuing country
            // and expiry are overwritten only when their tags are set, while nationality always
            // comes from the passenger nationality tag.
            var document = profileInEdit?.travelDocuments?.firstOrNull { it.isPassport }
            if (document == null) {
                document = TravelDocument(documentType = "P")
                profileInEdit?.travelDocuments?.add(document)
            }
            document.documentNumber = editProfilePassportPanel.inputPassportNumber.text.toString()
            if (editProfilePassportPanel.inputPassportIssuingCountry.tag != null) {
                document.issuedCountryCode = editProfilePassportPanel.inputPassportIssuingCountry.tag?.toString() ?: ""
            }
            if (editProfilePassportPanel.inputPassportExpiryDate.tag != null) {
                document.expiryDate = DateUtils.dateFormat.format(editProfilePassportPanel.inputPassportExpiryDate.tag as Date)
            }
            document.nationality = inputPaxNationality.tag?.toString() ?: ""
        }

        //Contact
        profileInEdit?.email = editProfileContactPanel.inputContactEmail.text.toString()
        // Adds an empty Phone when there is none, so the first() calls below have an element to
        // write to.
        if (profileInEdit?.phones?.isEmpty() == true) {
            profileInEdit?.phones?.add(Phone())
        }
        // Saves the prefix tag, not the displayed text, and an empty string when no code was
        // picked.
        profileInEdit?.phones?.first()?.countryCode = editProfileContactPanel.inputContactPrefix.tag?.toString() ?: ""
        profileInEdit?.phones?.first()?.nationalNumber = editProfileContactPanel.inputContactPhone.text.toString()

        // Only used when no birth date was picked in this session and the profile had no stored
        // type.
        if (profileInEdit?.paxType.isNullOrEmpty()) {
            profileInEdit?.paxType = "ADT"
        }

        // The main profile replaces index 0 of the user's profile list and the whole user is
        // saved; a secondary profile is saved on its own.
        if (mainProfile) {
            user!!.profiles[0] = profileInEdit!!
            loginViewModel.saveUserData(user!!)
        } else {
            loginViewModel.saveProfile(profileInEdit!!)
        }
        hideKeyboard()
        // Navigation back happens right after the save call, without waiting for its outcome.
        activity?.onBackPressedDispatcher?.onBackPressed()
    }

    /**
     * With no profile it only navigates back; otherwise deletion is requested and the screen is
     * left without waiting for the result.
     */
    fun deleteProfile() {
        if (profileInEdit != null) {
            loginViewModel.deleteProfile(profileInEdit!!)
        }
        activity?.onBackPressedDispatcher?.onBackPressed()
    }


    /**
     * The cast requires the host to be a MemberActivity. initDate runs before any picker can open,
     * and computeBounds gets two calendars taken at the current time before pickers or paxType
     * derivation use mMinMaxDOB.
     */
    override fun init() {
        loginViewModel = (activity as MemberActivity).loginViewModel
        initDate()
        val endCal: Calendar? = Calendar.getInstance()
        var startCal: Calendar? = Calendar.getInstance()
        if (endCal != null) {
            if (startCal == null) {
                startCal = endCal.clone() as Calendar
            }
            mMinMaxDOB.computeBounds(endCal, startCal)
        }
        val profile = profileInEdit
        if(profile == null){
            // The observer is attached before getUser(false) starts the load. On success,
            // handleUserProfile fills the form read-only and without a delete button.
            loginViewModel.getUserResult().observe(viewLifecycleOwner, ::handleUserProfile)
            loginViewModel.getUser(false)
            initView()
        }else{
            initView()
            // Only secondary profiles with a non-empty first name get a delete button, and
            // main-profile inputs are locked.
            val hasPax = !mainProfile && profile.name.first.isNotEmpty()
            populateView(profile, !mainProfile, hasPax)
        }
        loginViewModel.getScannedData().observe(viewLifecycleOwner, ::handleScannedData)
        // When the view model asks for it, the scan guide is anchored on the scan button and shown
        // after 500 ms.
        if(loginViewModel.showPassportScan()){
            highlightPassportScan(activity, binding.editProfilePassportPanel.scanPassportButton, 500)
        }

    }



    /**
     * Returns null when there is no activity, or when KEY_GUIDEVIEW_SHOWN is already set and
     * devModeAlwaysShow is false. The flag is written as soon as the view is built, before the
     * delayed show() runs, so the guide is offered only once. Handler() binds to the calling
     * thread's looper.
     */
    private fun highlightPassportScan(activity: FragmentActivity?, anchorView: View, delay: Int, devModeAlwaysShow: Boolean = false) : TravelDocHost? {
        activity ?: return null
        val sharedPreferences = loginViewModel.getSharedPreferences().getPreferences()
        if(devModeAlwaysShow.not() && sharedPreferences.getBoolean("KEY_GUIDEVIEW_SHOWN", false)) return null
        val text = activity.getString(R.string.passport_scan_guide_content)
        val guideView = TravelDocHost(activity, anchorView).apply {
            focusMode = 1
            dismissMode = 2
            setTitle(null)
            if(text != null)
                setContentText(text)
            setTitleTextSize(13)
            setContentTextSize(13)
            Handler().postDelayed({ show() }, delay.toLong())
        }
        sharedPreferences.edit().putBoolean("KEY_GUIDEVIEW_SHOWN", true).apply()
        return guideView
    }

    /**
     * Null results, null data and any status other than SUCCESS or ERROR leave the form untouched.
     * Errors are passed to MemberActivity.handleError.
     */
    private fun handleUserProfile(result: Resource<User?>?) {
        result?.let { resource ->
            when (resource.status) {
                Resource.Status.SUCCESS -> {
                    resource.data?.let { data ->
                        this.user = data
                        // A user without profiles leaves profileInEdit null and the inputs empty,
                        // as newInstance does, until a reload brings one.
                        this.profileInEdit = data.profiles.firstOrNull()
                        profileInEdit?.let { populateView(it, false, false) }
                    }
                }
                Resource.Status.ERROR -> {
                    (requireActivity() as? MemberActivity)?.handleError(resource.error)
                }
            }
        }
    }

    /**
     * Unsuccessful scan results are ignored, so the passport fields stay as they were.
     */
    fun handleScannedData(scannedData: Resource<PaxPassportScan>) {
        if (scannedData.isSuccessful()) {
            fillFromScan(scannedData.data?.passportMrz)
        }
    }

    /**
     * The issuing state is lowercased, then mapped by toCountryCode into the tag and the displayed
     * name. A scanned document number overwrites the field. The expiry string is read as yyMMdd,
     * where SimpleDateFormat puts the two-digit year in the window from 80 years before to 20
     * years after now. A parse failure is swallowed and leaves the expiry unchanged.
     */
    fun fillFromScan(passport: Passport?): Unit? = with(binding.editProfilePassportPanel) {
        //Issuing country
        passport?.issuingState?.run {
            this.lowercase()
                .let { cc -> cc.toCountryCode() }
                .also { countryCode ->
                    inputPassportIssuingCountry.tag = countryCode
                    inputPassportIssuingCountry.setText(Locale("",countryCode).displayName)
                }
        }
        //Document number
        passport?.documentNumber?.let { number ->
            inputPassportNumber.setText(number)
        }
        //Expiry date
        passport?.dateOfExpiry?.let { expiry ->
            if (expiry.isNotEmpty()) {
                // The calendar uses UTC, the same zone as the parser, so the year, month and day
                // that setExpirationText reads match the digits of the scanned string.
                val cal = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
                try{
                    val inputFormat = SimpleDateFormat("yyMMdd", Locale.getDefault())
                    inputFormat.timeZone = DateUtils.utcZone
                    inputFormat.parse(expiry)?.also { d ->
                        cal.time = d
                        setExpirationText(cal)
                    }
                }catch (_: Exception){}
            }
        }
    }


}
