/*
 * Formatting and conversion helpers for prices, currency symbols, dates, language codes, SHA-256
 * hashes, analytics flow labels, HTML text and capitalisation. Each function is a standalone
 * top-level function or extension that shares no state with the others, but many read the device's
 * default locale, so their output can change with that locale.
 */
package com.pritarel.tma.base.models.utils

import android.os.Build
import android.text.Html
import android.text.Spanned
import com.pritarel.tma.base.models.booking.TMAFlowType
import java.math.BigDecimal
import java.math.BigInteger
import java.math.RoundingMode
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.text.DecimalFormat
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Currency
import java.util.Date
import java.util.Locale
import kotlin.Throws

/**
 * Rounds half-up to two decimals and strips trailing zeros before formatting with US grouping. For
 * example, 1234.5 becomes 1234.50, then 1234.5, then "1,234.5", and 100.00 becomes "100".
 */
fun BigDecimal.displayPrice(): String {
    val nf = NumberFormat.getInstance(Locale.US) as DecimalFormat
    nf.decimalFormatSymbols.groupingSeparator = ','
    return nf.format(
        this.setScale(2, RoundingMode.HALF_UP)
            .stripTrailingZeros()
    )
}

/**
 * Puts the symbol from currencySymbolFromCode before the plain amount and the code after it. For
 * example, 12.5 with "EUR" gives "€ 12.5 EUR", and with "SEK" it gives "SEK 12.5 SEK" because
 * unmapped codes come back unchanged.
 */
fun BigDecimal.displayPriceLong(currency: String): String {
    val currencyCode: String = currency.currencySymbolFromCode()
    return "${currencyCode} ${setScale(
        2,
        RoundingMode.HALF_UP)
        .stripTrailingZeros()
        .toPlainString()} $currency"
}

/**
 * Same rounding as displayPriceLong but without the trailing code, so 10.00 with "USD" gives "$
 * 10".
 */
fun BigDecimal.displayPriceShort(currency: String): String {
    val currencyCode: String = currency.currencySymbolFromCode()
    return "${currencyCode} ${setScale(
        2,
        RoundingMode.HALF_UP)
        .stripTrailingZeros()
        .toPlainString()}"
}


/**
 * Only strings of exactly three characters are looked up. Currency.getInstance throws
 * IllegalArgumentException for an unknown three-letter code, and the symbol it returns depends on
 * the default locale.
 */
fun String.currencySymbol(): String {
    if (!this.isEmpty() && this.length == 3) {
        return Currency.getInstance(this)?.symbol ?: this
    } else {
        return this
    }
}

/**
 * Fixed table that ignores the locale, so "USD" and "MXN" both give "$".
 */
fun String.currencySymbolFromCode(): String {
    return when (this) {
        "USD" -> "$"
        "EUR" -> "€"
        "MXN" -> "$"
        else -> this
    }
}

/**
 * Removes every dot, then title-cases the first character in the default locale. For example,
 * "mån. 3 jan." becomes "Mån 3 jan".
 */
fun formatDateForBothLanguages(date: Date, format: SimpleDateFormat): String {
    return format
        .format(date)
        .replace(".", "")
        .replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }
}


/**
 * Returns "sv" or "en" when the device language is one of them, otherwise "default".
 */
fun getLanguageString(): String {
    val defaultLanguageCode = Locale.getDefault().language
    return if (defaultLanguageCode == "sv" || defaultLanguageCode == "en") Locale.getDefault().language else "default"
}

@Throws(NoSuchAlgorithmException::class)
fun String.sha256(): String {
    // An empty input returns "" without hashing.
    if (this.isEmpty()) return ""
    // Hashes the UTF-8 bytes and renders them as positive hex. BigInteger drops leading zero
    // digits, so a digest starting with byte 0x0a would print as 63 characters, and padStart
    // restores the leading "0" to make 64.
    return MessageDigest
        .getInstance("SHA-256")
        .digest(this.toByteArray())
        .let { BigInteger(1, it).toString(16).padStart(64, '0') }
}

/**
 * Flows not listed here map to null, so callers get a nullable String.
 */
fun TMAFlowType.toAnalyticsFlow() = when (this) {
    TMAFlowType.ADD_EXTRAS -> "mmb"
    TMAFlowType.BOOKING -> "book"
    TMAFlowType.ADD_SPECIAL_SERVICES -> "special"
    TMAFlowType.CHANGE_FLIGHT -> "change"
    TMAFlowType.LAST_MINUTE -> "last_minute"
    TMAFlowType.CHECKIN -> "checkin"
    else -> null
}

fun String.toHtml(): Spanned {
    // API 24 and higher use the two-argument fromHtml with legacy mode; older releases fall back
    // to the deprecated one-argument form.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY)
    } else {
        @Suppress("DEPRECATION")
        Html.fromHtml(this)
    }
}

/**
 * Goes through the Double's decimal string, with no grouping. For example, 1234.567 gives
 * "1234.57" and 2.0 gives "2".
 */
fun Double.displayPrice(): String {
    return this.toBigDecimal().setScale(2, RoundingMode.HALF_UP)
        .stripTrailingZeros().toPlainString()
}

fun String.toRegex(): Regex = Regex(this)

fun String.withFirstCapped(): String {
    // Strings shorter than two characters come back untouched, so "a" stays "a".
    if (this.length < 2) return this
    // The whole string is lowercased first, so "hELLO" becomes "Hello".
    val lowercased = this.lowercase(Locale.getDefault())
    // Capitalise the first character, keep the rest lowercased
    return lowercased.substring(0, 1)
        .replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() } +
        lowercased.substring(1, this.length)
}
