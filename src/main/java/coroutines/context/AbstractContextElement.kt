package coroutines.context

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.CoroutineContext.Element
import kotlin.coroutines.CoroutineContext.Key

/**
 * Delegates every operation to the Element defaults, so one element acts as a one-entry context
 * that matches only its own key.
 */
abstract class AbstractContextElement(override val key: Key<*>) :
    Element {

    /**
     * Folding over elements in the context.
     *
     * It starts with [initial] value and applies [operation]
     * to the previously accumulated value and context element.
     *
     * ```
     * val sum = context.fold(0) { sum, element -> sum + 1 }
     * ```
     */
    override fun <R> fold(initial: R, operation: (R, Element) -> R): R =
        super.fold(initial, operation)

    override fun <E : Element> get(key: Key<E>): E? =
        super.get(key)

    override fun plus(context: CoroutineContext): CoroutineContext =
        super.plus(context)

    override fun minusKey(key: Key<*>): CoroutineContext =
        super.minusKey(key)
}
