/*
 * Returns the host activity's default view-model factory on each call; requireActivity throws when
 * the fragment is detached.
 */
package com.ralrimex.android.flyone.ui.booking.searchflight

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityFactoryProvider(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
