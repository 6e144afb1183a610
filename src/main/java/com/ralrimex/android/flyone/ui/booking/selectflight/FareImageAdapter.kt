/*
 * Shows a grid or strip of fare-benefit images, one row per name in fullImageList, each loaded
 * from Firebase Storage through Glide. onCreateViewHolder gives every holder the same imageList,
 * and bind checks each name against it once the image arrives. Names found in imageList show in
 * normal colour, and the rest are tinted grey. Glide caches each download on disk, so rows that
 * scroll back into view reuse the stored file.
 */
package com.ralrimex.android.flyone.ui.booking.selectflight

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.firebase.storage.FirebaseStorage
import com.ralrimex.android.flyone.databinding.FareImageItemBinding

import com.bumptech.glide.load.engine.DiskCacheStrategy

class FareImageAdapter(
    val imageList: List<String>,
    val fullImageList: List<String>
) : RecyclerView.Adapter<FareImageAdapter.ImageViewHolder>() {

    /**
     * The row count comes from fullImageList, so every name in it gets a row; imageList only
     * decides the tint.
     */
    override fun getItemCount(): Int = fullImageList.size

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        val imageUrl = fullImageList[position]
        holder.bind(imageUrl)
    }

    /**
     * Every holder shares the adapter's imageList reference, so bind can test membership without
     * asking the adapter.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        return ImageViewHolder(
            FareImageItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ), imageList
        )
    }

    class ImageViewHolder(
        val binding: FareImageItemBinding,
        val imageList: List<String>
    ) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(imageUrl: String) {
            // The storage path is the name plus ".png", resolved under the bucket root; for
            // example "wifi" becomes "wifi.png".
            val fileName = "$imageUrl.png"
            val storageReference = FirebaseStorage.getInstance().reference.child(fileName)

            Glide.with(binding.root.context)
                .load(storageReference)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Returning false leaves failure handling to Glide; the colour filter is
                        // not touched when a load fails.
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Images missing from imageList are shown greyed out
                        if (!imageList.contains(imageUrl)) {
                            // Example: with fullImageList ["wifi", "meal"] and imageList ["wifi"],
                            // "meal.png" gets the grey SRC_ATOP tint.
                            binding.benefitImage.setColorFilter(
                                Color.parseColor("#999999"),
                                PorterDuff.Mode.SRC_ATOP
                            )
                        } else {
                            // Holders are recycled, so the filter must be cleared here or a grey
                            // tint from an earlier row would carry over.
                            binding.benefitImage.clearColorFilter()
                        }
                        // Returning false lets Glide still place the drawable into benefitImage
                        // after the filter has been set.
                        return false
                    }
                }).into(binding.benefitImage)
        }
    }
}
