/*
 * Closes the trip-category update sent from the trips list. The returned trips are not read, and
 * every outcome only hides the loading indicator.
 */
package air.be.mobly.goapp.fragments

import air.be.mobly.goapp.activities.HomeActivity
import air.be.mobly.goapp.models.trips.SingleTrip
import air.be.mobly.goapp.network.CustomCallback

/**
 * Ends a category update of one trip of the trips list; the list was already updated, so every
 * outcome only hides the loading indicator.
 */
class TripsApplyCategoryCallback(private val fragment: DortelorTripsFragment) : CustomCallback<List<SingleTrip>> {
    override fun onSuccess(responseBody: List<SingleTrip>) {
        (fragment.activity as? HomeActivity)?.hideLoading()
    }

    override fun onFailed(throwable: Throwable) {
        (fragment.activity as? HomeActivity)?.hideLoading()
    }

    override fun onUnauthorized() {
        (fragment.activity as? HomeActivity)?.hideLoading()
    }
}
