/*
 * Shows a full-size login dialog that checks the username and password as they are typed, sends
 * them to the activity-scoped LoginViewModel, and closes once a user has been fetched. init wires
 * the views and observers, and every text change reruns validateForm, which enables or disables
 * the login button. A successful login result triggers getUser(true), and the observed user result
 * then reports true to the callback and dismisses the dialog. build creates an instance and sets
 * its callback, sign-up action and sign-up visibility before the dialog is shown.
 */
package com.ralrimex.android.flyone.ui.member

import android.Manifest
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels

import com.pritarel.tma.base.models.Resource
import com.pritarel.tma.base.models.authentification.AccessToken
import com.pritarel.tma.base.models.content.ContentFirestore
import com.pritarel.tma.base.models.user.User
import com.ralrimex.android.flyone.R
import com.ralrimex.android.flyone.databinding.FragmentLoginDialogBinding
import com.ralrimex.android.flyone.ui.base.FOBaseActivity
import com.ralrimex.android.flyone.ui.base.binding.FOBindingBaseDialogFragment
import com.ralrimex.android.flyone.ui.promotion.ContentFragmentDialog
import com.ralrimex.android.flyone.utils.isPermissionGranted

import app.dialog.DialogSize
import app.location.InstallationId

class LoginFragmentDialog : FOBindingBaseDialogFragment<FragmentLoginDialogBinding>(),
    TextWatcher {
    /**
     * Set only through build; when build receives null this stays null, and it is only ever
     * invoked with true.
     */
    private var callback: ((Boolean) -> Unit)? = null
    private var onSignUpClicked: (() -> Unit)? = null
    /**
     * Read in init to show or hide both the register and signUp views; defaults to true.
     */
    private var showSignUp = true

    /**
     * Scoped to the host activity, so results already held by the view model are still there when
     * this dialog is created again.
     */
    private val loginViewModel: LoginViewModel by activityViewModels()

    /**
     * ERROR is passed to the activity's error handler with a login title and a wrong-credentials
     * message; this cast requires the host to be a FOBaseActivity. Any other status does nothing
     * here.
     */
    private fun handleLoginResult(resource: Resource<AccessToken>) {
        when (resource.status) {
            Resource.Status.ERROR -> {
                (activity as FOBaseActivity).handleError(
                    resource.error,
                    R.string.error_title_login,
                    R.string.error_wrong_email_or_password
                )
            }
            Resource.Status.SUCCESS -> {
                // The fetched user arrives through the getUserResult observer set in init, which
                // leads to handleUserResult.
                loginViewModel.getUser(true)
            }
        }
    }

    /**
     * A result that holds a user reports true to the caller and closes the dialog; a failed fetch
     * leaves it open.
     */
    private fun handleUserResult(resource: Resource<User?>?) {
        if (resource?.data != null) {
            callback?.invoke(true)
            dismiss()
        }
    }

    /**
     * Null values emitted by the LiveData are dropped.
     */
    private fun onLoginResult(resource: Resource<AccessToken>?) {
        resource?.let {
            handleLoginResult(it)
        }
    }

    private fun onUserResult(resource: Resource<User?>?) {
        handleUserResult(resource)
    }

    /**
     * Opens the profile with false only when the resource carries data; this requires the host to
     * be a MemberActivity.
     */
    fun handleUserProfile(resource: Resource<User>?) {
        if (resource?.data != null) {
            (requireActivity() as MemberActivity).showProfile(false)
        }
    }

    private fun onCloseClicked(view: View) {
        dismiss()
    }

    private fun onSignUpClicked(view: View) {
        onSignUpClicked?.invoke()
    }

    private fun onForgotPasswordClicked(view: View) {
        // Forgot password is shown as a webview content dialog whose html is the URL string,
        // placed in the child fragment manager.
        ContentFragmentDialog.build(
            ContentFirestore(
                html = getString(R.string.forgot_password_url),
                title = getString(R.string.forgot_password),
                type = "webview"
            ),
            null
        ).show(childFragmentManager, "PromotionsFragmentDialog")
    }

    private fun onLoginClicked(view: View) {
        login()
    }

    /**
     * Returning true consumes the touch, so touches on the info icon do not reach the text field.
     */
    private fun onUsernameFieldTouched(view: View, event: MotionEvent): Boolean {
        return onInfoIconClicked(event)
    }

    /**
     * Only the IME send action submits; it returns true to mark it handled, and any other action
     * returns false so default handling goes on.
     */
    private fun onPasswordEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            login()
            return true
        }
        return false
    }

    override fun analyticsViewName(): String {
        return "LOGIN_TBD"
    }

    override fun size() = DialogSize.FULL

    override fun setupViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentLoginDialogBinding {
        // attachToParent is false so the dialog framework attaches the view itself.
        return FragmentLoginDialogBinding.inflate(inflater, container, false)
    }

    override fun init() {
        binding?.run {
            loginFrag.register.isVisible = showSignUp
            loginFrag.signUp.isVisible = showSignUp

            loginFrag.buttonLogIn.setOnClickListener { onLoginClicked(it) }
            loginFrag.signUp.setOnClickListener { onSignUpClicked(it) }

            // LiveData replays its last value to a new observer. Capturing it first and comparing
            // by identity keeps an old result from reappearing, such as a past ERROR being shown
            // again or a past SUCCESS fetching the user again.
            val staleLoginResult = loginViewModel.getLoginResult().value
            loginViewModel.getLoginResult().observe(viewLifecycleOwner) {
                if (it !== staleLoginResult) onLoginResult(it)
            }
            // The user result is not filtered, so a value already held with data is delivered on
            // observe and closes the dialog at once.
            loginViewModel.getUserResult().observe(viewLifecycleOwner) { onUserResult(it) }
            // Running once before any typing leaves the button disabled while both fields are
            // empty.
            validateForm()

            // isInvisible hides the right control but keeps its layout space.
            include.dialogRightControl.isInvisible = true
            include.dialogLeftControl.setOnClickListener { onCloseClicked(it) }
            include.dialogTitle.text = getString(R.string.login)
            loginFrag.buttonSkip.isVisible = false
            loginFrag.textForgetPassword.setOnClickListener { onForgotPasswordClicked(it) }
            loginFrag.fieldUsername.setOnTouchListener { view, event ->
                onUsernameFieldTouched(
                    view,
                    event
                )
            }

            // Both fields share this watcher; only onTextChanged does any work.
            loginFrag.fieldUsername.addTextChangedListener(this@LoginFragmentDialog)
            loginFrag.fieldPassword.addTextChangedListener(this@LoginFragmentDialog)
            loginFrag.fieldPassword.setOnEditorActionListener { view, actionId, event ->
                onPasswordEditorAction(view, actionId, event)
            }
        }
    }

    /**
     * Sends the raw field text without trimming, plus the installation id and whether
     * POST_NOTIFICATIONS is granted.
     */
    private fun login() {
        loginViewModel.login(
            binding?.loginFrag?.fieldUsername?.text.toString(),
            binding?.loginFrag?.fieldPassword?.text.toString(),
            InstallationId.getInstallationId(requireContext()),
            requireContext().isPermissionGranted(Manifest.permission.POST_NOTIFICATIONS)
        )
    }

    /**
     * The touch counts when x falls within the trailing drawable's width from the right edge, e.g.
     * width 600 and icon 48 gives x >= 552. Every event in that strip returns true, but the dialog
     * opens only on ACTION_UP, so one tap shows it once.
     */
    private fun onInfoIconClicked(event: MotionEvent): Boolean {
        binding?.let {
            // Touch on the trailing drawable of the username field
            if (event.x >= (it.loginFrag.fieldUsername.width -
                        it.loginFrag.fieldUsername.compoundDrawables[2].bounds.width())
            ) {
                if (event.action == MotionEvent.ACTION_UP) {
                    val context = requireContext()
                    // Not cancelable, so only the OK button closes it.
                    AlertDialog.Builder(ContextThemeWrapper(context, R.style.TmaDialog))
                        .setMessage(R.string.error_username_requirements)
                        .setTitle(R.string.username)
                        .setCancelable(false)
                        .setPositiveButton(context.getString(android.R.string.ok)) { dialog, _ ->
                            dialog.dismiss()
                        }
                        .create()
                        .show()
                }
                return true
            }
        }
        return false
    }

    /**
     * Clears the previous error so that input which has been corrected loses its message.
     */
    private fun resetForm() {
        binding?.let {
            it.loginFrag?.textInputLayoutLogin?.isErrorEnabled = false
        }
    }

    /**
     * The username must be non-blank and contain "@", and the password only non-blank. A blank
     * username disables the button without showing an error. For example, "ann" with "pw" shows
     * the error and disables the button, while "a@b" with an empty password shows no error but
     * also stays disabled.
     */
    private fun validateForm() {
        binding?.let {
            resetForm()

            var correctUsername: Boolean

            if (it.loginFrag.fieldUsername.text.isNullOrBlank()) {
                correctUsername = false
            } else {
                correctUsername = it.loginFrag.fieldUsername.text.toString().contains("@")
                if (!correctUsername) {
                    it.loginFrag.textInputLayoutLogin.isErrorEnabled = true
                    it.loginFrag.textInputLayoutLogin.error =
                        getString(R.string.error_username_requirements)
                }
            }

            val correctPassword = !it.loginFrag.fieldPassword.text.isNullOrBlank()

            val isCorrect = correctUsername && correctPassword

            it.loginFrag.buttonLogIn.isEnabled = isCorrect
        }
    }

    /**
     * Runs on each edit in either field.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        validateForm()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
    }

    companion object {
        const val TAG = "logindialog"
        fun build(
            showSignUp: Boolean = true,
            onSignUpClicked: () -> Unit,
            callback: ((Boolean) -> Unit)?
        ): LoginFragmentDialog {
            val dialog = LoginFragmentDialog()
            // With a null callback the field keeps its null default.
            callback?.let {
                dialog.callback = it
            }
            dialog.onSignUpClicked = onSignUpClicked
            dialog.showSignUp = showSignUp
            return dialog
        }
    }
}
