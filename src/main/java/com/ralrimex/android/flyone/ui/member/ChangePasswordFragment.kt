/*
 * Collects the current, new and confirmation passwords and asks the activity-scoped LoginViewModel
 * to update the password when the confirm button is pressed and the form validates. validateForm
 * clears earlier errors and stops at the first failing check: an empty current password, an empty
 * new password, a new password not matching TMAPatterns.PASSWORD, then a confirmation that
 * differs. The class is also a TextWatcher whose afterTextChanged enables the button only when
 * neither the new nor the confirmation field is blank.
 */
package com.ralrimex.android.flyone.ui.member

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.pritarel.tma.base.models.utils.TMAPatterns
import com.ralrimex.android.flyone.R
import com.ralrimex.android.flyone.databinding.FragmentChangePasswordBinding
import com.ralrimex.android.flyone.ui.base.binding.FOBindingBaseFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ChangePasswordFragment : FOBindingBaseFragment<FragmentChangePasswordBinding>(),
    TextWatcher {
    /**
     * Scoped to the hosting activity, so this fragment shares its instance with other fragments of
     * that activity.
     */
    private val loginViewModel: LoginViewModel by activityViewModels()


    override fun init() {

        binding.buttonConfirm.setOnClickListener {
            if (validateForm()) {
                updatePassword()
            }
        }
    }

    override fun setupViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentChangePasswordBinding {
        return FragmentChangePasswordBinding.inflate(inflater, container, false)
    }


    private fun checkEmpty() {
        binding.buttonConfirm.isEnabled = !(binding.fieldNewPassword.text.isNullOrBlank()
                || binding.fieldConfirmPassword.text.isNullOrBlank())
    }

    private fun resetForm() {
        binding.textInputCurrentPassword.error = null
        binding.textInputConfirmPassword.error = null
        binding.textInputNewPassword.isErrorEnabled = false
        binding.textInputConfirmPassword.isErrorEnabled = false
    }

    private fun updatePassword() {
        // Arguments go new password first, then current password.
        loginViewModel.updatePassword(binding.fieldNewPassword.text.toString(), binding.fieldCurrentPassword.text.toString())
    }

    private fun validateForm(): Boolean {
        // Errors from the previous attempt are cleared first, so only the current failure is
        // shown.
        resetForm()

        if (binding.fieldCurrentPassword.text.isNullOrEmpty()) {
            binding.textInputCurrentPassword.isErrorEnabled = true
            binding.textInputCurrentPassword.error = getString(R.string.error_field_empty)
            return false
        }

        if (binding.fieldNewPassword.text.isNullOrEmpty()) {
            binding.textInputNewPassword.isErrorEnabled = true
            binding.textInputNewPassword.error = getString(R.string.error_field_empty)
            return false
        }


        if (!(TMAPatterns.PASSWORD.matcher(binding.fieldNewPassword.text.toString()).matches())) {
            binding.textInputNewPassword.isErrorEnabled = true
            binding.textInputNewPassword.error =
                getString(R.string.error_password_not_meet_requirement)

            return false
        }

        // Reached only with a non-empty new password that matches the pattern; any difference from
        // the confirmation, including letter case, fails here.
        if (!binding.fieldNewPassword.text.isNullOrBlank() && binding.fieldConfirmPassword.text.toString() != binding.fieldNewPassword.text.toString()) {
            binding.textInputConfirmPassword.isErrorEnabled = true
            binding.textInputConfirmPassword.error = getString(R.string.error_passwords_mismatch)
            return false
        }

        return true
    }

    companion object {
        fun newInstance(): ChangePasswordFragment {
            val fragment = ChangePasswordFragment()
            return fragment
        }
    }

    /**
     * Runs after each edit of a watched field to refresh the button's enabled state.
     */
    override fun afterTextChanged(s: Editable?) {
        checkEmpty()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }
}
