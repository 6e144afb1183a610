package app.scan

/** The guide text that the viewfinder draws next to the MRZ strip, and its size in pixels. */
object ScanHint {
    @JvmStatic
    var text: String = ""
    @JvmStatic
    var textSize: Float = 42f
}
