/*
 * Shows stations in a RecyclerView list, ordered by station code. setData replaces the whole list
 * and redraws every row. Each row loads the station's small image with Glide and shows a title
 * built from the station's name and code. A tap on a row passes that row's Station to the
 * listener.
 */
package com.ralrimex.android.flyone.ui.home

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.ralrimex.android.flyone.R
import com.ralrimex.android.flyone.databinding.ListItemHomeStationBinding
import com.pritarel.tma.base.models.station.Station

class HomeStationAdapter(val inflater: LayoutInflater, var listener: (Station) -> Unit) :
    RecyclerView.Adapter<HomeStationAdapter.HomeStationViewHolder>() {

    /**
     * Starts empty, so getItemCount returns 0 until setData is called.
     */
    var stations: List<Station> = arrayListOf()

    fun setData(objects: List<Station>) {
        // sortedBy returns a new sorted list, so the caller's list is not reordered. For example,
        // codes B, A become A, B. The sort is stable, so stations with equal codes keep their
        // input order.
        stations = objects.sortedBy { it.code }
        // Rebinds every row without item animations.
        notifyDataSetChanged()
    }

    override fun getItemCount() = stations.count()

    override fun onBindViewHolder(holder: HomeStationViewHolder, position: Int) {
        // The listener is read at bind time, so a new value assigned to listener reaches a row
        // only when that row is bound again.
        holder.bind(stations[position], listener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeStationViewHolder {
        val binding = ListItemHomeStationBinding.inflate(inflater, parent, false)
        return HomeStationViewHolder(binding)
    }

    class HomeStationViewHolder(val binding: ListItemHomeStationBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(station: Station, listener: (Station) -> Unit) {

            // Loading into the same ImageView cancels that view's earlier request, so a recycled
            // row does not show a stale image. The placeholder shows until the load finishes.
            Glide
                .with(binding.root.context)
                .load(station.images.SMALL)
                .fitCenter()
                .apply(RequestOptions.bitmapTransform(RoundedCorners(16)))
                .placeholder(R.drawable.home_station_placeholder)
                .into(binding.listItemPromotionImage)

            binding.textHeader.text =
                binding.root.context.getString(
                    R.string.home_station_list_title,
                    station.name,
                    station.code
                )

            // Each bind replaces the previous click listener, so a recycled row reports its
            // current station.
            binding.root.setOnClickListener {
                listener(station)
            }
        }
    }
}
