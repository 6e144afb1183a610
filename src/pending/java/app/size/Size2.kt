/*
 * Holds a width and height Dimension pair, with a DEFAULT of DimensionSpec.DEFAULT for both.
 */
package app.size

/**
 * Represents the dimensions of bounds.
 */
data class Size2(
    val width: Dimension,
    val height: Dimension
) {
    override fun toString(): String = "Size(width=$width, height=$height)"

    companion object {
        public val DEFAULT = Size2(width = DimensionSpec.DEFAULT, height = DimensionSpec.DEFAULT)
    }
}
