/*
 * Robolectric tests of MainActivity covering: the extras of a message notification, the bottom
 * bar's tabs, keeping dialogs and pages across recreation and process restore, promotion image
 * paging, the upcoming trip's itinerary, and the app-update dialog. Most tests build the activity
 * with Robolectric.buildActivity, drive it through its controller (pause, stop, newIntent,
 * recreate, saveInstanceState) and then idle the main looper. That idling runs the posted fragment
 * transactions and LiveData updates before anything is asserted. Views and fragments are found by
 * id or by tag, and await is used wherever a result lands later than the next idle.
 */
package com.ralrimex.android.flyone.ui.main

import org.junit.Rule
import com.ralrimex.android.flyone.LeaveScreens
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.pritarel.tma.base.models.country.Country
import com.ralrimex.android.flyone.R
import com.ralrimex.android.flyone.ui.booking.cart.CartViewModel
import com.ralrimex.android.flyone.ui.booking.searchflight.SearchFlightFragment
import com.ralrimex.android.flyone.ui.dialog.alertmodal.AlertModalData
import com.ralrimex.android.flyone.ui.dialog.alertmodal.AlertModalDialog
import com.ralrimex.android.flyone.ui.dialog.countrypicker.CountryPickerDialog
import com.ralrimex.android.flyone.ui.dialog.datepicker.TmaDatePickerDialog
import com.ralrimex.android.flyone.ui.dialog.statepicker.StatePickerDialog
import com.ralrimex.android.flyone.ui.promotion.ImagesPagerAdapter
import com.ralrimex.android.flyone.ui.home.HomeFragment
import com.ralrimex.android.flyone.ui.messages.MessageDetailsDialogFragment
import com.ralrimex.android.flyone.ui.messages.MessagesFragment
import com.ralrimex.android.flyone.ui.more.MoreFragmentCompose
import com.ralrimex.android.flyone.ui.mmb.boardingpass.ItineraryDialog
import com.ralrimex.android.flyone.ui.trips.BookedTrip
import com.ralrimex.android.flyone.ui.trips.BookedTrip.Companion.all
import com.ralrimex.android.flyone.ui.trips.BookedTrip.Companion.await
import com.ralrimex.android.flyone.ui.trips.BookedTrip.Companion.model
import com.ralrimex.android.flyone.ui.trips.BookedTrip.Companion.online
import com.ralrimex.android.flyone.ui.trips.MyTripsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog

