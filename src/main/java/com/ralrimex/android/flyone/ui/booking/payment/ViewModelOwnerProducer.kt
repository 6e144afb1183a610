/*
 * Wraps another owner producer and calls it again on every invocation, so the owner is not cached
 * here.
 */
package com.ralrimex.android.flyone.ui.booking.payment

import androidx.lifecycle.ViewModelStoreOwner

private class ViewModelOwnerProducer(private val ownerProducer: Function0<ViewModelStoreOwner>) :
    Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
