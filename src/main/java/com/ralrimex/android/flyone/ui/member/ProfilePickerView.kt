/*
 * Shows a dismissable list of traveller profiles taken from the activity-scoped MainViewModel,
 * with buttons to log in, sign up or add a profile, and a tap on a row to edit it. Navigation is
 * handed to the host by casting to MainActivity, so this view must be shown from that activity.
 * Swiping a row left removes it from the adapter, deletes it through LoginViewModel and offers a
 * snackbar whose undo reinserts the row and saves the profile again. The optional callback given
 * to newInstance runs each time the dialog is dismissed.
 */
package com.ralrimex.android.flyone.ui.member

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.DividerItemDecoration
import com.google.android.material.snackbar.SnackbarContentLayout
import com.pritarel.tma.base.models.user.Profile
import com.ralrimex.android.flyone.R
import com.ralrimex.android.flyone.databinding.ProfilePickerViewBinding
import com.ralrimex.android.flyone.ui.main.MainActivity
import com.ralrimex.android.flyone.ui.main.MainViewModel
import com.ralrimex.android.flyone.ui.signup.SignUpActivity
import dagger.hilt.android.AndroidEntryPoint
import com.google.android.material.snackbar.Snackbar

@AndroidEntryPoint
@StabilityInferred(parameters = 0)
class ProfilePickerView: Hilt_ProfilePickerView<ProfilePickerViewBinding>(), RecyclerItemTouchHelper.RecyclerItemTouchHelperListener {
    /**
     * Stays null unless newInstance gets a title, in which case titleText yields an empty string.
     */
    private var title: String? = null
    /**
     * Invoked from onDismiss, so it runs however the dialog closes: login, sign-up or the left
     * header button.
     */
    private var callback: (() -> Unit)? = null

    override val titleText: String
        get() = title.orEmpty()

    /**
     * Shared with the host activity, so the profile list is the one the activity holds;
     * loginViewModel below belongs to this fragment alone.
     */
    private val mainViewModel: MainViewModel by activityViewModels()
    private val loginViewModel: LoginViewModel by viewModels()


    override fun setupViewBinding(inflater: LayoutInflater, container: ViewGroup?): ProfilePickerViewBinding {
        return ProfilePickerViewBinding.inflate(inflater, container, false)
    }

    override fun init() {
        binding.profilePickerLogin.setOnClickListener {
            (requireActivity() as MainActivity).goToMember()
            dismiss()
        }
        binding.profilePickerSignup.setOnClickListener {
            startActivity(Intent(requireActivity(), SignUpActivity::class.java))
            dismiss()
        }

        headerBinding.titlebarBsBtnLeft.visibility = View.VISIBLE
        headerBinding.titlebarBsBtnLeft.setOnClickListener {
            dismiss()
        }

        headerBinding.titlebarBsBtnRight.visibility = View.GONE

        binding.addProfile.setOnClickListener {
            newProfile()
        }

        setFullSize()

        // Tied to viewLifecycleOwner; only a false insert result shows the profile_exists toast,
        // and a true result shows nothing.
        loginViewModel.getInsertLocalProfileResult().observe(viewLifecycleOwner) {
            if (!it) {
                Toast.makeText(context, getString(R.string.profile_exists), Toast.LENGTH_SHORT).show()
            }
        }

        binding.profilePickerList.itemAnimator = DefaultItemAnimator()
        binding.profilePickerList.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))

        // Implement swipe to delete action
        val itemTouchHelperCallback = RecyclerItemTouchHelper(0, ItemTouchHelper.LEFT, this)
        // The callback has no drag directions and LEFT as its only swipe direction, so rows can
        // only be swiped leftwards, and each swipe arrives in onSwiped below.
        ItemTouchHelper(itemTouchHelperCallback).attachToRecyclerView(binding.profilePickerList)
    }

    // Create new instance of the fragment
    companion object {
        /**
         * Null arguments leave the fields null, so newInstance(null, null) gives an empty title
         * and no dismiss callback.
         */
        fun newInstance(title: String?, callback: (() -> Unit)?): ProfilePickerView {
            val fragment = ProfilePickerView()
            title?.let {
                fragment.title = it
            }
            callback?.let {
                fragment.callback = it
            }
            return fragment
        }

    }

    fun editProfile(profile: Profile) {
        (requireActivity() as MainActivity).goToEditProfile(profile.primId)
    }

    fun newProfile() {
        (requireActivity() as MainActivity).addNewProfile()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after super.onDismiss has finished the dismissal.
        callback?.let { it() }
    }

    override fun onResume() {
        super.onResume()

        // A fresh adapter is built on every resume from mainViewModel.allProfiles, so the list
        // shows that collection as it stands at that moment.
        binding.profilePickerList.adapter = TravellerProfilesAdapter(mainViewModel.allProfiles) {
            editProfile(it)
        }
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder?, direction: Int, position: Int) {
        if (viewHolder is TravellerProfilesAdapter.MyTravellerProfilesViewHolder){
            val adapter = binding.profilePickerList.adapter as TravellerProfilesAdapter

            // get the removed item name to display it in snack bar
            val name = adapter.nameForPosition(viewHolder.adapterPosition)

            // backup of removed item for undo purpose
            val removedProfile = adapter.profileForPosition(viewHolder.adapterPosition)
            // Name, profile and index are read before removeItem because removal shifts the rows
            // below; removedIndex lets undo put the row back in place, e.g. swiping row 2 of 5 and
            // pressing undo reinserts it at 2.
            val removedIndex = viewHolder.adapterPosition

            // remove the item from recycler view
            adapter.removeItem(viewHolder.adapterPosition)

            // The deletion is requested at once, not when the snackbar closes, so undo has to save
            // the profile again.
            loginViewModel.deleteProfile(removedProfile)

            // showing snack bar with Undo option
            val snackbar = Snackbar.make(binding.pickerContent, "$name deleted!", Snackbar.LENGTH_LONG)
            // Restores the row into the adapter current at tap time and saves a copy of the
            // removed profile through loginViewModel.
            snackbar.setAction("UNDO") { // undo is selected, restore the deleted item
                (binding.profilePickerList.adapter as TravellerProfilesAdapter).restoreItem(removedProfile, removedIndex)
                loginViewModel.saveProfile(removedProfile.copy())
            }
            // Reaches into the snackbar's first child to colour the UNDO action yellow; the casts
            // depend on Snackbar's default layout.
            val textView = ((snackbar.view as ViewGroup).getChildAt(0) as SnackbarContentLayout).actionView
            textView.setTextColor(Color.YELLOW)
            snackbar.show()
        }
    }
}
