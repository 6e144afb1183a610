/*
 * Shows one row per passenger with its name and translated type and keeps a set of selected
 * passenger numbers that the checkboxes read and write. Tapping the row flips the checkbox, and
 * each checkbox change updates selectedPax and hands the list to callback. When checkedIn is true
 * the checkbox is hidden and the row click removed, so nothing can be selected.
 */
package com.ralrimex.android.flyone.ui.mmb.checkin

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pritarel.tma.base.models.shared.Passenger
import com.ralrimex.android.flyone.databinding.CheckinPaxListItemBinding
import com.ralrimex.android.flyone.utils.nameForPaxType
import com.ralrimex.android.flyone.utils.nameOrType

class CheckinPaxAdapter(
    private val context: Context?,
    private var passengers: List<Passenger> = arrayListOf(),
    private val checkedIn: Boolean,
    var callback: ((ArrayList<Int>) -> Unit)?
) :
    RecyclerView.Adapter<CheckinPaxAdapter.CartPaxViewHolder>() {

    /**
     * Stored per passenger number rather than per position, and read back on every bind, so a
     * recycled row still shows the right state.
     */
    var selectedPax = arrayListOf<Int>()

    override fun getItemCount(): Int = passengers.size

    override fun onBindViewHolder(holder: CartPaxViewHolder, position: Int) {
        holder.bind(passengers[position])
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CartPaxViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val viewBinding = CheckinPaxListItemBinding.inflate(
            layoutInflater, parent, false
        )
        return CartPaxViewHolder(viewBinding)
    }

    inner class CartPaxViewHolder(val view: CheckinPaxListItemBinding) :
        RecyclerView.ViewHolder(view.root) {

        fun bind(item: Passenger) {
            view.checkinPaxListName.text =
                item.nameOrType(context, arrayListOf(item))
            view.checkinPaxListType.text = context?.getString(nameForPaxType(item.paxType, false))

            // The row only flips the checkbox, so the change reaches selectedPax and callback
            // through the checkbox listener below.
            view.root.setOnClickListener {
                view.checkinPaxCheckbox.isChecked = !view.checkinPaxCheckbox.isChecked
            }

            // Detaching first stops a recycled holder's old listener from firing for the previous
            // passenger when isChecked is set for the new one.
            view.checkinPaxCheckbox.setOnCheckedChangeListener(null)
            view.checkinPaxCheckbox.isChecked =
                item.passengerNumber?.let { selectedPax.contains(it) } == true

            view.checkinPaxCheckbox.setOnCheckedChangeListener { checkbox, isChecked ->
                if (isChecked) {
                    selectedPax.add(item.passengerNumber!!)
                } else {
                    selectedPax.remove(item.passengerNumber!!)
                }
                // The callback gets selectedPax itself after each add or remove.
                selectedPax.let { callback?.invoke(it) }
            }

            // Clearing the row listener set above keeps a tap on a hidden checkbox from changing
            // the selection.
            if (checkedIn) {
                view.checkinPaxCheckbox.visibility = View.GONE
                view.root.setOnClickListener(null)
            }
        }
    }

}
