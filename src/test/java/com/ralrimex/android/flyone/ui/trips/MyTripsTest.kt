package com.ralrimex.android.flyone.ui.trips

import org.junit.Rule
import com.ralrimex.android.flyone.LeaveScreens
import android.widget.EditText
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ralrimex.android.flyone.R
import com.ralrimex.android.flyone.ui.main.MainActivity
import com.ralrimex.android.flyone.ui.main.MainViewModel
import com.ralrimex.android.flyone.ui.trips.BookedTrip.Companion.await
import com.ralrimex.android.flyone.ui.trips.BookedTrip.Companion.model
import com.ralrimex.android.flyone.ui.trips.BookedTrip.Companion.online
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import android.widget.TextView
import org.robolectric.shadows.ShadowDialog

/** My trips: a booking retrieved by its reference and last name joins the list of trips. */
@RunWith(RobolectricTestRunner::class)
class MyTripsTest {
    @get:Rule val leave = LeaveScreens()

    @Test
    fun aRetrievedBookingJoinsMyTripsAndAWrongNameIsTold() {
        online()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val main = activity.model<MainViewModel>()
        val trip = BookedTrip(main.bookingRepository)
        activity.findViewById<BottomNavigationView>(R.id.bottom_bar)!!.selectedItemId = R.id.tab_my_trips
        val trips = await { activity.supportFragmentManager.fragments.filterIsInstance<MyTripsFragment>().firstOrNull { it.isResumed } }

        fun retrieve(reference: String, name: String): RetrieveBookingFragmentDialog {
            trips.requireView().findViewById<android.view.View>(R.id.toolbar_add_trip)!!.performClick()
            val dialog = await { activity.supportFragmentManager.fragments.filterIsInstance<RetrieveBookingFragmentDialog>().firstOrNull { it.isResumed } }
            dialog.requireView().findViewById<EditText>(R.id.retrieve_field_name)!!.setText(name)
            dialog.requireView().findViewById<EditText>(R.id.retrieve_field_reference)!!.setText(reference)
            dialog.requireView().findViewById<android.view.View>(R.id.button_retrieve_booking)!!.performClick()
            return dialog
        }

        retrieve(trip.reference.lowercase(), "lind")
        await { main.bookingRepository.allBookings.firstOrNull { it.reference == trip.reference } }
        await { trips.myTripsPagerAdapter.upcomingBookings.firstOrNull { it.reference == trip.reference } }

        val dialog = retrieve(trip.reference, "Berg")
        val alert = await { ShadowDialog.getLatestDialog()?.findViewById<TextView>(androidx.appcompat.R.id.alertTitle) }
        assertEquals(activity.getString(R.string.booking_not_found_error_title), alert.text.toString())
        assertEquals(true, dialog.isAdded)
    }
}
