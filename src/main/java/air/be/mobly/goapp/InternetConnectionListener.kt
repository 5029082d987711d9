/*
 * A one-method listener contract whose implementers handle onInternetUnavailable.
 */
package air.be.mobly.goapp

interface InternetConnectionListener {
    fun onInternetUnavailable()
}
