/*
 * Mutable name/value pair; either part may be null and defaults to null.
 */
package com.pritarel.tma.base.models.barclays

class BarclaysTrackingAttribute(
        var attributeName: String? = null,
        var attributeValue: String? = null
)
