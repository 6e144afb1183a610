/*
 * Fills a list of fare extras from a list of AdditionalContent, one row per item in the given
 * order. Each row shows the item's title and, when an icon URL is present, loads that icon with
 * Glide.
 */
package com.ralrimex.android.flyone.ui.booking.selectflight

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.pritarel.tma.base.models.shared.AdditionalContent
import com.ralrimex.android.flyone.databinding.ListItemSelectFlightListFareInfoBinding

class FareInfoAdapter(val contents: ArrayList<AdditionalContent>) :
    RecyclerView.Adapter<FareInfoAdapter.FareViewHolder>() {

    override fun getItemCount(): Int = contents.size

    override fun onBindViewHolder(holder: FareViewHolder, position: Int) {
        holder.bind(contents[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FareViewHolder =
        FareViewHolder(
            ListItemSelectFlightListFareInfoBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    class FareViewHolder(val binding: ListItemSelectFlightListFareInfoBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(content: AdditionalContent) {
            binding.apply {
                // INVISIBLE rather than GONE keeps the icon's space, so titles stay in the same
                // position whether or not an icon exists.
                if (content.icon.isNullOrEmpty()) {
                    iconFare.visibility = View.INVISIBLE
                } else {
                    iconFare.visibility = View.VISIBLE
                    // The icon is loaded only when the URL is non-empty; the visibility is set in
                    // both branches so a recycled row never keeps the previous state.
                    Glide.with(root.context).load(content.icon).into(iconFare)
                }
                textFare.text = content.title
            }
        }
    }
}
