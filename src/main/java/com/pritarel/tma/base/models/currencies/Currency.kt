package com.pritarel.tma.base.models.currencies

/**
 * A currency the app sells in; rates maps other currency codes to their exchange rate, and order
 * is the position in lists.
 */
data class Currency(
    var id: String = "",
    var currencyCode3C: String = "",
    var currencySymbol: String = "",
    var fallbackName: String = "",
    var name: String = "",
    var order: Int = 0,
    var rates: Map<String, Double> = emptyMap(),
    var roundingFactor: Double? = null
)
