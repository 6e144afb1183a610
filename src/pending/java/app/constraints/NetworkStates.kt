/*
 * Builds an e_2 from four flags about the active network: connected, validated, metered and not
 * roaming. It also defines the tag used for logging.
 */
package app.constraints

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import t3.t_2
import y3.e_2

val TAG: String = t_2.g("NetworkStateTracker")

fun ConnectivityManager.readNetworkState(): e_2 {

    @Suppress("DEPRECATION")
    val networkInfo = activeNetworkInfo
    // A null network info counts as not connected.
    val connected = networkInfo != null && networkInfo.isConnected

    val validated =
        try {
            val networkCapabilities = getNetworkCapabilities(activeNetwork)
            networkCapabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
                ?: false
        } catch (securityException: SecurityException) {
            t_2.e().d(TAG, "Unable to validate active network", securityException)
            false
        }

    val metered = isActiveNetworkMetered

    return e_2(
        connected,
        validated,
        metered,
        networkInfo?.isRoaming == false
    )
}
