/*
 * Robolectric tests that drive the started app's home screen through its real views: station
 * pickers, the search form, the calendar, the flight list, the bottom bar, a promotion dialog and
 * the settings icon. startWithStations runs the splash until its station list has entries and then
 * starts MainActivity with the intent the splash launched. picker opens a box's dialog and returns
 * it once its view exists, and pick scrolls that dialog's list to a station code and taps it. Each
 * await block returns null until its condition holds and is run again until it gives a value, so
 * every step waits for the previous one to land.
 */
package com.ralrimex.android.flyone.ui.home

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import app.station.StationDialog
import com.ralrimex.android.flyone.BuildConfig
import com.ralrimex.android.flyone.LeaveScreens
import com.ralrimex.android.flyone.R
import com.ralrimex.android.flyone.databinding.DialogStationsBinding
import com.ralrimex.android.flyone.ui.ComposeScreen
import com.ralrimex.android.flyone.ui.booking.searchflight.SearchFlightFragment
import com.ralrimex.android.flyone.ui.booking.selectflight.SelectFlightFragment
import com.pritarel.tma.android.calendar.MonthView
import com.ralrimex.android.flyone.ui.main.MainActivity
import com.ralrimex.android.flyone.ui.main.MainViewModel
import com.ralrimex.android.flyone.ui.splash.SplActivity
import org.robolectric.Robolectric
import com.ralrimex.android.flyone.ui.main.SharedViewModel
import com.ralrimex.android.flyone.ui.promotion.ContentFragmentDialog
import com.ralrimex.android.flyone.ui.settings.SettingsActivity
import com.ralrimex.android.flyone.ui.trips.BookedTrip.Companion.await
import com.ralrimex.android.flyone.ui.trips.BookedTrip.Companion.shown
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL

