/*
 * Holds the current translation table, the list of loaded localizations, and a single-event live
 * data that the load handlers use to report their outcome. applyLocalizations rebuilds the table
 * from a default map and an optional overlay. getLocalized reads from that table.
 */
package app.repository

import android.util.Log
import app.location.RxSchedulers
import app.location.SingleLiveEvent
import com.google.firebase.firestore.FirebaseFirestore
import com.pritarel.tma.base.data.local.database.dao.LocalizationDao
import com.pritarel.tma.base.data.remote.RemoteConfig
import com.pritarel.tma.base.data.remote.TMAService
import com.pritarel.tma.base.models.BaseError
import com.pritarel.tma.base.models.Resource
import com.pritarel.tma.base.models.firestore.LocalizationsFireStore
import java.util.Locale

class LocalizationManager
    constructor(
    val service: TMAService,
    val dao: LocalizationDao,
    val firestore: FirebaseFirestore?,
    val session: LocaleHelper,
    val gateway: RxSchedulers,
    val remoteConfig: RemoteConfig
) {
    val resourceLiveData = SingleLiveEvent<Resource<Boolean>>()
    val translations = mutableMapOf<String, String>()
    // The cast relies on mutableListOf returning a java.util.ArrayList on the JVM.
    var localizations = (mutableListOf<LocalizationsFireStore>() as java.util.ArrayList<LocalizationsFireStore>)
    val lazyLocale = lazy { Locale.getDefault() }

    fun getLocalized(key: String): String {
        // Tries the exact key, then its lowercase form, and otherwise returns an empty string. For
        // example, "Title" finds a "title" entry when "Title" itself is absent.
        return translations[key] ?: translations[key.lowercase()] ?: ""
    }

    fun applyLocalizations(first: Map<String, String>?, second: Map<String, String>?) {
        // A null or empty default map returns before clearing, so the existing translations are
        // kept.
        if (first.isNullOrEmpty()) {
            Log.e("", "Localizations Default is empty.")
            return
        }
        translations.clear()

        // Turns each two-character backslash-n sequence into a real newline.
        fun String.cleanse() = replace("\\n", "\n")

        first.forEach { (key, defaultValue) ->
            // A non-empty value of the second map replaces the default one
            fun get(key: String): String? {
                val value = second?.get(key)
                return if (!value.isNullOrEmpty()) value else null
            }

            // Only keys from the default map end up in the table; keys found only in the overlay
            // are dropped. For example, default {a:"x"} with overlay {a:""} gives a = "x".
            translations[key] = (get(key) ?: defaultValue).cleanse()
        }
    }
}
