/*
 * Wraps a FragNavController that runs the change-flight screens inside one container, using a
 * single stack whose root is a new ChangeFlightSearchFragment. The host builds it with its saved
 * state and moves between screens through it. It must also pass its own onSaveInstanceState on, so
 * the stack can be rebuilt the next time this class is constructed.
 */
package com.ralrimex.android.flyone.ui.mmb.changeFlight

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.ralrimex.android.flyone.ui.mmb.changeFlight.searchFlight.ChangeFlightSearchFragment
import com.ncapdevi.fragnav.FragNavController

class ChangeFlightNavigationAdapter(savedInstanceState: Bundle?, fragmentManager: FragmentManager, containerId: Int) : FragNavController.RootFragmentListener {

    private var mNavController: FragNavController? = null
    private var currentTab: Int = 0

    init {
        val builder = FragNavController.Builder(savedInstanceState, fragmentManager, containerId)
        // Registers this object as the source of exactly one root fragment, supplied by
        // getRootFragment.
        builder.rootFragmentListener(this, 1)
        mNavController = builder.build()
    }

    fun replaceFragment(fragment: Fragment) {
        val currentFragment = mNavController?.currentFragment()
        // Skips the replace when the requested fragment is the one already on screen.
        if (currentFragment != fragment) {
            mNavController?.replaceFragment(fragment)
        }
    }

    fun pushFragment(fragment: Fragment) {
        mNavController?.pushFragment(fragment)
    }

    fun onSaveInstanceState(outState: Bundle) {
        mNavController?.onSaveInstanceState(outState)
    }

    fun clearStack() {
        mNavController?.clearStack()
    }

    fun popFragment() {
        mNavController?.popFragment()
    }

    fun getCurrentFragment(): Fragment? {
        return mNavController?.currentFragment()
    }

    fun isRootFragment(): Boolean {
        return mNavController!!.isRootFragment()
    }

    override fun getRootFragment(index: Int): Fragment {
        // Every index gets a fresh search fragment, so the root is never shared between stacks or
        // restores.
        return when (index) {
            else -> ChangeFlightSearchFragment.build()
        }
    }
}
