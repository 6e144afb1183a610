package app.ui

/** Placement of the scan frame on the screen. */
object ViewfinderGeometry {
    /** The margin on each side that centres a span of the given size in the total. */
    @JvmStatic
    fun edgeOffset(total: Int, span: Int): Int = (total - span) / 2
}
