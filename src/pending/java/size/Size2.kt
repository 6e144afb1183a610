/*
 * Pairs a width and a height Dimension with value equality over both. UNSPECIFIED uses
 * UnspecifiedDimension on each axis.
 */
package size

import geometry.Dimension

class Size2(
    val width: Dimension,
    val height: Dimension
) {
    companion object {
        val UNSPECIFIED = Size2(
            UnspecifiedDimension,
            UnspecifiedDimension
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Size2) return false
        if (width != other.width) return false
        if (height != other.height) return false
        return true
    }

    override fun hashCode(): Int {
        var result = width.hashCode()
        // Multiplying by 31 before adding means swapping width and height usually changes the
        // hash.
        result = 31 * result + height.hashCode()
        return result
    }

    override fun toString(): String {
        return "Size(width=$width, height=$height)"
    }


}
