/*
 * Handles a failed localization load as a fallback. It still applies the session language and
 * builds translations from the localizations the manager already holds, then posts an error
 * resource. The default language's entry supplies the base values. The detected language's entry
 * overrides them when the two languages differ.
 */
package app.repository

import android.util.Log
import com.pritarel.tma.base.models.BaseError
import com.pritarel.tma.base.models.Resource
import com.pritarel.tma.base.models.firestore.LocalizationsFireStore

class LocalizationLoadFailure(private val owner: LocalizationManager) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // The argument must be a Throwable; anything else throws here.
        val error = p1 as Throwable
        owner.session.applyLanguage()
        // Depending on the package name, languages are matched by their value or by the language itself
        val matchByValue = owner.firestore?.app?.applicationContext?.packageName
            ?.contains("hkexpress", true) ?: false
        val defaultLang = if (matchByValue) owner.session.defaultLanguage.value
        else owner.session.defaultLanguage
        val defaultLocale = owner.localizations.firstOrNull {
            it.code.equals(defaultLang.toString(), ignoreCase = true)
        }
        val detectedLang = if (matchByValue) owner.session.detectLanguage().value
        else owner.session.detectLanguage()
        val detectedLocale: LocalizationsFireStore? =
            if (detectedLang != defaultLang) {
                owner.localizations.firstOrNull {
                    it.code.equals(detectedLang.toString(), ignoreCase = true)
                }
            } else {
                null
            }

        owner.applyLocalizations(defaultLocale?.keys, detectedLocale?.keys)
        // Reports an error even though fallback translations were applied above.
        owner.resourceLiveData.value = Resource.error(BaseError(), true)
        Log.d("LOCLOADING", "Loading localizations ${error.localizedMessage}")
        error.printStackTrace()
    }
}
