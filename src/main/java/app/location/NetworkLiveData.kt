/*
 * Publishes connectivity changes as one-shot Boolean events while it has active observers. On API
 * 24 (N) and later it registers a default-network callback on activation and unregisters it on
 * deactivation, and NetworkStateCallback posts the state. Below that it reads the active network
 * info once per activation and posts the result.
 */
package app.location

import android.net.ConnectivityManager
import android.os.Build

class NetworkLiveData(
    val connectivityManager: ConnectivityManager
) : SingleLiveEvent<Boolean>() {

    var isConnected: Boolean = false
    /**
     * Assigned only on API 24 and later. The same version check guards every use, because reading
     * it uninitialized would throw.
     */
    lateinit var callback: NetworkStateCallback

    init {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            callback = NetworkStateCallback(this)
        }
    }

    override fun onActive() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            connectivityManager.registerDefaultNetworkCallback(callback)
            // No value is posted here on newer releases. The first value comes from the callback,
            // which receives onAvailable at once when a default network already exists.
            return
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            val active = connectivityManager.activeNetworkInfo
            isConnected = active != null && active.isConnectedOrConnecting
        }
        postValue(isConnected)
    }

    override fun onInactive() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            connectivityManager.unregisterNetworkCallback(callback)
        }
    }

    /** Sets the state and pushes it to the observers, from any thread, as the callback does. */
    fun updateConnected(connected: Boolean) {
        isConnected = connected
        postValue(connected)
    }
}
