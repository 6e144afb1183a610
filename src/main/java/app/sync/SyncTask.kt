package app.sync

import com.pritarel.tma.base.data.remote.RemoteConfig
import com.pritarel.tma.base.models.Resource
import io.reactivex.Observable
import okhttp3.Headers
import retrofit2.Response

/**
 * A collection kept in the database and refreshed from the API. When isOffline, the stored copy
 * is handed to onLocalDataLoaded and answered first; then a successful body is saved with the
 * response headers and answered. A 304 (nothing changed) answers an error Resource with code 304.
 */
abstract class SyncTask<T>(val remoteConfig: RemoteConfig) {

    /** The API call, an Observable of a Retrofit Response of the collection. */
    abstract fun createCall(): Observable<*>

    abstract fun loadFromDb(): ArrayList<T>?

    open fun onLocalDataLoaded(localData: ArrayList<T>?) {}

    abstract fun saveCallResult(data: ArrayList<T>, headers: Headers)

    open val isOffline: Boolean
        get() = false

    fun load(): Observable<Resource<ArrayList<T>?>> {
        val remote = createCall().map<Resource<ArrayList<T>?>> { result ->
            @Suppress("UNCHECKED_CAST")
            val response = result as Response<ArrayList<T>?>
            val body = response.body()
            if (response.isSuccessful && body != null) {
                saveCallResult(body, response.headers())
                Resource.success<ArrayList<T>?>(body)
            } else {
                Resource<ArrayList<T>?>(response)
            }
        }.onErrorReturn { Resource.error(it, remoteConfig) }
        if (!isOffline) return remote
        val local = Observable.fromCallable {
            loadFromDb().also { onLocalDataLoaded(it) }.let { Resource.success<ArrayList<T>?>(it) }
        }
        return local.concatWith(remote)
    }
}
