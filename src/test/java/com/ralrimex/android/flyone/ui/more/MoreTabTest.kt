package com.ralrimex.android.flyone.ui.more

import org.junit.Rule
import com.ralrimex.android.flyone.LeaveScreens
import android.content.Intent
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ralrimex.android.flyone.R
import com.ralrimex.android.flyone.ui.ComposeScreen
import com.ralrimex.android.flyone.ui.member.ProfilePickerView
import com.ralrimex.android.flyone.ui.settings.SettingsActivity
import com.ralrimex.android.flyone.ui.trips.BookedTrip.Companion.await
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/** The More tab of the started app: its rows show the backend's content in a sheet, which shares it; the bar opens the settings and the profiles. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MoreTabTest {
    @get:Rule val leave = LeaveScreens()

    @Test
    fun aRowShowsItsContentWhichCanBeSharedAndTheBarOpensTheSettings() {
        val app = RuntimeEnvironment.getApplication()
        val main = ComposeScreen.startApp()
        main.findViewById<BottomNavigationView>(R.id.bottom_bar)!!.selectedItemId = R.id.tab_more
        val screen = ComposeScreen(main)
        screen.waitFor("Frequently asked questions")
        assertEquals(listOf("Frequently asked questions", "Terms and Conditions", "FlyOne Club terms", "Guest", "More"),
            screen.texts())

        screen.tap("Frequently asked questions")
        screen.waitFor("FAQ")
        val sheet = ShadowDialog.getLatestDialog()
        assertTrue(sheet.isShowing)
        assertEquals(1, sheet.window!!.decorView.findViewsWithText("Can I change my flight?").size)
        // The share icon (the sheet bar's second) hands a picture of the screen to the chooser.
        screen.tap(index = 3)
        val chooser = await { shadowOf(app).nextStartedActivity }
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals("image/png", (chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java))!!.type)
        // The sheet's first icon closes it.
        screen.tap(index = 2)
        await { (!sheet.isShowing).takeIf { it } }

        screen.tap(index = 1)
        assertEquals(SettingsActivity::class.java.name, await { shadowOf(main).nextStartedActivity }.component!!.className)
        // A guest's profile icon offers the saved profiles.
        screen.tap(index = 0)
        await { main.supportFragmentManager.fragments.firstOrNull { it is ProfilePickerView } }
    }

    private fun android.view.View.findViewsWithText(text: String): List<TextView> = when (this) {
        is TextView -> if (text in this.text.toString()) listOf(this) else emptyList()
        is android.view.ViewGroup -> (0 until childCount).flatMap { getChildAt(it).findViewsWithText(text) }
        else -> emptyList()
    }
}
