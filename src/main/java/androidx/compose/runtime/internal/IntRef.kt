/*
 * Wraps one mutable Int so several callers can share and change it.
 */
package androidx.compose.runtime.internal

/**
 * Primitive Int reference.
 */
@StabilityInferred(parameters = 0)
class IntRef(
    var element: Int = 0
) {
    override fun toString(): String =
        "IntRef(element = $element)@" + hashCode().toString(16)
}
