/*
 * Small shared helpers used across the app. They lower SSR availability by what a cart already
 * books, check runtime permissions, and format or parse dates with the default locale. Other
 * helpers turn HTML-ish strings into styled text and test strings for digits or numeric form. The
 * logo drawable is picked from today's date, and club fare keys are mapped to their plain
 * counterparts.
 */
package com.ralrimex.android.flyone.utils

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.text.Html
import android.text.Spanned
import android.util.TypedValue
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.pritarel.tma.base.models.cart.CartRequest
import com.pritarel.tma.base.models.ssr.SSR
import com.pritarel.tma.base.models.utils.TMADateUtils
import com.ralrimex.android.flyone.R
import com.ralrimex.android.flyone.model.FareProducts

import androidx.core.text.parseAsHtml

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.Month
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Every input SSR is returned; none is dropped, even when its quantity falls to zero or below.
 */
fun filterAvailable(ssrList: List<SSR>, request: CartRequest? = null): List<SSR> {

    val result: MutableList<SSR> = mutableListOf()

    ssrList.forEach { ssr ->
        // Reduce the available quantity by what is already booked in the cart
        if (request != null && request.ssrs.firstOrNull { s -> s.code == ssr.code } != null) {
            request.ssrs.firstOrNull { s -> s.code == ssr.code }?.let { cartSsr ->
                cartSsr.references?.forEach { ref ->
                    val quantity = ref.quantity
                    // A null passenger number is passed as -1 to isSame.
                    val refDest = ssr.references.firstOrNull { s ->
                        s.isSame(
                            ref.passengerNumber ?: -1,
                            ref.journeyReference,
                            ref.segmentReference)
                    }
                    // The subtraction changes the SSR objects inside ssrList, so the returned list
                    // holds those same modified objects. Calling this again on them subtracts
                    // again.
                    refDest?.let { new ->
                        new.quantity -= quantity
                    }
                }
            }
        }
        result.add(ssr)
    }
    return result
}

/**
 * True when either fine or coarse location is granted.
 */
fun Context.isLocationPermissionGranted(): Boolean {
    return ContextCompat.checkSelfPermission(
        this,
        Manifest.permission.ACCESS_FINE_LOCATION
    ) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(
        this,
        Manifest.permission.ACCESS_COARSE_LOCATION
    ) == PackageManager.PERMISSION_GRANTED
}


fun Context.isPermissionGranted(permission: String): Boolean {
    return ContextCompat.checkSelfPermission(
        this,
        permission
    ) == PackageManager.PERMISSION_GRANTED
}


fun formatDateForBothLanguages(
    date: Date,
    format: SimpleDateFormat
): String {
    // Every dot is removed, then the first character is capitalized for the default locale. For
    // example, "mar." becomes "Mar".
    return format.format(date).replace(".", "").capitalize(Locale.getDefault())
}

fun TextView.setTextHtml(value: String) {
    text = value.parseAsHtml()
}

/**
 * Uses the one-argument Html.fromHtml, unlike setTextHtml, which goes through the core-ktx
 * parseAsHtml.
 */
fun String.htmlText(): Spanned = Html.fromHtml(this)

/**
 * Reads the resource value as written rather than converting it to pixels. For example, a 16dp
 * dimension returns 16.0.
 */
fun Context.getRawDimensionInDp(resId: Int): Float {
    val value = TypedValue()
    resources.getValue(resId, value, true)
    return TypedValue.complexToFloat(value.data)
}

fun String.containsNumber(): Boolean {
    for (i in indices) {
        // Character.isDigit also accepts non-ASCII digits. An empty string returns false.
        if (Character.isDigit(this[i])) {
            return true
        }
    }
    return false
}

/**
 * Removes dots and spaces before upper-casing, so "a. m." becomes "AM".
 */
fun String.capsWithoutDots(): String {
    var newStr = this
    newStr = newStr.replace(".", "")
    newStr = newStr.replace(" ", "")
    return newStr.uppercase(Locale.getDefault())
}

fun String.boldItalic(): String {
    // Turns each <em> pair into bold-italic tags and each newline into <br>.
    return replace("<em>", "<b><i>").replace("</em>", "</i></b>").replace("\n", "<br>")
}

