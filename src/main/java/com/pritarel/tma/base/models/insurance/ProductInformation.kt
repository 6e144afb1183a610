/*
 * Maps a product's title, description and tcsUrl from JSON, each a non-null String defaulting to
 * empty.
 */
package com.pritarel.tma.base.models.insurance

import com.google.gson.annotations.SerializedName

data class ProductInformation(
    @SerializedName("title") var title: String = "",
    @SerializedName("description") var description: String = "",
    @SerializedName("tcsUrl") var tcsUrl: String = ""
)
