/*
 * When a broadcast arrives, this receiver checks the current network state and passes a plain true
 * or false to the listener it was built with.
 */
package air.be.mobly.goapp

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Registered for connectivity changes; tells the listener whether the device is now online.
 */
class NetworkChangeReceiver(private val listener: ConnectivityReceiverListener) : BroadcastReceiver() {

    interface ConnectivityReceiverListener {
        fun onNetworkConnectionChanged(isConnected: Boolean)
    }

    override fun onReceive(context: Context, intent: Intent?) {
        // Comparing with == true makes a null answer from hasNetwork count as offline.
        listener.onNetworkConnectionChanged(MoblyUtils.hasNetwork(context) == true)
    }
}
