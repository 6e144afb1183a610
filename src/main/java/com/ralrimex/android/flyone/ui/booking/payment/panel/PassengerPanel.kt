/*
 * Binds one passenger's form panel for the booking payment and name-change screens. It fills the
 * name, gender and birth-date inputs from a Passenger or a saved Profile, validates them and
 * writes them back. The constructor picks the path: a locked profile is prefilled and partly
 * greyed out, while any other panel wires its listeners and observes the saved-profile LiveData,
 * whose results feed the header's prefill list. The chosen gender lives as a Gender in
 * genderLinear's tag and the chosen birth date as a Date in inputPaxDob's tag, and getPassenger,
 * getProfile and the validators read those tags. Text edits reach the hosting fragment through
 * afterTextChanged, which asks it to revalidate.
 */
package com.ralrimex.android.flyone.ui.booking.payment.panel

import android.os.Build
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import com.google.android.material.textfield.TextInputEditText
import com.pritarel.tma.base.models.Resource
import com.pritarel.tma.base.models.booking.TMAFlowType
import com.pritarel.tma.base.models.passengers.Gender
import com.pritarel.tma.base.models.shared.Passenger
import com.pritarel.tma.base.models.user.Name
import com.pritarel.tma.base.models.user.Profile
import com.pritarel.tma.base.models.utils.TMADateUtils
import com.pritarel.tma.base.models.utils.TMAPatterns
import com.pritarel.tma.base.models.utils.displayPrice
import com.ralrimex.android.flyone.R
import com.ralrimex.android.flyone.databinding.PassengerPanelBinding
import com.ralrimex.android.flyone.ui.booking.payment.PaymentFragment
import com.ralrimex.android.flyone.ui.dialog.datepicker.TmaDatePickerDialog
import com.ralrimex.android.flyone.ui.main.SharedViewModel
import com.ralrimex.android.flyone.ui.mmb.changeName.NameChangeFragment
import app.location.PassengerTypeResolver
import app.date.DateUtils
import com.pritarel.tma.base.models.utils.currencySymbol
import androidx.appcompat.app.AlertDialog as AlertDialogParams
import com.ralrimex.android.flyone.utils.hideKeyboard
import java.math.BigDecimal
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

