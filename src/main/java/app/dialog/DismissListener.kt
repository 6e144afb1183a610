package app.dialog

/**
 * Listener that a caller registers with AnalyticsDialogFragment.setOnDialogFragmentDismissListener.
 */
interface DismissListener {
    /** The dialog was dismissed; [callBackId] is the id it was registered with. */
    fun onDialogFragmentDismiss(callBackId: Int)
}
