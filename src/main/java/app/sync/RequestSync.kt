package app.sync

import com.pritarel.tma.base.data.remote.RemoteConfig
import com.pritarel.tma.base.models.Resource
import io.reactivex.Observable
import okhttp3.Headers
import retrofit2.Response

/**
 * Data kept locally and refreshed by one API call: the local copy answers first and is handed to
 * afterSave; when needsFetch says so, a successful body is saved with the response headers, handed
 * to afterSave and answered. A 304 (nothing changed) answers an error Resource with code 304.
 */
abstract class RequestSync(val remoteConfig: RemoteConfig) {

    /** The API call, an Observable of a Retrofit Response. */
    abstract fun createRequest(): Observable<*>

    abstract fun loadLocal(): Any?

    abstract fun needsFetch(): Boolean

    abstract fun saveLocal(result: Any, headers: Headers)

    open fun afterSave(result: Any?) {}

    fun load(): Observable<Resource<Any?>> {
        val local = Observable.fromCallable { loadLocal().also { afterSave(it) }.let { Resource.success<Any?>(it) } }
        if (!needsFetch()) return local
        val remote = createRequest().map<Resource<Any?>> { result ->
            @Suppress("UNCHECKED_CAST")
            val response = result as Response<Any?>
            val body = response.body()
            if (response.isSuccessful && body != null) {
                saveLocal(body, response.headers())
                afterSave(body)
                Resource.success<Any?>(body)
            } else {
                Resource<Any?>(response)
            }
        }.onErrorReturn { Resource.error(it, remoteConfig) }
        return local.concatWith(remote)
    }
}
