/*
 * Shows a list of seat display items through data binding and sets each row's image by decoding a
 * file path taken from the item. setData replaces the whole list and redraws every row.
 */
package com.ralrimex.android.flyone.ui.base.tmaseatpickerview

import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView

import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView

import com.ralrimex.android.flyone.R
import com.ralrimex.android.flyone.databinding.SeatCompareViewItemBinding
import com.ralrimex.android.flyone.model.SeatDisplayItem

@StabilityInferred(parameters = 0)
class SeatsListAdapter : RecyclerView.Adapter<SeatsListAdapter.SeatViewHolder>() {
  /**
   * Assigning this directly does not redraw the rows; setData does.
   */
  var seats: List<SeatDisplayItem> = mutableListOf()

  override fun getItemCount(): Int {
    return seats.size
  }

  fun setData(objects: List<SeatDisplayItem>) {
    this.seats = objects
    // Every row is rebound, with no per-item diff.
    this.notifyDataSetChanged()
  }

  override fun onBindViewHolder(
      holder: SeatViewHolder,
      position: Int,
  ) {
    // An item with an empty image path is still bound, and its image is cleared.
    holder.bind(seats[position])
    if (seats[position].image.isNotEmpty()) {
      // decodeFile returns null for a file it cannot read, which leaves the image blank.
      val myBitmap = BitmapFactory.decodeFile(seats[position].image)
      val myImage: ImageView = holder.itemView.findViewById<ImageView>(R.id.seat_image)!!
      myImage.setImageBitmap(myBitmap)
    } else {
      holder.itemView.findViewById<ImageView>(R.id.seat_image)?.setImageBitmap(null)
    }
  }

  override fun onCreateViewHolder(
      parent: ViewGroup,
      viewType: Int,
  ): SeatViewHolder {
    val binding: SeatCompareViewItemBinding =
        SeatCompareViewItemBinding.inflate(LayoutInflater.from(parent.context))
    return SeatViewHolder(binding)
  }

  class SeatViewHolder(private val binding: SeatCompareViewItemBinding) :
      RecyclerView.ViewHolder(binding.root) {
    fun bind(seat: SeatDisplayItem) {
      binding.seatDisplay = seat
      // Applies the binding at once, so the row shows the new item before its image is set.
      binding.executePendingBindings()
    }
  }
}