// Anniversary logo from the start of 2026 until the end of March 2027
fun getBoardingPassLogo(): Int {
    // Uses java.time on API 26 and up, and Calendar below that. Both branches make the same date
    // checks.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        val year = LocalDate.now().year
        val month = LocalDate.now().month
        return when {
            year == 2026 -> R.drawable.flyone_anniversary_logo
            year == 2027 && month.value <= Month.MARCH.value -> R.drawable.flyone_anniversary_logo
            else -> R.drawable.ic_logo_boarding_pass
        }
    }
    else{
        val year = Calendar.getInstance().get(Calendar.YEAR)
        // Calendar.MONTH is zero-based, but it is compared with the Calendar.MARCH constant, so
        // the cut-off still falls at the end of March.
        val month = Calendar.getInstance().get(Calendar.MONTH)
        return when {
            year == 2026 -> R.drawable.flyone_anniversary_logo
            year == 2027 && month <= Calendar.MARCH -> R.drawable.flyone_anniversary_logo
            else -> R.drawable.ic_logo_boarding_pass
        }
    }
}

// Christmas logo from December to January 6th, then the banner image during the anniversary period
fun initLogoImage(): Int {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        val year = LocalDate.now().year
        val month = LocalDate.now().month
        // In January the day of the year equals the day of the month, so day <= 6 covers the first
        // six days.
        val day = LocalDate.now().dayOfYear
        return when {
            // The Christmas check comes first, so it wins over the banner where the two periods
            // overlap.
            month == Month.DECEMBER || (month == Month.JANUARY && day <= 6) -> R.drawable.fly_one_logo_christmas
            year == 2026 -> R.drawable.flyone_app_banner_image
            year == 2027 && month.value <= Month.MARCH.value -> R.drawable.flyone_app_banner_image
            else -> R.drawable.ic_flyone_logo_light
        }
    }
    else{
        val year = Calendar.getInstance().get(Calendar.YEAR)
        val month = Calendar.getInstance().get(Calendar.MONTH)
        val day = Calendar.getInstance().get(Calendar.DAY_OF_YEAR)
        return when {
            month == Calendar.DECEMBER || (month == Calendar.JANUARY && day <= 6) -> R.drawable.fly_one_logo_christmas
            year == 2026 -> R.drawable.flyone_app_banner_image
            year == 2027 && month <= Calendar.MARCH -> R.drawable.flyone_app_banner_image
            else -> R.drawable.ic_flyone_logo_light
        }
    }
}

fun String.convertToNormalFare(): String {
    return when (this) {
        // Club fare keys map to their non-club keys, and any other string comes back unchanged.
        FareProducts.LIGHT_CLUB.key -> FareProducts.LIGHT.key
        FareProducts.STANDARD_CLUB.key -> FareProducts.STANDARD.key
        FareProducts.LOYAL_CLUB.key -> FareProducts.LOYAL.key
        FareProducts.ADVANTAGE_CLUB.key -> FareProducts.ADVANTAGE.key
        else -> this
    }
}

fun dateFormat(date: Date, context: Context): String {
    val outputFormat = SimpleDateFormat("EE, dd MMM, yyyy", Locale.getDefault())
    return outputFormat.format(date)
}

fun formatLongDate(date: String): Date {
    val format = TMADateUtils.formatLongDate()
    // A null parse result falls back to the current date.
    return format.parse(date) ?: Date()
}

fun String.toDate(format: String): Date {
    // With no locale given, the formatter uses the default locale. Any parse failure returns the
    // current date instead of throwing.
    val outputFormat: DateFormat = SimpleDateFormat(format)
    return try {
        outputFormat.parse(this) ?: Date()
    } catch (ex: Exception) {
        Date()
    }
}

fun dateFormatForReservedUntil(date: Date): String {
    val outputFormat = SimpleDateFormat("EE, dd MMM yyyy, hh:mm a", Locale.getDefault())
    var outputText = outputFormat.format(date)
    // Replaces spaced meridiem markers such as "a. m." and "p. m." with AM and PM before the first
    // letter is capitalized.
    outputText = outputText
        .replace("a. m.", "AM")
        .replace("p. m.", "PM")
    return outputText.capitalize(Locale.getDefault())
}

fun dateFormatClub(date: Date): String {
    val outputFormat = SimpleDateFormat("MMM dd, yyyy", Locale.getDefault())
    return outputFormat.format(date)
}

fun String.isClub(): Boolean {
    return this == FareProducts.LIGHT_CLUB.key ||
            this == FareProducts.STANDARD_CLUB.key ||
            this == FareProducts.LOYAL_CLUB.key ||
            this == FareProducts.ADVANTAGE_CLUB.key
}

fun String.isNumeric(): Boolean {
    // Accepts an optional leading minus, digits, and an optional fraction with at least one digit.
    // So "1.", ".5", "+3" and the empty string all return false.
    return matches("-?[0-9]+(\\.[0-9]+)?".toRegex())
}