/** The home of the started app: its station boxes lead to the flight search, a promotion shows its content, the toolbar the settings. */
@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {
    @get:Rule val leave = LeaveScreens()

    /**
     * The safe cast gives null while another fragment or none fills the container, so await keeps
     * trying until the home itself is shown.
     */
    private fun home(main: MainActivity) = await { main.supportFragmentManager.findFragmentById(R.id.fragment_container) as? HomeFragment }

    /** The station picker that [box] opens, once its list is laid out. */
    private fun picker(main: MainActivity, box: Int): StationDialog {
        await { main.shown(box) }.performClick()
        // The dialog is looked up by its tag in the home's child fragment manager, not the
        // activity's, because the home shows it.
        val dialog = await { home(main).childFragmentManager.findFragmentByTag("TicketTypeFragmentDialog") as StationDialog? }
        // Waiting for the view means the later requireView and binding calls cannot throw before
        // the dialog has created its layout.
        await { dialog.view }
        return dialog
    }

    /** Scrolls the list to the row of the station with [code] and taps it. */
    private fun pick(dialog: StationDialog, code: String) {
        val list = DialogStationsBinding.bind(dialog.requireView()).listStations as RecyclerView
        // A RecyclerView only holds the rows it has laid out, so only those are searched; a row
        // matches when its station text ends with the code in brackets, so "FCO" matches text
        // ending "(FCO)". With no match, the list scrolls by half its height and the block returns
        // null, which makes await try again on the newly shown rows.
        await { (0 until list.childCount).map(list::getChildAt)
            .firstOrNull { it.findViewById<TextView>(R.id.text_station)?.text?.endsWith("($code)") == true }
            ?: null.also { list.scrollBy(0, list.height / 2) } }.performClick()
    }

    /** The app started as on a device that holds the stations (the home's pickers take those there at its start). */
    private fun startWithStations(): MainActivity {
        val splash = Robolectric.buildActivity(SplActivity::class.java).setup().get()
        // The list reference is read once, so the wait below depends on this same collection being
        // filled in place.
        val stations = ViewModelProvider(splash)[MainViewModel::class.java].stationRepository.stations
        // The intent that the splash launched is reused so MainActivity starts as it would after a
        // real splash.
        val next = await { shadowOf(splash).nextStartedActivity }
        // MainActivity is only built after the list has entries, because the home's pickers read
        // the stations when it starts.
        await { stations.takeIf { it.isNotEmpty() } }
        return Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
    }

    @Test
    fun anOriginFoundByTypingAndADestinationPickedFromTheListGoToASearchThatFindsTheirFlights() {
        val main = startWithStations()
        // The form that the app holds at each point (the flow's start must keep what the home handed over)
        fun form() = ViewModelProvider(main)[SharedViewModel::class.java].searchFlightForm
        val origin = picker(main, R.id.box_origin)
        // Passing false types the query without submitting it, so the list is only filtered.
        DialogStationsBinding.bind(origin.requireView()).searchView.setQuery("ki", false)
        pick(origin, "KIV")
        // takeIf turns "still added" into null, so this waits until the picker has closed itself
        // after the tap.
        await { origin.isAdded.not().takeIf { it } }
        assertEquals("KIV", form().origin)
        // The destination picker and the home's grid offer the origin's routes
        val destination = picker(main, R.id.box_destination)
        // The title and the home's grid count the same four routes from the chosen origin.
        assertEquals("4 Destinations from KIV", destination.title)
        assertEquals(4, main.findViewById<RecyclerView>(R.id.list_destinations)!!.adapter!!.itemCount)

        pick(destination, "FCO")
        // Tapping a destination moves the container to the search form; the assertion after it
        // checks that both stations were carried over.
        await { main.supportFragmentManager.findFragmentById(R.id.fragment_container) as? SearchFlightFragment }
        assertEquals("KIV" to "FCO", form().origin to form().destination)

        // A day picked in its calendar, the search finds the route's flights; back from their list shows the form again
        await { main.shown(R.id.box_departure_date) }.performClick()
        // The calendar is a child of the search form, so it is found on the shown screen's child
        // fragment manager.
        val calendar = await { shownScreen(main).childFragmentManager.findFragmentByTag("CalendarFragmentDialog")?.view }
        // (the route flies daily: the third day that it offers is two days ahead)
        await { views(calendar).filter { it.parent?.parent?.parent is MonthView && it.isEnabled && it.hasOnClickListeners() }.getOrNull(2) }.performClick()
        calendar.findViewById<View>(R.id.select_dates_button)!!.performClick()
        // The search button is only tapped once it is enabled, that is, after the form holds a
        // date.
        await { main.shown(R.id.button_search_flight)?.takeIf { it.isEnabled } }.performClick()
        // Reaching the flight list is not enough: the wait lasts until the outbound list has at
        // least one row.
        await { (shownScreen(main) as? SelectFlightFragment)?.view?.findViewById<RecyclerView>(R.id.outbound_list)?.takeIf { it.childCount > 0 } }
        main.onBackPressedDispatcher.onBackPressed()
        await { (shownScreen(main) as? SearchFlightFragment)?.takeIf { it.isResumed } }
    }

    /**
     * The !! makes the test fail at once if the container holds no fragment.
     */
    private fun shownScreen(main: MainActivity) = main.supportFragmentManager.findFragmentById(R.id.fragment_container)!!

    /**
     * Flattens the view tree depth first, parent before its children, with the given view first.
     */
    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: listOf())

    @Test
    fun theFirstHomesOriginPickerListsTheStationsAlsoWhenTheyComeAfterTheContent() {
        // The request names the stations path and five seconds, so the stations answer comes after
        // the rest of the start-up content.
        val slow = URL(BuildConfig.API_URL + "stub/slow?path=/api/v1/content/stations&seconds=5").openConnection() as HttpURLConnection
        slow.requestMethod = "POST"
        // Reading responseCode sends the request and checks that it was accepted before the app
        // starts.
        assertEquals(200, slow.responseCode)
        val list = DialogStationsBinding.bind(picker(ComposeScreen.startApp(), R.id.box_origin).requireView()).listStations as RecyclerView
        await { list.takeIf { it.isLaidOut } }
        // mapNotNull skips rows that have no station text view.
        val rows = (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.text_station)?.text?.toString() }
        // The rows are passed as the failure message, so a failing run shows what the list held.
        assertTrue(rows.toString(), rows.any { it.endsWith("(KIV)") })
    }

    @Test
    fun theDestinationTilesShowAgainWhenTheHomeTabIsOpenedAgain() {
        val main = startWithStations()
        // tiles() is null while the grid is missing or has no children, so await waits until tiles
        // are really drawn.
        fun tiles() = (main.shown(R.id.list_destinations) as RecyclerView?)?.takeIf { it.childCount > 0 }
        await { tiles() }
        val bar = main.findViewById<BottomNavigationView>(R.id.bottom_bar)!!
        // Switching to the booking tab and back makes the home show again, which is the case this
        // test covers.
        bar.selectedItemId = R.id.tab_book_trip
        await { shownScreen(main) as? SearchFlightFragment }
        bar.selectedItemId = R.id.tab_home
        await { tiles() }
    }

    @Test
    fun aPromotionShowsItsContentUntilClosedAndTheToolbarOpensTheSettings() {
        val main = ComposeScreen.startApp()
        await { main.shown(R.id.list_item_promotion_image) }.performClick()
        // The promotion dialog belongs to the home, so it is found by its tag among the home's
        // child fragments.
        val dialog = await { home(main).childFragmentManager.findFragmentByTag("PromotionsFragmentDialog") as ContentFragmentDialog? }
        val web = await { dialog.view?.findViewById<WebView>(R.id.webContent) }
        // Robolectric's WebView shadow records the last HTML given to loadDataWithBaseURL, so the
        // content is checked without rendering it.
        assertTrue(shadowOf(web).lastLoadDataWithBaseURL.data.contains("Daily flights from Chisinau to Rome Fiumicino."))
        // The destination button shows for destinations only
        assertEquals(View.GONE, dialog.requireView().findViewById<View>(R.id.promotions_button)!!.visibility)
        // Tapping the left control should close the dialog, and the wait after it lasts until the
        // dialog has been removed.
        dialog.requireView().findViewById<View>(R.id.dialog_left_control)!!.performClick()
        await { dialog.isAdded.not().takeIf { it } }

        main.findViewById<View>(R.id.toolbar_settings_icon)!!.performClick()
        // The started intent is compared by its target class name, since no real activity is
        // launched under Robolectric.
        assertEquals(SettingsActivity::class.java.name, await { shadowOf(main).nextStartedActivity }.component?.className)
    }
}
