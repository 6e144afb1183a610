/*
 * Takes one collection sync result, pushes its data into the repository using the same type
 * numbering as CollectionSyncTask, and counts the finished request.
 */
package app.repository

import app.location.SingleLiveEvent
import com.pritarel.tma.base.models.Resource
import com.pritarel.tma.base.models.content.BookingClassFireStore
import com.pritarel.tma.base.models.content.ContentFirestore
import com.pritarel.tma.base.models.content.FareInfo
import com.pritarel.tma.base.models.content.FeeFirestore

class SyncResultCallback<T>(
    private val repository: ContentRepository,
    private val requestCounter: SingleLiveEvent<Int>,
    private val collectionType: Int
): (Resource<ArrayList<T>?>) -> Unit {
    override fun invoke(result: Resource<ArrayList<T>?>) {
        // 304: the collection has not changed since the stored ETag
        if (result.error.errorCode != 304) {
            // Null data, like a 304, leaves the repository's current values in place.
            result.data?.let {
                when (collectionType) {
                    0 -> repository.updateBookingClasses(it as ArrayList<BookingClassFireStore>)
                    1 -> repository.updateContents(it as ArrayList<ContentFirestore>)
                    2 -> repository.updateFareInfos(it as ArrayList<FareInfo>)
                    else -> repository.updateFees(it as ArrayList<FeeFirestore>)
                }
            }
        }
        // Incremented for every result, including 304s and errors, so it counts completed requests
        // rather than updates. A null value counts as 0, so the first result sets it to 1.
        requestCounter.value = (requestCounter.value ?: 0) + 1
    }
}
