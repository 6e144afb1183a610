/*
 * Syncs one remote collection (booking classes, content, fares or fees, chosen by collectionType)
 * through the SyncTask hooks. createCall requests the collection using the ETag stored under that
 * collection's key. loadFromDb reads the cached rows, and onLocalDataLoaded hands them to the
 * repository. saveCallResult replaces the stored rows and records the new ETag. The same integer
 * picks the branch in every hook, so 0 always pairs "bookingClass" with bookingClassDao, and any
 * value other than 0, 1 or 2 falls through to fees.
 */
package app.repository

import app.sync.SyncTask
import com.pritarel.tma.base.data.local.preferences.TMAPreferences
import com.pritarel.tma.base.data.remote.RemoteConfig
import com.pritarel.tma.base.models.content.BookingClassFireStore
import com.pritarel.tma.base.models.content.ContentFirestore
import com.pritarel.tma.base.models.content.FareInfo
import com.pritarel.tma.base.models.content.FeeFirestore
import io.reactivex.Observable
import okhttp3.Headers

// collectionType: 0 booking classes, 1 content, 2 fares, anything else fees
class CollectionSyncTask<T>(
    private val repository: ContentRepository,
    private val preferences: TMAPreferences,
    config: RemoteConfig,
    private val collectionType: Int
): SyncTask<T>(config) {
    /**
     * Each branch reads its ETag under the same key that saveCallResult writes, so each
     * collection's request carries its own last ETag. The result is cast to Observable<T>, so T
     * has to match the collection type for the later hooks' casts to hold.
     */
    override fun createCall(): Observable<T> {
        return when (collectionType) {
            0 -> {
                repository.api.getFireStoreBookingClasses(
                    eTag = preferences.getETagForCollection("bookingClass"),
                    headers = remoteConfig.defaultHeaderMap())
            }
            1 -> {
                repository.api.getFireStoreContent(
                    eTag = preferences.getETagForCollection("content"),
                    headers = remoteConfig.defaultHeaderMap())
            }
            2 -> {
                repository.api.getFireStoreFares(
                    eTag = preferences.getETagForCollection("fares"),
                    headers = remoteConfig.defaultHeaderMap())
            }
            else -> {
                repository.api.getFireStoreFees(
                    eTag = preferences.getETagForCollection("fees"),
                    headers = remoteConfig.defaultHeaderMap())
            }
        } as Observable<T>
    }

    override fun loadFromDb(): ArrayList<T>? {
        return when (collectionType) {
            0 -> {
                // A null from getAll() passes through as null; otherwise the rows are copied into
                // a new ArrayList.
                repository.bookingClassDao.getAll()?.let { ArrayList(it) }
            }
            1 -> {
                repository.contentFirestoreDao.getAll()?.let { ArrayList(it) }
            }
            2 -> {
                repository.fareInfoDao.getAll()?.let { ArrayList(it) }
            }
            else -> {
                repository.feeDao.getAll()?.let { ArrayList(it) }
            }
        }  as? ArrayList<T>
    }

    /**
     * Null local data is ignored in every branch, so the repository keeps what it already holds
     * when nothing was cached.
     */
    override fun onLocalDataLoaded(localData: ArrayList<T>?) {
        when (collectionType) {
            0 -> {
                (localData as? ArrayList<BookingClassFireStore>)?.let {
                    repository.updateBookingClasses(it)
                }
            }

            1 -> {
                (localData as? ArrayList<ContentFirestore>)?.let {
                    repository.updateContents(it)
                }
            }

            2 -> {
                (localData as? ArrayList<FareInfo>)?.let {
                    repository.updateFareInfos(it)
                }
            }

            else -> {
                (localData as? ArrayList<FeeFirestore>)?.let {
                    repository.updateFees(it)
                }
            }
        }
    }

    override fun saveCallResult(
        data: ArrayList<T>,
        headers: Headers
    ) {
        when (collectionType) {
            0 -> {
                val newBookingClasses = data as? ArrayList<BookingClassFireStore>
                // Only a non-empty list replaces the cache. deleteAll runs before insertAll, so
                // rows missing from the new list do not survive. Example: 3 stored and 2 received
                // leaves 2 stored; 3 stored and 0 received leaves 3 stored.
                if (newBookingClasses?.isNotEmpty() == true) {
                    repository.storeBookingClasses = newBookingClasses
                    repository.bookingClassDao.deleteAll()
                    repository.bookingClassDao.insertAll(newBookingClasses)
                }
                // The ETag is saved even when the body was empty, while a missing or empty header
                // keeps the previous ETag.
                val eTag = headers["ETag"]
                if (!eTag.isNullOrEmpty()) {
                    preferences.setETagForCollection("bookingClass", eTag)
                }
            }
            1 -> {

                val newContents = data as? ArrayList<ContentFirestore>
                if (newContents?.isNotEmpty() == true) {
                    repository.contentFirestoreDao.deleteAll()
                    repository.contentFirestoreDao.insertAll(newContents)
                }
                val eTag = headers["ETag"]
                if (!eTag.isNullOrEmpty()) {
                    preferences.setETagForCollection("content", eTag)
                }

            }
            2 -> {
                val newFareInfo = data as? ArrayList<FareInfo>
                if (newFareInfo?.isNotEmpty() == true) {
                    repository.fareInfos = newFareInfo
                    repository.fareInfoDao.deleteAll()
                    repository.fareInfoDao.insertAll(newFareInfo)
                }
                val eTag = headers["ETag"]
                if (!eTag.isNullOrEmpty()) {
                    preferences.setETagForCollection("fares", eTag)
                }
            }
            else -> {
                val newFees = data as? ArrayList<FeeFirestore>
                if (newFees?.isNotEmpty() == true) {
                    repository.fees = newFees
                    repository.feeDao.deleteAll()
                    repository.feeDao.insertAll(newFees)
                }
                val eTag = headers["ETag"]
                if (!eTag.isNullOrEmpty()) {
                    preferences.setETagForCollection("fees", eTag)
                }
            }
        }
    }

    /**
     * Fixed to true for every collection type.
     */
    override val isOffline: Boolean
        get() = true
}
