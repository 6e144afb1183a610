/*
 * Returns the owner's view-model store, resolving the lazy owner on first invocation and reusing
 * it afterwards.
 */
package com.ralrimex.android.flyone.ui.booking.payment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

private class OwnerStoreProducer(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
