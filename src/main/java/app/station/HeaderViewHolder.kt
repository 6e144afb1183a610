/*
 * Wraps a list header row and exposes its header text as titleView; the row's root must be a
 * ConstraintLayout.
 */
package app.station

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.ralrimex.android.flyone.databinding.ListHeaderBinding

class HeaderViewHolder(binding: ListHeaderBinding) : ViewHolderBase(binding.root as ConstraintLayout) {
    val titleView = binding.textHeader as TextView
}
