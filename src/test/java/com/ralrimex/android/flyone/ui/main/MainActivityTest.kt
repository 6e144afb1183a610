package com.ralrimex.android.flyone.ui.main

import android.content.Intent
import android.os.Looper
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ralrimex.android.flyone.R
import com.ralrimex.android.flyone.ui.booking.searchflight.SearchFlightFragment
import com.ralrimex.android.flyone.ui.home.HomeFragment
import com.ralrimex.android.flyone.ui.messages.MessagesFragment
import com.ralrimex.android.flyone.ui.more.MoreFragmentCompose
import com.ralrimex.android.flyone.ui.trips.MyTripsFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** MainActivity's navigation: a message notification's extras open the messages, the bottom bar each tab's screen. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Test
    fun aMessageIntentOpensTheMessagesAndEachTabItsScreen() {
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
            .putExtra("screen", "message_details").putExtra("message_id", "rome")
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        fun shown() = main.supportFragmentManager.findFragmentById(R.id.fragment_container)?.javaClass
        assertEquals(MessagesFragment::class.java, shown())

        val bar = main.findViewById<BottomNavigationView>(R.id.bottom_bar)!!
        for ((tab, screen) in listOf(R.id.tab_book_trip to SearchFlightFragment::class.java,
            R.id.tab_my_trips to MyTripsFragment::class.java, R.id.tab_more to MoreFragmentCompose::class.java)) {
            bar.selectedItemId = tab
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(screen, shown())
        }
        // Reselecting home after the other tabs shows its stack's top again, then back returns to its root
        bar.selectedItemId = R.id.tab_home
        main.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(HomeFragment::class.java, shown())
    }
}
