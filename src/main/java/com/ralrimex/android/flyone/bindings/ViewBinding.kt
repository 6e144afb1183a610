/*
 * Binds an image URL to an ImageView, showing the given placeholder when the URL is null or empty.
 */
package com.ralrimex.android.flyone.bindings

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.ralrimex.android.flyone.R

object ViewBinding {

    @JvmStatic
    fun setImage(image: ImageView, url: String?, placeHolder: Drawable) {
        if (url.isNullOrEmpty()) {
            image.setImageDrawable(placeHolder)
        } else {

            // Glide loads and center-crops the URL, and shows ic_no_image rather than the
            // placeHolder argument while loading.
            Glide.with(image.context).load(url).centerCrop()
                .placeholder(R.drawable.ic_no_image).into(image)
        }
    }
}