class PassengerPanel(
  val containerView: View,
  private val binding: PassengerPanelBinding,
  private val mFragment: Fragment,
  private val passenger: Passenger,
  private val mMinMaxDOB: PassengerTypeResolver,
  private val liveData: LiveData<Resource<List<Profile>>>?,
  private val lockedProfile: Profile? = null,
  private val flow: TMAFlowType? = null,
  private val viewModel: SharedViewModel,
  private val addNameLater: (Boolean) -> Unit
) : TextWatcher {
  /**
   * Kept so showDobDatePicker can refuse to open a second picker while this one is still showing.
   */
  private var datePicker: TmaDatePickerDialog? = null
  private var genderPicker: AlertDialogParams? = null
  /**
   * Saved profiles from the LiveData. getProfile searches this list by exact first and last name
   * to reuse a stored profile. It starts empty and becomes null when a resource carries no data.
   */
  private var prefillProfiles: List<Profile>? = arrayListOf()
  private var currencySymbol: String
  /**
   * mYear, mMonth (zero-based, as Calendar uses) and mDay set the date the picker opens on.
   * initDate seeds them, and each picked or prefilled date replaces them.
   */
  private var mYear: Int = 0
  private var mMonth: Int = 0
  private var mDay: Int = 1

  /**
   * Set by setTitle. It numbers the placeholder last name, and doPrefill treats index 1 with an
   * ADT passenger as the first adult, so setTitle must run before either relies on it.
   */
  private var index = 0

  /**
   * A locked profile skips initObserves, so the saved-profile list is never observed.
   */
  init {
    // Must be set before initView, which formats the add-name-later price with it.
    currencySymbol = viewModel.booking.currency.currencySymbol()
    if (lockedProfile != null) {
      // Runs before initLockedView so that a prefilled birth date overwrites the default picker
      // date instead of being overwritten by it.
      initDate()
      initLockedView()
    } else {
      initView()
      initDate()
      initObserves()
    }
  }

  /**
   * Writes the form into the same Passenger instance the panel was given and returns it. When no
   * gender tag is set, the gender falls back to "Male". Only INF passengers get a birth date,
   * taken from the tag; every other type gets an empty string.
   */
  fun getPassenger(): Passenger {
    val passenger = passenger
    // don't set if it's name change flow and the name isn't being changed
    if (flow == TMAFlowType.NAME_CHANGE && !binding.changeNameCheckbox.isChecked) return this.passenger
    if (passenger.name == null) passenger.name = Name()
    passenger.name?.first = binding.inputPaxFn.text.toString().trim()
    passenger.name?.last = binding.inputPaxLn.text.toString().trim()
    val genderTag =
      binding.genderLinear.tag as Gender?
    passenger.gender = genderTag?.name ?: "Male"
    passenger.dateOfBirth = if (this.passenger.paxType == "INF") {
      // Needs a picked date in the tag for infants; validate reports a missing one before this
      // point.
      TMADateUtils.formatServerBirthday.format(binding.inputPaxDob.tag as Date)
    } else {
      ""
    }
    return passenger
  }

  fun hasAddNameLaterChecked(): Boolean {
    return binding.checkBox2.isChecked
  }

  /**
   * Returns the saved profile whose name matches passenger.name exactly, updated in place with the
   * current gender and, for infants, the birth date. Without a match it builds a new Profile from
   * the inputs. The match uses the passenger's stored name, not the current text. As a side
   * effect, the locked profile's gender and infant birth date are updated as well.
   */
  fun getProfile(): Profile {
    var temp = prefillProfiles?.find {
      it.name.first == passenger.name?.first && it.name.last == passenger.name?.last
    }
    temp?.gender = (binding.genderLinear.tag as? Gender)?.name

    val inputDob = if (passenger.paxType == "INF") {
      TMADateUtils.formatServerBirthday.format(binding.inputPaxDob.tag as Date)
    } else {
      null
    }

    if (inputDob != null && temp != null) {
      temp?.dateOfBirth = inputDob
    }

    if (lockedProfile != null) {
      this.lockedProfile.gender = (binding.genderLinear.tag as? Gender)?.name

      val inputDob = if (passenger.paxType == "INF") {
        TMADateUtils.formatServerBirthday.format(binding.inputPaxDob.tag as Date)
      } else {
        null
      }
      inputDob?.let {
        this.lockedProfile.dateOfBirth = it
      }
    }

    if (temp != null) {
      return temp
    }

    return Profile(
      name =
      Name(
        binding.inputPaxFn.text.toString().trim(),
        binding.inputPaxLn.text.toString().trim()
      ),
      gender = (binding.genderLinear.tag as Gender?)?.name ?: "male",
      dateOfBirth = if (passenger.paxType == "INF") {
        TMADateUtils.formatServerBirthday.format(binding.inputPaxDob.tag as Date)
      } else {
        null
      }
    )
  }

  /**
   * Returns the passenger only when add-name-later is ticked, so callers can pick out those
   * passengers.
   */
  fun getPassengerNameLater(): Passenger? {
    return if (binding.checkBox2.isChecked) {
      this.passenger
    } else {
      null
    }
  }

  /**
   * With add-name-later ticked, the panel passes without any checks. Otherwise each name must be
   * non-blank and must match PASSENGER_NAME once trailing whitespace is dropped, and each failure
   * shows its message on the field's layout.
   */
  fun validate(): Boolean {
    val mContext = containerView.context
    return if (binding.checkBox2.isChecked) {
      true
    } else run {
      var isValid = true
      if (binding.inputPaxFn.text.isNullOrBlank()) {
        binding.inputLayoutPaxFn.error = mContext.getString(R.string.error_first_name_missing)
        isValid = false
      } else if (TMAPatterns.PASSENGER_NAME.matcher(binding.inputPaxFn.text?.trimEnd().toString()).matches()) {
        binding.inputLayoutPaxFn.error = null
      } else {
        binding.inputLayoutPaxFn.error = mContext.getString(R.string.error_name_english_letter_only)
        isValid = false
      }

      if (binding.inputPaxLn.text.isNullOrBlank()) {
        binding.inputLayoutPaxLn.error = mContext.getString(R.string.error_last_name_missing)
        isValid = false
      } else if (TMAPatterns.PASSENGER_NAME.matcher(binding.inputPaxLn.text?.trimEnd().toString()).matches()) {
        binding.inputLayoutPaxLn.error = null
      } else {
        binding.inputLayoutPaxLn.error = mContext.getString(R.string.error_name_english_letter_only)
        isValid = false
      }

      // The && short-circuits, so validateGender and its red border only run when both names
      // passed.
      val hasValidInput = isValid && validateGender()

      // The infant birth-date check always runs, so its error shows even when other fields already
      // failed.
      if (binding.inputPaxDob.tag == null && passenger.paxType == "INF") {
        binding.inputLayoutPaxDob.error = mContext.getString(R.string.error_dob_missing)
        false
      } else {
        binding.inputLayoutPaxDob.error = null
        hasValidInput
      }
    }
  }

  /**
   * In the name-change flow with a known name, the title shows the first and last name. Otherwise
   * it shows the numbered type title; for example, index 2 on a CHD passenger gives
   * passenger_title_child formatted with 2.
   */
  fun setTitle(index: Int) {
    this.index = index
    var passengerName = ""
    if (flow == TMAFlowType.NAME_CHANGE) {
      val currentPassengerName = this.passenger.name
      if (currentPassengerName != null) {
        passengerName =
          mFragment.getString(
            R.string.price_format_help,
            currentPassengerName.first,
            currentPassengerName.last
          )
      } else {
        passengerName = getPaxNameFromIndex(index)
      }
    } else {
      passengerName = getPaxNameFromIndex(index)
    }
    binding.paxPanelHeaderView.setTitle(title = passengerName)
  }

  /**
   * Registered on all three inputs by addChangeListener. Each edit asks the host to recheck:
   * NameChangeFragment in the name-change flow, PaymentFragment in booking. Other flows or hosts
   * ignore the edit.
   */
  override fun afterTextChanged(s: Editable?) {
    when (flow) {
      TMAFlowType.NAME_CHANGE -> {
        if (mFragment is NameChangeFragment) {
          mFragment.validatePaxNameChanged()
        }
      }
      TMAFlowType.BOOKING -> {
        if (mFragment is PaymentFragment) {
          mFragment.validateActive()
        }
      }
      else -> {
      }
    }
  }

  override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
  }

  override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
  }

  private fun initObserves() {
    // Tied to the fragment's view lifecycle, and every emission rebuilds the prefill list.
    liveData?.observe(mFragment.viewLifecycleOwner) {
      setPrefillList(it.data)
    }
  }

  /**
   * Prefills from the locked profile, then disables the name inputs. The names are shown in gray
   * but stay filled.
   */
  private fun initLockedView() {
    lockedProfile?.let { lock ->
      doPrefill(lock)
      val mContext = containerView.context

      val grayColor = mContext.resources.getColor(R.color.textColorGray, null)
      binding.inputPaxFn.apply {
        isEnabled = false
        setTextColor(grayColor)
      }

      binding.inputPaxLn.apply {
        isEnabled = false
        setTextColor(grayColor)
      }

      // The birth date is locked only when the prefill produced date text. setListeners then tells
      // initView to skip the picker listeners.
      var setListeners = false
      binding.inputPaxDob.text?.let {
        if (it.isNotEmpty()) {
          binding.inputPaxDob.apply {
            isEnabled = false
            setTextColor(grayColor)
          }
          setListeners = true
        }
      }

      // Gender stays clickable, and the add-name-later row and the name-change checkbox setup are
      // suppressed.
      initView(fixDob = setListeners, fixGender = false, hideAddNameLater = true)
      binding.paxPanelHeaderView.hidePrefillList()
      if (flow == TMAFlowType.NAME_CHANGE) {
        binding.paxContainer.isEnabled = false
        binding.panelExpandable.collapse()
        binding.paxPanelHeaderView.hidePrefillList()
      } else {
        binding.changeNameFeeWarning.visibility = View.GONE
      }
    }
  }

  /**
   * Shared wiring for both paths; the defaults describe the unlocked case.
   */
  private fun initView(
    fixDob: Boolean = false,
    fixGender: Boolean = false,
    hideAddNameLater: Boolean = false
  ) {

    // importantForAutofill exists only from API 26.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      setImportantAutofillNo()
    }

    // Losing focus trims trailing spaces; the trailing block re-runs validate for the whole panel.
    binding.inputPaxFn.handleFocusChange(
      binding.inputLayoutPaxFn,
      onFocusLost = {
        trimTrailingWhitespace(binding.inputPaxFn)
      }
    ) {
      validate()
    }

    binding.inputPaxLn.handleFocusChange(
      binding.inputLayoutPaxLn,
      onFocusLost = {
        trimTrailingWhitespace(binding.inputPaxLn)
      }
    ) {
      validate()
    }

    // Outside PaymentFragment, male is preselected, and disableAction forces the views to update.
    // On payment nothing is preselected, so validateGender flags the gender until the user picks
    // one.
    if (mFragment !is PaymentFragment) {
      selectGender(Gender.Male, true)
    }

    if (!fixGender) {
      binding.textMale.setOnClickListener {
        selectGender(Gender.Male)
      }

      binding.textFemale.setOnClickListener {
        selectGender(Gender.Female)
      }
    } else {
      binding.textFemale.setOnClickListener(null)
      binding.textMale.setOnClickListener(null)
    }

    if (!fixDob) {
      binding.inputPaxDob.handleFocusChange(
        binding.inputLayoutPaxDob,
        onFocus = {
          showDobDatePicker()
        }
      ) {
        validate()
      }

      binding.inputPaxDob.setOnClickListener {
        showDobDatePicker()
      }
    } else {
      binding.inputPaxDob.clearFocusChangeListener()
      binding.inputPaxDob.setOnClickListener(null)
    }

    // INVISIBLE keeps the field's space in the layout, unlike GONE.
    if (passenger.paxType != "INF") {
      binding.inputLayoutPaxDob.visibility = View.INVISIBLE
    }

    // Fee looked up under the "NL" code for this passenger number; a missing number falls back to
    // 0.
    val price =
      viewModel.getFeePriceForPax(
        "NL",
        passenger.passengerNumber?.toInt() ?: 0
      )

    // Shown only in the booking flow, for non-infants, with a nonzero fee, and when the locked
    // path has not hidden it.
    binding.addNameLaterContainer.visibility =
      if (flow == TMAFlowType.BOOKING && passenger.paxType != "INF" && price.signum() != 0 && !hideAddNameLater) {
        View.VISIBLE
      } else {
        View.GONE
      }

    binding.addNameLaterPrice.text =
      containerView.context.getString(
        R.string.price_format_help,
        currencySymbol,
        price.displayPrice()
      )

    // Ticking fills placeholder names: the first name becomes the plain type word and the last
    // name the numbered title. For example, an adult at index 3 gets adult and
    // passenger_title_adult with 3. Ticking also forces male. Unticking clears both names but
    // keeps the gender.
    binding.checkBox2.setOnCheckedChangeListener { _, checked ->
      addNameLater.invoke(checked)
      if (checked) {
        binding.panelExpandable.collapse()
        binding.paxPanelHeaderView.hidePrefillList()
        binding.inputPaxFn.setText(getPaxNameFromIndex(null))
        binding.inputPaxLn.setText(getPaxNameFromIndex(index))
        selectGender(Gender.Male, true)
      } else {
        binding.panelExpandable.setExpanded(true, true)
        binding.paxPanelHeaderView.showPrefillList()
        binding.inputPaxFn.setText("")
        binding.inputPaxLn.setText("")
      }
      if (flow == TMAFlowType.BOOKING) {
        (mFragment as? PaymentFragment)?.validateActive()
      }
    }

    initNameChangeView(hideAddNameLater)

    addChangeListener()
  }

  /**
   * With hideAddNameLater true (locked path), checkbox visibility and the prefill list are left
   * untouched. The name-change flow always starts collapsed. Ticking the checkbox loads the stored
   * passenger into the inputs and expands the panel.
   */
  private fun initNameChangeView(hideAddNameLater: Boolean) {
    if (!hideAddNameLater) {
      if (flow == TMAFlowType.NAME_CHANGE) {
        binding.changeNameCheckbox.visibility = View.VISIBLE
        binding.changeNameCheckbox.isEnabled = true
        binding.paxContainer.isEnabled = true
        binding.paxPanelHeaderView.hidePrefillList()
      } else {
        binding.changeNameCheckbox.visibility = View.GONE
        binding.paxPanelHeaderView.showPrefillList()
      }
    }
    if (flow == TMAFlowType.NAME_CHANGE) binding.panelExpandable.collapse()
    binding.changeNameCheckbox.setOnCheckedChangeListener { compoundButton, checked ->
      if (checked) {
        fillViews()
        binding.panelExpandable.setExpanded(true, true)
      } else {
        binding.panelExpandable.collapse()
      }
      if (flow == TMAFlowType.NAME_CHANGE) {
        if (mFragment is NameChangeFragment) {
          mFragment.validatePaxNameChanged()
        }
      }
    }

    // the fee warning stays hidden when an add-name-later fee applies or for infants
    binding.changeNameFeeWarning.visibility = if (flow == TMAFlowType.NAME_CHANGE) {
      val passengerNumber = this.passenger.passengerNumber
      if ((passengerNumber != null && viewModel.hasAddNameLaterFee(passengerNumber.toInt())) ||
        this.passenger.paxType == "INF"
      )
        View.GONE
      else
        View.VISIBLE
    } else {
      View.GONE
    }
  }

  /**
   * Copies the stored passenger into the inputs. A gender string other than "Male" or "Female"
   * leaves the selection as it was. On the locked path this runs before addChangeListener, so
   * those setText calls reach no watcher.
   */
  private fun fillViews() {
    binding.apply {
      when (passenger.gender) {
        "Male" -> {
          selectGender(Gender.Male)
        }
        "Female" -> {
          selectGender(Gender.Female)
        }
      }
      inputPaxFn.setText(passenger.name?.first)
      inputPaxLn.setText(passenger.name?.last)
      if (!passenger.dateOfBirth.isNullOrEmpty()) {
        passenger.dateOfBirth?.let {
          val cal = Calendar.getInstance()
          // dateOfBirth must follow DateUtils.dateFormat; setDobText then shows it in
          // fullDateFormat.
          cal.time = DateUtils.dateFormat.parse(it)
          setDobText(cal)
        }
      }
    }
  }

  /**
   * Hides the keyboard first. The early return stops focus and click, which both call this, from
   * stacking two pickers.
   */
  private fun showDobDatePicker() {
    mFragment.hideKeyboard()

    datePicker?.let {
      if (it.isShowing()) {
        return
      }
    }

    val minMax = mMinMaxDOB
    val picker =
      TmaDatePickerDialog.newInstance(
        mYear,
        mMonth,
        mDay,
        hideDay = false,
        title = containerView.context.getString(R.string.date_of_birth),
        callback = { cal ->
          setDobText(cal)
        }
      )

    picker.showTmaDialog(mFragment.childFragmentManager)

    // Bounds come from the resolver for this passenger type and are applied after the dialog is
    // shown.
    picker.minDate = minMax.minDateFor(passenger.paxType)
    picker.maxDate = minMax.maxDateFor(passenger.paxType)

    datePicker = picker
  }

  /**
   * Default picker date in UTC: today's month and day, in a year shifted by type. For example, a
   * CHD passenger opens six years back, an INF passenger one year back, and anyone else thirty
   * years back.
   */
  private fun initDate() {
    val cal =
      Calendar.getInstance(
        TimeZone.getTimeZone("UTC")
      )
    // default setting is based on adult, child and infant
    var year = cal.get(Calendar.YEAR)
    if (passenger.paxType == "CHD") {
      year -= 6
    } else if (passenger.paxType == "INF") {
      year -= 1
    } else {
      year -= 30
    }

    mYear = year
    mMonth = cal[Calendar.MONTH]
    mDay = cal[Calendar.DAY_OF_MONTH]
  }

  /**
   * Only rewrites when something was trimmed, then puts the cursor at the end. The rewrite also
   * fires afterTextChanged.
   */
  private fun trimTrailingWhitespace(view: TextInputEditText) {
    view.text?.let {
      val trimmed = it.toString().trimEnd()
      if (it.toString() != trimmed) {
        view.setText(trimmed)
        view.setSelection(trimmed.length)
      }
    }
  }

  /**
   * The tag, not the text, is what getPassenger, getProfile and the validators read.
   */
  private fun setDobText(cal: Calendar) {
    mYear = cal.get(Calendar.YEAR)
    mMonth = cal[Calendar.MONTH]
    mDay = cal[Calendar.DAY_OF_MONTH]
    val date = cal.time
    binding.inputPaxDob.setText(DateUtils.fullDateFormat.format(date))
    binding.inputPaxDob.tag = date
  }

  /**
   * Marks the container red when neither option is selected and restores the white background
   * otherwise.
   */
  private fun validateGender(): Boolean {
    return if (!binding.textMale.isSelected && !binding.textFemale.isSelected) {
      binding.genderContainer.setBackgroundResource(R.drawable.bg_round_error)
      return false
    } else {
      binding.genderContainer.setBackgroundResource(R.drawable.white_round_background)
      return true
    }
  }

  /**
   * Comparing the previous tag skips repeat clicks on the current choice; disableAction forces the
   * views to be reapplied anyway. A name-change host is asked to revalidate after each change.
   */
  private fun selectGender(
    gender: Gender,
    disableAction: Boolean = false
  ) {
    val prevTag = binding.genderLinear.tag

    if (prevTag != gender || disableAction) {
      binding.genderLinear.tag = gender
      if (gender == Gender.Female) {
        binding.textFemale.isSelected = true
        binding.textMale.isSelected = false
      } else {
        binding.textFemale.isSelected = false
        binding.textMale.isSelected = true
      }
      validateGender()
      if (flow == TMAFlowType.NAME_CHANGE) {
        if (mFragment is NameChangeFragment) {
          mFragment.validatePaxNameChanged()
        }
      }
    }
  }

  /**
   * Acts only inside PaymentFragment. It updates the passenger from the profile and then refills
   * the views; other hosts ignore the profile.
   */
  private fun doPrefill(profile: Profile) {
    if (mFragment is PaymentFragment) {
      passenger.updatePassengerBy(profile)
      fillViews()
      // the fragment is told when the first adult gets prefilled
      if (passenger.paxType == "ADT" && index == 1) {
        mFragment.onFirstAdultPrefilled(profile)
      }
    }
  }

  /**
   * The selection callback redraws the list and prefills only on select; deselecting leaves the
   * fields as they are. After storing the list, any profile whose name matches the passenger's is
   * prefilled and marked selected.
   */
  private fun setPrefillList(prefill: List<Profile>?) {
    binding.paxPanelHeaderView.initPrefillList(prefill) { paxProfile, isSelected
      ->
      binding.paxPanelHeaderView.notifyDataSetChanged()
      if (isSelected) {
        doPrefill(paxProfile)
      }
    }

    prefillProfiles = prefill

    val item = prefill?.find {
      it.name.first == passenger.name?.first && it.name.last == passenger.name?.last
    }

    item?.let {
      doPrefill(it)
      setSelectedProfile(it)
    }
  }

  private fun setSelectedProfile(profile: Profile) {
    binding.paxPanelHeaderView.setSelected(profile)
  }

  /**
   * A null argument gives the plain type word and a number gives the numbered title. Unknown types
   * are treated as adult.
   */
  private fun getPaxNameFromIndex(integer: Int?): String {
    return when (passenger.paxType) {
      "ADT" -> {
        if (integer != null) {
          mFragment.getString(R.string.passenger_title_adult, integer)
        } else {
          mFragment.getString(R.string.adult)
        }
      }
      "CHD" -> {
        if (integer != null) {
          mFragment.getString(R.string.passenger_title_child, integer)
        } else {
          mFragment.getString(R.string.child)
        }
      }
      "INF" -> {
        if (integer != null) {
          mFragment.getString(R.string.passenger_title_infant, integer)
        } else {
          mFragment.getString(R.string.infant)
        }
      }
      else -> {
        if (integer != null) {
          mFragment.getString(R.string.passenger_title_adult, integer)
        } else {
          mFragment.getString(R.string.adult)
        }
      }
    }
  }

  /**
   * The panel itself is the watcher, so afterTextChanged handles all three inputs.
   */
  private fun addChangeListener() {
    binding.inputPaxFn.addTextChangedListener(this)
    binding.inputPaxLn.addTextChangedListener(this)
    binding.inputPaxDob.addTextChangedListener(this)
  }

  /**
   * Excludes the panel, its containers and every input and layout from autofill. initView calls
   * this only on API 26 and later.
   */
  fun setImportantAutofillNo() {
    binding.apply {
      paxContainer.importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_NO
      panelExpandable.importantForAutofill =
        View.IMPORTANT_FOR_AUTOFILL_NO
      containerView.importantForAutofill =
        View.IMPORTANT_FOR_AUTOFILL_NO

      inputPaxFn.importantForAutofill =
        View.IMPORTANT_FOR_AUTOFILL_NO
      inputPaxLn.importantForAutofill =
        View.IMPORTANT_FOR_AUTOFILL_NO
      inputPaxDob.importantForAutofill =
        View.IMPORTANT_FOR_AUTOFILL_NO

      inputLayoutPaxFn.importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_NO
      inputLayoutPaxLn.importantForAutofill =
        View.IMPORTANT_FOR_AUTOFILL_NO
      inputLayoutPaxDob.importantForAutofill =
        View.IMPORTANT_FOR_AUTOFILL_NO
    }
  }

  /**
   * A lighter check than validate. It only tests presence, with no name pattern and no error
   * display, and a ticked add-name-later passes.
   */
  fun validateNoEmpty(): Boolean {
    return if (binding.checkBox2.isChecked) {
      true
    } else {
      (binding.textMale.isSelected || binding.textFemale.isSelected) &&
              !binding.inputPaxFn.text.isNullOrBlank() &&
              !binding.inputPaxLn.text.isNullOrBlank()
              && (binding.inputPaxDob.tag != null || passenger.paxType != "INF")
    }
  }

  /**
   * True only when the checkbox is ticked, both names are non-blank, and the name or gender
   * differs from the previous data. Infants are looked up through travellingWith, everyone else
   * through passengerNumber, and missing previous data gives false.
   */
  fun validateNameChange(): Boolean {
    // an unchecked box means no name change
    if (!binding.changeNameCheckbox.isChecked) return false

    if (binding.inputPaxFn.text.toString().isBlank() ||
      binding.inputPaxLn.text.toString().isBlank()
    ) return false

    var prevPax: Passenger? = null
    if (passenger.paxType != "INF") {
      val psnr = passenger.passengerNumber?.toInt()
      prevPax = if (psnr != null) {
        viewModel.getPrevPaxData(psnr)
      } else {
        null
      }
    } else {
      val of = passenger.travellingWith?.toInt()
      prevPax = if (of != null) {
        viewModel.getPrevPaxDataForInfant(of)
      } else {
        null
      }
    }

    if (prevPax != null) {
      // The comparison ignores trailing whitespace but is case-sensitive.
      val isFirstChanged =
        binding.inputPaxFn.text.toString().trimEnd() !=
                prevPax.name?.first?.trimEnd()
      val isLastChanged =
        binding.inputPaxLn.text.toString().trimEnd() !=
                prevPax.name?.last?.trimEnd()

      val genderTag = binding.genderLinear.tag as? Gender
      val gender = genderTag?.name

      // Compares the enum's name with the stored string; for example, Female against a stored
      // "Female" counts as unchanged.
      val isGenderChanged = gender != prevPax.gender

      return isFirstChanged || isLastChanged || isGenderChanged
    }

    return false
  }
}
