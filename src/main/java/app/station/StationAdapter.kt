/*
 * Shows stations grouped under country headers in a RecyclerView, with a search filter and one
 * tracked selection. The constructor and filter both pass stations through buildItems, which
 * yields a flat list of header items, each followed by its country's stations. displayedItems
 * holds that list and drives item count, view types and binding. filter replaces the whole list
 * and redraws it, while selectStation redraws only the old and new selected rows.
 */
package app.station

import android.graphics.Typeface
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.pritarel.tma.base.models.station.Station
import com.ralrimex.android.flyone.R
import com.ralrimex.android.flyone.databinding.ListHeaderBinding
import com.ralrimex.android.flyone.databinding.ListItemStationItBinding
import java.text.Normalizer
import java.util.Locale
import kotlin.jvm.internal.Ref

class StationAdapter(
    allStations: ArrayList<Station>,
    var selectedStation: Station?,
    private val countries: List<String>,
    private val listener: ((Station, Station?) -> Unit)?,
    private val matchCountry: Boolean,
    private val showCheckBoxes: Boolean,
    private val boldCountryList: List<String>
) : RecyclerView.Adapter<ViewHolderBase>() {



    /**
     * Kept unfiltered so a blank query in filter can rebuild the full grouped list; buildItems may
     * rename these stations' country in place.
     */
    val allStations = allStations
    private val displayedItems: MutableList<StationListItem> =
        buildItems(allStations).toMutableList()


    /**
     * Rebuilds displayedItems from allStations for the query, then redraws everything. A blank
     * query restores all stations in input order; otherwise the matches are sorted and regrouped.
     */
    fun filter(layoutNoStation: ConstraintLayout?, text: String) {

        displayedItems.clear()
        if (text.isBlank()) {

            displayedItems.addAll(buildItems(allStations) as MutableList<StationListItem>)
        } else {


            // Made visible for any non-blank query, whatever the number of matches.
            layoutNoStation?.visibility = View.VISIBLE

            var list: MutableList<Station> = ArrayList()
            // Lowercases, splits accented letters into base letter plus combining marks (NFD) and
            // strips the marks, so "Zürich" becomes "zurich".
            val textNorm = Normalizer.normalize(
                text.lowercase(Locale.getDefault()),
                Normalizer.Form.NFD
            )
                .replace("\\p{Mn}+".toRegex(), "")

            Log.d("MAINTAG", "filter: ${textNorm}")
            for (station in allStations) {
             val nameNorm=  Normalizer.normalize(
               ((station.name)).lowercase(Locale.getDefault()),
                 Normalizer.Form.NFD
            ).replace("\\p{Mn}+".toRegex(), "")
                Log.d("MAINTAG", "name: ${nameNorm}")

                val stationNameNorm=     Normalizer.normalize(
                    ((station.name)).lowercase(Locale.getDefault()),
                    Normalizer.Form.NFD
                ).replace("\\p{Mn}+".toRegex(), "")
                val stationCodeMatch=   (station.code).lowercase(Locale.getDefault())
                val stationCountryNorm=    Normalizer.normalize(
                    ((station.country)).lowercase(Locale.getDefault()),
                    Normalizer.Form.NFD
                ).replace("\\p{Mn}+".toRegex(), "")
                // The first check that hits adds the station, so each station is added at most
                // once. The checks run in order: name (normalized), code (lowercased only),
                // country (normalized, only if matchCountry), then each alias as stored, without
                // lowercasing or normalizing.
                when {
                    stationNameNorm.contains(textNorm) -> {
                        list.add(station)

                    }
                    stationCodeMatch.contains(textNorm) -> {

                        list.add(station)
                    }
                    matchCountry && stationCountryNorm.contains(textNorm) -> {
                        list.add(station)

                    }
                    else -> {

                        for (alias in station.alias) {
                            if (alias.contains(textNorm)) {
                                list.add(station)

                                break
                            }
                        }
                    }
                }
            }

            // Sorts matches by name, then code, then country. Because buildItems groups countries
            // by first appearance, matches Paris(FR), Berlin(DE), Lyon(FR) become DE[Berlin],
            // FR[Lyon, Paris].
            val nameComparator = compareBy<Station> { it.name }
            val comparator = nameComparator.thenBy { it.code }.thenBy { it.country }

            val dispItems = list.sortedWith(comparator).toMutableList()
            displayedItems.addAll(buildItems(dispItems as ArrayList<Station>) as MutableList<StationListItem>)

        }
        notifyDataSetChanged()
    }

    /**
     * Rows are found by station code, and the previous row is looked up before selectedStation is
     * replaced.
     */
    fun selectStation(station: Station) {
        if (selectedStation != station) {
            //find the prev one and update
            var index = displayedItems.indexOf(displayedItems.find { !it.isHeader && it.station.code == selectedStation?.code })
            selectedStation = station
            notifyItemChanged(index)
            //select the new one and update
            if (selectedStation != Station()) {
                index = displayedItems.indexOf(displayedItems.find { !it.isHeader && it.station.code == selectedStation?.code })
                notifyItemChanged(index)
            }
        }
    }

    /**
     * Renames "United States" to "United States of America" on the station objects themselves, so
     * both spellings share one header and the caller's stations keep the new name.
     */
    private fun buildItems(stations: ArrayList<Station>): ArrayList<StationListItem> {

        stations.forEach {
            if(it.country== "United States"){
                it.country = "United States of America"
            }
        }

        // Distinct countries keep their first-appearance order.
        val countries = stations.map { it.country }.toSet().toList()

        val list = arrayListOf<StationListItem>()
        countries.forEach {

            val isBold = boldCountryList.any { bc->
                bc==it
            }

            // Each header is followed directly by its country's stations in input order. For
            // example, A(FR), B(DE), C(FR) give Header FR, A, C, Header DE, B.
            list.add(
                StationListItem().apply {
                header= CountryHeader(it, isBold)
                isHeader=true
            })
            val stsList = stations.filter { st -> st.country == it }
            list.addAll(stsList.map {
                    StationListItem().apply {
                    station=it
                    isHeader=false
                } })
        }
        return list
    }

    override fun getItemCount() = displayedItems.size

    override fun getItemViewType(position: Int) =
        if (displayedItems[position].isHeader)
            TYPE_HEADER
        else
            TYPE_ITEM

    override fun onBindViewHolder(holder: ViewHolderBase, pos: Int) {


        val item = displayedItems[pos]
        when (holder) {
            is StationViewHolder -> {
                val station = item.station
                val selectedStationVar = selectedStation
                val nameView = holder.nameView
                val binding = holder.binding
                // The label is "name (code)", or "name, suffix (code)" when a suffix exists.
                if (station.suffix.isNullOrEmpty())
                    nameView.text = "${station.name} (${station.code})"
                else
                    nameView.text = "${station.name}, ${station.suffix} (${station.code})"


                // Only ferry stations show the end icon; every other type hides it, which also
                // resets recycled rows.
                when (station.stationType) {
                    "FLIGHT" -> binding.endIcon.visibility=View.GONE
                    "FERRY" -> {
                        binding.endIcon.visibility=View.VISIBLE
                        binding.endIcon.setImageResource(R.drawable.ic_ferry)
                    }
                    else -> {
                        binding.endIcon.visibility=View.GONE
                    }
                }

                // Only stations in the NEARBY group show a distance, and other rows get empty
                // text.
                holder.subtitleView.text =
                    if (station.country == "NEARBY") station.displayedDistance else ""

                // Captures the selection at bind time. A click passes this snapshot, not the
                // selectedStation current at click time.
                val selectedStation = Ref.ObjectRef<Station?>()
                selectedStation.element = selectedStationVar

                // The checkbox and text color are set only when a selection exists; a row is
                // checked when its code equals the selected code.
                if (selectedStationVar != null) {
                    holder.checkBox.isChecked = station.code == selectedStationVar.code
                    if (station.code == selectedStationVar.code) {
                    } else {
                    }
                    val resolvedAttr = android.util.TypedValue()
                    nameView.context.theme.resolveAttribute(R.attr.station_text_color, resolvedAttr, true)
                    nameView.setTextColor(resolvedAttr.data)
                }
                if (holder.selectable)
                    binding.radioButton.visibility=View.VISIBLE
                else
                    binding.radioButton.visibility=View.GONE

                binding.root.setOnClickListener {
                    listener?.invoke(station, selectedStation.element)
                }
            }
            is HeaderViewHolder -> {
                // The NEARBY and RECENT groups get localized titles, while real countries show as
                // stored.
                var country = item.header.country
                when (country) {
                    "NEARBY" -> {
                        country = holder.titleView.context.getString(R.string.nearby_airports)
                    }
                    "RECENT" -> {
                        country = holder.titleView.context.getString(R.string.recent_research)
                    }
                }
                holder.titleView.text = country
                holder.titleView.setTypeface(null,if (item.header.isBold) Typeface.BOLD else Typeface.NORMAL)

            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderBase {
        // Each binding looks up its required views and throws with the name of a missing one.
        val inflater = LayoutInflater.from(parent.context)
        // viewType comes from getItemViewType, and any other value throws.
        when (viewType) {
            TYPE_HEADER -> {
                return HeaderViewHolder(ListHeaderBinding.inflate(inflater, parent, false))
            }
            TYPE_ITEM -> {
                return StationViewHolder(ListItemStationItBinding.inflate(inflater, parent, false), showCheckBoxes)
            }
            else -> throw (IllegalStateException("Unhandled view holder."))
        }
    }

    companion object {
        private val TYPE_HEADER = 0
        private val TYPE_ITEM = 1
    }
}
