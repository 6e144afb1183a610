/*
 * Checks StationDialog's ordering and search over seven fixed stations. picker builds the dialog
 * with a callback that records each (station, previous) pair, then feeds it a location in
 * Bucharest and one past search to EVN. The first test reads the adapter's list directly, without
 * showing the dialog. The second test shows the dialog in a themed activity and drives its search
 * view.
 */
package app.station

import android.location.Location
import com.pritarel.tma.base.models.flight.SearchFlightForm
import com.pritarel.tma.base.models.station.Coordinate
import com.pritarel.tma.base.models.station.Station
import android.os.Looper
import androidx.preference.PreferenceManager
import androidx.appcompat.app.AppCompatActivity
import com.ralrimex.android.flyone.R
import com.ralrimex.android.flyone.databinding.DialogStationsBinding
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.junit.Rule
import org.junit.Test
import com.ralrimex.android.flyone.LeaveScreens
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StationPickerTest {
    @get:Rule val leave = LeaveScreens()
    /**
     * Takes latitude before longitude and passes them to Coordinate in the reverse order.
     */
    private fun station(code: String, name: String, country: String, lat: Double, lon: Double) =
        Station(code = code, name = name, country = country, coordinate = Coordinate(lon, lat))

    private val stations = listOf(
        station("FCO", "Rome", "IT", 41.80, 12.25),
        station("ZRH", "Zürich", "CH", 47.46, 8.55),
        station("KIV", "Chisinau", "MD", 46.93, 28.93),
        station("TAS", "Tashkent", "UZ", 41.26, 69.28),
        station("EVN", "Yerevan", "AM", 40.15, 44.40),
        station("CLJ", "Cluj", "RO", 46.78, 23.69),
        station("OTP", "Bucharest", "RO", 44.57, 26.08),
    )

    /**
     * The selection callback records what was picked, and the empty lambda ignores the other
     * event.
     */
    private fun picker(selected: MutableList<Pair<Station, Station?>>) = StationDialog.build(
        "From", stations, { station, previous -> selected.add(station to previous) }, {},
        null, null, listOf("Romania")
    ).apply {
        val bucharest = Location("test").apply { latitude = 44.43; longitude = 26.10 }
        // The past search's destination EVN becomes the recent entry, and the location decides
        // which stations are nearby.
        updateStations(stations, Station(), bucharest, listOf(SearchFlightForm().apply { destination = "EVN" }))
    }

    @Test
    fun recentThenThreeNearestThenByNameWithCountryNames() {
        val listed = picker(mutableListOf()).adapter!!.allStations
        // EVN comes first as recent, then the three stations nearest Bucharest (OTP, CLJ, KIV),
        // then the rest by name: Rome, Tashkent, Zürich. Each listed item's country field holds
        // its header or the full country name.
        assertEquals(listOf("EVN", "OTP", "CLJ", "KIV", "FCO", "TAS", "ZRH"), listed.map { it.code })
        assertEquals(listOf("RECENT", "NEARBY", "NEARBY", "NEARBY", "Italy", "Uzbekistan", "Switzerland"),
            listed.map { it.country })
        // The caller's stations keep their codes for country.
        assertEquals("IT", stations.first().country)
    }

    @Test
    fun typingSelectsAnExactCodeAndFiltersTheRestWithoutAccents() {
        val selected = mutableListOf<Pair<Station, Station?>>()
        val dialog = picker(selected)
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        // The distance unit chosen in the settings
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putString(activity.getString(R.string.preference_metric), "mi").commit()
        dialog.show(activity.supportFragmentManager, null)
        // Lets the dialog create its view and fill the adapter before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("mi", "mi", "mi"), dialog.adapter!!.allStations.filter { it.country == "NEARBY" }.map { it.displayedDistance?.substringAfter(" ") })
        // Each keystroke reaches the search view's text listener.
        val search = DialogStationsBinding.bind(dialog.requireView()).searchView
        // An exact code match, in lower case, selects the station at once with no previous one.
        search.setQuery("fco", false)
        assertEquals(listOf("FCO" to null), selected.map { it.first.code to it.second })

        // "zur" matches "Zürich" though the umlaut is not typed. What remains is a header item of
        // view type 0 followed by a station item of view type 1.
        search.setQuery("zur", false)
        // One country header and the one station under it.
        assertEquals(2, dialog.adapter!!.itemCount)
        assertEquals(listOf(0, 1), (0 until 2).map { dialog.adapter!!.getItemViewType(it) })
    }
}
