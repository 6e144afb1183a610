/*
 * Feeds a RecyclerView with a list of image URLs. Each item is inflated at 85% of the given screen
 * width, and its picture is loaded with Glide behind a placeholder drawable.
 */
package com.ralrimex.android.flyone.ui.promotion

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ralrimex.android.flyone.R
import com.ralrimex.android.flyone.databinding.DestinationImageBinding

/**
 * items defaults to an empty list, and no method here replaces it after construction.
 */
class ImagesAdapter(
    private var items: List<String> = mutableListOf(),
    var screenWidth: Int
) : RecyclerView.Adapter<ImagesAdapter.ImageViewHolder>() {

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        val imgUrl = items[position]

        // Glide shows the placeholder until the URL loads; the !! throws if the item layout has no
        // view with the image id.
        Glide.with(holder.itemView.context)
            .load(imgUrl)
            .placeholder(R.drawable.promotions_placeholder)
            .into(holder.itemView.findViewById<ImageView>(R.id.image)!!)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        val binding = DestinationImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        binding.mainLayout.apply {
            var params = layoutParams
            // Each item is 85% of screenWidth, truncated; for example, 1080 px gives 918 px.
            params.width = (screenWidth * 0.85).toInt()
            layoutParams = params
        }
        return ImageViewHolder(binding.root)
    }

    class ImageViewHolder(view : View) : RecyclerView.ViewHolder(view)
}
