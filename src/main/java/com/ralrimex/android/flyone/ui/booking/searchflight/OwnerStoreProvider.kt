/*
 * Returns the store of a lazily resolved owner, resolving it on the first call; a non-owner value
 * throws.
 */
package com.ralrimex.android.flyone.ui.booking.searchflight

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class OwnerStoreProvider(private val ownerDelegate: Lazy<Any?>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore =
        (ownerDelegate.value as ViewModelStoreOwner).viewModelStore
}
