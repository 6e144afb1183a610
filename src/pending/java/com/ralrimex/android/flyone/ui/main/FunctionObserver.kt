/*
 * Adapts a lambda to a LiveData Observer that forwards each value to it; equality and hashCode
 * follow the wrapped function, so wrappers of one lambda are equal.
 */
package com.ralrimex.android.flyone.ui.main

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver(private val function: (Any?) -> Unit): Observer<Any?>, FunctionAdapter {

    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            return functionDelegate == other.functionDelegate
        }
        return false
    }

    override val functionDelegate = function

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

}
