/*
 * Shows a country's states in a searchable list and reports a tapped state through the callback.
 * The adapter keeps its own copy of the states, sorted by name once at construction. filter
 * rebuilds that copy from country.states and redraws the whole list, and every bind attaches the
 * callback to the row it fills.
 */
package com.ralrimex.android.flyone.ui.dialog.statepicker

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pritarel.tma.base.models.country.Country
import com.pritarel.tma.base.models.country.State
import com.ralrimex.android.flyone.databinding.CountryListItemBinding
import java.text.Normalizer
import java.util.Locale
import java.util.regex.Pattern

class StateAdapter(private val country: Country?, private var callback: ((State) -> Unit)? = null) : RecyclerView.Adapter<StateAdapter.ViewHolder>() {
    /**
     * A separate mutable copy, so clearing and refilling it while filtering leaves the country's
     * own list untouched; a null country or null states list gives an empty list.
     */
    private var filteredStates: MutableList<State> = country?.states?.toMutableList() ?: mutableListOf()

    init {

        if (filteredStates.size > 1) {

            filteredStates.sortBy { it -> it.name }
        }
    }

    /**
     * Reuses the country row layout and hides its code field, since a state has only a name to
     * show.
     */
    class ViewHolder(val viewBinding: CountryListItemBinding) : RecyclerView.ViewHolder(viewBinding.root) {
        fun bind(state: State, callback: ((State) -> Unit)? = null) {
            viewBinding.textCountry.text = state.name
            viewBinding.textCode.visibility = View.GONE

            // The listener captures this bind's state, so a recycled row reports whichever state
            // it currently shows.
            viewBinding.root.setOnClickListener { callback?.invoke(state) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val adapterLayout = CountryListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return ViewHolder(adapterLayout)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(filteredStates[position], callback)
    }

    override fun getItemCount() = filteredStates.size

    /**
     * Matches ignore accents and case: NFD splits "São" into "Sa", a combining tilde and "o", and
     * removing non-ASCII characters leaves "Sao", so the query "sao" matches "São Paulo".
     */
    fun filter(text: String) {
        // Normalize the text.
        val normalized = Normalizer.normalize(text, Normalizer.Form.NFD)
        val pattern = Pattern.compile("[^\\p{ASCII}]")
        val normalizedText = pattern.matcher(normalized).replaceAll("")

        filteredStates.clear()

        // An empty query, or one that is empty once non-ASCII characters are removed, restores the
        // full list instead of showing nothing.
        if (normalizedText.isNotEmpty() && country?.states != null) {
            country.states?.forEach { state ->
                var name = state.name.lowercase(Locale.getDefault())
                name = Normalizer.normalize(name, Normalizer.Form.NFD)
                name = pattern.matcher(name).replaceAll("")

                // A state is also kept when the query matches its fallbackName, which is
                // normalized the same way.
                var fallbackName = state.fallbackName.lowercase(Locale.getDefault())
                fallbackName = Normalizer.normalize(fallbackName, Normalizer.Form.NFD)
                fallbackName = pattern.matcher(fallbackName).replaceAll("")

                if (name.contains(normalizedText.lowercase(Locale.getDefault())) || fallbackName.contains(normalizedText.lowercase(Locale.getDefault()))) {
                    filteredStates.add(state)
                }
            }
            notifyDataSetChanged()
        } else {
            filteredStates = country?.states?.toMutableList() ?: mutableListOf()
            notifyDataSetChanged()
        }
    }
}
