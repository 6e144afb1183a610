package app.dialog

/**
 * How AnalyticsDialogFragment sizes its window: full screen, 70% or 90% of the screen height, or
 * left to the dialog's theme and content (FULL, FIXED, DYNAMIC).
 */
enum class DialogSize {
    DEFAULT_MATCH_PARENT,
    ONE_POINT_SEVEN,
    ONE_POINT_NINE,
    FULL,
    FIXED,
    DYNAMIC
}
