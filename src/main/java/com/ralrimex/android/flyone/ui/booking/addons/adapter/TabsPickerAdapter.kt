/*
 * Shows SsrUiModel items as tappable tabs in a RecyclerView. Submitted lists are diffed first by
 * code and then by full equality. Each bound tab sends its item to onItemClicked when tapped, and
 * selectFirstItem sends the first current item to the same callback.
 */
package com.ralrimex.android.flyone.ui.booking.addons.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ralrimex.android.flyone.databinding.ItemMealsPickerTabBinding
import com.ralrimex.android.flyone.model.SsrUiModel

class TabsPickerAdapter(
  private val onItemClicked: (SsrUiModel) -> Unit
) : ListAdapter<SsrUiModel, TabsPickerAdapter.MyViewHolder>(TabsPickerAdapter.ItemsDiffUtil()) {

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
    val binding = ItemMealsPickerTabBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    return MyViewHolder(binding)
  }

  override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
    val item = getItem(position)
    holder.onBind(item)
  }

  fun selectFirstItem() {
    // Does nothing when the list is empty. The adapter keeps no selection of its own, so any
    // highlight change only appears once the caller submits updated models.
    currentList.firstOrNull()?.let(onItemClicked)
  }

  class ItemsDiffUtil : DiffUtil.ItemCallback<SsrUiModel>() {
    override fun areItemsTheSame(oldItem: SsrUiModel, newItem: SsrUiModel): Boolean {
      // Rows with equal codes count as the same tab. A change in title or isSelected is then
      // handled as a content update of that row rather than as a remove and insert.
      return oldItem.code == newItem.code
    }

    override fun areContentsTheSame(oldItem: SsrUiModel, newItem: SsrUiModel): Boolean {
      return oldItem == newItem
    }
  }

  inner class MyViewHolder(
    val binding: ItemMealsPickerTabBinding
  ) : RecyclerView.ViewHolder(binding.root) {

    fun onBind(item: SsrUiModel) {
      binding.tvTitle.apply {
        text = item.title
        // The selected look comes only from the model flag, so tapping a tab does not highlight it
        // until a new list arrives.
        isSelected = item.isSelected
        setOnClickListener { onItemClicked(item) }
      }
    }
  }
}
