package travel.document

import java.util.Locale

/**
 * Turns a country code read from a machine-readable zone (three letters, any case, '<' fillers;
 * Germany is the single letter "D") into the two-letter ISO code that Locale("", code) takes.
 * A two-letter code is kept; a code that no ISO country has is returned upper-cased.
 */
fun String.toCountryCode(): String {
    val code = replace("<", "").trim().uppercase(Locale.ROOT)
    if (code == "D") return "DE"
    if (code.length != 3) return code
    return Locale.getISOCountries().firstOrNull { iso ->
        runCatching { Locale("", iso).isO3Country }.getOrNull() == code
    } ?: code
}
