/*
 * Ends the loading state after a trips category request, whatever the outcome; the returned trip
 * list is not used here.
 */
package air.be.mobly.goapp.activities

import air.be.mobly.goapp.models.trips.SingleTrip
import air.be.mobly.goapp.network.CustomCallback

class ApplyCategoryCallback(private val handler: TripsCategoryHandler) : CustomCallback<List<SingleTrip>> {
    override fun onFailed(throwable: Throwable) {
        handler.activity.hideLoading()
    }

    override fun onUnauthorized() {
        handler.activity.hideLoading()
    }

    override fun onSuccess(responseBody: List<SingleTrip>) {
        handler.activity.hideLoading()
    }

}
