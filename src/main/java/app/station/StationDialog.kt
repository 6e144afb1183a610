/*
 * Lets the user pick a station from a searchable list in a fixed-size dialog. A caller sets the
 * public fields and then calls updateStations. That call copies and reorders the stations (recent,
 * then nearby, then the rest by name), builds a new StationAdapter and labels distances. bindViews
 * wires the views and runs both from updateStations and from onViewCreated, because stations can
 * arrive before the view exists. Each change to the search text goes to onSearchQuery, which
 * either reports an exact name or code match through onStationSelected or passes the query to the
 * adapter's filter.
 */
package app.station

import android.app.Dialog
import android.app.SearchManager
import android.content.Context
import android.location.Location
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dialog.AnalyticsDialogFragment
import app.dialog.DialogSize
import kotlin.Function0 as Thunk
import kotlin.Function2 as BinaryFunction
import com.pritarel.tma.base.models.flight.SearchFlightForm
import com.pritarel.tma.base.models.station.Station
import com.neovisionaries.i18n.CountryCode
import com.ralrimex.android.flyone.databinding.DialogStationsBinding
import com.ralrimex.android.flyone.databinding.IncludeDialogTitlebarBinding
import com.ralrimex.android.flyone.R
import java.util.ArrayList
import java.util.Locale
import kotlin.math.roundToInt

open class StationDialog : AnalyticsDialogFragment() {
    var adapter: StationAdapter? = null
    var title = ""
    var queryHint = ""
    /**
     * Called with the picked station and null as its second argument when a query matches exactly.
     * It is also handed to each adapter that updateStations builds.
     */
    var onStationSelected: BinaryFunction<Station, Station?, Unit>? = null
    /**
     * Run when the left control of the title bar is tapped.
     */
    var clickHandler: Thunk<Unit>? = null
    var backgroundResId: Int? = null
    /**
     * Chooses miles or kilometres for the distance labels; onCreateDialog overwrites it from the
     * stored preference.
     */
    var useMiles: Boolean = false
    var binding: DialogStationsBinding? = null
    /**
     * This field and the two include flags are read only when updateStations builds the adapter,
     * so they must be set before that call, as build does.
     */
    var boldCountryList: List<String> = emptyList()
    var includeNearby: Boolean = true
    var includeRecent: Boolean = true
    var filterList: List<StationListItem> = emptyList()
    /**
     * When true, the remaining stations are sorted by name in descending order.
     */
    var sortReversed = false
    var showVoiceButton = true
    /**
     * When true, a station's own country name is used over the name looked up from its code,
     * unless that name is null or blank.
     */
    var showCountryNames = false

    /**
     * With no location nothing becomes nearby, and with no past searches nothing becomes recent.
     * An empty list gives an empty adapter.
     */
    fun updateStations(stations: List<Station>, selectedStation: Station = Station(), currentLocation: Location? = null, lastSearchedAirports: List<SearchFlightForm>? = null) {
        // Copy input list and station objects to prevent mutation of injected objects
        val inputStations = stations.map { it.copy() }.toMutableList()
        val nearbyStations = ArrayList<Station>()
        val recentStations = ArrayList<Station>()

        // Extract stations that are near the device
        currentLocation?.let {
            // Sort stations based on the distance from current location
            if (inputStations.size > 1) {
                // Sorted nearest first, so the head of the list is the closest station.
                inputStations.sortBy { station -> station.distanceTo(currentLocation) }
            }

            // Pull the 3 closest stations into the nearby list
            var limit = 3
            // With fewer than three stations, all of them become nearby; for example, two stations
            // give a limit of 2.
            if (inputStations.size < limit) {
                limit = inputStations.size
            }

            for (i in 0 until limit) {
                // Index 0 is taken on each pass because removing the head shifts the next closest
                // station into it. The country field is overwritten with the marker that
                // updateDistances looks for.
                inputStations[0].country = "NEARBY"
                nearbyStations.add(inputStations[0])
                inputStations.removeAt(0)
            }
        }

        // Pull any recently searched-for stations into the recent list
        lastSearchedAirports?.forEach { flight ->
            val station =
                inputStations.firstOrNull {
                    // Only the stations still left are searched, so a nearby station never also
                    // becomes recent, and a destination repeated across searches is taken only
                    // once.
                    it.code == flight.destination
                }
            station?.let {
                station.country = "RECENT"
                recentStations.add(it)
                inputStations.remove(it)
            }
        }

        inputStations.forEach { station ->

            val c = station.country.uppercase(Locale.getDefault())
            // A country string the lookup doesn't recognise leaves that station's country as it
            // was.
            val countryCode = CountryCode.getByCode(c) ?: return@forEach

            var countryName = if (showCountryNames) {
                station.countryName.takeIf { name -> !name.isNullOrBlank() } ?: countryCode.getName()
            } else {
                countryCode.getName()
            }
            station.country = countryName
        }

        // Sort stations by country
        if (inputStations.size > 1) {
            // Because sortBy is stable, the name sort below decides the order; this country sort
            // only orders stations that share a name.
            inputStations.sortBy { it.country }
        }

        // Sort stations by station name
        if (sortReversed) {
            if (inputStations.size > 1) {
                inputStations.sortByDescending { it.name }
            }
        } else {
            if (inputStations.size > 1) {
                inputStations.sortBy { it.name }
            }
        }

        // Put recent and nearby stations at the top
        inputStations.addAll(0, nearbyStations)
        // Recent stations are inserted at index 0 last, so the final order is recent, then nearby,
        // then the rest.
        inputStations.addAll(0, recentStations)

        // A copy of the list goes to a new adapter, which replaces any earlier one, along with the
        // recent destination codes.
        adapter = StationAdapter(
            ArrayList(inputStations),
            selectedStation,
            lastSearchedAirports.orEmpty().map { it.destination },
            onStationSelected,
            includeNearby,
            includeRecent,
            boldCountryList
        )

        // Distance labels are read from the adapter's list, so they can only be set after the
        // adapter exists.
        updateDistances()

        bindViews()
    }

