/*
 * Tracks network state through the connectivity-change broadcast: the initial state and each
 * matching broadcast re-read the ConnectivityManager through readNetworkState.
 */
package app.constraints

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import e4.b_2
import t3.t_2
import y3.e_2

class NetworkStateTracker(context: Context, taskExecutor: b_2) :
    BroadcastReceiverConstraintTracker<e_2>(context, taskExecutor) {
    val connectivityManager =
        appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * A getter, so the state is read fresh on every access rather than cached.
     */
    override val initialState: e_2 get() = connectivityManager.readNetworkState()

    override val intentFilter: IntentFilter
        get() = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)

    override fun onBroadcastReceived(intent: Intent) {
        // Broadcasts with any other action are ignored and leave the state unchanged.
        if (intent.action == ConnectivityManager.CONNECTIVITY_ACTION) {
            t_2.e().a(TAG, "Network broadcast received")
            state = connectivityManager.readNetworkState()
        }
    }
}
