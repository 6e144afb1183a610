/*
 * Builds a sign-up form from a passenger panel and a contact panel inflated into this fragment's
 * containers, and runs one TextWatcher on every input that keeps the sign-up button disabled while
 * any required field is empty. On tap, the panels and a password pattern validate the input, the
 * values are copied into viewModel.currentUser, and signUp() runs. On success, MemberActivity
 * starts with the email and password as extras and this activity finishes. Separately, a location
 * from SharedViewModel is reverse-geocoded on a worker thread to prefill nationality and phone
 * prefix, and the terms text gets clickable spans that open a content dialog. setupViewBinding
 * must run before init(), which needs the stored inflater and builds the panels before attaching
 * watchers.
 */
package com.ralrimex.android.flyone.ui.signup

import android.content.Intent
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LiveData
import com.pritarel.tma.base.models.Resource
import com.pritarel.tma.base.models.content.ContentFirestore
import com.pritarel.tma.base.models.passengers.Gender
import com.pritarel.tma.base.models.shared.Passenger
import com.pritarel.tma.base.models.user.Profile
import com.pritarel.tma.base.models.user.User
import com.pritarel.tma.base.models.utils.TMADateUtils
import com.pritarel.tma.base.models.utils.TMAPatterns
import com.ralrimex.android.flyone.R
import com.ralrimex.android.flyone.databinding.PassengerPanelBinding
import com.ralrimex.android.flyone.databinding.PaymentPanelContactBinding
import com.ralrimex.android.flyone.databinding.SignUpFragmentBinding
import com.ralrimex.android.flyone.ui.base.FOBaseActivity
import com.ralrimex.android.flyone.ui.base.binding.FOBindingBaseFragment
import com.ralrimex.android.flyone.ui.booking.payment.panel.ContactPanel
import com.ralrimex.android.flyone.ui.booking.payment.panel.PassengerPanel
import com.ralrimex.android.flyone.ui.main.SharedViewModel
import com.ralrimex.android.flyone.ui.member.MemberActivity
import com.ralrimex.android.flyone.ui.promotion.ContentFragmentDialog
import app.location.ComposeSingleLiveEvent
import app.location.SingleLiveEvent
import app.agent.AgentTracker as Analytics
import java.io.IOException
import java.util.Date
import java.util.Locale

/**
 * The fragment itself is the TextWatcher registered on every field, and it is the
 * OnLinkClickedListener that each span in the terms text calls back.
 */
