package com.ralrimex.android.flyone.utils

import java.math.BigDecimal

/**
 * One line of a cart price breakdown: its title and amount.
 */
data class BookingEntry(val title: String, val amount: BigDecimal)
