/*
 * Immutable record of one priced item, with BigDecimal money fields and an Int quantity.
 */
package com.pritarel.tma.base.models.payment

import java.math.BigDecimal

/**
 * additionalFields defaults to an empty map, so callers may omit it.
 */
data class LineItem(
	val itemTotal : BigDecimal,
	val name : String,
	val total : BigDecimal,
	val id : String,
	val description : String,
	val quantity : Int,
	val amount : BigDecimal,
	val tax : BigDecimal,
	val additionalFields : Map<String, String> = emptyMap()
)
