/*
 * Adapts a Kotlin function into a lifecycle Observer whose equality follows the wrapped function,
 * so two wrappers of the same function compare equal.
 */
package com.ralrimex.android.flyone.ui.booking.selectflight

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver<T>(
    private val `function`: (T) -> Unit,
) : Observer<T>, FunctionAdapter {
    override val functionDelegate: Function<*>
        get() = function

    override fun onChanged(`value`: T) = function(`value`)

    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            // Compares the wrapped functions, not the wrapper instances.
            return functionDelegate == other.functionDelegate
        }
        return false
    }

    override fun hashCode(): Int = functionDelegate.hashCode()
}
