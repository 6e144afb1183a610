package app.network

import com.pritarel.tma.base.data.remote.RemoteConfig
import com.pritarel.tma.base.models.Resource
import io.reactivex.Single
import io.reactivex.SingleSource
import retrofit2.Response

/**
 * One API call whose successful body is handed to saveCallResult before it is answered as a
 * Resource; a failure is answered as an error Resource.
 */
abstract class RemoteRequest(val remoteConfig: RemoteConfig) {

    /** The API call, a Single of a Retrofit Response. */
    abstract fun createCall(): SingleSource<*>

    open fun saveCallResult(remoteSounds: Any?) {}

    @Suppress("UNCHECKED_CAST")
    fun <T> asSingle(): Single<Resource<T>> = Single.wrap(createCall() as SingleSource<Response<T>>).map { response ->
        if (response.isSuccessful) {
            saveCallResult(response.body())
            Resource(response)
        } else {
            Resource.error(response, remoteConfig)
        }
    }.onErrorReturn { Resource.error(it, remoteConfig) }
}
