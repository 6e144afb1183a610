/*
 * Supplies view-model creation extras, using the given producer when present and otherwise the
 * host activity's defaults, which requires the fragment to be attached.
 */
package com.ralrimex.android.flyone.ui.booking.searchflight

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
