/*
 * Holds a source and a transform function with a mode that picks the iterator at each iterator()
 * call; the iterators read both back from this object. The CharSequence constructor always uses
 * mode 3, and modes above 2 get a RangeIterator.
 */
package app.sequence

import androidx.core.view.j0
import app.iteration.GeneratingIterator
import app.text.RangeIterator

class MappedSequence : Sequence<Any?> {
    val mode: Int
    val source: Any?
    val transform: Function<*>

    constructor(source: Any?, transform: Function1<*, *>, mode: Int) {
        this.mode = mode
        this.source = source
        this.transform = transform
    }

    constructor(input: CharSequence, transform: Function2<*, *, *>) {
        this.mode = 3
        this.source = input
        this.transform = transform
    }

    override fun iterator(): Iterator<Any?> {
        return when (mode) {
            0 -> TransformIterator(this)
            1 -> GeneratingIterator(this)
            2 -> j0(this)
            else -> RangeIterator(this)
        }
    }
}
