/*
 * Calls the producer each time and casts its result to ViewModelStoreOwner, throwing if it isn't
 * one.
 */
package com.ralrimex.android.flyone.ui.booking.searchflight

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProvider(private val ownerProducer: () -> Any?) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer() as ViewModelStoreOwner
}
