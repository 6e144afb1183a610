/*
 * A login screen that reads username and password fields, checks them on every keystroke, and
 * passes them to a view model shared with the host activity, along with an installation id and the
 * notification-permission state. Text changes in both fields go through onTextChanged to
 * validateForm, which enables the login button only when the username contains "@" and the
 * password is not blank. Login starts from the button, from the keyboard send action, or
 * automatically when the launching intent carries both a username and a password extra. The skip
 * and profile paths cast the host to MemberActivity, so the fragment must live in that activity.
 */
package com.ralrimex.android.flyone.ui.member

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.activityViewModels
import app.location.InstallationId
import com.pritarel.tma.base.models.Resource
import com.pritarel.tma.base.models.content.ContentFirestore
import com.pritarel.tma.base.models.user.User
import com.ralrimex.android.flyone.R
import com.ralrimex.android.flyone.databinding.FragmentLoginBinding
import com.ralrimex.android.flyone.ui.base.binding.FOBindingBaseFragment
import com.ralrimex.android.flyone.ui.promotion.ContentFragmentDialog
import com.ralrimex.android.flyone.ui.signup.SignUpActivity
import com.ralrimex.android.flyone.utils.isPermissionGranted

class LoginFragment : FOBindingBaseFragment<FragmentLoginBinding>(),
    TextWatcher {

    /**
     * activityViewModels scopes the view model to the host activity, so its state is shared with
     * that activity's other fragments and outlives this fragment's view.
     */
    private val loginViewModel: LoginViewModel by activityViewModels()

    companion object {
        const val WEBVIEW = "webview"

        fun newInstance(): LoginFragment {
            return LoginFragment()
        }
    }

    private fun login() {
        val username = binding.fieldUsername.text.toString()
        val password = binding.fieldPassword.text.toString()

        val deviceId = InstallationId.getInstallationId(requireContext())
        loginViewModel.login(
            username = username,
            password = password,
            pushToken = deviceId,
            isNotificationPermissionGranted = requireContext().isPermissionGranted(Manifest.permission.POST_NOTIFICATIONS),
        )
    }

    // Shows the username requirements when the end drawable of the username field is tapped
    private fun onInfoIconClicked(event: MotionEvent): Boolean {
        // compoundDrawables[2] is the end drawable, and a touch counts as an icon tap when its x
        // is within the icon's width of the right edge; for a 600px field with a 48px icon, any x
        // from 552 up hits.
        if (event.x >= binding.fieldUsername.width - binding.fieldUsername.compoundDrawables[2].bounds.width()) {
            // Only ACTION_UP opens the dialog, but returning true for every event in the icon area
            // consumes the whole gesture, so the field itself does not get those touches.
            if (event.action == MotionEvent.ACTION_UP) {
                val context = requireContext()
                AlertDialog.Builder(context, R.style.TmaDialog)
                    .setTitle(R.string.username)
                    .setMessage(R.string.error_username_requirements)
                    .setCancelable(false)
                    .setPositiveButton(context.getString(android.R.string.ok)) { dialog, _ -> dialog.dismiss() }
                    .create()
                    .show()
            }
            return true
        }
        // Touches outside the icon return false, so the EditText handles them as usual.
        return false
    }

    private fun validateForm() = with(binding) {
        // Clearing the error first removes an error left by an earlier keystroke once the username
        // is fixed or blanked.
        resetForm()

        // Because valid starts false, a blank username leaves the button disabled without showing
        // any error.
        var valid = false

        if (!fieldUsername.text.isNullOrBlank()) {
            // For example, "bob" shows the requirements error and keeps the button disabled, while
            // "bob@x" sets valid to true.
            if (fieldUsername.text.toString().contains("@")) {
                valid = true
            } else {
                textInputLayoutLogin.isErrorEnabled = true
                textInputLayoutLogin.error = getString(R.string.error_username_requirements)
            }
        }

        // A blank password overrides a valid username, so both fields must pass.
        if (fieldPassword.text.isNullOrBlank()) {
            valid = false
        }

        buttonLogIn.isEnabled = valid
    }

    private fun resetForm() = with(binding) {
        textInputLayoutLogin.isErrorEnabled = false
    }

    override fun init() {
        binding.buttonLogIn.setOnClickListener {
            login()
        }

        binding.signUp.setOnClickListener {
            startActivity(Intent(activity, SignUpActivity::class.java))
            // Finishing the activity means pressing back in sign-up does not return to this
            // screen.
            activity?.finish()
        }

        binding.buttonSkip.setOnClickListener {
            (requireActivity() as MemberActivity).launchHome()
        }

        binding.textForgetPassword.setOnClickListener {
            ContentFragmentDialog.build(
                ContentFirestore(
                    type = WEBVIEW,
                    html = getString(R.string.forgot_password_url),
                    title = getString(R.string.forgot_password),
                ),
                null
            ).show(childFragmentManager, "PromotionsFragmentDialog")
        }

        binding.fieldUsername.setOnTouchListener { _, event -> onInfoIconClicked(event) }
        binding.fieldUsername.addTextChangedListener(this)
        binding.fieldPassword.addTextChangedListener(this)
        // The send action logs in directly, without going through the login button.
        binding.fieldPassword.setOnEditorActionListener { _, actionId, _ ->
            return@setOnEditorActionListener when (actionId) {
                EditorInfo.IME_ACTION_SEND -> {
                    login()
                    true
                }
                else -> false
            }
        }
    }

    override fun setupViewBinding(inflater: LayoutInflater, parent: ViewGroup?) =
        FragmentLoginBinding.inflate(inflater, parent, false)

    fun handleUserProfile(resource: Resource<User?>?) {
        // Only a resource with non-null data leads to showProfile(false); a null resource or null
        // data does nothing.
        if (resource?.data != null) {
            (requireActivity() as MemberActivity).showProfile(false)
        }
    }

    override fun analyticsViewName(): String {
        return "LOGIN_TBD"
    }

    override fun afterTextChanged(s: Editable?) {}

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    /**
     * Both fields register this fragment as their watcher, so each character typed in either one
     * reruns validation.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        validateForm()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val key = activity?.intent?.getStringExtra("key_username")
        // Auto-login runs only when both extras are non-empty, and setting the field text fires
        // onTextChanged, so validation runs before login.
        if (!key.isNullOrEmpty()) {
            val pwd = activity?.intent?.getStringExtra("key_password")
            if (!pwd.isNullOrEmpty()) {
                binding.fieldUsername.setText(
                    activity?.intent?.getStringExtra("key_username")
                )
                binding.fieldPassword.setText(
                    activity?.intent?.getStringExtra("key_password")
                )
                login()
            }
        }
        // This call sets the button state for the initial field contents, so empty fields start
        // with the button disabled.
        validateForm()
    }
}
