package app.repository

import com.pritarel.tma.base.data.remote.RemoteConfig
import com.pritarel.tma.base.models.Resource
import io.reactivex.Observable
import okhttp3.Headers
import retrofit2.Response

/**
 * Data kept in the database and refreshed from the API: the stored copy is answered first, then,
 * when shouldFetch says so, the fetched data is saved with the response headers and answered.
 */
abstract class NetworkBoundResource<T>(val remoteConfig: RemoteConfig) {

    abstract fun shouldFetch(): Boolean

    /** The API call, an Observable of a Retrofit Response of T. */
    abstract fun createCall(): Observable<*>

    abstract fun loadFromDb(): T?

    abstract fun saveCallResult(data: T, headers: Headers)

    /** Keeps the answered data in memory. */
    open fun cacheResult(data: T?) {}

    fun load(): Observable<Resource<T>> {
        val local = Observable.fromCallable { Resource.success<T>(loadFromDb()) }
            .doOnNext { cacheResult(it.data) }
        if (!shouldFetch()) return local
        val remote = createCall().map<Resource<T>> { result ->
            @Suppress("UNCHECKED_CAST")
            val response = result as Response<T>
            val body = response.body()
            if (response.isSuccessful && body != null) {
                saveCallResult(body, response.headers())
                cacheResult(body)
                Resource.success(body)
            } else if (response.isSuccessful || response.code() == 304) {
                // 304 Not Modified (the ETag matched) and empty answers keep the stored copy
                Resource.success<T>(loadFromDb())
            } else {
                Resource.error(response, remoteConfig)
            }
        }.onErrorReturn { Resource.error(it, remoteConfig) }
        return local.concatWith(remote)
    }
}
