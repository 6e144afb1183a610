/*
 * Shows the passengers of a booking for a name change, each row with a checkbox that expands an
 * editor for first name, last name and gender. Edits are written straight into the
 * ChangeNamePassenger objects in the constructor's passengers list. After text edits and checkbox
 * changes, the whole list is handed to passengerLoader. The listener callback gets whether any
 * checked passenger differs from its stored name or gender. Unchecking a row restores the values
 * captured in bindItem.
 */
package com.ralrimex.android.flyone.ui.mmb.changeName

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ralrimex.android.flyone.R
import com.ralrimex.android.flyone.databinding.ItemChangeNamePassengersBinding
import com.ralrimex.android.flyone.utils.firstName
import com.ralrimex.android.flyone.utils.lastName

/**
 * passengers is read and changed by every ViewHolder through the inner-class reference.
 * firstItemDisabled locks the checkbox of the row at position 0.
 */
class PassengerListAdapter(
    private var passengers: List<ChangeNamePassenger> = mutableListOf(),
    val listener: (Boolean) -> Unit,
    val passengerLoader: (List<ChangeNamePassenger>) -> Unit,
    private var firstItemDisabled: Boolean = false,
) : ListAdapter<ChangeNamePassenger, PassengerListAdapter.ViewHolder>(
    DiffCallback()
) {
    /**
     * The count comes from currentList, filled by submitList, while rows are bound from
     * passengers, so passengers needs at least as many entries as currentList.
     */
    override fun getItemCount(): Int {
        return currentList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindItem(passengers[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemChangeNamePassengersBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // Only listener is passed in; passengerLoader and passengers are reached through the
        // enclosing adapter.
        return ViewHolder(
            binding,
            listener,
        )
    }

    /**
     * Inner, so its watchers can reach passengers, passengerLoader and firstItemDisabled.
     */
    inner class ViewHolder(
        private val itemBinding: ItemChangeNamePassengersBinding,
        private val listener: (Boolean) -> Unit,
    ) : RecyclerView.ViewHolder(itemBinding.root) {

        /**
         * These are the values taken at the last bind, which the checkbox listener writes back on
         * uncheck. Before any bind they are null, and toString then gives "null".
         */
        var originalFirstName: String? = null
        var originalLastName: String? = null
        var originalGender: String? = null


        /**
         * Listeners are attached once per holder, not per bind, so each call acts on whichever
         * passenger sits at bindingAdapterPosition when it fires.
         */
        init {
            itemBinding.includeExpanded.fieldFirstName.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {

                    // If name is null, the safe call skips the write, but both callbacks still
                    // run.
                    passengers[bindingAdapterPosition].passenger.name?.first = s.toString()
                    // True when any checked passenger has a changed name or gender
                    val filĞtered =
                        passengers.any { it.isChecked && (it.newName != it.passenger.firstName(itemView.context) || it.newLastName != it.passenger.lastName() || it.gender != it.passenger.gender) }
                    listener.invoke(filĞtered)

                    // The full list is reported, not just the edited entry, so the caller sees
                    // every passenger's current state.
                    passengerLoader.invoke(passengers)
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }
            }
            )
            itemBinding.includeExpanded.fieldLastName.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {

                    // Same flow as the first-name watcher, writing the last name instead.
                    passengers[bindingAdapterPosition].passenger.name?.last = s.toString()
                    val filĞtered =
                        passengers.any { it.isChecked && (it.newName != it.passenger.firstName(itemView.context) || it.newLastName != it.passenger.lastName() || it.gender != it.passenger.gender) }
                    listener.invoke(filĞtered)
                    passengerLoader.invoke(passengers)
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }
            }
            )

            // Checking expands the row with animation and marks the passenger. Unchecking
            // collapses the row and rolls the passenger back to the bound values.
            itemBinding.checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
                val passenger = passengers[bindingAdapterPosition]

                if (isChecked) {
                    itemBinding.paxEnpandable.setExpanded(true, true)
                    passengers[bindingAdapterPosition].isChecked = true
                } else {
                    itemBinding.paxEnpandable.collapse()
                    passenger.isChecked = false

                    passenger.passenger.name?.first = originalFirstName.toString()
                    passenger.passenger.name?.last = originalLastName.toString()
                    // This sets the wrapper's gender field. setupGenderUI below also stores the
                    // value in passenger.passenger.gender.
                    passenger.gender = originalGender.toString()

                    setupGenderUI(originalGender.toString())
                    // setText fires the watchers from init, which write the restored names again
                    // and refresh the listener result.
                    itemBinding.includeExpanded.fieldFirstName.setText(originalFirstName)
                    itemBinding.includeExpanded.fieldLastName.setText(originalLastName)
                }

                passengerLoader.invoke(passengers)
            }
        }

        /**
         * Only the exact string "Male" selects male; any other value, such as "Female" or "null",
         * highlights the female option. Returns the gender it was given.
         */
        private fun setupGenderUI(gender: String): String {
            val isMale = gender == "Male"

            setGenderStyle(itemBinding.includeExpanded.textMale, isMale)
            setGenderStyle(itemBinding.includeExpanded.textFemale, !isMale)

            passengers[bindingAdapterPosition].passenger.gender = gender
            return gender
        }

        /**
         * The selected option gets the filled drawable and white text. The other option loses its
         * background and takes the accent colour.
         */
        private fun setGenderStyle(view: TextView, isSelected: Boolean) {
            val primaryColor = ContextCompat.getColor(itemView.context, R.color.colorAccent)
            val whiteColor = ContextCompat.getColor(itemView.context, R.color.white)

            if (isSelected) {
                view.setBackgroundResource(R.drawable.blue_button_gender)
                view.setTextColor(whiteColor)
            } else {
                view.background = null
                view.setTextColor(primaryColor)
            }
        }


        /**
         * currentGender is captured at bind time. The click handlers compare each checked
         * passenger's stored gender with that captured value, not with the wrapper's gender field
         * as the text watchers do. Handlers are replaced on each bind, and they call listener but
         * not passengerLoader.
         */
        private fun setupGenderSelection(currentGender: String) {
            itemBinding.includeExpanded.textFemale.setOnClickListener {

                setupGenderUI("Female")

                val filĞtered = passengers.any {
                    it.isChecked && (
                            it.newName != it.passenger.firstName(itemView.context) ||
                                    it.newLastName != it.passenger.lastName() ||
                                    it.passenger.gender != currentGender
                            )
                }

                listener.invoke(filĞtered)
            }

            itemBinding.includeExpanded.textMale.setOnClickListener {

                setupGenderUI("Male")

                val filĞtered = passengers.any {
                    it.isChecked && (
                            it.newName != it.passenger.firstName(itemView.context) ||
                                    it.newLastName != it.passenger.lastName() ||
                                    it.passenger.gender != currentGender
                            )
                }

                listener.invoke(filĞtered)
            }
        }

        /**
         * position is used only for the first-row lock.
         */
        fun bindItem(
            passenger: ChangeNamePassenger,
            position: Int
        ) {


            // Captured before the setText calls below, so a later uncheck returns to the values
            // present when the row was bound.
            originalFirstName = passenger.passenger.firstName(itemView.context)
            originalLastName = passenger.passenger.lastName()
            originalGender = passenger.passenger.gender


            // The info text and image are shown only when isFeeAplicable is false.
            itemBinding.includeExpanded.passengerInfoText.visibility = if(passenger.isFeeAplicable){
                View.GONE
            }else{
                View.VISIBLE
            }

            itemBinding.includeExpanded.imageView.visibility = if(passenger.isFeeAplicable){
                View.GONE
            }else{
                View.VISIBLE
            }

            // The else branch re-enables the row, because a recycled holder may have shown row 0
            // before.
            if (position == 0 && firstItemDisabled) {
                itemBinding.checkBox.isEnabled = false
                itemBinding.root.setBackgroundResource(R.drawable.bg_disabled)
            } else {
                itemBinding.checkBox.isEnabled = true
                itemBinding.root.setBackgroundResource(R.drawable.grey_button)
            }
            itemBinding.passengerName.text =
                "${passenger.passenger.firstName(itemView.context)} ${passenger.passenger.lastName()}"
            // These setText calls fire the init watchers, so binding writes the same names back
            // and invokes both callbacks.
            itemBinding.includeExpanded.fieldFirstName.setText(passenger.passenger.firstName(itemView.context))
            itemBinding.includeExpanded.fieldLastName.setText(passenger.passenger.lastName())

            // Both calls read the wrapper's gender field; setupGenderUI copies it into
            // passenger.passenger.gender.
            setupGenderUI(passenger.gender)
            setupGenderSelection(passenger.gender)

        }
    }


    /**
     * Both checks compare only first names read with a null context. Two passengers with the same
     * first name count as the same item with the same content, and a change to last name or gender
     * alone is not seen as a content change.
     */
    class DiffCallback : DiffUtil.ItemCallback<ChangeNamePassenger>() {
        override fun areContentsTheSame(
            oldItem: ChangeNamePassenger,
            newItem: ChangeNamePassenger,
        ): Boolean {
            return oldItem.passenger.firstName(null) == newItem.passenger.firstName(null)
        }

        override fun areItemsTheSame(
            oldItem: ChangeNamePassenger,
            newItem: ChangeNamePassenger
        ): Boolean {
            return oldItem.passenger.firstName(null) == newItem.passenger.firstName(null)
        }
    }
}
