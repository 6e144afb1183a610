/*
 * Shows a form where the user sets a new password using a reset token passed in the fragment
 * arguments, and sends it through a view model shared with the host activity. newInstance puts the
 * token in the arguments. init then checks that the token is present, observes resetPasswordResult
 * and registers this fragment as the text watcher on both fields. While the user types, checkEmpty
 * keeps the button enabled only when both fields have text. A click runs validateForm before
 * calling resetPasswordWithToken. The observed result either shows a toast and opens MainActivity,
 * or passes the error to the host activity.
 */
package com.ralrimex.android.flyone.ui.password

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import app.agent.AgentTracker as ScreenTracker
import com.pritarel.tma.base.models.Resource
import com.pritarel.tma.base.models.utils.TMAPatterns
import com.ralrimex.android.flyone.R
import com.ralrimex.android.flyone.databinding.FragmentResetPasswordBinding
import com.ralrimex.android.flyone.ui.base.FOBaseActivity
import com.ralrimex.android.flyone.ui.base.binding.FOBindingBaseFragment
import com.ralrimex.android.flyone.ui.main.MainActivity

/**
 * The fragment is its own TextWatcher, so the one instance listens to both password fields; only
 * afterTextChanged does any work.
 */
class ResetPasswordFragment : FOBindingBaseFragment<FragmentResetPasswordBinding>(), TextWatcher {
    /**
     * activityViewModels scopes the view model to the host activity, so other fragments of that
     * activity share the same instance and its reset result.
     */
    private val passwordViewModel by activityViewModels<PasswordViewModel>()

    companion object {
        const val KEY_TOKEN = "KEY_TOKEN"
        // With a null token the bundle gets no KEY_TOKEN entry, which init treats as a missing
        // token.
        fun newInstance(token: String?): ResetPasswordFragment {
            val b = Bundle()
            if (token != null) {
                b.putString(KEY_TOKEN, token)
            }
            return ResetPasswordFragment().apply {
                arguments = b
            }
        }
    }

    /**
     * This only decides whether the button can be pressed, not whether the input is valid. For
     * example, "abc" and "   " leave it disabled because the second is blank.
     */
    private fun checkEmpty() {
        binding.buttonResetPassword.isEnabled =
            !binding.fieldPassword.text.isNullOrBlank() &&
                    !binding.fieldConfirmPassword.text.isNullOrBlank()
    }

    /**
     * A null resource is ignored, and any status other than SUCCESS or ERROR leaves the screen
     * unchanged.
     */
    private fun handleResetResult(resource: Resource<String>?) {
        resource?.let {
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    Toast.makeText(
                        requireContext(),
                        R.string.reset_password_success, Toast.LENGTH_LONG
                    ).show()
                    startActivity(Intent(requireActivity(), MainActivity::class.java))
                }
                // The cast requires the host to be a FOBaseActivity; any other host throws
                // ClassCastException here.
                Resource.Status.ERROR -> {
                    (requireActivity() as FOBaseActivity).handleError(
                        it.error,
                        R.string.reset_password_label,
                        R.string.error_reset_password
                    )
                }
            }
        }
    }

    private fun onResetClicked(v: View) {
        if (validateForm()) {
            // The token is read again from the arguments on every click instead of being cached.
            val token = arguments?.getString(KEY_TOKEN) ?: ""
            passwordViewModel.resetPasswordWithToken(
                token,
                binding.fieldPassword.text.toString()
            )
        }
    }

    /**
     * Clears both error messages and hides the view at child index 1 of each input layout;
     * validateForm shows that same child again when it sets an error.
     */
    private fun resetForm() {
        with(binding) {
            textInputLayoutPassword.error = null
            textInputLayoutConfirmPassword.error = null
            (textInputLayoutPassword.getChildAt(1)).visibility = View.GONE
            (textInputLayoutConfirmPassword.getChildAt(1)).visibility = View.GONE
        }
    }

    /**
     * The checks stop at the first failure, so at most one error is shown. For example, a password
     * that fails the pattern is never compared with the confirmation.
     */
    private fun validateForm(): Boolean {
        with(binding) {
            resetForm()

            if (!TMAPatterns.PASSWORD.matcher(fieldPassword.text.toString()).matches()) {
                (textInputLayoutPassword.getChildAt(1)).visibility = View.VISIBLE
                textInputLayoutPassword.error = getString(R.string.error_password_not_meet_requirement)
                return false
            }
            // Compares the two fields as plain strings. For example, "Abc12345!" against
            // "Abc12345" sets the mismatch error.
            if (!fieldPassword.text.isNullOrBlank() && fieldConfirmPassword.text.toString() != fieldPassword.text.toString()) {
                (textInputLayoutConfirmPassword.getChildAt(1)).visibility = View.VISIBLE
                textInputLayoutConfirmPassword.error =
                    getString(R.string.error_passwords_mismatch)
                return false
            }
            return true
        }
    }

    /**
     * Runs after every edit in either field, so the button state follows both fields.
     */
    override fun afterTextChanged(s: Editable?) {
        checkEmpty()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // Leave empty
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Leave empty
    }

    override fun init() {
        // A missing argument bundle or missing token finishes the host activity, but the rest of
        // this method still runs.
        if (arguments == null || !requireArguments().containsKey(KEY_TOKEN)) {
            requireActivity().finish()
        }

        with(passwordViewModel) {
            resetPasswordResult.observe(viewLifecycleOwner) { handleResetResult(it) }
        }

        binding.fieldPassword.addTextChangedListener(this)
        binding.fieldConfirmPassword.addTextChangedListener(this)
        // Sets the starting button state before any typing, so an empty form starts disabled.
        checkEmpty()
        binding.buttonResetPassword.setOnClickListener { onResetClicked(it) }
    }

    override fun setupViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentResetPasswordBinding {
        return FragmentResetPasswordBinding.inflate(inflater, container, false)
    }

    override fun onResume() {
        super.onResume()
        // Reports the screen on every resume, so coming back from another screen counts again.
        ScreenTracker.trackScreen("reset_password_fragment")
    }
}
