/*
 * Turns a list of promotions into list rows, each with an image, a title and a summary.
 * onCreateViewHolder inflates a row and wraps it in a holder. onBindViewHolder then passes the
 * holder the promotion at that position along with the click listener, which receives the tapped
 * promotion. setData swaps the whole list and redraws every row.
 */
package com.ralrimex.android.flyone.ui.promotion

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.pritarel.tma.base.models.content.Promotion
import com.ralrimex.android.flyone.R
import com.ralrimex.android.flyone.databinding.ListItemPromotionBinding

class PromotionAdapter(val inflater: LayoutInflater, var listener: (Promotion) -> Unit) :
  RecyclerView.Adapter<PromotionAdapter.PromotionViewHolder>() {
  /**
   * Overwritten by each call to onCreateViewHolder, so it only refers to the most recently
   * inflated row.
   */
  lateinit var binding: ListItemPromotionBinding

  /**
   * Assigning this directly does not redraw the list; only setData notifies the adapter.
   */
  var promotions: List<Promotion> = mutableListOf()

  override fun getItemCount(): Int {
    return promotions.size
  }

  override fun onBindViewHolder(holder: PromotionViewHolder, position: Int) {
    holder.bind(promotions[position], listener)
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PromotionViewHolder {
    binding =
      ListItemPromotionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    return PromotionViewHolder(binding)
  }

  fun setData(objects: List<Promotion>) {
    promotions = objects
    notifyDataSetChanged()
  }

  class PromotionViewHolder(val view: ListItemPromotionBinding) :
    RecyclerView.ViewHolder(view.root) {
    fun bind(promotion: Promotion, listener: (Promotion) -> Unit) {
      Glide.with(view.listItemPromotionImage.context)
        .load(promotion.image)
        .placeholder(R.drawable.img_placeholder)
        .into(view.listItemPromotionImage)
      view.listItemPromotionHead.text = promotion.title
      view.listItemPromotionDesc.text = promotion.summary

      // The listener is set again on every bind, so a recycled row always reports the promotion it
      // shows now.
      view.root.setOnClickListener { listener(promotion) }
    }
  }
}
