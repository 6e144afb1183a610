/*
 * An immutable linked chain of context elements in which each node holds one element and a left
 * context, with the newest element outermost. Lookup walks from the outside in, and fold visits
 * the oldest element first. plus delegates each merge step to MultiLambda kind 0, which relies on
 * get and minusKey here.
 */
package coroutines.context

import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.CoroutineContext.Element
import kotlin.coroutines.CoroutineContext.Key

class CombinedContext(
    val element: Element,
    val left: CoroutineContext
) : CoroutineContext, Serializable {
    /**
     * Iterates instead of recursing. The outermost matching element wins, and the final left is a
     * plain element that is asked directly.
     */
    override fun <E : Element> get(key: Key<E>): E? {
        var cur = this
        while (true) {
            cur.element[key]?. let { return it }
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else {
                return next[key]
            }
        }
    }

    /**
     * Folds the left side first, so CombinedContext(C, CombinedContext(B, A)) visits A, then B,
     * then C.
     */
    override fun <R> fold(initial: R, operation: (R, Element) -> R): R =
        operation(left.fold(initial, operation), element)

    private fun contains(element: Element): Boolean =
        get(element.key) == element

    private fun containsAll(context: CombinedContext): Boolean {
        var cur = context
        while (true) {
            if (!contains(cur.element)) return false
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else {
                return contains(next as Element)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun plus(context: CoroutineContext): CoroutineContext =
        if (context === EmptyContext) this else {
            // Folding the added context with this as the seed replaces same-key elements and keeps
            // any interceptor outermost.
            context.fold<CoroutineContext>(this, MultiLambda(0) as (CoroutineContext, Element) -> CoroutineContext)
        }

    override fun minusKey(key: Key<*>): CoroutineContext {
        element[key]?.let { return left }
        val newLeft = left.minusKey(key)
        return when {
            // Identity checks reuse nodes: if nothing was removed, this is returned, and if the
            // left was emptied, the bare element is returned.
            newLeft === left -> this
            newLeft === EmptyContext -> element
            else -> CombinedContext(element, newLeft)
        }
    }

    /**
     * A sum does not depend on element order, which matches equals, since equals also ignores
     * order.
     */
    override fun hashCode(): Int = left.hashCode() + element.hashCode()

    override fun equals(other: Any?): Boolean = this === other || other is CombinedContext &&
            other.size() == size() && other.containsAll(this)

    override fun toString(): String = StringBuilder()
        .append("[")
        .append(withContextRecursive())
        .append(']')
        .toString()

    private fun withContextRecursive() = fold("") {
            acc, element ->
        if (acc.isEmpty()) element.toString() else "$acc, $element"
    }

    private fun size(): Int {
        var cur = this
        // Counts from 2 for the element plus the left, and adds one for each nested node. The
        // three-element example above gives 3.
        var size = 2
        while (true) {
            cur = cur.left as? CombinedContext ?: return size
            size++
        }
    }
}
