/*
 * Shows a list of passengers for check-in confirmation and reports which one is tapped.
 * onCreateViewHolder inflates one row binding per holder; onBindViewHolder then wires the row's
 * click to callback and fills the row through CartPaxViewHolder.bind. The adapter reads the
 * passengers list by index on every bind and every click.
 */
package com.ralrimex.android.flyone.ui.mmb.checkin.confirmation

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pritarel.tma.base.models.shared.Passenger
import com.ralrimex.android.flyone.databinding.ConfirmCheckinPaxListItemBinding
import com.ralrimex.android.flyone.utils.nameForPaxType
import com.ralrimex.android.flyone.utils.nameOrType

class ConfirmationPaxAdapter(
    private val context: Context?,
    private val passengers: MutableList<Passenger> = mutableListOf(),
    var callback: ((Int) -> Unit)?
) :
    RecyclerView.Adapter<ConfirmationPaxAdapter.CartPaxViewHolder>() {

    class CartPaxViewHolder(
        val view: ConfirmCheckinPaxListItemBinding
    ) : RecyclerView.ViewHolder(view.root) {
        /**
         * The name line comes from nameOrType, given this passenger alone as the list. The type
         * line is the string resource that nameForPaxType returns for paxType, with false as its
         * second argument.
         */
        fun bind(pax: Passenger) {
            view.checkinPaxListName.text =
                pax.nameOrType(
                    view.root.context,
                    listOf(pax)
                )
            view.checkinPaxListType.text = view.root.context?.getString(
                nameForPaxType(pax.paxType, false)
            )
        }
    }

    override fun getItemCount(): Int {
        return passengers.size
    }

    override fun onBindViewHolder(holder: CartPaxViewHolder, position: Int) {

        // callback is read when the row is tapped, not when it is bound, so a callback assigned
        // later still receives the click. passengerNumber must be non-null by then, or the !!
        // throws.
        holder.itemView.setOnClickListener {
            callback?.invoke(passengers[position].passengerNumber!!)
        }

        holder.bind(passengers[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CartPaxViewHolder {
        val binding =
            ConfirmCheckinPaxListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CartPaxViewHolder(binding)
    }
}
