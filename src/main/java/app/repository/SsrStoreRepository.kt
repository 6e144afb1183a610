/*
 * Rewrites each incoming store's name, domestic name and description through the localizer, then
 * swaps the deduplicated batch into the shared `stores` list, which getStoreName searches by code.
 * The store objects passed in are changed in place, so the caller's list also holds the localized
 * text.
 */
package app.repository

import app.location.RxSchedulers
import com.pritarel.tma.base.data.local.database.dao.SSRDao
import com.pritarel.tma.base.data.remote.RemoteConfig
import com.pritarel.tma.base.data.remote.TMAService
import com.pritarel.tma.base.models.Resource
import com.pritarel.tma.base.models.ssr.SSRFireStore
import io.reactivex.disposables.CompositeDisposable

class SsrStoreRepository(
    val service: TMAService,
    val dao: SSRDao,
    private val localizer: LocalizationManager,
    rxSchedulers: RxSchedulers,
    private val remote: RemoteConfig
) {
    private val lifecycle by lazy { CompositeDisposable() }

    var stores = arrayListOf<SSRFireStore>()

    val storeCodes = listOf(
        "AAFP",
        "Bag1-6",
        "BAG1",
        "COB1",
        "FLEX",
        "OVW1",
        "OVW2",
        "OVSZ",
        "PETC",
        "PRIO",
        "PRIR",
        "RSR",
        "RSR1",
        "SEAT"
    )

    fun localizeStores(storesIn: ArrayList<SSRFireStore>) {
        val storesWithLocalizedNames = arrayListOf<SSRFireStore>()

        storesIn.forEach {
            // Name precedence is a non-empty localization, then a non-empty fallBackName, then the
            // raw key unchanged; e.g. key "k" with no localization and fallBackName "Bag" ends as
            // "Bag".
            var localizedName = localizer.getLocalized(it.name)

            if (localizedName.isNotEmpty()) {
                it.name = localizedName
            } else if (it.fallBackName.isNotEmpty()) {
                it.name = it.fallBackName
            }

            // A null domestic name is looked up as the empty key, and with no localization it
            // copies the name already resolved above.
            localizedName = localizer.getLocalized(it.domesticName ?: "")
            if (localizedName.isNotEmpty()) {
                it.domesticName = localizedName
            } else {
                it.domesticName = it.name
            }

            // Unlike the names, the description takes the localizer's result with no fallback.
            it.description = localizer.getLocalized(it.description ?: "")

            storesWithLocalizedNames.add(it)
        }

        val distinctList = storesWithLocalizedNames.distinct()

        // An empty batch keeps the previous stores.
        if (distinctList.isNotEmpty()) {
            stores.clear()
            stores.addAll(distinctList)
            Resource.success(stores)
        }
    }

    fun getStoreName(code: String): String? {
        // The first store whose code matches wins; null when none does.
        synchronized(stores) {
            val store = stores.firstOrNull { it.code == code }
            return store?.name
        }
    }
}
