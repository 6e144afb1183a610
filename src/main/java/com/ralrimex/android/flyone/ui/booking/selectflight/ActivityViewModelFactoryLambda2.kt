/*
 * Works like ActivityViewModelFactoryLambda: the activity is looked up on each invoke, not when
 * the object is built.
 */
package com.ralrimex.android.flyone.ui.booking.selectflight

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

// Supplies the hosting activity's default view model factory
class ActivityViewModelFactoryLambda2(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Throws if called while the fragment has no activity.
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
