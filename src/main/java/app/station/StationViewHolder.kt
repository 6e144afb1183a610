/*
 * Keeps a station row's views from its binding: the name, a subtitle from the code text and the
 * radioButton view cast to CheckBox, plus a selectable flag.
 */
package app.station

import android.widget.CheckBox
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.ralrimex.android.flyone.databinding.ListItemStationItBinding

class StationViewHolder(val binding: ListItemStationItBinding, val selectable: Boolean)
    : ViewHolderBase(binding.root as ConstraintLayout) {
    val nameView = binding.textStation as TextView
    val subtitleView = binding.textCode as TextView
    val checkBox = binding.radioButton as CheckBox
}
