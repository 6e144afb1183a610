package app.station

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import watchdog.AnrWatchdogHost

/**
 * The binding root must be a ConstraintLayout, or the cast throws.
 */
class HeaderViewHolder(binding: AnrWatchdogHost) : ViewHolderBase(binding.root as ConstraintLayout) {
    val titleView = binding.textView as TextView
}
