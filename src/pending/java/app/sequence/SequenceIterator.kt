/*
 * Implements drop, take and index-pairing iteration over one underlying iterator, with remaining
 * serving as the skip count, the take budget or the next index depending on mode.
 */
package app.sequence

import app.collections.CollectionHelpers

/**
 * Mode 0 skips the first [LimitedSequence.count] elements, mode 1 yields at most that many,
 * mode 2 pairs each element of a plain iterator with its index.
 */
class SequenceIterator : Iterator<Any?> {

    private val mode: Int
    private val iterator: Iterator<Any?>
    private var remaining: Int

    constructor(iterator: Iterator<Any?>) {
        this.mode = 2
        this.iterator = iterator
        this.remaining = 0
    }

    constructor(sequence: LimitedSequence, marker: Byte) {
        this.mode = 1
        this.remaining = sequence.count
        this.iterator = sequence.sequence.iterator()
    }

    constructor(sequence: LimitedSequence) {
        this.mode = 0
        this.iterator = sequence.sequence.iterator()
        this.remaining = sequence.count
    }

    override fun hasNext(): Boolean {
        // Only mode 0 loops: it discards skipped elements lazily here, so with a skip of 2 over a,
        // b, c the first hasNext consumes a and b and returns true for c.
        while (true) {
            when (mode) {
                2 -> return iterator.hasNext()
                1 -> return remaining > 0 && iterator.hasNext()
                else -> {
                    if (remaining <= 0 || !iterator.hasNext()) {
                        return iterator.hasNext()
                    }
                    iterator.next()
                    remaining--
                }
            }
        }
    }

    override fun next(): Any? {
        when (mode) {
            0 -> {
                // Skips again in case next is called without a prior hasNext.
                while (remaining > 0 && iterator.hasNext()) {
                    iterator.next()
                    remaining--
                }
                return iterator.next()
            }
            1 -> {
                // Checks only the budget; hasNext is what also checks the underlying iterator.
                if (remaining == 0) {
                    throw NoSuchElementException()
                }
                remaining--
                return iterator.next()
            }
            else -> {
                val i = remaining
                remaining = i + 1
                // The old index is checked after the increment, so wrapping past Int.MAX_VALUE is
                // reported before a negative index is returned.
                if (i < 0) {
                    CollectionHelpers.throwIndexOverflow()
                }
                return IndexedValue(i, iterator.next())
            }
        }
    }
}
