/*
 * A single, process-wide network callback that publishes whether the device has internet as a
 * LiveData<Boolean>. The first getNetworkLiveData call registers the callback and keeps its
 * ConnectivityManager. Every call also posts a fresh snapshot taken by scanning all networks.
 * After registration, onAvailable posts true and onLost rechecks the networks that remain. All
 * updates go through postValue, so observers get them on the main thread, not at once.
 */
package com.ralrimex.android.flyone.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

object NetworkUtil : ConnectivityManager.NetworkCallback() {

    private val networkLiveData: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Set before registering, so the callback is registered at most once however many callers ask
     * for the LiveData.
     */
    private var isRegistered = false

    /**
     * Null until the first getNetworkLiveData call; onLost needs it to query networks because it
     * has no context of its own.
     */
    private var registeredConnectivityManager: ConnectivityManager? = null

    fun getNetworkLiveData(context: Context): LiveData<Boolean> {

        // The application context is used, so the manager kept in this object is not tied to the
        // caller's context.
        val connectivityManager = context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        if (!isRegistered) {
            isRegistered = true
            registeredConnectivityManager = connectivityManager
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                connectivityManager.registerDefaultNetworkCallback(this)
            } else {
                val networkRequest = NetworkRequest.Builder()
                    .build()
                connectivityManager.registerNetworkCallback(networkRequest, this)
            }
        }

        var isConnected = false

        // True if any network reports the internet capability. For example, Wi-Fi without it plus
        // cellular with it still gives true. The capability is only declared, not checked for real
        // reachability.
        for (network in connectivityManager.allNetworks) {
            val networkCapability = connectivityManager.getNetworkCapabilities(network)
            if (networkCapability != null && networkCapability.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
                isConnected = true
            }
        }

        networkLiveData.postValue(isConnected)

        return networkLiveData
    }

    override fun onAvailable(network: Network) {
        networkLiveData.postValue(true)
    }

    /**
     * Posts false when a network is lost and no other network reports the internet capability.
     */
    override fun onLost(network: Network) {
        val cm = registeredConnectivityManager
        // The lost network is excluded because it may still be listed. For example, losing Wi-Fi
        // while cellular has internet posts true.
        networkLiveData.postValue(cm != null && cm.allNetworks.any {
            it != network && cm.getNetworkCapabilities(it)?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
        })
    }
}
