/*
 * Sets up a FragNav controller on the given fragment manager and container with a single root
 * stack. The root of that stack is a new ChangeNameFragment for the name-change flow, and
 * pushFragment stacks further screens on top of it. A non-null savedInstanceState is passed to the
 * builder so the controller can rebuild its earlier stack.
 */
package com.ralrimex.android.flyone.ui.mmb.changeName

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.pritarel.tma.base.models.booking.TMAFlowType
import com.ncapdevi.fragnav.FragNavController

class ChangeNameNavigationAdapter(savedInstanceState: Bundle?, fm: FragmentManager, containerId: Int) : FragNavController.RootFragmentListener {

    private var mNavController: FragNavController? = null

    init {
        mNavController = FragNavController.Builder(savedInstanceState, fm, containerId)
            .rootFragmentListener(this, 1)
            .build()
    }

    /**
     * The index is ignored, since the controller was built with only one root.
     */
    override fun getRootFragment(index: Int): Fragment {
        return ChangeNameFragment.newInstance(TMAFlowType.NAME_CHANGE)
    }

    fun pushFragment(fragment: Fragment) {
        mNavController?.run {
            pushFragment(fragment)
        }
    }
}
