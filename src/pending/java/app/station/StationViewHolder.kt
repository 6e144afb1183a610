package app.station

import android.widget.CheckBox
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import databinding.StationItemBinding

/**
 * Stores the selectable flag. The binding root must be a ConstraintLayout, or the cast throws.
 */
class StationViewHolder(val binding: StationItemBinding, val selectable: Boolean)
    : ViewHolderBase(binding.root as ConstraintLayout) {
    val nameView = binding.nameText as TextView
    val subtitleView = binding.subtitleText as TextView
    val checkBox = binding.checkBox as CheckBox
}
