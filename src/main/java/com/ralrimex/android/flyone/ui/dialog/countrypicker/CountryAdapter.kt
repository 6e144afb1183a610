/*
 * Lists countries in a RecyclerView with a name filter and a click callback. The full list given
 * at construction never changes. filter rebuilds filteredCountries from it, and every count and
 * bind reads only that filtered list, so positions refer to filtered entries.
 */
package com.ralrimex.android.flyone.ui.dialog.countrypicker

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ralrimex.android.flyone.R
import java.util.Locale

class CountryAdapter(
    private val countries: List<Country>,
    private val displayPhonePrefix: Boolean,
    private var callback: ((country: Country) -> Unit)? = null
) : RecyclerView.Adapter<CountryAdapter.ViewHolder>() {

    /**
     * Starts as a copy holding every country, so nothing is hidden before filter is first called.
     */
    private var filteredCountries = countries.toMutableList()

    fun filter(text: String) {
        filteredCountries.clear()
        if (text.isEmpty()) {
            filteredCountries = countries.toMutableList()
        } else {
            for (country in countries) {
                // Case-insensitive substring match on the name only; "AN" matches both "France"
                // and "Japan".
                if (country.name.lowercase(Locale.ROOT)
                        .contains(text.lowercase(Locale.ROOT))
                ) filteredCountries.add(country)
            }
        }
        notifyDataSetChanged()
    }

    class ViewHolder(val view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.country_list_item, parent, false
            )
        )
    }

    override fun getItemCount(): Int {
        return filteredCountries.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val country = filteredCountries[position]

        holder.view.findViewById<TextView>(R.id.text_country)!!.text = country.name
        // With displayPhonePrefix off, text_code is left untouched.
        if (displayPhonePrefix) {
            holder.view.findViewById<TextView>(R.id.text_code)!!.text =
                if (country.phoneCode.startsWith("+")) {
                    country.phoneCode
                } else {
                    holder.view.context.getString(R.string.prefix_sample,country.phoneCode)
                }
        }

        holder.view.setOnClickListener { callback?.invoke(country) }
    }
}
