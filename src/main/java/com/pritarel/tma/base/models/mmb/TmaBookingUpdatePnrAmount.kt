/*
 * Groups the money amounts, point totals and segment counts of a booking update into one mutable
 * value.
 */
package com.pritarel.tma.base.models.mmb

import java.math.BigDecimal

/**
 * Money fields use BigDecimal to keep decimal amounts exact, while points and counts are whole
 * Ints.
 */
data class TmaBookingUpdatePnrAmount(
        var alternateCurrencyBalanceDue: BigDecimal,
        var alternateCurrencyCode: String,
        var authorizedBalanceDue: BigDecimal,
        var balanceDue: BigDecimal,
        var passiveSegmentCount: Int,
        var pointsBalanceDue: Int,
        var segmentCount: Int,
        var totalCost: BigDecimal,
        var totalPointCost: Int
)
