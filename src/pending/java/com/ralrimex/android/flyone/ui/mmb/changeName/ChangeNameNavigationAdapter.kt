package com.ralrimex.android.flyone.ui.mmb.changeName

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.pritarel.tma.base.models.booking.TMAFlowType
import navigation.FragmentStackController
import navigation.NavigationHost

class ChangeNameNavigationAdapter(savedInstanceState: Bundle?, fm: FragmentManager, containerId: Int) : NavigationHost {

    private var mNavController: FragmentStackController? = null

    init {
        // This adapter supplies the root screen through getRootFragment.
        mNavController = FragmentStackController.build(savedInstanceState, fm, containerId)
            .createWith(this, 1)
            .initialize()
    }

    override fun getRootFragment(index: Int): Fragment {
        // The index is ignored, so every root is a name-change screen.
        return ChangeNameFragment.newInstance(TMAFlowType.NAME_CHANGE)
    }

    fun pushFragment(fragment: Fragment) {
        // Does nothing if there is no controller.
        mNavController?.run {
            pushFragment(fragment)
        }
    }
}
