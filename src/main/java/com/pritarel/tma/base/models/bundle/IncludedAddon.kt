/*
 * Describes one add-on inside a bundle: its code, ordering, icon, fallback texts and nested name,
 * title and description objects.
 */
package com.pritarel.tma.base.models.bundle

data class IncludedAddon(
        var code: String,
        val description: Description,
        val domesticImage: Any,
        val fallBackSubTitle: String,
        val fallBackTitle: String,
        val iconPath: String,
        var name: Name,
        val order: Int,
        val otherDescription: OtherDescription,
        val title: Title
)
