package com.ralrimex.android.flyone.ui.splash

import org.junit.Rule
import com.ralrimex.android.flyone.LeaveScreens
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.ralrimex.android.flyone.R
import com.pritarel.tma.base.models.Resource
import com.ralrimex.android.flyone.ui.booking.searchflight.SearchFlightFragment
import com.ralrimex.android.flyone.ui.home.HomeFragment
import com.ralrimex.android.flyone.ui.main.SharedViewModel
import com.ralrimex.android.flyone.ui.promotion.ContentFragmentDialog
import com.ralrimex.android.flyone.ui.main.MainActivity
import com.ralrimex.android.flyone.ui.main.MainViewModel
import com.ralrimex.android.flyone.ui.trips.BookedTrip.Companion.await
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The launcher loads content, localizations and stations from the backend stand-in and hands over to the home screen. */
@RunWith(RobolectricTestRunner::class)
class SplActivityTest {
    @get:Rule val leave = LeaveScreens()

    private fun settle(until: () -> Boolean) = await { until().takeIf { it } }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Starts the app from the launcher to the home screen, as a device does. */
    private fun home(): MainActivity {
        val splash = Robolectric.buildActivity(SplActivity::class.java).setup().get()
        val stations = ViewModelProvider(splash)[MainViewModel::class.java].stationRepository
        var next = shadowOf(splash).nextStartedActivity
        // The stored copy may come first; the synced stations carry the names of the loaded texts
        settle { next = next ?: shadowOf(splash).nextStartedActivity; next != null && stations.findStation("KIV").name == "Chisinau" }
        assertEquals(MainActivity::class.java.name, next.component?.className)
        // Station names come from the localizations
        assertEquals("Chisinau", stations.findStation("KIV").name)
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        settle { "Rome from 79 EUR" in texts(main.window.decorView) }
        return main
    }

    /** The splash shown again, as after going back from the home, starts the home once for each new start-up report: not for the one it handled, nor once per earlier showing. */
    @Test
    fun theSplashShownAgainStartsTheHomeOncePerReport() {
        val splash = Robolectric.buildActivity(SplActivity::class.java).setup()
        val stations = ViewModelProvider(splash.get())[MainViewModel::class.java].stationRepository
        settle { stations.findStation("KIV").name == "Chisinau" }
        settle { shadowOf(splash.get()).nextStartedActivity != null }
        while (shadowOf(splash.get()).nextStartedActivity != null) continue
        splash.pause().stop().restart().resume()
        settle { true }
        // the report already handled does not reopen the home
        assertNull(shadowOf(splash.get()).nextStartedActivity)
        // start-up reported done again, as when the synced stations follow the stored copy
        ViewModelProvider(splash.get())[MainViewModel::class.java].loadDataResult.value = Resource.success(true)
        assertEquals(MainActivity::class.java.name, shadowOf(splash.get()).nextStartedActivity?.component?.className)
        assertNull(shadowOf(splash.get()).nextStartedActivity)
    }

    /** The splash hands over to the home with stations and promotions loaded; a destination there shows its content, whose button hands it to the flight search. */
    @Test
    fun theSplashHandsOverToTheHomeWhoseDestinationHandsItselfToTheFlightSearch() {
        val main = home()
        val shown = texts(main.window.decorView)
        assertTrue(shown.toString(), "Rome from 79 EUR" in shown)
        assertTrue(shown.toString(), "Yerevan (EVN)" in shown)
        val home = main.supportFragmentManager.findFragmentById(R.id.fragment_container) as HomeFragment
        val grid = main.findViewById<RecyclerView>(R.id.list_destinations)!!
        grid.scrollToPosition(2)
        settle { grid.findViewHolderForAdapterPosition(2) != null }
        grid.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        settle { home.childFragmentManager.findFragmentByTag("PromotionsFragmentDialog") != null }
        val dialog = home.childFragmentManager.findFragmentByTag("PromotionsFragmentDialog") as ContentFragmentDialog
        assertTrue(texts(dialog.requireView()).toString(), "Rome Fiumicino" in texts(dialog.requireView()))
        val web = dialog.requireView().findViewById<WebView>(R.id.webContent)!!
        assertTrue(shadowOf(web).lastLoadDataWithBaseURL.data.contains("Colosseum"))

        dialog.requireView().findViewById<View>(R.id.promotions_button)!!.performClick()
        settle { main.supportFragmentManager.findFragmentById(R.id.fragment_container) is SearchFlightFragment }
        assertEquals("FCO", ViewModelProvider(main)[SharedViewModel::class.java].searchFlightForm.destination)
    }
}
