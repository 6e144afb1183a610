/*
 * Drives a four-tab bottom navigation through a FragNavController that init builds with this class
 * as its root fragment source. A navigation bar selection maps a menu item id to an index, stores
 * it as currentTab and switches the controller to that tab, whose root comes from getRootFragment.
 * Reselecting a tab clears its stack first, so the tab returns to its root. The push, pop, replace
 * and save methods forward to the controller.
 */
package com.ralrimex.android.flyone.ui.main

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.google.android.material.navigation.NavigationBarView
import com.ralrimex.android.flyone.R
import com.ralrimex.android.flyone.ui.booking.searchflight.SearchFlightFragment
import com.ralrimex.android.flyone.ui.home.HomeFragment
import com.ralrimex.android.flyone.ui.more.MoreFragmentCompose
import com.ralrimex.android.flyone.ui.trips.MyTripsFragment
import com.ncapdevi.fragnav.FragNavController

class MainNavigationAdapter(
    savedInstanceState: Bundle?,
    fm: FragmentManager,
    containerId: Int
) : FragNavController.RootFragmentListener {

    private var mNavController: FragNavController? = null
    val onNavigationItemSelectedListener = NavigationBarView.OnItemSelectedListener { selectedTab(it.itemId) }
    val onNavigationItemReselectedListener = NavigationBarView.OnItemReselectedListener {
        if (mNavController != null) {
            mNavController!!.clearStack()
        }

        selectedTab(it.itemId)
    }
    /**
     * Index of the selected tab, 0 to 3, read by isHomeTab and isBookingTab; it starts at 0, the
     * home tab.
     */
    private var currentTab: Int = 0

    init {
        val builder = FragNavController.Builder(savedInstanceState, fm, containerId)
        // NB_TABS tells the controller how many root fragments to request from getRootFragment.
        builder.rootFragmentListener(this, NB_TABS)
        mNavController = builder.build()
    }

    val isHomeTab: Boolean
        get() = currentTab == 0

    val isBookingTab: Boolean
        get() = currentTab == 1

    fun onSaveInstanceState(outState: Bundle) {
        if (mNavController != null) {
            mNavController!!.onSaveInstanceState(outState)
        }
    }

    val currentFragment: Fragment?
        get() = if (mNavController != null) {
            mNavController!!.currentFragment()
        } else null

    fun clearStack() {
        if (mNavController != null) {
            mNavController!!.clearStack()
        }
    }


    val isRootFragment: Boolean
        get() = mNavController!!.isRootFragment()

    fun pushFragment(fragment: Fragment) {
        if (mNavController != null) {
            mNavController!!.pushFragment(fragment)
        }
    }

    fun replaceFragment(fragment: Fragment) {
        // A fragment that is already shown is not replaced with itself.
        if (mNavController != null && fragment != mNavController!!.currentFragment()) {
            mNavController!!.replaceFragment(fragment)
        }
    }

    fun popFragment() {
        if (mNavController != null) {
            mNavController!!.popFragment()
        }
    }

    // Tab indices: 0 home, 1 booking, 2 my trips, 3 more
    override fun getRootFragment(index: Int): Fragment {
        when (index) {
            0 -> return (HomeFragment.newInstance())
            1 -> return (SearchFlightFragment.newInstance())
            2 -> return (MyTripsFragment.newInstance())
            3 -> return (MoreFragmentCompose.newInstance())
        }
        // Any index outside 0 to 3 ends here and throws.
        throw Throwable("No tabs")
    }


    fun selectedTab(itemId: Int): Boolean {
        // Unknown item ids fall back to 0, so an id outside the four tabs switches to the home
        // tab.
        currentTab =
            if (itemId == R.id.tab_home) 0 else if (itemId == R.id.tab_book_trip) 1 else if (itemId == R.id.tab_my_trips) 2 else if (itemId == R.id.tab_more) 3 else 0

        // Returning true tells the navigation bar to show the item as selected; false is returned
        // only when no controller exists.
        return if (mNavController != null) {
            mNavController!!.switchTab(currentTab)
            true
        } else false
    }

    companion object {
        const val NB_TABS = 4
    }
}
