/*
 * Shows the signed-in member's account screen: name, membership line, wallet balance and a
 * swipeable list of traveller profiles. Everything comes from the activity-scoped LoginViewModel.
 * onViewCreated asks it to load the user and profiles, init observes the profile and credit
 * results, and updateUserInfo fills the views and installs the profile adapter. Taps are handed to
 * the host activity cast to MemberActivity. A left swipe removes a profile from the adapter and
 * the view model together, and a Snackbar undo puts it back in both.
 */
package com.ralrimex.android.flyone.ui.member

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.DividerItemDecoration
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.SnackbarContentLayout
import com.pritarel.tma.base.models.Resource
import com.pritarel.tma.base.models.payment.UserCredit
import com.pritarel.tma.base.models.user.Profile
import com.pritarel.tma.base.models.user.User
import com.ralrimex.android.flyone.R
import com.ralrimex.android.flyone.databinding.FragmentMyAccountBinding
import com.ralrimex.android.flyone.ui.base.WebViewActivity
import com.ralrimex.android.flyone.ui.base.binding.FOBindingBaseFragment
import com.ralrimex.android.flyone.utils.isVClubMember
import app.agent.AgentTracker
import app.date.DateUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Implements RecyclerItemTouchHelperListener so the swipe helper built in updateUserInfo reports
 * swipes to onSwiped.
 */