class SignUpFragment : FOBindingBaseFragment<SignUpFragmentBinding>(),
    TextWatcher, OnLinkClickedListener {

    /**
     * Set in setupViewBinding and reused by both add-panel methods; being lateinit, reading it
     * before setupViewBinding throws.
     */
    private lateinit var inflater: LayoutInflater

    /**
     * Both panels are null until init() builds them; validate() treats a missing panel as invalid.
     */
    private var contactPanel: ContactPanel? = null
    private var mainPanel: PassengerPanel? = null

    /**
     * Read directly by saveValues, handleEnableButton and setInitialPrefix, which is why the
     * bindings are kept besides the panels.
     */
    private var passengerBind: PassengerPanelBinding? = null
    private var contactBind: PaymentPanelContactBinding? = null

    /**
     * Scoped to the activity, so currentUser and registerResult outlive this fragment's view and
     * live as long as the activity.
     */
    private val viewModel: SignUpViewModel by activityViewModels()
    private val sharedViewModel: SharedViewModel by activityViewModels()

    override fun setupViewBinding(
            inflater: LayoutInflater, container: ViewGroup?
    ): SignUpFragmentBinding {
        this.inflater = inflater
        return SignUpFragmentBinding.inflate(inflater, container, false)
    }

    /**
     * Order matters: the panels must exist before the watchers are added, because the ?. calls
     * would silently skip null bindings, and before handleEnableButton, whose !! would throw.
     */
    override fun init() {
        sharedViewModel.locationManager.observe(viewLifecycleOwner, this::onLocationResult)
        sharedViewModel.locationManager.verifyLocationSettings()
        viewModel.showLoadingDialog.observe(viewLifecycleOwner, this::onLoadingChanged)
        viewModel.registerResult.observe(viewLifecycleOwner, this::onRegisterResult)

        binding.buttonSignUp.setOnClickListener(this::onSignUpClick)

        addPassengerPanel(
            inflater,
            Passenger("INF"),
            ComposeSingleLiveEvent()
        )
        addContactPanel()

        binding.login.setOnClickListener(this::onLoginClick)

        passengerBind?.inputPaxFn?.addTextChangedListener(this)
        passengerBind?.inputPaxLn?.addTextChangedListener(this)
        contactBind?.inputContactEmail?.addTextChangedListener(this)
        contactBind?.inputContactPhone?.addTextChangedListener(this)
        contactBind?.inputContactPrefix?.addTextChangedListener(this)
        contactBind?.inputContactNationality?.addTextChangedListener(this)
        passengerBind?.inputPaxDob?.addTextChangedListener(this)
        binding.fieldPassword.addTextChangedListener(this)
        binding.fieldConfirmPassword.addTextChangedListener(this)

        // Sets the button's first state, normally disabled, since the fields start empty unless
        // restored.
        handleEnableButton()

        setUpTocLinks()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The activity-scoped view model is not cleared when this fragment goes, so its state is
        // cleaned here on each destroy.
        viewModel.clean()
    }

    private fun onSignUpClick(view: View) {
        // An enabled button only proves the fields are non-empty; formats are checked here, and
        // currentUser is left untouched when any check fails.
        val isValid = validate()
        if (isValid) {
            saveValues()
            viewModel.signUp()
        }
    }

    private fun onLoginClick(view: View) {
        startActivity(Intent(requireActivity(), MemberActivity::class.java))
        activity?.overridePendingTransition(R.anim.fade_in, R.anim.fade_out)

        // Finishing removes sign-up from the back stack, so Back from the member screen does not
        // return here.
        activity?.finish()
    }

    /**
     * The observer is given a nullable value, and the !! turns a null emission into an exception.
     */
    private fun onRegisterResult(result: Resource<User>?) = handleRegisterResult(result!!)

    private fun handleRegisterResult(result: Resource<User>) =
        when (result.status) {
            Resource.Status.ERROR -> {
                // Code 4039 gets its own title and message strings; any other error code uses the
                // generic registration title.
                if (result.error.errorCode == 4039) {
                    val baseActivity = requireActivity() as FOBaseActivity
                    baseActivity.handleError(
                        result.error,
                        R.string.error_title_4039,
                        R.string.error_message_4039
                    )
                } else {
                    val baseActivity = requireActivity() as FOBaseActivity
                    baseActivity.handleError(result.error, R.string.error_registration_title)
                }
            }
            Resource.Status.SUCCESS -> {
                // Credentials are read again from the form fields rather than from currentUser.
                login(
                    contactBind?.inputContactEmail?.text.toString(),
                    binding.fieldPassword.text.toString()
                )
            }
        }

    private fun login(username: String, password: String) {
        val intent = Intent(activity, MemberActivity::class.java)
        // Passed as extras under the companion keys so MemberActivity receives the new account's
        // credentials.
        intent.putExtra(key_username, username)
        intent.putExtra(key_password, password)

        startActivity(intent)
        activity?.overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        activity?.finish()
    }

    private fun onLoadingChanged(isLoading: Boolean?) {
        val baseActivity = requireActivity() as FOBaseActivity
        // A null loading value throws through !!; true or false toggles the activity's progress
        // dialog.
        baseActivity.showProgressDialog(isLoading!!)
    }

    private fun saveValues() {
        // Writes into profiles[0] and phones[0], so currentUser must already hold at least one
        // profile with one phone, or indexing throws.
        passengerBind?.let {
            viewModel.currentUser.profiles[0].name.first = it.inputPaxFn.text.toString()
            viewModel.currentUser.profiles[0].name.last = it.inputPaxLn.text.toString()
            // A gender tag that is not a Gender falls back to "Male"; handleEnableButton already
            // blocks a null tag.
            viewModel.currentUser.profiles[0].gender = (it.genderLinear.tag as? Gender)?.name ?: "Male"
            viewModel.currentUser.profiles[0].dateOfBirth =
                TMADateUtils.formatServerBirthday.format(it.inputPaxDob.tag as Date)
        }
        contactBind?.let {
            viewModel.currentUser.profiles[0].email = it.inputContactEmail.text.toString()
            viewModel.currentUser.profiles[0].phones[0].nationalNumber = it.inputContactPhone.text.toString()
            viewModel.currentUser.profiles[0].phones[0].countryCode = it.inputContactPrefix.text.toString()
            // The nationality comes from the tag, which setInitialPrefix fills with the geocoded
            // country code, not from the displayed country name.
            viewModel.currentUser.profiles[0].nationality = it.inputContactNationality.tag.toString()
            // The email doubles as the username.
            viewModel.currentUser.username = it.inputContactEmail.text.toString()
        }
        viewModel.currentUser.password = binding.fieldPassword.text.toString()
        viewModel.currentUser.profiles[0].organization = null
    }

    private fun addPassengerPanel(
            inflater: LayoutInflater,
            it: Passenger,
            refreshForm: LiveData<Resource<List<Profile>>>
    ) {
        // Inflated with attachToRoot false and added by hand on the next line, so the root is in
        // the container before PassengerPanel is built on it.
        passengerBind = PassengerPanelBinding.inflate(
            inflater,
            binding.panelPassengersContainer.panelPassengersContainer,
            false
        )

        binding.panelPassengersContainer.panelPassengersContainer.addView(passengerBind?.root)
        mainPanel = PassengerPanel(
            binding.panelPassengersContainer.panelPassengersContainer,
            passengerBind!!,
            this,
            it,
            viewModel.getMinMaxHelper(),
            refreshForm,
            viewModel = sharedViewModel,
            addNameLater = { }
        )
        // The header is hidden because this form holds only one passenger.
        passengerBind?.paxPanelHeaderView?.visibility = View.GONE
    }

    private fun addContactPanel() {
        // Same inflate-then-add pattern as the passenger panel; header and nationality visibility
        // are set before the view joins the container.
        contactBind = PaymentPanelContactBinding.inflate(
            inflater,
            binding.panelContactContainer.panelContactContainer,
            false
        )

        contactBind?.contactPanelHeaderView?.visibility = View.GONE
        contactBind?.inputLayoutContactNationality?.visibility = View.VISIBLE
        binding.panelContactContainer.panelContactContainer.addView(contactBind?.root)
        // The panel gets a blank Passenger and a new event, so it starts with no prefilled contact
        // data.
        contactPanel = ContactPanel(
            binding.panelContactContainer.panelContactContainer,
            contactBind!!,
            this,
            Passenger(),
            SingleLiveEvent()
        )
    }

    private fun handleEnableButton() {
        // Both panel bindings must exist here or the text!! calls throw. An empty nationality or
        // date of birth disables the button; their text is read, as the pickers set it before the tag.
        if (passengerBind?.inputPaxFn?.text!!.isEmpty() ||
            passengerBind?.inputPaxLn?.text!!.isEmpty() ||
            passengerBind?.genderLinear?.tag == null ||
            contactBind?.inputContactEmail?.text!!.isEmpty() ||
            contactBind?.inputContactPhone?.text!!.isEmpty() ||
            contactBind?.inputContactPrefix?.text!!.isEmpty() ||
            contactBind?.inputContactNationality?.text.isNullOrEmpty() ||
            passengerBind?.inputPaxDob?.text.isNullOrEmpty() ||
            binding.fieldPassword.text!!.isEmpty() ||
            binding.fieldConfirmPassword.text!!.isEmpty()
        ) {
            binding.buttonSignUp.isEnabled = false
        } else {
            binding.buttonSignUp.isEnabled = true
        }
    }

    fun validate(): Boolean {
        // Both panel checks run on their own lines, so each panel can show its errors in the same
        // pass.
        val passengerValid = mainPanel?.validate() ?: false
        val contactValid = contactPanel?.validate() ?: false
        // validatePassword is short-circuited and runs only when both panels pass, so password
        // errors appear only after the panel fields are valid.
        return passengerValid && contactValid && validatePassword()
    }

    /**
     * All errors appear on the confirm-password layout. A password failing TMAPatterns.PASSWORD
     * shows the requirement error; one that matches but differs from the confirmation, say
     * "Abc12345" against "Abc1234", shows the mismatch error; otherwise the error is cleared.
     */
    private fun validatePassword(): Boolean = with(binding) {
        val pwdAllowRegEx = TMAPatterns.PASSWORD
        var result = true
        if (!pwdAllowRegEx.matcher(fieldPassword.text.toString()).matches()) {
            // Its first child is forced visible before the error is set, so the message is
            // displayed.
            textInputLayoutConfirmPassword.getChildAt(0).visibility = View.VISIBLE
            textInputLayoutConfirmPassword.error = getString(R.string.error_password_not_meet_requirement)
            result = false
        } else if (fieldPassword.text.toString().isNotEmpty() && fieldConfirmPassword.text.toString() != fieldPassword.text.toString()) {
            textInputLayoutConfirmPassword.getChildAt(0).visibility = View.VISIBLE
            textInputLayoutConfirmPassword.error = getString(R.string.error_passwords_mismatch)
            result = false
        } else {
            textInputLayoutConfirmPassword.error = null
        }
        result
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Every keystroke in any watched field re-runs the full emptiness check.
        handleEnableButton()
    }

    override fun afterTextChanged(s: Editable?) {
    }

    private fun setUpTocLinks() {
        val termsAgree = getString(R.string.toc_agree)
        val privacyPolicy = getString(R.string.privacy_policy)
        val termsConditions = getString(R.string.toc)
        val and = getString(R.string.toc_format)
        // toc_format receives four arguments in order: the agree text, privacy policy, the "and"
        // word and the terms title.
        val format =
            String.format(and, termsAgree, privacyPolicy, getString(R.string.and), termsConditions)
        val tocSpan = SpannableStringBuilder(format)
        var tag = getString(R.string.privacy_tag)
        // Each link covers the first place its text occurs, so the privacy text must not also
        // appear earlier inside the agree text.
        addClickableText(tocSpan, privacyPolicy, tag)

        val toc = getString(R.string.toc)
        tag = getString(R.string.toc_tag)
        addClickableText(tocSpan, toc, tag)

        // LinkMovementMethod is what lets the ClickableSpans receive taps in the TextView.
        binding.tocAgree.movementMethod = LinkMovementMethod.getInstance()
        binding.tocAgree.text = tocSpan
    }

    private fun addClickableText(spannable: SpannableStringBuilder, text: String, url: String) {
        // indexOf gives -1 when the text is absent, and setSpan rejects a negative start with an
        // exception, so each link text must appear in the formatted string.
        val startIndex = spannable.indexOf(text)
        val endIndex = startIndex + text.length
        // The url argument here is the tag string from resources; it reaches onLinkClicked
        // together with the visible text as title.
        val clickableSpan = MyClickableSpan(
            resources.getColor(R.color.colorAccent),
            url,
            text,
            this
        )
        spannable.setSpan(clickableSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    override fun onLinkClicked(url: String, title: String) {
        // The link's url is passed as the html of a webview-type content item and shown in a child
        // dialog.
        ContentFragmentDialog.build(
            ContentFirestore(
                type = "webview", html = url, title = title
            ),
            null
        ).show(childFragmentManager, "PromotionsFragmentDialog")
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to the screen is tracked again each time.
        Analytics.trackScreen("sign_up_fragment")
    }

    private fun onLocationResult(result: Resource<Location?>?) {
        handleLocationResult(result)
    }

    private fun handleLocationResult(result: Resource<Location?>?) {
        if (result != null) {
            // Only SUCCESS and ERROR are handled; any other status does nothing.
            when (result.status) {
                Resource.Status.SUCCESS -> {
                    val location = result.data
                    if (location != null) {
                        setInitialPrefix(location.latitude, location.longitude)
                    } else {
                        Log.e("LocationHandler", "Received null data for location")
                    }
                }
                Resource.Status.ERROR -> Log.e("LocationHandler", "Unable to retrieve location information.")
            }
        } else {
            Log.e("LocationHandler", "Unable to retrieve location information.")
        }
    }

    // Fills nationality and phone prefix from the country of the given coordinates
    private fun setInitialPrefix(latitude: Double, longitude: Double): PaymentPanelContactBinding? {
        // apply returns contactBind at once, before the lookup finishes; with no contact binding
        // yet, nothing is started.
        return contactBind?.apply {
            val gcd = Geocoder(requireContext(), Locale.getDefault())
            Thread {
            try {
                // Asks for at most one result and treats a null list as no match. The lookup
                // blocks, so it runs on a worker thread and the fields are filled on the UI thread.
                val addresses: List<Address> = gcd.getFromLocation(latitude, longitude, 1) ?: emptyList()

                // A detached fragment has no activity, so the UI update is dropped; the view check
                // covers a view destroyed while the lookup ran.
                activity?.runOnUiThread {
                if (view != null && addresses.isNotEmpty()) {
                    val country = addresses.firstOrNull()?.countryName ?: ""
                    val countryUcc = addresses.firstOrNull()?.countryCode ?: ""
                    inputContactNationality.setText(country)
                    // The tag gets the country code from Address, and saveValues later sends that
                    // tag as the nationality.
                    inputContactNationality.tag = countryUcc
                    // The prefix below is read from the picker only after this setup call, with
                    // the nationality already set.
                    contactPanel?.setupCountryCodePicker()

                    // A prefix already starting with "+", such as "+44", is used as is; one like
                    // "44" is formatted with R.string.prefix_sample.
                    val prefix = if (contactPanel?.countryCodePicker?.getPrefix()?.startsWith("+") == true) {
                        contactPanel?.countryCodePicker?.getPrefix()
                    } else {
                        context?.getString(
                            R.string.prefix_sample,
                            contactPanel?.countryCodePicker?.getPrefix()
                        )
                    }

                    inputContactPrefix.setText(prefix)
                    // The button state is re-checked once both fields have been filled.
                    handleEnableButton()
                }
                }
            } catch (e: IOException) {
                // Only IOException is caught, and then the fields stay empty for the user to fill.
                Log.e("InitialPrefix", "Unable to retrieve location information.")
            }
            }.start()
        }
    }

    companion object {
        /**
         * Extra names under which login() puts the credentials for MemberActivity.
         */
        const val key_password = "key_password"
        const val key_username = "key_username"
        fun newInstance() = SignUpFragment()
    }
}
