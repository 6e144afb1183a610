/*
 * Returns the host activity's view-model store, so view models fetched through it are shared at
 * activity scope.
 */
package com.ralrimex.android.flyone.ui.booking.searchflight

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityStoreProvider(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