class MyAccountFragment : FOBindingBaseFragment<FragmentMyAccountBinding>(),
    RecyclerItemTouchHelper.RecyclerItemTouchHelperListener {

    override fun analyticsViewName(): String = "profile_view"

    companion object {
        /**
         * Argument key read in onViewCreated; when it holds true, getUser is called with true
         * instead of false.
         */
        const val FORCELOAD = "forceLoad"

        fun newInstance(forceLogin: Boolean): MyAccountFragment {
            return MyAccountFragment().apply {
                val bundle = Bundle()
                bundle.putBoolean(FORCELOAD, forceLogin)
                arguments = bundle
                // Not retained: a Hilt fragment must not outlive its activity. The arguments come
                // back with the recreated fragment and the user with the activity's LoginViewModel.
                retainInstance = false
            }
        }
    }

    /**
     * Scoped to the host activity, so the same LoginViewModel instance and its loaded user are
     * shared with that activity.
     */
    private val loginViewModel: LoginViewModel by activityViewModels()

    override fun setupViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentMyAccountBinding {
        return FragmentMyAccountBinding.inflate(inflater, container, false)
    }

    // SETUP
    override fun init() {
        // Tied to viewLifecycleOwner, so the observer is dropped when the view is destroyed and
        // re-added when init runs for a new view.
        loginViewModel.getUserProfilesResult().observe(viewLifecycleOwner) {
            handleUserProfilesResult(it)
        }

        // Shows a count of 0 until a profile list arrives through handleUserProfilesResult or
        // updateUserInfo.
        binding.tFamilyFriend.text = String.format(
            resources.getString(R.string.travellers),
            "0"
        )

        // Falls back to "EUR" when no currency preference is stored, so the !! does not throw for
        // an unset key.
        val currency = PreferenceManager.getDefaultSharedPreferences(requireContext()).getString(
            getString(R.string.preference_currency), "EUR"
        )!!
        // Only starts the request; the balance arrives through the getUserCredit observer below.
        loginViewModel.getUserWalletCredit(
            currency
        )

        loginViewModel.getUserCredit().observe(viewLifecycleOwner) { result ->
            result?.let {
                // Any result that is not successful with data hides the credits panel.
                // layoutCredits is nullable in the binding, so the visibility change is skipped
                // where that view is absent.
                if (it.isSuccessful() && it.data != null) {
                    binding.layoutCredits?.visibility = View.VISIBLE

                    (it.data as? UserCredit)?.let { credit ->
                        binding.accountBalance.text = String.format(
                            resources.getString(R.string.price_format_help),
                            credit.currency,
                            credit.amount
                        )
                    }
                } else {
                    binding.layoutCredits?.visibility = View.GONE
                }
            }
        }
    }

    /**
     * A null result or null data finishes the host activity; otherwise the user's data fills the
     * screen.
     */
    fun handleUserResults(result: Resource<User?>?) {
        if (result?.data != null) {
            updateUserInfo(result.data!!)
        } else {
            requireActivity().finish()
        }
    }

    /**
     * A null result or null list changes nothing. Before updateUserInfo installs the adapter, the
     * cast yields null, so only the count text updates.
     */
    fun handleUserProfilesResult(result: Resource<ArrayList<Profile>?>?) {
        result?.data?.let {
            (binding.myAccountProfileList.adapter as TravellerProfilesAdapter?)?.refresh(
                it
            )
            binding.tFamilyFriend.text = String.format(
                resources.getString(R.string.travellers),
                it.size.toString()
            )
        }
    }

    override fun onResume() {
        super.onResume()
        AgentTracker.trackScreen("my_account_fragment")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both branches load the profiles; only the flag passed to getUser differs.
        if (arguments?.getBoolean(FORCELOAD) == true) {
            loginViewModel.getUser(true)
            loginViewModel.getUserProfiles()
        } else {
            loginViewModel.getUser(false)
            loginViewModel.getUserProfiles()
        }
    }

    /**
     * Opens the help page in WebViewActivity, passing the URL and title as string extras.
     */
    private fun launchHelp() {
        val intent = Intent(context, WebViewActivity::class.java)
        val url = getString(R.string.url_help)
        val title = getString(R.string.help)
        intent.putExtra("EXTRA_URL", url)
        intent.putExtra("EXTRA_TITLE", title)
        startActivity(intent)
    }

    /**
     * Sets texts, click listeners, the profile adapter and swipe handling from the given user.
     */
    private fun updateUserInfo(user: User) {
        // The first profile, if any, supplies the displayed name; without one it stays empty.
        binding.tName.text =
            user.profiles.firstOrNull()?.let { it.name.first + " " + it.name.last }

        if (user.membership != null) {
            val formatter = SimpleDateFormat("MM/yy", Locale.getDefault())
            // A membership with no expiry shows the current month and year, formatted with the
            // MM/yy pattern above.
            val date = user.membership?.expires?.let { DateUtils.dateTimeFormat.parse(it) } ?: Date()

            binding.tMembershipExp.text = String.format(
                this@MyAccountFragment.resources.getString(R.string.membership_exp),
                user.membership?.tier,
                formatter.format(date)
            )
        } else {
            // Members without a membership see their username in the expiry line.
            binding.tMembershipExp.text = user.username
        }

        // Assumes the host is a MemberActivity; any other host makes this cast throw when tapped.
        binding.layoutName.setOnClickListener {
            (activity as MemberActivity).showProfileInfo(user)
        }

        binding.layoutPassword.setOnClickListener {
            (activity as MemberActivity).showUpdatePassword()
        }

        binding.layoutSavedCard.setOnClickListener {
            Toast.makeText(activity, "Coming soon", Toast.LENGTH_SHORT).show()
        }

        // Opens profile editing for a new, empty Profile with the flag set to true.
        binding.tAddNew.setOnClickListener {
            (activity as MemberActivity).showProfileInfo(
                Profile(),
                true
            )
        }

        // Reads getUserData() rather than the user argument. The row becomes visible only when
        // isVClubMember() is true and a membership exists. A member whose membership is null keeps
        // the row's previous visibility.
        if (loginViewModel.getUserData()?.run { isVClubMember() } == true) {
            loginViewModel.getUserData()?.let {
                it.membership?.let { membership ->
                    binding.layoutClubMembership.visibility = View.VISIBLE

                    binding.layoutClubMembership.setOnClickListener {
                        (activity as? MemberActivity)?.showClubMembership(membership.expires)
                    }
                }
            }
        } else {
            binding.layoutClubMembership.visibility = View.GONE
        }

        // load profiles
        val profileList = loginViewModel.getAllProfiles()
        // The list starts from getAllProfiles(); later profile results replace its contents
        // through the adapter's refresh.
        binding.myAccountProfileList.adapter =
            TravellerProfilesAdapter(profileList) { profile ->
                (activity as MemberActivity).showProfileInfo(profile, true)
            }

        binding.myAccountProfileList.itemAnimator =
            DefaultItemAnimator()
        binding.myAccountProfileList.addItemDecoration(
            DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        )
        // Sets the count from the same list the adapter was built with, so both agree until the
        // next refresh.
        binding.tFamilyFriend.text = String.format(
            resources.getString(R.string.travellers),
            profileList.size.toString()
        )

        // Implement swipe to delete profile
        val itemTouchHelperCallback = RecyclerItemTouchHelper(
            0,
            ItemTouchHelper.LEFT,
            this
        )
        // Configured with no drag directions and left swipe only, so a left swipe on a row reaches
        // onSwiped.
        ItemTouchHelper(itemTouchHelperCallback).attachToRecyclerView(binding.myAccountProfileList)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
    }

    /**
     * Only traveller profile rows react. Name, profile and index are read before removeItem,
     * because after removal that position refers to a different row.
     */
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder?, direction: Int, position: Int) {
        if (viewHolder is TravellerProfilesAdapter.MyTravellerProfilesViewHolder) {

            // save index and item for undo
            // get name of deleted item for message
            val name =
                (binding.myAccountProfileList.adapter as TravellerProfilesAdapter).nameForPosition(
                    viewHolder.adapterPosition
                )
            val deletedProfile =
                (binding.myAccountProfileList.adapter as TravellerProfilesAdapter).profileForPosition(
                    viewHolder.adapterPosition
                )
            val index = viewHolder.adapterPosition

            // remove item from adapter
            (binding.myAccountProfileList.adapter as TravellerProfilesAdapter).removeItem(
                viewHolder.adapterPosition
            )
            // Deletes from the view model at once, not when the Snackbar is dismissed; undo has to
            // save the profile again.
            loginViewModel.deleteProfile(deletedProfile)
            val snackbar =
                Snackbar.make(requireView(), "$name deleted!", Snackbar.LENGTH_LONG)
            // Puts the profile back at its old index and saves a copy with withPrimid set to true.
            snackbar.setAction("UNDO") {
                // undo removal
                (binding.myAccountProfileList.adapter as TravellerProfilesAdapter).restoreItem(
                    deletedProfile,
                    index
                )
                // Undo goes through saveProfile with withPrimid = true, alongside putting the profile
                // back into the adapter.
                loginViewModel.saveProfile(
                    deletedProfile.copy(withPrimid = true)
                )
            }
            // Expects the Snackbar's first child to be a SnackbarContentLayout; the action button
            // is its actionView.
            val textView =
                ((snackbar.view as ViewGroup).getChildAt(0) as SnackbarContentLayout).actionView
            // Colors the UNDO action yellow before showing the Snackbar.
            textView.setTextColor(Color.YELLOW)
            snackbar.show()
        }
    }

}
