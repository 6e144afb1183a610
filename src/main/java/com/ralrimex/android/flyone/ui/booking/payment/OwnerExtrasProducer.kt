package com.ralrimex.android.flyone.ui.booking.payment

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

private class OwnerExtrasProducer(
    val extrasProducer: (() -> CreationExtras)?,
    val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {
    /**
     * Extras from the producer win over the owner's; the lazy owner is read only when the producer
     * returns null or is absent.
     */
    override fun invoke(): CreationExtras {
        val extras =
            extrasProducer?.invoke()
        // Falls back to the owner's default extras, or empty extras if the owner provides none
        return extras ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
