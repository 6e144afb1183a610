/*
 * Runs the fragment stack for the cancel-flight flow through a FragNavController with a single
 * root. The constructor builds the controller with this adapter as its root listener, and the
 * controller asks getRootFragment for that root. The other methods pass current-fragment, push,
 * pop, replace, clear and state-saving calls on to the controller; most do nothing when it is
 * null. Passing the Bundle from onSaveInstanceState back into the constructor as
 * savedInstanceState gives the Builder the saved stack.
 */
package com.ralrimex.android.flyone.ui.mmb.cancelFlight

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.pritarel.tma.base.models.booking.TMAFlowType
import com.ncapdevi.fragnav.FragNavController

class CancelFlightNavigationAdapter(
        savedInstanceState: Bundle?,
        fm: FragmentManager,
        containerId: Int
) : FragNavController.RootFragmentListener {

    private var references: List<String> = emptyList()
    private var mNavController: FragNavController? = null

    init {
        val tag: String = FragNavController.TAG
        // The count of 1 means there is one root, so getRootFragment is called for that one root
        // only.
        mNavController =
                FragNavController.Builder(savedInstanceState, fm, containerId)
                        .rootFragmentListener(this, 1)
                        .build()
    }

    fun clearStack() {
        mNavController?.let { controller ->
            val tag: String = FragNavController.TAG
            controller.clearStack()
        }
    }

    fun getCurrentFragment(): Fragment? {
        return mNavController?.currentFragment()
    }

    /**
     * Each root request creates a new ChooseFlightCancelFragment in the CANCEL_FLIGHT flow type.
     */
    override fun getRootFragment(containerId: Int): Fragment {
        return ChooseFlightCancelFragment.newInstance(TMAFlowType.CANCEL_FLIGHT)
    }

    fun isRootFragment(): Boolean {
        // The init block always assigns mNavController, so after construction this assertion finds
        // a controller.
        return mNavController!!.isRootFragment()
    }

    fun onSaveInstanceState(outState: Bundle) {
        mNavController?.onSaveInstanceState(outState)
    }

    fun popFragment() {
        mNavController?.let { controller ->
            controller.popFragment()
        }
    }

    fun pushFragment(fragment: Fragment) {
        mNavController?.let { controller ->
            controller.pushFragment(fragment)
        }
    }

    fun replaceFragment(fragment: Fragment) {

        // This compares with ==, so a fragment equal to the current one is not replaced by itself.
        if (mNavController?.currentFragment() == fragment) {
            return
        }
        mNavController?.let { controller ->
            controller.replaceFragment(fragment)
        }
    }
}
