/*
 * Returns the hosting activity's view-model store, so view models kept there are scoped to the
 * activity.
 */
package com.ralrimex.android.flyone.ui.booking.payment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

private class ActivityViewModelStoreProducer(private val fragment: Fragment) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
