/*
 * Adapts a lambda to a LiveData Observer, forwarding each changed value to it.
 */
package com.ralrimex.android.flyone.ui.booking.searchflight

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class SearchFlightFragmentObserver<T>(private val function: (T) -> Unit) : Observer<T>,
    FunctionAdapter {
    /**
     * Equality and the hash both come from the wrapped function, so two wrappers around the same
     * function count as one observer.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && functionDelegate == (other as? FunctionAdapter)?.functionDelegate
    }

    override val functionDelegate: Function<*>
        get() = function

    override fun hashCode(): Int = functionDelegate.hashCode()

    override fun onChanged(value: T) {
        function(value)
    }

}
