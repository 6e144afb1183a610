/*
 * Shows each available traveller profile as a selectable row in a RecyclerView and keeps
 * selectedTravellers in step with taps. Every bound row gets the same selected list, and each
 * row's click handler edits that list in place, so the list the caller passed in changes too; the
 * listener is then given the profile and its new selected state. In single-choice mode, a tap on
 * an unselected row clears the list before adding. removeSelection and setSelected change the list
 * and rebind all rows.
 */
package com.ralrimex.android.flyone.ui.booking.searchflight

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import androidx.recyclerview.widget.RecyclerView
import com.ralrimex.android.flyone.R
import com.ralrimex.android.flyone.databinding.ItemSearchTravellerBinding
import com.pritarel.tma.base.models.user.Profile

class TravellerAdapter(
    private val searchFlightViewModel: SearchFlightViewModel?,
    private val availableTravellers: List<Profile>,
    var selectedTravellers: ArrayList<Profile>,
    private val isSingleChoice: Boolean = false,
    val listener: (Profile, Boolean) -> Unit
) :
    RecyclerView.Adapter<TravellerAdapter.MyTravellerProfilesViewHolder>() {

    override fun getItemCount() = availableTravellers.size


    class MyTravellerProfilesViewHolder(val binding: ItemSearchTravellerBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(
            profile: Profile,
            position: Int,
            lastPosition: Int,
            selectedTravellers: ArrayList<Profile>,
            listener: (Profile, Boolean) -> Unit,
            isSingleChoice: Boolean
        ) {
            binding.root.visibility = View.VISIBLE
            // Only the first and last rows get wider outer margins, in pixels; with a single row,
            // position 0 is also the last, so only the first branch runs. Reassigning layoutParams
            // makes the view lay out again.
            if (position == 0) {
                (binding.boxName.layoutParams as? MarginLayoutParams)?.setMargins(16, 0, 4, 0)
                binding.boxName.layoutParams = (binding.boxName.layoutParams as? MarginLayoutParams)
            } else if (position == lastPosition) {
                (binding.boxName.layoutParams as? MarginLayoutParams)?.setMargins(4, 0, 16, 0)
                binding.boxName.layoutParams = (binding.boxName.layoutParams as? MarginLayoutParams)
            }
            binding.textName.text =
                binding.root.context.getString(
                    R.string.price_format_help,
                    profile.name.first,
                    profile.name.last
                )
            // A row counts as selected when any selected profile has the same first and last name,
            // even if it is a different object.
            val isSelected = selectedTravellers.firstOrNull {
                profile.name.first == it.name.first && profile.name.last == it.name.last
            }
            if (isSelected != null) {
                binding.textName.isSelected = true
                binding.boxName.isSelected = true
                binding.buttonClose.visibility = View.VISIBLE
            } else {
                binding.textName.isSelected = false
                binding.boxName.isSelected = false
                binding.buttonClose.visibility = View.GONE
            }
            // The row's selected flag, not the list, decides whether a tap adds or removes; the
            // flags flip after the list changes, so the listener receives the new state.
            binding.root.setOnClickListener {
                if (binding.textName.isSelected) {
                    binding.buttonClose.visibility = View.GONE
                    selectedTravellers.remove(profile)
                } else {
                    if (isSingleChoice) selectedTravellers.clear()
                    binding.buttonClose.visibility = View.VISIBLE
                    selectedTravellers.add(profile)
                }
                binding.textName.isSelected = !binding.textName.isSelected
                binding.boxName.isSelected = !binding.boxName.isSelected
                listener.invoke(profile, binding.textName.isSelected)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MyTravellerProfilesViewHolder {
        return MyTravellerProfilesViewHolder(
            ItemSearchTravellerBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    fun removeSelection() {
        selectedTravellers.clear()
        notifyDataSetChanged()
    }

    fun setSelected(selected: ArrayList<Profile>) {
        // Keeps the caller's list itself, so later taps edit that list directly.
        selectedTravellers = selected
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: MyTravellerProfilesViewHolder, position: Int) {
        holder.bind(
            profile = availableTravellers[position],
            position = position,
            lastPosition = availableTravellers.size - 1,
            selectedTravellers,
            listener,
            isSingleChoice
        )
    }
}
