/*
 * Iterates a source whose type kind selects; the cast runs at each iterator() call, so a
 * mismatched source fails there. Kinds above 5 invoke it as an iterator factory and yield
 * IndexedValue pairs.
 */
package app.sequence

import app.text.RangeIterator

class MultiIterable(
    private val source: Any?,
    private val kind: Int
) : Iterable<Any?> {
    override fun iterator(): Iterator<Any?> =
        when (kind) {
            0 -> RangeIterator(source as MappedSequence)
            1 -> (source as Array<*>).iterator()
            2 -> (source as IntArray).iterator()
            3 -> (source as LongArray).iterator()
            4 -> (source as FloatArray).iterator()
            5 -> (source as DoubleArray).iterator()
            else -> SequenceIterator((source as () -> Iterator<Any?>).invoke())
        }
}
