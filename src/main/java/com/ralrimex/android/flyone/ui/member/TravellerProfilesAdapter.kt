/*
 * Shows traveller profiles in a RecyclerView, each row with the person's name and, when present,
 * passport number and expiry date, and passes a tapped row's Profile to the listener. The adapter
 * keeps the list it was given and edits it in place. Each edit is followed by the matching notify
 * call so the view stays in step with the data: removeItem and restoreItem change one position,
 * while refresh replaces everything.
 */
package com.ralrimex.android.flyone.ui.member

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.pritarel.tma.base.models.user.Profile
import com.ralrimex.android.flyone.R
import com.ralrimex.android.flyone.databinding.ProfilePickerRowBinding

class TravellerProfilesAdapter(
    private val items:ArrayList<Profile>,
    val listener: ((Profile) -> Unit)
) : RecyclerView.Adapter<TravellerProfilesAdapter.MyTravellerProfilesViewHolder>() {

    /**
     * Joins first and last name with a space, so Ann and Lee give "Ann Lee". A position outside
     * the list throws IndexOutOfBoundsException.
     */
    fun nameForPosition(position:Int) = items[position].name.run { "$first $last" }

    fun profileForPosition(position:Int) = items[position]

    fun refresh(profiles:ArrayList<Profile>) {
        // The copy matters when profiles is the same list as items, because clearing items would
        // otherwise empty the source before addAll runs.
        val newItems = ArrayList(profiles)
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    fun removeItem(position: Int) {
        items.removeAt(position)
        notifyItemRemoved(position)
    }

    fun restoreItem(profile: Profile, position: Int) {
        // The position may equal the current size, which appends the profile; a larger position
        // throws.
        items.add(position, profile)
        notifyItemInserted(position)
    }

    override fun onBindViewHolder(holder: MyTravellerProfilesViewHolder, position: Int) {
        val member = items[position]
        holder.bind(member, listener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyTravellerProfilesViewHolder {
        return MyTravellerProfilesViewHolder(
            ProfilePickerRowBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int = items.size

    class MyTravellerProfilesViewHolder(val view: ProfilePickerRowBinding) : RecyclerView.ViewHolder(view.root) {
        /**
         * These are assigned only in bind, so reading either before a row is bound throws
         * UninitializedPropertyAccessException.
         */
        lateinit var viewForeground: View
        lateinit var viewBackground: View

        fun bind(profile: Profile, listener: ((Profile) -> Unit)) {
            view.apply {
                root.isVisible = true
                viewForeground = profilePickerRowForeground
                viewBackground = profilePickerRowBackground
                profilePickerRowName.text = root.context.getString(R.string.currency_price_format,profile.name.first,profile.name.last)
                // Only the first passport document is shown, and each passport label is hidden
                // when its value is null or empty.
                val passport = profile.travelDocuments.firstOrNull { it.isPassport }
                if (passport != null) {
                    profilePickerRowPassportValue.text = passport.documentNumber
                    profilePickerRowPassportExpValue.text = passport.expiryDate
                    passportInfo.isVisible = !passport.documentNumber.isNullOrEmpty()
                    profilePickerRowPassportExp.isVisible = !passport.expiryDate.isNullOrEmpty()
                } else {
                    profilePickerRowPassportValue.text = null
                    profilePickerRowPassportExpValue.text = null
                    passportInfo.isVisible = false
                    profilePickerRowPassportExp.isVisible = false
                }

                root.setOnClickListener {
                    listener.invoke(profile)
                }
            }
        }
    }
}
