package air.be.mobly.goapp

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Registered for CONNECTIVITY_ACTION; tells the listener whether the device is online now.
 */
class NetworkChangeReceiver(private val listener: ConnectivityReceiverListener) : BroadcastReceiver() {

    interface ConnectivityReceiverListener {
        fun onNetworkConnectionChanged(isConnected: Boolean)
    }

    override fun onReceive(context: Context, intent: Intent) {
        listener.onNetworkConnectionChanged(MoblyUtils.hasNetwork(context) == true)
    }
}
