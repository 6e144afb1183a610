/*
 * Feeds default-network events into NetworkLiveData. It sets the flag and posts true when a
 * network becomes available, and posts false when it is lost or unavailable. postValue is used
 * because these callbacks arrive off the main thread.
 */
package app.location

import android.net.ConnectivityManager
import android.net.Network

class NetworkStateCallback(
    val owner: NetworkLiveData
) : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        super.onAvailable(network)
        owner.isConnected = true
        owner.postValue(true)
    }

    override fun onLost(network: Network) {
        super.onLost(network)
        owner.isConnected = false
        owner.postValue(false)
    }

    override fun onUnavailable() {
        super.onUnavailable()
        owner.isConnected = false
        owner.postValue(false)
    }
}
