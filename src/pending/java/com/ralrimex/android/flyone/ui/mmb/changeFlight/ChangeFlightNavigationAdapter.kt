package com.ralrimex.android.flyone.ui.mmb.changeFlight

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.ralrimex.android.flyone.ui.mmb.changeFlight.searchFlight.ChangeFlightSearchFragment
import fragmentstack.FragmentStackBuilder
import navigation.FragmentStackController
import navigation.NavigationHost

class ChangeFlightNavigationAdapter(savedInstanceState: Bundle?, fragmentManager: FragmentManager, containerId: Int) : NavigationHost {

    private var mNavController: FragmentStackController? = null
    private var currentTab: Int = 0

    init {
        val builder = FragmentStackBuilder(savedInstanceState, fragmentManager, containerId)
        // A single root is registered. getRootFragment ignores the index, so the root is always a
        // search screen.
        builder.setRootFragmentListener(this, 1)
        mNavController = builder.build()
    }

    /**
     * Nothing happens when this exact instance is already on top. An equal but different instance
     * still replaces it.
     */
    fun replaceFragment(fragment: Fragment) {
        val currentFragment = mNavController?.currentFragment()
        if (currentFragment != fragment) {
            mNavController?.replace(fragment)
        }
    }

    fun pushFragment(fragment: Fragment) {
        mNavController?.push(fragment)
    }

    fun onSaveInstanceState(outState: Bundle) {
        mNavController?.onSaveInstanceState(outState)
    }

    fun clearStack() {
        mNavController?.clear()
    }

    fun popFragment() {
        mNavController?.pop()
    }

    fun getCurrentFragment(): Fragment? {
        return mNavController?.currentFragment()
    }

    fun isRootFragment(): Boolean {
        return mNavController!!.isRoot()
    }

    /**
     * Each call builds a new ChangeFlightSearchFragment, whatever the index.
     */
    override fun getRootFragment(index: Int): Fragment {
        return when (index) {
            else -> ChangeFlightSearchFragment.build()
        }
    }
}
