/*
 * Wraps a sequence with a drop or take limit and folds later drop and take calls into one wrapper
 * over the same underlying sequence instead of stacking wrappers; iteration is handed to
 * SequenceIterator in the matching mode.
 */
package app.sequence

/** Mode 0 drops the first [count] elements of [sequence], mode 1 takes only the first [count]. */
class LimitedSequence(
    sequence: Sequence<Any?>,
    count: Int,
    mode: Int
) : Sequence<Any?>, DropTakeSequence {

    val mode: Int
    val count: Int
    val sequence: Sequence<Any?>

    init {
        this.mode = mode
        this.sequence = sequence
        this.count = count
        if (count < 0) {
            throw IllegalArgumentException("count must be non-negative, but was $count.")
        }
    }

    override fun drop(n: Int): Sequence<Any?> {
        val result: Sequence<Any?>
        when (mode) {
            0 -> {
                // Two drops add up, e.g. drop 2 then drop 3 drops 5 from the original; if the sum
                // overflows Int it turns negative and this wrapper is nested instead.
                val newLimit = count + n
                result = if (newLimit < 0) {
                    LimitedSequence(this, n, 0)
                } else {
                    LimitedSequence(sequence, newLimit, 0)
                }
            }
            else -> {
                val limit = count
                // Once n reaches the take count nothing is left; otherwise take 5 then drop 2
                // becomes a slice with bounds 2 and 5.
                result = if (n >= limit) {
                    EmptySequence
                } else {
                    SlicedSequence(sequence, n, limit)
                }
            }
        }
        return result
    }

    override fun iterator(): Iterator<Any?> {
        return if (mode == 0) {
            SequenceIterator(this)
        } else {
            SequenceIterator(this, 0.toByte())
        }
    }

    override fun take(n: Int): Sequence<Any?> {
        val result: Sequence<Any?>
        when (mode) {
            0 -> {
                // Drop 2 then take 3 becomes a slice with bounds 2 and 5; an overflowing sum nests
                // this wrapper.
                val newLimit = count + n
                result = if (newLimit < 0) {
                    LimitedSequence(this, n, 1)
                } else {
                    SlicedSequence(sequence, count, newLimit)
                }
            }
            else -> {
                // A larger take cannot widen the limit, so this is returned unchanged.
                result = if (n >= count) {
                    this
                } else {
                    LimitedSequence(sequence, n, 1)
                }
            }
        }
        return result
    }
}
