/*
 * Registers a Glide loader that turns a Firebase StorageReference into an InputStream, so image
 * requests can pass storage references directly as models. Glide's annotation processor finds this
 * class through @GlideModule.
 */
package com.ralrimex.android.flyone.utils

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.module.AppGlideModule
import com.firebase.ui.storage.images.FirebaseImageLoader
import com.google.firebase.storage.StorageReference
import java.io.InputStream

@GlideModule
class AppGlide : AppGlideModule() {
    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        registry.append(
                StorageReference::class.java, InputStream::class.java,
                FirebaseImageLoader.Factory()
        )
    }
}
