/*
 * Mutable holder for a discount flag and title, disabled and empty by default.
 */
package com.pritarel.tma.base.models.ssr

data class AdditionalDiscount(var discountEnabled: Boolean = false, var discountTitle: String = "")