/** MainActivity: a message notification's extras open the messages, the bottom bar each tab's screen; the app-update check. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @get:Rule val leave = LeaveScreens()

    @Test
    fun aMessageIntentOpensTheMessagesAndEachTabItsScreen() {
        // The extras carry what a tapped message notification carries: the target screen and the
        // message id.
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
            .putExtra("screen", "message_details").putExtra("message_id", "rome")
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        // Idling the main looper runs the fragment transactions that the activity posted while
        // starting.
        shadowOf(Looper.getMainLooper()).idle()
        // Returns the class of the fragment in the container, or null while it is empty.
        fun shown() = main.supportFragmentManager.findFragmentById(R.id.fragment_container)?.javaClass
        assertEquals(MessagesFragment::class.java, shown())

        val bar = main.findViewById<BottomNavigationView>(R.id.bottom_bar)!!
        // Each tab id is paired with the fragment class that the container must hold after
        // selecting that tab.
        for ((tab, screen) in listOf(R.id.tab_book_trip to SearchFlightFragment::class.java,
            R.id.tab_my_trips to MyTripsFragment::class.java, R.id.tab_more to MoreFragmentCompose::class.java)) {
            bar.selectedItemId = tab
            // Selecting a tab only posts its transaction, so the looper is idled before each
            // check.
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(screen, shown())
        }
        // Reselecting home after the other tabs shows its stack's top again, then back returns to its root
        bar.selectedItemId = R.id.tab_home
        main.onBackPressedDispatcher.onBackPressed()
        // The back press is handled on the main looper, so it is idled before checking for the
        // home.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(HomeFragment::class.java, shown())
        // Each screen shown was reported to analytics
        val views = ShadowLog.getLogsForTag("FirebaseAnalytics").map { it.msg }
        // The joined log lines are the failure message, so a missing screen shows what was logged
        // instead.
        for (screen in listOf("home_view", "more_fragment")) assertTrue(views.toString(), views.any { "screen_name=$screen" in it })
    }

    @Test
    fun aSecondNotificationTappedOnTheOpenMessagesOpensItsMessage() {
        // Builds the same intent a tapped notification would bring, for the given message id.
        fun tapped(id: String) = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
            .putExtra("screen", "message_details").putExtra("message_id", id)
        val controller = Robolectric.buildActivity(MainActivity::class.java, tapped("rome")).setup()
        // the message's dialog once it shows the message, as a person sees it before tapping the next
        fun opened(id: String) = await { controller.get().all().firstOrNull { it is MessageDetailsDialogFragment && it.isAdded &&
            it.requireArguments().getString(MessageDetailsDialogFragment.NOTIFICATION_ID) == id &&
            it.view?.findViewById<TextView>(R.id.dialog_title)?.text?.isNotEmpty() == true } }
        opened("rome")
        // Tapped, the second goes through the splash, under which the main screen stops, and comes back on it
        controller.pause().stop().newIntent(tapped("welcome")).restart().resume()
        opened("welcome")
    }

    @Test
    fun anOpenMessageStaysOpenWhenTheScreenIsRecreated() {
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
            .putExtra("screen", "message_details").putExtra("message_id", "rome")
        val controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        fun opened() = await { controller.get().all().firstOrNull { it is MessageDetailsDialogFragment && it.isAdded &&
            it.view?.findViewById<TextView>(R.id.dialog_title)?.text?.isNotEmpty() == true } }
        opened()
        // a turn of the device recreates the screen with the message's dialog on it
        controller.recreate()
        opened()
    }

    @Test
    fun aModalOnTheScreenComesBackWithItsTextWhenTheAppIsRestoredAndItsButtonClosesIt() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // The two lambdas are the modal's callbacks; they are empty here, so only the dialog's own
        // closing is tested.
        AlertModalDialog.build(AlertModalData("Registered", "Welcome aboard", primaryButtonText = "Continue"), {}, {})
            .show(controller.get().supportFragmentManager, AlertModalDialog.TAG)
        shadowOf(Looper.getMainLooper()).idle()
        // the system ends the app's process while it is in the background; the user then comes back to the screen
        val state = Bundle()
        // Saving into the bundle and then destroying the activity stands for the process being
        // ended in the background; the same bundle is then handed to a fresh activity.
        controller.pause().stop().saveInstanceState(state).destroy()
        val restored = Robolectric.buildActivity(MainActivity::class.java).setup(state).get()
        fun modal() = restored.supportFragmentManager.findFragmentByTag(AlertModalDialog.TAG) as AlertModalDialog?
        val shown = await { modal()?.dialog?.takeIf { it.isShowing } }
        // The view id is used exactly as the layout names it.
        assertEquals("Welcome aboard", shown.findViewById<TextView>(R.id.dialof_message)!!.text.toString())
        // After the button is tapped and the looper idled, the modal must be gone from the
        // fragment manager, not just hidden.
        shown.findViewById<View>(R.id.purple_button)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(modal())
    }

    @Test
    fun aPickerOnTheScreenClosesWhenTheScreenIsRecreatedWithoutTheCallerOfItsChoice() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // The three pickers are each shown, recreated and checked in turn on the same activity.
        for (picker in listOf(TmaDatePickerDialog.newInstance(1990, 4, 6, false, "Date of birth") { },
                CountryPickerDialog.newInstance("MD", "Nationality") { },
                StatePickerDialog.newInstance(null, "State", Country(countryCode = "US", name = "United States")) { })) {
            picker.showTmaDialog(controller.get().supportFragmentManager)
            // A picker is only counted once it is resumed, so the recreation happens while it is
            // really on screen.
            await { controller.get().all().firstOrNull { it.javaClass == picker.javaClass && it.isResumed } }
            // a turn of the device recreates the screen; the picker's caller, to which its choice goes, is not restored with it
            controller.recreate()
            shadowOf(Looper.getMainLooper()).idle()
            // The picker's class name is the failure message, so a failure names the picker that
            // stayed after recreation.
            assertTrue(picker.javaClass.simpleName, controller.get().all().none { it.javaClass == picker.javaClass && it.isAdded })
        }
    }

    @Test
    fun aPromotionImagePageKeepsItsImageWhenTheScreenIsRecreated() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        controller.get().supportFragmentManager.beginTransaction()
            .add(ImagesPagerAdapter.ImageFragment.newInstance("https://flyone.test/rome.png"), "image").commitNow()
        controller.recreate()
        // After recreate the tag finds a new instance made by the fragment manager, so the URL
        // must come back from what the page stored, not from the old object.
        val page = controller.get().supportFragmentManager.findFragmentByTag("image") as ImagesPagerAdapter.ImageFragment
        assertEquals("https://flyone.test/rome.png", page.imageUrl)
    }

    @Test
    fun thePromotionImagesPagerShowsTheNewImagesAfterAnUpdate() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // FragmentPagerAdapter places its pages into the pager's view by id, so the pager needs
        // one before it gets an adapter.
        val pager = ViewPager(main).apply { id = View.generateViewId() }
        main.findViewById<ViewGroup>(android.R.id.content)!!.addView(pager)
        // A ViewPager only creates its pages while it is measured and laid out; the fixed 320 by
        // 400 size gives it room for them, and idling commits the page fragments.
        fun lay() {
            pager.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY))
            pager.layout(0, 0, 320, 400)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // Sorted, so the check does not depend on the order in which the pages were added.
        fun shown() = main.supportFragmentManager.fragments.filterIsInstance<ImagesPagerAdapter.ImageFragment>().map { it.imageUrl }.sorted()
        val adapter = ImagesPagerAdapter(main.supportFragmentManager, mutableListOf("https://flyone.test/rome.png", "https://flyone.test/paris.png"))
        pager.adapter = adapter
        lay()
        // Both of the two pages are created at once, since the current page and its neighbour are
        // kept alive.
        assertEquals(listOf("https://flyone.test/paris.png", "https://flyone.test/rome.png"), shown())
        adapter.update(listOf("https://flyone.test/milan.png", "https://flyone.test/nice.png"))
        lay()
        // After the update only the new URLs may remain; a page kept from the old list would fail
        // this equality.
        assertEquals(listOf("https://flyone.test/milan.png", "https://flyone.test/nice.png"), shown())
    }

    @Test
    fun theInfoOfTheUpcomingTripOnTheHomeShowsItsItinerary() {
        online()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller.get().model<MainViewModel>()
        val trip = BookedTrip(main.bookingRepository)
        // A trip retrieved on this device is the home's upcoming trip when the home shows again
        main.retrieveBooking(trip.reference, trip.lastName, true)
        // The booking is awaited in the repository's list before the home is shown again, so the
        // home has it to show.
        await { main.bookingRepository.allBookings.firstOrNull { it.reference == trip.reference } }
        // Pausing and resuming makes the home show again and pick up the newly stored trip as
        // upcoming.
        controller.pause().resume()
        val info = await { controller.get().findViewById<View>(R.id.bookingContainer)?.findViewById<View>(R.id.info) }
        info.performClick()
        // The itinerary dialog is found by its tag in the activity's fragment manager.
        await { controller.get().supportFragmentManager.findFragmentByTag("itinerarydialog") as ItineraryDialog? }
        // The itinerary shows the booking's journeys, put in the cart
        assertEquals("IST", controller.get().model<CartViewModel>().bookingRepository.cartRequest.journeys[0].destination)
    }

    @Test
    fun aNewerPublishedVersionOffersTheUpdateAndOneBelowTheMinimumForcesIt() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The update check runs while the activity starts; idling lets it finish before checking
        // that no dialog was shown.
        shadowOf(Looper.getMainLooper()).idle()
        // The published version is the installed one
        assertNull(ShadowDialog.getLatestDialog())
        val published = ViewModelProvider(main)[MainViewModel::class.java].configurationsRepository.versionLiveData
        // Each row holds the published version, the minimum version and the expected visibility of
        // the cancel button: with 142 over a minimum of 100 the update is offered and can be
        // cancelled, and with a minimum of 150 it is forced, so cancel is gone.
        for ((version, minimum, cancel) in listOf(Triple("142", "100", View.VISIBLE), Triple("150", "150", View.GONE))) {
            // Setting the LiveData directly feeds the activity the same map the configuration
            // repository would post.
            published.value = mapOf("version_code" to version, "min_version_code" to minimum, "updateRequired" to true,
                "url" to "https://example.com/flyone")
            shadowOf(Looper.getMainLooper()).idle()
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog
            assertEquals(cancel, dialog.getButton(AlertDialog.BUTTON_NEGATIVE).visibility)
            // Update opens the published page
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            // The positive button must start an activity whose data is the published URL.
            assertEquals("https://example.com/flyone", shadowOf(main).nextStartedActivity.dataString)
            // Dismissing the dialog makes the next row's getLatestDialog return the dialog that
            // row produces.
            dialog.dismiss()
        }
    }
}
