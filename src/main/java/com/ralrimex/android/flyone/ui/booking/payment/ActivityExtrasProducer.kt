/*
 * Supplies view-model creation extras, preferring the optional producer's result over the hosting
 * activity's defaults.
 */
package com.ralrimex.android.flyone.ui.booking.payment

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

private class ActivityExtrasProducer(
    val extrasProducer: Function0<CreationExtras?>?,
    val fragment: Fragment
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        val extras =
            extrasProducer?.invoke()
        // A null producer or a null result falls back here; requireActivity throws if the fragment
        // is detached.
        return extras ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
