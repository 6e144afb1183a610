/*
 * Chooses the view-model factory for a lazily resolved owner, falling back to the fragment's
 * default factory.
 */
package com.ralrimex.android.flyone.ui.booking.searchflight

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class OwnerFactoryProvider(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<Any?>,
) : () -> ViewModelProvider.Factory {
    /**
     * Owners implementing HasDefaultViewModelProviderFactory supply their own factory; other
     * owners get the fragment's factory. A non-owner value makes the cast throw.
     */
    override fun invoke(): ViewModelProvider.Factory =
        (ownerDelegate.value as ViewModelStoreOwner).let { owner ->
            if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
            else fragment.defaultViewModelProviderFactory
        }
}