    fun bindViews() {
        // build calls updateStations before the dialog is attached, so this returns early and
        // onViewCreated binds the views later. With a null binding nothing is bound either.
        if (activity == null) {
            return
        }

        binding?.let {
            val recyclerView = it.listStations as RecyclerView
            val searchView = it.searchView as SearchView
            val searchLayout: IncludeDialogTitlebarBinding = it.include

            val layoutSearch = searchLayout.root as ConstraintLayout
            val layoutSearchButton = searchLayout.dialogRightControl as ConstraintLayout
            val leftControl = searchLayout.dialogLeftControl as RelativeLayout
            val txtbtnLeft = searchLayout.dialogTitle as TextView
            txtbtnLeft.text = title
            txtbtnLeft.gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER
            leftControl.visibility = View.VISIBLE
            leftControl.setOnClickListener {
                clickHandler?.invoke()
            }

            // Properties for searchView
            val imgbtnLeft = searchLayout.dialogImgbtnLeft as AppCompatImageView

            val txtbtnRight = searchLayout.dialogTextbtnRight as TextView
            imgbtnLeft.setImageResource(R.drawable.ic_cancel)

            searchView.queryHint = queryHint
            txtbtnRight.visibility = View.VISIBLE

            val imgbtnRight = searchLayout.dialogImgbtnRight as AppCompatImageView

            imgbtnRight.visibility = View.GONE

            layoutSearchButton.setOnClickListener { onSearchQuery(searchView.query.toString()) }
            // The right control is shown only when the adapter's selected station has a non-blank
            // code.
            layoutSearchButton.visibility = if (!adapter?.selectedStation?.code.isNullOrBlank()) View.VISIBLE else View.INVISIBLE

            // Search view
            val searchManager = requireActivity().getSystemService(Context.SEARCH_SERVICE) as? SearchManager
            searchView.setSearchableInfo(searchManager?.getSearchableInfo(requireActivity().componentName))
            searchView.isIconified = false
            searchView.isSubmitButtonEnabled = false

            // Every text change goes to onSearchQuery. Submit returns false, so the search view
            // handles it in its own way.
            searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String): Boolean {
                    return false
                }

                override fun onQueryTextChange(query: String?): Boolean {
                    onSearchQuery(query ?: "")
                    return true
                }
            })

            // The default colour is set first, and a given background drawable then replaces it.
            layoutSearch.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.background_default
                )
            )

            backgroundResId?.let {
                layoutSearch.background = ContextCompat.getDrawable(requireContext(), it)
            }

            // Found by id under the root, so it may be null and is changed only when found.
            val voiceButton: AppCompatImageButton? = binding?.root?.findViewById(R.id.search_voice_button)

            if (showVoiceButton) {
                voiceButton?.visibility = View.VISIBLE
            } else {
                voiceButton?.visibility = View.GONE
            }

            recyclerView.layoutManager = LinearLayoutManager(context)
            recyclerView.adapter = adapter
        }

        // Move focus to the dummy view
        (binding?.dummyId as LinearLayout?)?.requestFocus()
    }

    /**
     * Passed to the adapter, so it does nothing before updateStations has built one.
     */
    fun selectStation(station: Station) {
        adapter?.selectStation(station)
    }

    /** The form in which the flight search screen selects a station. */
    fun setSelectedStation(station: Station) = selectStation(station)

    /** The form in which the flight search screen hands on voice input: searched as typed. */
    fun setSearchText(text: String) = onSearchQuery(text)

    fun updateDistances() {
        // Only nearby stations get a distance label, wherever they sit in the list. At most three
        // nearby stations are pulled out, and none without a device location.
        val displayStations = adapter?.allStations?.size ?: 0

        for (i in 0 until displayStations) {
            if (adapter?.allStations?.get(i)?.country != "NEARBY") continue
            // The distance is read as metres and truncated to an integer. For example, 5000 gives
            // 5 km, or 5000 / 1609.34 = 3.107, rounded to 3 mi. A missing distance shows as 0.
            val displayDistance = if (useMiles) {
                (
                    (adapter?.allStations?.get(i)?.distance?.toInt()
                        ?: 0) / 1609.34
                ).roundToInt()
            } else {
                (
                    (adapter?.allStations?.get(i)?.distance?.toInt() ?: 0) / 1000.0
                ).roundToInt()
            }

            val distanceStr = if (useMiles) {
                activity?.getString(R.string.station_distance_mi, displayDistance.toString())
            } else {
                activity?.getString(R.string.station_distance_km, displayDistance.toString())
            }

            // The label is null when the dialog has no activity.
            adapter?.allStations?.get(i)?.displayedDistance = distanceStr
        }

        // The whole list is redrawn, since any row may have a new label.
        adapter?.notifyDataSetChanged()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The style must be set here, before onCreateDialog builds the dialog.
        setStyle(
            STYLE_NORMAL,
            R.style.DialogFragment
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(requireContext())
        // The comparison is case-sensitive, and kilometres are assumed when the preference is
        // unset. Either way, useMiles ends up true only when the stored value equals the mile
        // string; the update is skipped only when useMiles was already true and still matches.
        if (!useMiles || !sharedPreferences.getString(
                getString(R.string.preference_metric),
                getString(R.string.metric_kilometer)
            ).equals(
                getString(R.string.metric_mile),
                false
            )
        ) {
            useMiles = sharedPreferences.getString(
                getString(R.string.preference_metric),
                getString(R.string.metric_kilometer)
            ).equals(
                getString(R.string.metric_mile),
                false
            )
            updateDistances()
        }

        return super.onCreateDialog(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding looks up each required view and throws with its name when one is missing.
        val root = DialogStationsBinding.inflate(inflater, container, false)
        binding = root
        return root.root
    }

    override fun onDestroyView() {
        // While the instance is retained, the dialog's dismiss message is cleared, so tearing down
        // the view posts no dismiss message for it.
        if (dialog != null && retainInstance) {
            dialog?.setDismissMessage(null)
        }

        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindViews()
    }

    override fun size(): DialogSize {
        return DialogSize.FIXED
    }

    fun onSearchQuery(query: String) {
        // A blank query returns at once, leaving the list and its filter as they are.
        if (!query.isBlank()) {
            // Only a query that the search view doesn't show yet is put in it: the view calls back here with it.
            (binding?.searchView as SearchView?)?.takeIf { it.query.toString() != query }?.setQuery(query, false)

            val stations = adapter?.allStations ?: ArrayList()
            for (station in stations) {
                // A station matches when its name, or else its code, equals the query ignoring
                // case. The first match in list order (recent, then nearby) is reported and no
                // filtering is done. For example, "abc" picks a station whose code is "ABC".
                if (station.name.lowercase(Locale.getDefault()).length == query.lowercase(
                        Locale.getDefault()
                    ).length &&
                    station.name.equals(query, true)
                ) {
                    onStationSelected?.invoke(station, null)
                    return
                }
                if (station.code.lowercase(Locale.getDefault()).length == query.lowercase(Locale.getDefault()).length &&
                    station.code.equals(query, true)
                ) {
                    onStationSelected?.invoke(station, null)
                    return
                }
            }

            // With no exact match, the adapter filters by the query and is given the right
            // control.
            adapter?.filter(binding?.include?.dialogRightControl, query)
        }
    }

    /**
     * INVISIBLE, unlike GONE, keeps the control's space in the title bar.
     */
    fun showClearButton(show: Boolean) {
        binding?.include?.dialogRightControl?.visibility = if (show) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }
    }

    companion object {
        /**
         * A picker over the given stations. The left control of its title bar asks to clear the
         * choice; the recent searches' destinations are listed first.
         */
        fun build(
            title: String,
            stations: List<Station>,
            onStationSelected: BinaryFunction<Station, Station?, Unit>,
            onClearRequested: Thunk<Unit>,
            lastSearchedAirports: List<SearchFlightForm>?,
            backgroundResId: Int?,
            boldCountryList: List<String>
        ): StationDialog = StationDialog().apply {
            this.title = title
            this.onStationSelected = onStationSelected
            this.clickHandler = onClearRequested
            this.backgroundResId = backgroundResId
            this.boldCountryList = boldCountryList
            // No location or selected station is passed, so no station becomes nearby and the
            // selected station is an empty Station().
            updateStations(stations, lastSearchedAirports = lastSearchedAirports)
        }
    }
}
