package app.sync

import com.pritarel.tma.base.data.remote.RemoteConfig
import com.pritarel.tma.base.models.Resource
import io.reactivex.Single
import retrofit2.Response

/**
 * One API call whose result is kept locally. When no fetch is needed the local copy answers;
 * otherwise the call runs, a successful body is saved, and the response becomes the Resource. A call
 * that fails (no network) fails the Single, for the caller's own fallback to the stored copy.
 */
abstract class CallSync(val remoteConfig: RemoteConfig) {

    /** The API call, a Single of a Retrofit Response. */
    abstract fun createCall(): Single<*>

    open fun loadLocal(): Any? = null

    open fun needsFetch(): Boolean = true

    open fun saveLocal(result: Any) {}

    fun load(): Single<Resource<Any?>> {
        if (!needsFetch()) {
            return Single.fromCallable { Resource.success(loadLocal()) }
        }
        return createCall().map { result ->
            @Suppress("UNCHECKED_CAST")
            val response = result as Response<Any?>
            if (response.isSuccessful) {
                response.body()?.let { saveLocal(it) }
                Resource(response)
            } else {
                Resource.error(response, remoteConfig)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> asSingle(): Single<Resource<T>> = load() as Single<Resource<T>>
}
