/*
 * Takes a Trips response through CustomCallback and ignores the success, failure and unauthorized
 * outcomes, changing no state.
 */
package air.be.mobly.goapp.fragments

import air.be.mobly.goapp.models.trips.Trips
import air.be.mobly.goapp.network.CustomCallback

class AllTripsCallback : CustomCallback<Trips> {
    override fun onUnauthorized() {
    }

    override fun onFailed(throwable: Throwable) {
    }

    override fun onSuccess(responseBody: Trips) {
    }
}
