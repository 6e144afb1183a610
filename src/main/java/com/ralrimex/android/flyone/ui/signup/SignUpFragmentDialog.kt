/*
 * Runs a full-screen sign-up dialog that collects one passenger profile, contact details and a
 * password, registers the account and then logs the new user in. init sets up the observers and
 * adds a PassengerPanel and a ContactPanel. Their fields all report to this dialog as a
 * TextWatcher, so the sign-up button is enabled only while every required field is filled. On
 * click, validate checks the input, saveValues copies it into viewModel.currentUser, and
 * viewModel.signUp starts registration. After registration succeeds, a modal logs the user in, a
 * user fetch follows, and a fetched user closes the dialog and reports true.
 */
package com.ralrimex.android.flyone.ui.signup

import android.Manifest
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import com.pritarel.tma.base.models.Resource
import com.pritarel.tma.base.models.authentification.AccessToken
import com.pritarel.tma.base.models.content.ContentFirestore
import com.pritarel.tma.base.models.passengers.Gender
import com.pritarel.tma.base.models.shared.Passenger
import com.pritarel.tma.base.models.user.Profile
import com.pritarel.tma.base.models.user.User
import com.pritarel.tma.base.models.utils.TMADateUtils
import com.pritarel.tma.base.models.utils.TMAPatterns
import com.ralrimex.android.flyone.R
import com.ralrimex.android.flyone.databinding.FragmentSignUpDialogBinding
import com.ralrimex.android.flyone.databinding.PassengerPanelBinding
import com.ralrimex.android.flyone.databinding.PaymentPanelContactBinding
import com.ralrimex.android.flyone.ui.base.FOBaseActivity
import com.ralrimex.android.flyone.ui.base.binding.FOBindingBaseDialogFragment
import com.ralrimex.android.flyone.ui.booking.payment.panel.ContactPanel
import com.ralrimex.android.flyone.ui.booking.payment.panel.PassengerPanel
import com.ralrimex.android.flyone.ui.dialog.alertmodal.AlertModalData
import com.ralrimex.android.flyone.ui.dialog.alertmodal.AlertModalDialog
import com.ralrimex.android.flyone.ui.main.SharedViewModel
import com.ralrimex.android.flyone.ui.member.LoginViewModel
import com.ralrimex.android.flyone.ui.promotion.ContentFragmentDialog
import com.ralrimex.android.flyone.utils.isPermissionGranted
import app.dialog.DialogSize
import app.location.ComposeSingleLiveEvent
import app.location.InstallationId
import app.location.SingleLiveEvent
import java.io.IOException
import java.util.Date
import java.util.Locale

/**
 * Acts as its own TextWatcher for every input field and as the OnLinkClickedListener for the terms
 * and privacy spans.
 */
