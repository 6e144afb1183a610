/*
 * Builds a network-bound resource for one of seven static-data collections, picked by kind, and
 * casts owner to the repository type that kind expects, so a mismatched owner fails with
 * ClassCastException. loadFromDb reads the local table, createCall sends the stored ETag with the
 * default headers, and saveCallResult replaces the table and the owner's in-memory list and then
 * stores the response ETag. cacheResult hands data to the owner's own update or localize step. The
 * ETag key lists in createCall and saveCallResult must stay identical so a tag is read back under
 * the key it was saved with.
 */
package app.repository

import com.pritarel.tma.base.data.local.preferences.TMAPreferences
import com.pritarel.tma.base.data.remote.RemoteConfig
import io.reactivex.Observable
import okhttp3.Headers

/** Unchecked cast of a fetched collection to the element type its target expects. */
@Suppress("UNCHECKED_CAST")
private fun <T> ArrayList<out Any>.asListOf(): ArrayList<T> = this as ArrayList<T>

/**
 * [NetworkBoundResource] implementations for loading and caching collections of static data.
 *
 * [kind] selects: 0=Carriers, 1=Countries, 2=Currencies, 3=Localizations, 4=Seat configuration,
 * 5=SSR groups, any other value=SSRs
 */
fun CollectionSyncResource(
    owner: Any,
    preferences: TMAPreferences,
    config: RemoteConfig,
    kind: Int,
): NetworkBoundResource<ArrayList<out Any>> = object : NetworkBoundResource<ArrayList<out Any>>(config) {
    // Yields null when the DAO returns null; otherwise the rows are copied into an ArrayList to
    // fit the shared element type.
    override fun loadFromDb(): ArrayList<out Any>? = when (kind) {
        0 -> (owner as CarrierRepository).carrierDao.getAll()?.let { ArrayList(it) }
        1 -> (owner as CountryRepository).countryDao.getAll()?.let { ArrayList(it) }
        2 -> (owner as CurrencyRepository).currencyDao.getAll()?.let { ArrayList(it) }
        3 -> (owner as LocalizationManager).dao.getAll()?.let { ArrayList(it) }
        4 -> (owner as SeatImageRepository).seatDao.getAll()?.let { ArrayList(it) }
        5 -> (owner as SsrGroupLocalizer).ssrGroupDao.getAll()?.let { ArrayList(it) }
        else -> (owner as SsrStoreRepository).dao.getAll()?.let { ArrayList(it) }
    }

    // The when has only an else branch, so every kind always fetches from the network.
    override fun shouldFetch(): Boolean = when (kind) {
        else -> true
    }

    override fun createCall(): Observable<*> {
        // Maps kind to the preference key for its ETag, for example kind 3 to "localizations" and
        // 99 to "ssr".
        val etagKey = when (kind) {
            0 -> "carriers"; 1 -> "countries"; 2 -> "currencies"; 3 -> "localizations"
            4 -> "seatConfig"; 5 -> "ssrGroup"; else -> "ssr"
        }
        // The stored tag goes as the first argument of each service call below.
        val eTag = preferences.getETagForCollection(etagKey)
        val h = remoteConfig.defaultHeaderMap()
        return when (kind) {
            0 -> (owner as CarrierRepository).service.getFireStoreCarriers(eTag, h)
            1 -> (owner as CountryRepository).api.getFireStoreCountries(eTag, h)
            2 -> (owner as CurrencyRepository).api.getFireStoreCurrencies(eTag, h)
            3 -> (owner as LocalizationManager).service.getFireStoreLocalizations(eTag, h)
            4 -> (owner as SeatImageRepository).service.getFirestoreSeats(eTag, h)
            5 -> (owner as SsrGroupLocalizer).tmaService.getFireStoreSSRGroups(eTag, h)
            else -> (owner as SsrStoreRepository).service.getFireStoreSSRs(eTag, h)
        }
    }

    // Kind is matched again here so the right DAO and in-memory field are written.
    override fun saveCallResult(data: ArrayList<out Any>, headers: Headers) {
        val etagKey = when (kind) {
            0 -> "carriers"; 1 -> "countries"; 2 -> "currencies"; 3 -> "localizations"
            4 -> "seatConfig"; 5 -> "ssrGroup"; else -> "ssr"
        }
        when (kind) {
            0 -> with(owner as CarrierRepository) {
                // An empty response skips both the delete and the insert, so the rows from the
                // last fetch stay in place.
                if (data.isNotEmpty()) {
                    val dao = carrierDao; carriers = data.asListOf()
                    // Deleting before inserting makes the table a full replacement of the response
                    // rather than a merge with older rows.
                    dao.deleteAll(); dao.insertAll(data.asListOf())
                }
            }
            1 -> with(owner as CountryRepository) {
                if (data.isNotEmpty()) {
                    val dao = countryDao; countries = data.asListOf()
                    dao.deleteAll(); dao.insertAll(data.asListOf())
                }
            }
            2 -> with(owner as CurrencyRepository) {
                if (data.isNotEmpty()) {
                    val dao = currencyDao; currencies = data.asListOf()
                    dao.deleteAll(); dao.insertAll(data.asListOf())
                }
            }
            3 -> with(owner as LocalizationManager) {
                if (data.isNotEmpty()) {
                    localizations = data.asListOf()
                    dao.deleteAll(); dao.insertAll(data.asListOf())
                }
            }
            4 -> with(owner as SeatImageRepository) {
                if (data.isNotEmpty()) {
                    val dao = seatDao; images = data.asListOf()
                    dao.deleteAll(); dao.insertAll(data.asListOf())
                }
            }
            5 -> with(owner as SsrGroupLocalizer) {
                if (data.isNotEmpty()) {
                    val dao = ssrGroupDao; groups = data.asListOf()
                    dao.deleteAll(); dao.insertAll(data.asListOf())
                }
            }
            else -> with(owner as SsrStoreRepository) {
                if (data.isNotEmpty()) {
                    // The local dao takes the value of the owner's dao property of the same name.
                    val dao = dao; stores = data.asListOf()
                    dao.deleteAll(); dao.insertAll(data.asListOf())
                }
            }
        }
        // Runs for every kind even when data was empty; a missing or empty ETag header leaves the
        // previously stored tag in place.
        val newTag = headers["ETag"]; if (!newTag.isNullOrEmpty()) preferences.setETagForCollection(etagKey, newTag)
    }

    // Null data does nothing; kinds 3 and 4 assign the list directly, while the other kinds pass
    // it through an owner method.
    override fun cacheResult(data: ArrayList<out Any>?) {
        when (kind) {
            // localizeCarriers is called on the CarrierRepository type and takes the repository as
            // an argument.
            0 -> data?.let { CarrierRepository.localizeCarriers(owner as CarrierRepository, it.asListOf<Any>()) }
            1 -> data?.let { (owner as CountryRepository).updateCountries(it.asListOf()) }
            2 -> data?.let { (owner as CurrencyRepository).updateCurrencies(it.asListOf()) }
            3 -> data?.let { (owner as LocalizationManager).localizations = it.asListOf() }
            4 -> data?.let { (owner as SeatImageRepository).images = it.asListOf() }
            5 -> data?.let { (owner as SsrGroupLocalizer).localizeGroups(it.asListOf()) }
            else -> data?.let { (owner as SsrStoreRepository).localizeStores(it.asListOf()) }
        }
    }
}
