/*
 * Returns the same Size2 for every call, whatever the constraints; two factories are equal when
 * their sizes are equal.
 */
package size

import request.Constraints

class FixedSizeFactory(
    private val size: Size2
) : SizeFactory {
    override fun create(constraints: Constraints): Any {
        return size
    }

    override fun equals(other: Any?): Boolean {
        return this === other ||  other is FixedSizeFactory && size == other.size
    }

    override fun hashCode(): Int {
        return size.hashCode()
    }
}
