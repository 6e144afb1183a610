package app.dialog

/**
 * Listener that a caller registers with AnalyticsDialogFragment.setOnDialogFragmentDismissListener.
 */
interface DismissListener
