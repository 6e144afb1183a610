/*
 * Pairs an image string with its own id and the owning profile's numeric id.
 */
package com.pritarel.tma.base.models.user

data class ImageProfile(
    var id: String,
    var profileId: Int,
    var image: String
)
