/*
 * Wraps the list of bundle models carried in one response.
 */
package com.pritarel.tma.base.models.bundle

data class BundleResponse(
    val bundle: List<BundleModel>
)
