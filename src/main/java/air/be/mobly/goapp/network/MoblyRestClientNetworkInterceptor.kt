/*
 * Forwards the base interceptor's no-internet callback to the client's
 * mInternetConnectionListener, and does nothing while that listener is null.
 */
package air.be.mobly.goapp.network

import air.be.mobly.goapp.network.interceptors.NetworkInterceptor

class MoblyRestClientNetworkInterceptor(private val client: MoblyRestClient) :
    NetworkInterceptor() {

    override fun onInternetUnavailable() {
        if (client.mInternetConnectionListener != null) {
            client.mInternetConnectionListener?.onInternetUnavailable()
        }
    }

}
