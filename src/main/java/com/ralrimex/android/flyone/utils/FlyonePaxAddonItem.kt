/*
 * One priced cart line for a passenger, flagged when bundle-included.
 */
package com.ralrimex.android.flyone.utils

import java.math.BigDecimal

data class FlyonePaxAddonItem(
    var name: String,
    var price: BigDecimal,
    var included: Boolean = false
)
