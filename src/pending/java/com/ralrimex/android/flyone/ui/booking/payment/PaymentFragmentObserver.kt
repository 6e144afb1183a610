/*
 * Adapts a one-argument function into a LiveData Observer, passing each changed value straight to
 * that function.
 */
package com.ralrimex.android.flyone.ui.booking.payment

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

private class PaymentFragmentObserver(private val function: Function1<Any?, Unit>) :
    Observer<Any?>,
    FunctionAdapter {
    override val functionDelegate by ::function

    /**
     * Equality depends only on the wrapped function, so two adapters around the same function are
     * equal and share a hash code.
     */
    override fun equals(other: Any?): Boolean {
        if ((other !is Observer<*>) || (other !is FunctionAdapter)) return false
        return functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int = functionDelegate.hashCode()

    override fun onChanged(value: Any?) = function(value)
}
