/*
 * Reads, detects and applies the app's UI language. `savedLanguage` and `applyLanguage` read a
 * preference whose key comes from string resources, while `setLocale` writes and `getLanguage`
 * reads a separate fixed key. `applyLanguage` passes the resource-keyed value to `setLocale`. That
 * sets the process default locale, updates the given context's resources and records the language.
 * `detectLanguage` maps the device's primary language to a `LangCode`, independent of either
 * preference.
 */
package app.repository

import android.app.Application
import android.content.Context
import android.os.Build
import androidx.preference.PreferenceManager
import com.pritarel.tma.base.models.language.LangCode
import com.ralrimex.android.flyone.R
import java.util.Locale

@Suppress("DEPRECATION")
class LocaleHelper(private val application: Application) {
    /**
     * Used when no language is stored.
     */
    val defaultLanguage = LangCode.EN
    
    val savedLanguage: String
        get() {
            val preferences = PreferenceManager.getDefaultSharedPreferences(application)
            val key = application.resources.getString(R.string.preference_language)
            // `getString` can still return null if null was stored under the key, hence the second
            // fallback.
            return preferences.getString(key, defaultLanguage.value) ?: defaultLanguage.value
        }
    
    /** The saved language as a LangCode, or null when it is none of them. */
    fun currentLangCode(): LangCode? = LangCode.values().firstOrNull { it.value == savedLanguage }

    @Suppress("DEPRECATION")
    fun detectLanguage(): LangCode {
        
        // From API 24 the first entry of the locale list is used; older versions read the single
        // deprecated locale.
        val currentLanguage = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            application.resources.configuration.locales.get(0).language
        } else {
            application.resources.configuration.locale.language
        }
        
        return when {
            // Codes match case-insensitively. For example, a device language "uk" gives
            // `LangCode.UK`, and an unlisted one such as "pt" falls to `defaultLanguage`.
            currentLanguage.equals("ro", ignoreCase = true) -> LangCode.RO
            currentLanguage.equals("ru", ignoreCase = true) -> LangCode.RU
            currentLanguage.equals("en", ignoreCase = true) -> {
                // English maps to ENHK only when the package name contains this marker.
                if (application.packageName.contains("hkexpress")) {
                    LangCode.ENHK
                } else {
                    LangCode.EN
                }
            }
            currentLanguage.equals("es", ignoreCase = true) -> LangCode.ES
            currentLanguage.equals("hy", ignoreCase = true) -> LangCode.HY
            currentLanguage.equals("it", ignoreCase = true) -> LangCode.IT
            currentLanguage.equals("fr", ignoreCase = true) -> LangCode.FR
            currentLanguage.equals("de", ignoreCase = true) -> LangCode.DE
            currentLanguage.equals("sv", ignoreCase = true) -> LangCode.SV
            currentLanguage.equals("uk", ignoreCase = true) -> LangCode.UK
            currentLanguage.equals("uz", ignoreCase = true) -> LangCode.UZ
            else -> defaultLanguage
        }
    }
    
    /**
     * The configured context returned by `setLocale` is discarded here, so only its side effects
     * apply: the default locale, the application's resource configuration and the
     * `SELECTED_LANGUAGE` entry.
     */
    fun applyLanguage() {
        setLocale(
            application,
            PreferenceManager.getDefaultSharedPreferences(application)
                .getString(application.resources.getString(R.string.preference_language), defaultLanguage.value)
        )
    }
    
    companion object {
        /**
         * A key distinct from `R.string.preference_language`, so this value and `savedLanguage`
         * can differ.
         */
        private const val SELECTED_LANGUAGE = "Locale.Helper.Selected.Language"

        /** The language that setLocale last kept, or the device language. */
        fun getLanguage(context: Context): String =
            PreferenceManager.getDefaultSharedPreferences(context)
                .getString(SELECTED_LANGUAGE, null) ?: Locale.getDefault().language

        /**
         * Keeps language as the selected one and returns the context configured for it; a null
         * language keeps the device language.
         */
        fun setLocale(context: Context, language: String?): Context {
            val locale = Locale(language ?: Locale.getDefault().language)
            PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString(SELECTED_LANGUAGE, locale.language).apply()
            // Changes the default for the whole process, not just this context.
            Locale.setDefault(locale)
            val configuration = android.content.res.Configuration(context.resources.configuration)
            configuration.setLocale(locale)
            // Changes the passed context's resources in place; the context returned next carries
            // the same configuration.
            context.resources.updateConfiguration(configuration, context.resources.displayMetrics)
            return context.createConfigurationContext(configuration)
        }
    }
}
