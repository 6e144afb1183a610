/*
 * Runs after localizations load successfully. It applies the session language, then builds
 * translations from the default language's entry with the detected language's entry laid over it.
 * Finally it posts a success resource. The language matching is the same as in
 * LocalizationLoadFailure; only the posted resource differs.
 */
package app.repository

import com.pritarel.tma.base.models.Resource
import com.pritarel.tma.base.models.firestore.LocalizationsFireStore

class LocalizationLoadSuccess(private val owner: LocalizationManager) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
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
        val detectedLocale: LocalizationsFireStore?
        if (detectedLang != defaultLang) {
            detectedLocale = owner.localizations.firstOrNull {
                it.code.equals(detectedLang.toString(), ignoreCase = true)
            }
        } else {
            detectedLocale = null
        }

        // If no default entry is found, applyLocalizations returns early and the previous
        // translations stay in place.
        owner.applyLocalizations(defaultLocale?.keys, detectedLocale?.keys)
        owner.resourceLiveData.value = Resource.success(true)
    }
}
