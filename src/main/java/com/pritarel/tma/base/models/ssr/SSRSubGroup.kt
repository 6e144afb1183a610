/*
 * Holds the text, images, ordering and discount settings for one SSR subgroup, with separate
 * domestic versions of order, title, subtitle, description and image.
 */
package com.pritarel.tma.base.models.ssr

/**
 * Every property has a default, so the class can be built with no arguments. Only code,
 * presentationType, image and hidden are read-only; the rest can change after creation, and
 * equality and copy cover all of them.
 */
data class SSRSubGroup(
    val code: String = "",
    var order: Int = 0,
    var domesticOrder: Int = 0,
    val presentationType: String = "",
    var selectionType: String? = null,
    var title: String = "",
    var domesticTitle: String? = "",
    var subtitle: String = "",
    var domesticSubtitle: String? = "",
    var description: String = "",
    var domesticDescription: String? = "",
    var bottomDescription: String = "",
    val image: String = "",
    val hidden: Boolean? = false,
    var domesticImage: String? = "",
    var fallBackTitle: String = "",
    var fallBackSubTitle: String = "",
    var unitName: String = "",
    var upsellImage: String = "",
    var additionalDiscount: AdditionalDiscount = AdditionalDiscount(), //Additional discount for a ssr
    var alternateNames: Map<String, String> = LinkedHashMap()
)
