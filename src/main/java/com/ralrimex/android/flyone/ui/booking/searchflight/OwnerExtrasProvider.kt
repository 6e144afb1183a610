/*
 * Supplies creation extras for a view model whose owner is resolved lazily.
 */
package com.ralrimex.android.flyone.ui.booking.searchflight

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class OwnerExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<Any?>,
) : () -> CreationExtras {
    /**
     * A given producer wins; otherwise the owner's default extras are used, or Empty if it has
     * none. Reading the lazy value resolves the owner, and a non-owner value makes the cast throw.
     */
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: (ownerDelegate.value as ViewModelStoreOwner).let { owner ->
            if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras
            else CreationExtras.Empty
        }
}
