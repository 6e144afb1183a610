/*
 * Shows a full-screen list of club memberships and sends a tapped one through a terms page before
 * it is applied. The companion build sets the list, view model and callbacks on the instance
 * before it is shown. Tapping an item opens the terms web view, whose continuation calls
 * onMembershipSelected. For a logged-in user, the view model decides eligibility and the outcome
 * goes to dismissListener. Otherwise an alert offers login, sign-up or exit, each of which
 * dismisses this dialog first.
 */
package com.ralrimex.android.flyone.ui.booking.selectflight.clubMembership

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.preference.PreferenceManager

import app.dialog.DialogSize
import app.dialog.AnalyticsDialogFragment

import com.pritarel.tma.base.models.membership.FlyoneCLubMembership
import com.ralrimex.android.flyone.R
import com.ralrimex.android.flyone.databinding.ClubMembershipDialogBinding
import com.ralrimex.android.flyone.ui.dialog.WebViewFragmentDialog
import com.ralrimex.android.flyone.ui.main.MainViewModel
import com.ralrimex.android.flyone.utils.FlyoneAlertDialog

class ClubMembershipDialog : AnalyticsDialogFragment() {

    /**
     * Null until onCreateView inflates it, so every access goes through ?. and does nothing before
     * then.
     */
    var binding: ClubMembershipDialogBinding? = null
    /**
     * Handed to the adapter once in onViewCreated, so assigning a new list afterwards does not
     * change what is displayed.
     */
    var membershipList: List<FlyoneCLubMembership> = emptyList()
    var clubMembershipAdapter: ClubMembershipAdapter? = null
    /**
     * When this is null, onMembershipSelected returns at once, so accepting the terms then has no
     * effect.
     */
    var mainViewModel: MainViewModel? = null
    /**
     * Receives true only when checkMembershipForLoggedInUser accepts the membership for a
     * logged-in user.
     */
    var dismissListener: ((Boolean) -> Unit)? = null
    var showLogin: ((FlyoneCLubMembership) -> Unit)? = null
    var showSignUp: ((FlyoneCLubMembership) -> Unit)? = null

    override fun size() = DialogSize.FULL

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, sis: Bundle?): View? {
        binding = ClubMembershipDialogBinding.inflate(inflater, container, false)

        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initToolbar()
        PreferenceManager.getDefaultSharedPreferences(requireContext())
            .getString(getString(R.string.preference_currency), "EUR")
        // The adapter's item callback goes to showTermsAndConditions, not straight to selection.
        val adapter = ClubMembershipAdapter(membershipList, ::showTermsAndConditions)
        clubMembershipAdapter = adapter
        binding?.membershipList?.adapter = adapter
    }

    private fun onMembershipSelected(membership: FlyoneCLubMembership) {
        val model = mainViewModel ?: return
        if (model.isUserLoggedIn()) {
            // Dismissed before the listener runs; the listener gets the result of
            // checkMembershipForLoggedInUser, and a membership the user can buy is selected.
            dismiss()
            // takeIf stores null for a membership the check rejects. For example, a false check
            // leads to setSelectedMembership(null), and the listener gets false.
            model.setSelectedMembership(membership.takeIf { model.checkMembershipForLoggedInUser(it) })
            dismissListener?.invoke(model.checkMembershipForLoggedInUser(membership))
        } else {
            // A guest cannot select a membership here; the alert hands the choice to the login or
            // sign-up callbacks.
            FlyoneAlertDialog.showClubSignupDialog(
                this.requireContext(),
                R.style.TmaDialog,
                membership.name,
                login = { onLoginClicked(membership) },
                signUp = { onSignUpClicked(membership) },
                exit = { onCancelClicked() }
            )
        }
    }

    /**
     * The dialog closes before showSignUp receives the membership the user chose.
     */
    private fun onSignUpClicked(membership: FlyoneCLubMembership) {
        dismiss()
        showSignUp?.invoke(membership)
    }

    private fun onCancelClicked() {
        dismiss()
    }

    /**
     * Same order as sign-up: dismiss first, then pass the membership to showLogin.
     */
    private fun onLoginClicked(membership: FlyoneCLubMembership) {
        dismiss()
        showLogin?.invoke(membership)
    }

    // The club terms have to be accepted before the selected membership is applied
    private fun showTermsAndConditions(selectedMembership: FlyoneCLubMembership) {
        // Shown on childFragmentManager, so it is stacked on this dialog; the trailing lambda
        // continues to onMembershipSelected with the same membership.
        WebViewFragmentDialog.build(
            getString(R.string.term_and_conditions),
            getString(R.string.terms_and_conditions_club_local),
            button = getString(R.string.accept_and_proceed)
        ) {
            onMembershipSelected(selectedMembership)
        }.show(
            childFragmentManager,
            "WebViewFragmentDialog"
        )
    }

    fun initToolbar() {
        binding?.include?.apply {
            // INVISIBLE keeps the left control's space, which keeps the title's position.
            dialogLeftControl.visibility = View.INVISIBLE
            dialogTitle.text = getString(R.string.club_membership_title)

            dialogTextbtnRight.visibility = View.VISIBLE
            dialogTextbtnRight.text = getString(R.string.cancel)
            dialogImgbtnRight.visibility = View.GONE
            // The listener sits on the whole right control, not only on the Cancel text.
            dialogRightControl.setOnClickListener {
                dismiss()
            }
        }
    }

    companion object {
        const val tag = "ClubMembershipDialog"

        /**
         * Create the dialog through this method, since a plain constructor leaves the list empty
         * and mainViewModel null, so selections would do nothing.
         */
        fun build(
            memberships: List<FlyoneCLubMembership>,
            mainViewModel: MainViewModel,
            showLogin: (FlyoneCLubMembership) -> Unit,
            showSignUp: (FlyoneCLubMembership) -> Unit,
            dismissListener: (Boolean) -> Unit
        ): ClubMembershipDialog {
            val clubMembershipDialog = ClubMembershipDialog()
            clubMembershipDialog.membershipList = memberships
            clubMembershipDialog.mainViewModel = mainViewModel
            clubMembershipDialog.showLogin = showLogin
            clubMembershipDialog.showSignUp = showSignUp
            clubMembershipDialog.dismissListener = dismissListener
            return clubMembershipDialog
        }
    }
}
