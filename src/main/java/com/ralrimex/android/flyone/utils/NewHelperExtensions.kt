/*
 * Gives BigDecimal a normalizer for two-decimal amounts.
 */
package com.ralrimex.android.flyone.utils

import java.math.BigDecimal
import java.math.BigInteger
import java.math.RoundingMode

/**
 * Rounds half-up to two places, then drops trailing zeros through plain text: 12.345 becomes
 * 12.35, 10.00 becomes 10, and zero becomes 0.
 */
fun BigDecimal.clean(): BigDecimal {
    return setScale(2, RoundingMode.HALF_UP)
        .run { if (signum() == 0) BigDecimal(BigInteger.ZERO, 0) else stripTrailingZeros() }
        .toPlainString().toBigDecimal()
}
