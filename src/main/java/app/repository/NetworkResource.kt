package app.repository

import com.pritarel.tma.base.data.remote.RemoteConfig
import com.pritarel.tma.base.models.Resource
import io.reactivex.Single
import retrofit2.Response

/**
 * One API call with no local copy: a successful body is handed to onCallResult and answered; a
 * success without a body answers newItem().
 */
abstract class NetworkResource<T>(val remoteConfig: RemoteConfig) {

    /** The API call, a Single of a Retrofit Response of T. */
    abstract fun createCall(): Single<*>

    /** The item answered when a successful response has no body. */
    @Suppress("UNCHECKED_CAST")
    open fun newItem(): T = null as T

    open fun onCallResult(item: T) {}

    fun asSingle(): Single<Resource<T>> = createCall().map { result ->
        @Suppress("UNCHECKED_CAST")
        val response = result as Response<T>
        if (response.isSuccessful) {
            val item = response.body() ?: newItem()
            onCallResult(item)
            Resource.success(item)
        } else {
            Resource.error(response, remoteConfig)
        }
    }.onErrorReturn { Resource.error(it, remoteConfig) }
}
