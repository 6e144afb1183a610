/*
 * Shows a full-screen dialog that collects a username, first name and last name, then asks the
 * activity-scoped PasswordViewModel to send a reset-password email. Each edit to the three fields
 * runs checkEmpty, which enables the reset button only when all three are non-blank. Pressing the
 * button runs validateForm, which checks the username pattern before calling the view model. Two
 * LiveData observers bound to the view lifecycle carry results back: sendLinkResult swaps in the
 * success layout or hands errors to the host activity, and showLoadingDialog toggles the progress
 * bar.
 */
package com.ralrimex.android.flyone.ui.password

import app.agent.AgentTracker as Agent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.activityViewModels
import com.pritarel.tma.base.models.Resource
import com.ralrimex.android.flyone.R
import com.ralrimex.android.flyone.databinding.DialogForgetPasswordBinding
import com.ralrimex.android.flyone.ui.base.FOBaseActivity
import com.ralrimex.android.flyone.utils.FlyonePatterns
import app.dialog.AnalyticsDialogFragment
import app.dialog.DialogSize

class ForgetPasswordFragmentDialog : AnalyticsDialogFragment(), TextWatcher {
    /**
     * Scoped to the activity, so a result or loading flag it already holds is delivered again
     * whenever this dialog's view is recreated.
     */
    val passwordViewModel: PasswordViewModel by activityViewModels()
    lateinit var binding: DialogForgetPasswordBinding

    companion object {
        const val tag = "ForgetPasswordFragmentDialog"
        const val keyTicket = "TICKET"

        fun build(): ForgetPasswordFragmentDialog {
            val fragment = ForgetPasswordFragmentDialog()
            // The instance is kept across configuration changes, and onDestroyView checks this
            // flag.
            fragment.retainInstance = true
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogForgetPasswordBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.include.dialogTitle.text = getString(R.string.reset_password_label)
        binding.include.dialogRightControl.visibility = View.GONE
        binding.include.dialogLeftControl.visibility = View.VISIBLE
        binding.buttonResetPassword.visibility = View.VISIBLE
        binding.include.dialogImgbtnLeft.setImageResource(R.drawable.ic_cancel_blue)
        binding.include.dialogImgbtnLeft.setColorFilter(ResourcesCompat.getColor(resources, R.color.colorPrimary, null))

        binding.include.dialogLeftControl.setOnClickListener {
            dismiss()
        }

        // This fragment is the watcher for all three fields, so an edit to any of them re-runs
        // checkEmpty.
        binding.fieldUsername.addTextChangedListener(this)
        binding.fieldFirstName.addTextChangedListener(this)
        binding.fieldLastName.addTextChangedListener(this)

        passwordViewModel.sendLinkResult.observe(viewLifecycleOwner) {
            handleResetResult(it)
        }

        passwordViewModel.showLoadingDialog.observe(viewLifecycleOwner) {
            showLoading(it)
        }

        binding.layoutCredentials.visibility = View.VISIBLE
        binding.layoutSuccess.visibility = View.GONE

        // The button is disabled unless every field is non-blank, so only the username format is
        // checked here; first and last names are sent as typed.
        binding.buttonResetPassword.setOnClickListener {
            if (validateForm()) {
                passwordViewModel.sendResetPasswordEmail(
                        binding.fieldUsername.text.toString(),
                        binding.fieldFirstName.text.toString(),
                        binding.fieldLastName.text.toString()
                )
            }
        }

        // Runs once at the start because the watcher fires only on changes, so with all fields
        // empty the button starts disabled.
        resetForm()
        checkEmpty()
    }

    /**
     * For example, username abc, a first name of only spaces and last name X leave the button
     * disabled, since whitespace-only text counts as blank.
     */
    private fun checkEmpty() {
        binding.buttonResetPassword.isEnabled =
                !binding.fieldUsername.text.isNullOrBlank() &&
                        !binding.fieldFirstName.text.isNullOrBlank() &&
                        !binding.fieldLastName.text.isNullOrBlank()
    }

    private fun handleResetResult(result: Resource<String>?) {
        if (result != null) {
            when (result.status) {
                Resource.Status.SUCCESS -> {
                    // INVISIBLE keeps the credentials layout's space, unlike the GONE used for the
                    // success layout at setup.
                    binding.layoutCredentials.visibility = View.INVISIBLE
                    binding.layoutSuccess.visibility = View.VISIBLE
                    binding.buttonResetPassword.visibility = View.VISIBLE
                }
                // Requires the host activity to be an FOBaseActivity. Any other status leaves the
                // view unchanged.
                Resource.Status.ERROR -> (activity as FOBaseActivity).handleError(result.error, R.string.error_forget_password_title, R.string.error_forget_password)
            }
        }
    }

    private fun resetForm() {
        binding.textInputLayoutUsername.error = null
        // The second child of each input layout is hidden along with the cleared error, and
        // validateForm shows it again for a field that fails.
        binding.textInputLayoutUsername.getChildAt(1).visibility = View.GONE
        binding.textInputLayoutFirstName.error = null
        binding.textInputLayoutFirstName.getChildAt(1).visibility = View.GONE
        binding.textInputLayoutLastName.error = null
        binding.textInputLayoutLastName.getChildAt(1).visibility = View.GONE
    }

    private fun validateForm(): Boolean {
        resetForm()

        var valid = true

        // matches() tests the whole text, so a valid prefix followed by extra characters still
        // fails.
        if (!FlyonePatterns.USERNAME.matcher(binding.fieldUsername.text.toString()).matches()) {
            valid = false
            binding.textInputLayoutUsername.getChildAt(1).visibility = View.VISIBLE
            binding.textInputLayoutUsername.error = getString(R.string.error_username_not_meet_requirement)
        }

        return valid
    }

    private fun showLoading(isLoading: Boolean?) {
        // A null value is treated as not loading.
        if (isLoading == true) {
            binding.progressBar.visibility = View.VISIBLE
        } else {
            binding.progressBar.visibility = View.GONE
        }
    }

    override fun size(): DialogSize {
        return DialogSize.FULL
    }

    override fun onResume() {
        super.onResume()
        Agent.trackScreen("forget_password_fragment")
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        checkEmpty()
    }

    override fun afterTextChanged(s: Editable?) {}

    override fun onDestroyView() {
        // Clearing the dismiss message stops the retained dialog from sending a dismiss event back
        // while its view is torn down.
        if (dialog != null && retainInstance) {
            dialog?.setDismissMessage(null)
        }

        super.onDestroyView()
    }
}
