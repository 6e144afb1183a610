/*
 * Shows one promotion as a page: its first image or a placeholder, drawn with rounded corners,
 * plus its title and summary, and a click handler on the image when the promotion has somewhere to
 * go. newInstance sets promotion and onClick as plain fields before the fragment is shown, and
 * onCreateView reads them.
 */
package com.ralrimex.android.flyone.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.pritarel.tma.base.models.content.ContentFirestore
import com.ralrimex.android.flyone.R
import com.ralrimex.android.flyone.databinding.PagerItemPromotionBinding
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

class PromotionItem: Fragment() {

    var promotion: ContentFirestore? = null
    lateinit var onClick: ((ContentFirestore) -> Unit)

    companion object {
        fun newInstance(promotion: ContentFirestore, onClick: (ContentFirestore) -> Unit): PromotionItem {
            val fragment = PromotionItem()
            fragment.apply {
                this.promotion = promotion
                this.onClick = onClick
            }
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = PagerItemPromotionBinding.inflate(inflater, container, false)
        // With no promotion set, the inflated layout is returned unfilled.
        promotion?.let {
            if (it.images.isEmpty()) {
                // RoundedCorners takes its radius in pixels, so the 16 does not scale with screen
                // density.
                Glide.with(requireContext()).load(R.drawable.promotion_home_placeholder)
                    .apply(RequestOptions.bitmapTransform(RoundedCorners(16))).into(binding.listItemPromotionImage)
            } else {
                Glide.with(requireContext()).load(it.images.get(0)).apply(RequestOptions.bitmapTransform(RoundedCorners(16))).into(binding.listItemPromotionImage)
            }
            binding.listItemPromotionHead.text = it.title
            binding.listItemPromotionDesc.text = it.summary
            // The image is clickable only when the deep link URI is non-blank or the HTML body is
            // non-empty; otherwise taps do nothing.
            if (!it.deepLink?.uri.isNullOrBlank() || it.html.isNotEmpty()) {
                binding.listItemPromotionImage.setOnClickListener { _ -> onClick(it) }
            }
        }
        return binding.root
    }
}