class SignUpFragmentDialog : FOBindingBaseDialogFragment<FragmentSignUpDialogBinding>(), TextWatcher,
    OnLinkClickedListener {
    /**
     * Stored by setupViewBinding; init relies on it to inflate both panels, so setupViewBinding
     * must run first.
     */
    private lateinit var inflater: LayoutInflater
    /**
     * Set only through build; receives true once the post-registration login has fetched a user.
     */
    private var onSuccessListener: ((Boolean) -> Unit)? = null
    /**
     * Set only through build; invoked when the user taps the login link, just before this dialog
     * closes.
     */
    private var onLoginClickedListener: View.OnClickListener? = null
    /**
     * Filled by addContactPanel and read by the watcher, saveValues, setInitialPrefix and the
     * post-registration login.
     */
    private var contactBind: PaymentPanelContactBinding? = null
    /**
     * Filled by addPassengerPanel; its name, gender and birth date fields feed handleEnableButton
     * and saveValues.
     */
    private var passengerBind: PassengerPanelBinding? = null
    private var contactPanel: ContactPanel? = null
    private var mainPanel: PassengerPanel? = null
    /**
     * Created once on the first successful registration and reused if shown again.
     */
    private var registerSuccessModal: AlertModalDialog? = null

    private val viewModel: SignUpViewModel by viewModels()
    private val loginViewModel: LoginViewModel by viewModels()
    private val sharedViewModel : SharedViewModel by viewModels()

    override fun size(): DialogSize = DialogSize.FULL

    override fun init() {
        binding?.apply {
            // The observer is registered before the settings check below is started, so a location
            // it produces is handed to handleLocationResult.
            sharedViewModel.locationManager.observe(viewLifecycleOwner) { resource ->
                handleLocationResult(resource)
            }

            sharedViewModel.locationManager.verifyLocationSettings()
            include.dialogRightControl.visibility = View.INVISIBLE
            include.dialogLeftControl.setOnClickListener {
                this@SignUpFragmentDialog.dismiss()
            }
            include.dialogTitle.text = root.context.getString(R.string.sign_up)

            // The value is force-unwrapped, so the view model must never post null here.
            viewModel.showLoadingDialog.observe(viewLifecycleOwner) { loading ->
                (requireActivity() as FOBaseActivity).showProgressDialog(loading!!)
            }
            viewModel.registerResult.observe(viewLifecycleOwner) { resource ->
                handleRegisterResult(resource!!)
            }

            // Login and user results drive the steps after registration: login success asks for
            // the user, and a user result closes the dialog.
            loginViewModel.getLoginResult().observe(viewLifecycleOwner) { resource ->
                handleLoginResult(resource)
            }

            loginViewModel.getUserResult().observe(viewLifecycleOwner) { resource ->
                handleUserResult(resource)
            }
            // saveValues must run before signUp, because registration sends viewModel.currentUser.
            // The button stays disabled until handleRegisterResult re-enables it after an error.
            signUpFrag.buttonSignUp.setOnClickListener {
                if (validate()) {
                    saveValues()
                    signUpFrag.buttonSignUp.isEnabled = false
                    viewModel.signUp()
                }
            }

            // Must run before the watchers are attached below and before handleEnableButton, which
            // force-unwraps the panel fields.
            addPassengerPanel(
                inflater,
                Passenger("INF"),
                ComposeSingleLiveEvent()
            )
            addContactPanel()
            signUpFrag.login.setOnClickListener {
                // The listener is given a new View built from this context rather than the tapped
                // view.
                onLoginClickedListener?.onClick(View(this@SignUpFragmentDialog.requireContext()))
                dismiss()
            }
            passengerBind?.apply {
                inputPaxFn.addTextChangedListener(this@SignUpFragmentDialog)
                inputPaxLn.addTextChangedListener(this@SignUpFragmentDialog)
            }

            contactBind?.apply {
                inputContactEmail.addTextChangedListener(this@SignUpFragmentDialog)
                inputContactPhone.addTextChangedListener(this@SignUpFragmentDialog)
                inputContactPrefix.addTextChangedListener(this@SignUpFragmentDialog)
                inputContactNationality.addTextChangedListener(this@SignUpFragmentDialog)
            }

            passengerBind?.inputPaxDob?.addTextChangedListener(this@SignUpFragmentDialog)
            signUpFrag.fieldPassword.addTextChangedListener(this@SignUpFragmentDialog)
            signUpFrag.fieldConfirmPassword.addTextChangedListener(this@SignUpFragmentDialog)
            // Sets the initial button state, which is disabled while the fields are still empty.
            handleEnableButton()

            setUpTocLinks()
        }
    }
    /**
     * Only a SUCCESS result with a non-null location starts the geocoding prefill; errors and
     * loading states are ignored.
     */
    private fun handleLocationResult(resource: Resource<Location?>?) {
        if (resource?.status == Resource.Status.SUCCESS) {
            resource.data?.let { location ->
                setInitialPrefix(location.latitude, location.longitude)
            }
        }
    }
    /**
     * Recomputed on every text change. Gender is judged by the tag on genderLinear, because it has
     * no text field. The passwords use isNullOrBlank, so a password made only of spaces keeps the
     * button disabled. The first six fields are force-unwrapped and need both panels to exist.
     */
    private fun handleEnableButton() {
        val fn = passengerBind?.inputPaxFn?.text
        val ln = passengerBind?.inputPaxLn?.text
        val gender = passengerBind?.genderLinear?.tag
        val email = contactBind?.inputContactEmail?.text
        val phone = contactBind?.inputContactPhone?.text
        val prefix = contactBind?.inputContactPrefix?.text
        // The pickers set these fields' text before their tag, so the text is what the watcher
        // can see filled.
        val nationality = contactBind?.inputContactNationality?.text
        val dob = passengerBind?.inputPaxDob?.text
        val password = binding?.signUpFrag?.fieldPassword?.text
        val confirmPassword = binding?.signUpFrag?.fieldConfirmPassword?.text
        val enabled = fn!!.isNotEmpty() &&
                ln!!.isNotEmpty() &&
                gender != null &&
                email!!.isNotEmpty() &&
                phone!!.isNotEmpty() &&
                prefix!!.isNotEmpty() &&
                !nationality.isNullOrEmpty() &&
                !dob.isNullOrEmpty() &&
                !password.isNullOrBlank() &&
                !confirmPassword.isNullOrBlank()
        binding?.signUpFrag?.buttonSignUp?.isEnabled = enabled
    }

    /**
     * Any ERROR result re-enables the button so the user can submit again. A 409 status gets its
     * own title and message; all other errors get the generic registration title.
     */
    private fun handleRegisterResult(resource: Resource<User>) {
        when (resource.status) {
            Resource.Status.ERROR -> {
                if (resource.error.errorCode == 409) {
                    (requireActivity() as FOBaseActivity).handleError(
                        resource.error,
                        R.string.error_title_4039,
                        R.string.error_message_4039
                    )
                    binding?.signUpFrag?.buttonSignUp?.isEnabled = true
                } else {
                    (requireActivity() as FOBaseActivity)
                        .handleError(resource.error, R.string.error_registration_title)
                    binding?.signUpFrag?.buttonSignUp?.isEnabled = true
                }
            }

            // On SUCCESS the button stays disabled, and the success modal takes over the flow.
            Resource.Status.SUCCESS -> {
                hideKeyboard()
                showRegisterSuccess()
            }
        }
    }

    /**
     * A login error shows a wrong-email-or-password message and leaves the dialog open. On
     * success, the user is fetched, and handleUserResult receives that result.
     */
    private fun handleLoginResult(resource: Resource<AccessToken>?) {
        resource?.let { rs ->
            when (rs.status) {
                Resource.Status.ERROR -> {
                    (activity as FOBaseActivity).handleError(
                        rs.error,
                        R.string.error_title_login,
                        R.string.error_wrong_email_or_password
                    )
                }
                Resource.Status.SUCCESS -> {
                    loginViewModel.getUser(true)
                }
            }
        }
    }

    private fun handleUserResult(resource: Resource<User?>?) {
        // Only a result that holds a user dismisses the dialog and reports true; a failed fetch
        // leaves it open.
        resource?.data?.let {
            dismiss()
            onSuccessListener?.invoke(true)
        }
    }

    /**
     * Inflates the panel without attaching it, then adds it to the container itself. It hides the
     * panel header, and keeps the PassengerPanel in mainPanel for validate.
     */
    private fun addPassengerPanel(
        inflater: LayoutInflater,
        passenger: Passenger,
        countrySources: LiveData<Resource<List<Profile>>>,
    ) {
        binding?.apply {
            passengerBind =
                PassengerPanelBinding.inflate(
                    inflater,
                    signUpFrag.panelPassengersContainer.panelPassengersContainer,
                    false,
                )
            passengerBind?.let { bind ->
                signUpFrag.panelPassengersContainer.panelPassengersContainer.addView(bind.root)
                val passengerPanel =
                    PassengerPanel(
                        signUpFrag.panelPassengersContainer.panelPassengersContainer,
                        bind,
                        this@SignUpFragmentDialog,
                        passenger,
                        viewModel.getMinMaxHelper(),
                        countrySources,
                        null,
                        null,
                        sharedViewModel, { },
                    )
                bind.paxPanelHeaderView.visibility = View.GONE
                mainPanel = passengerPanel
            }
        }
    }

    /**
     * Builds the contact panel the same way as the passenger panel. It also makes the nationality
     * field visible, because saveValues and setInitialPrefix both use it.
     */
    private fun addContactPanel() {
        binding?.apply {
            contactBind =
                PaymentPanelContactBinding.inflate(
                    inflater,
                    signUpFrag.panelContactContainer.panelContactContainer,
                    false,
                )
            contactBind?.let { bind ->
                bind.contactPanelHeaderView.visibility = View.GONE
                bind.inputLayoutContactNationality.visibility = View.VISIBLE
                signUpFrag.panelContactContainer.panelContactContainer.addView(bind.root)
                contactPanel = ContactPanel(
                    signUpFrag.panelContactContainer.panelContactContainer,
                    bind,
                    this@SignUpFragmentDialog,
                    Passenger(),
                    SingleLiveEvent(),
                )
            }
        }
    }

    /**
     * Because of the short-circuit, the password is checked only once both panels are valid.
     */
    fun validate(): Boolean {
        // Both panels are validated so each one shows its own errors
        val passengerValid = mainPanel?.validate() == true
        val contactValid = contactPanel?.validate() == true
        return passengerValid && contactValid && validatePassword()
    }

    override fun onDestroy(){
        super.onDestroy()
        // Runs after the superclass teardown, once the fragment itself is destroyed.
        viewModel.clean()
    }

    /**
     * Also sends the installation id and whether notification permission is granted, along with
     * the credentials.
     */
    private fun login(email: String, password: String) {
        loginViewModel.login(
            email,
            password,
            InstallationId.getInstallationId(requireContext()),
            requireContext().isPermissionGranted(Manifest.permission.POST_NOTIFICATIONS)
        )
    }

    /**
     * Reads the email and password still held in the form, so those fields must remain as they
     * were at registration.
     */
    private fun onSuccessModalLogin(dialog: AlertModalDialog) {
        registerSuccessModal?.dismiss()
        val email = contactBind?.inputContactEmail?.text.toString()
        val pass = binding?.signUpFrag?.fieldPassword?.text.toString()
        login(
            email,
            pass
        )
    }

    /**
     * Does the same thing as onSuccessModalLogin: it closes the modal and logs in with the typed
     * credentials.
     */
    private fun onSuccessModalContinue(dialog: AlertModalDialog) {
        registerSuccessModal?.dismiss()
        val email = contactBind?.inputContactEmail?.text.toString()
        val pass = binding?.signUpFrag?.fieldPassword?.text.toString()

        login(
            email,
            pass
        )
    }

    /**
     * Writes into the first profile and its first phone, so currentUser must already hold at least
     * one of each.
     */
    private fun saveValues() {
        passengerBind?.apply {
            viewModel.currentUser.profiles[0].name.first = this.inputPaxFn.text.toString()
            viewModel.currentUser.profiles[0].name.last = this.inputPaxLn.text.toString()
            // Falls back to "Male" when the tag does not hold a Gender.
            viewModel.currentUser.profiles[0].gender = (this.genderLinear.tag as? Gender)?.name
                ?: "Male"
            // The birth date is read from the tag, not the text, so the picker must have stored a
            // Date there or this cast fails.
            viewModel.currentUser.profiles[0].dateOfBirth =
                TMADateUtils.formatServerBirthday.format(this.inputPaxDob.tag as Date)
        }

        contactBind?.apply {
            viewModel.currentUser.profiles[0].email = this.inputContactEmail.text.toString()
            viewModel.currentUser.profiles[0].phones[0].nationalNumber =
                this.inputContactPhone.text.toString()
            viewModel.currentUser.profiles[0].phones[0].countryCode =
                this.inputContactPrefix.text.toString()
            // Uses the tag, a country code such as the one setInitialPrefix stores, rather than
            // the country name shown in the field.
            viewModel.currentUser.profiles[0].nationality =
                this.inputContactNationality.tag.toString()
            // The email doubles as the username.
            viewModel.currentUser.username = this.inputContactEmail.text.toString()
        }

        viewModel.currentUser.password = binding?.signUpFrag?.fieldPassword?.text.toString()
        viewModel.currentUser.profiles[0].organization = null
    }

    /**
     * Does nothing if the contact panel was never created. The Geocoder lookup runs on a new
     * thread, and the UI changes are posted back through root.post. An IOException is swallowed,
     * which leaves the fields empty for the user to fill in.
     */
    private fun setInitialPrefix(lat: Double, lng: Double) =
        contactBind?.apply {
            val gcd = Geocoder(requireContext(), Locale.getDefault())
            Thread {
            val addresses: MutableList<Address>?
            try {
                addresses = gcd.getFromLocation(lat, lng, 1)
                root.post {
                // Only the first address is used; its country name fills the visible field and its
                // country code goes in the tag.
                if (!addresses.isNullOrEmpty()) {
                    inputContactNationality.setText(addresses[0].countryName.toString())
                    inputContactNationality.tag = addresses[0].countryCode.toString()

                    // The picker is set up again after nationality changes, so the prefix it
                    // returns matches the new country.
                    contactPanel?.setupCountryCodePicker()
                    inputContactPrefix.setText(
                        if (contactPanel?.countryCodePicker?.getPrefix()?.startsWith("+") == true) {
                            contactPanel?.countryCodePicker?.getPrefix()
                        } else {
                            this@SignUpFragmentDialog.context?.getString(
                                R.string.prefix_sample,
                                contactPanel?.countryCodePicker?.getPrefix(),
                            )
                        },
                    )
                    // Setting text programmatically also fires the watcher, but this call makes
                    // sure the button reflects both new values.
                    handleEnableButton()
                }
                }
            } catch (e: IOException) {
                //no-op
            }
            }.start()
        }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    /**
     * Every field registered in init runs through this callback, so any keystroke re-evaluates the
     * button.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        handleEnableButton()
    }

    override fun afterTextChanged(s: Editable?) {
    }

    override fun setupViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentSignUpDialogBinding {
        // Keeps the inflater for init, which needs it to inflate both panels.
        this.inflater = inflater
        return FragmentSignUpDialogBinding.inflate(inflater, container, false)
    }

    companion object {
        const val TAG = "signupdialog"

        /**
         * Each listener is stored only if it is non-null, so a null argument leaves the field as
         * null.
         */
        fun build(
            onLeftControlClickListener: View.OnClickListener?,
            onSuccessListener: ((Boolean) -> Unit)?
        ): SignUpFragmentDialog {
            return SignUpFragmentDialog().apply {
                onSuccessListener?.let { successListener ->
                    this.onSuccessListener = successListener
                }

                onLeftControlClickListener?.let { leftControlListener ->
                    this.onLoginClickedListener = leftControlListener
                }
            }
        }
    }

    /**
     * Spans only the first occurrence of text. For example, if "Privacy Policy" starts at index
     * 11, the span covers 11 to 25 exclusive.
     */
    private fun addClickableText(
        ssb: SpannableStringBuilder,
        text: String,
        url: String
    ) {
        val at = ssb.indexOf(text)
        ssb.setSpan(
            MyClickableSpan(
                resources.getColor(R.color.colorAccent),
                url,
                text,
                this
            ),
            at,
            at + text.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    /**
     * The url is passed as the html of a webview-type content item and shown over this dialog
     * through the child fragment manager.
     */
    override fun onLinkClicked(url: String, title: String) {
        ContentFragmentDialog.build(
            ContentFirestore(
                html = url,
                type = "webview",
                title = title,
            ),
            null
        ).show(childFragmentManager, "PromotionsFragmentDialog")
    }

    /**
     * The four strings fill toc_format in this order: agree text, privacy, "and", terms. The spans
     * then look up the privacy and terms substrings inside the result.
     */
    private fun setUpTocLinks() {
        val tocAgreeStr = resources.getString(R.string.toc_agree)
        val privacyStr = resources.getString(R.string.privacy_policy)
        val conditionStr = resources.getString(R.string.toc)
        val andStr = resources.getString(R.string.and)
        val format = resources.getString(R.string.toc_format)
        val s = String.format(format, tocAgreeStr, privacyStr, andStr, conditionStr)

        val ssb = SpannableStringBuilder(s)
        addClickableText(ssb, privacyStr, resources.getString(R.string.privacy_tag))
        addClickableText(ssb, resources.getString(R.string.toc), resources.getString(R.string.toc_tag))
        // LinkMovementMethod is needed for taps on the spans to reach MyClickableSpan.
        binding?.signUpFrag?.tocAgree?.movementMethod = LinkMovementMethod.getInstance()
        binding?.signUpFrag?.tocAgree?.text = ssb
    }

    private fun showRegisterSuccess() {
        if (registerSuccessModal == null) {
            registerSuccessModal =
                AlertModalDialog.build(
                    AlertModalData(
                        title = getString(R.string.register_success_title),
                        message = getString(R.string.register_success_message),
                        whiteButtonText = null,
                        primaryButtonText = getString(R.string.continue_text),
                    ),
                    { onSuccessModalLogin(it) },
                    { onSuccessModalContinue(it) },
                )
        }

        // The modal is shown through the parent fragment manager, so it can outlive this dialog's
        // own child manager.
        registerSuccessModal?.show(parentFragmentManager, "DeleteProfileDialog")
    }

    /**
     * Both errors appear on the confirm-password layout. The pattern check comes first, so a weak
     * password reports that error even when the confirmation also differs.
     */
    private fun validatePassword(): Boolean {
        binding?.signUpFrag?.apply {
            if (!TMAPatterns.PASSWORD.matcher(fieldPassword.text.toString()).matches()) {
                // Makes the layout's first child visible so the error text shows.
                this.textInputLayoutConfirmPassword.getChildAt(0).visibility = View.VISIBLE
                this.textInputLayoutConfirmPassword.error =
                    getString(R.string.error_password_not_meet_requirement)
                return false
            } else if (!TextUtils.isEmpty(fieldPassword.text.toString()) &&
                fieldConfirmPassword.text.toString() != fieldPassword.text.toString()
            ) {
                this.textInputLayoutConfirmPassword.getChildAt(0).visibility = View.VISIBLE
                this.textInputLayoutConfirmPassword.error =
                (getString(R.string.error_passwords_mismatch))
                return false
            }
            // Clears an earlier error once both checks pass.
            this.textInputLayoutConfirmPassword.error = null
        }
        return true
    }
}
