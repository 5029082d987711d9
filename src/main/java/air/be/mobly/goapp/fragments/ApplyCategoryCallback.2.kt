/*
 * Receives the server's answer to applying a category to trips. On success, failure and
 * unauthorized alike, it only hides HomeActivity's loading indicator, and it does so only while
 * the fragment is attached.
 */
package air.be.mobly.goapp.fragments

import air.be.mobly.goapp.activities.HomeActivity
import air.be.mobly.goapp.models.trips.SingleTrip
import air.be.mobly.goapp.network.CustomCallback

class ApplyCategoryCallback(private val iconClickCallback: IconClickCallback, categoryNumber: Int) :
        CustomCallback<List<SingleTrip>> {
    override fun onSuccess(responseBody: List<SingleTrip>) {
        // The returned trips are not read here. The cast requires the hosting activity to be a
        // HomeActivity.
        if(iconClickCallback.recyclerCallback.fragment.activity != null) {
            (iconClickCallback.recyclerCallback.fragment.activity as HomeActivity).hideLoading()
        }
    }

    override fun onFailed(throwable: Throwable) {
        if(iconClickCallback.recyclerCallback.fragment.activity != null) {
            (iconClickCallback.recyclerCallback.fragment.activity as HomeActivity).hideLoading()
        }

    }

    override fun onUnauthorized() {
        if(iconClickCallback.recyclerCallback.fragment.activity != null) {
            (iconClickCallback.recyclerCallback.fragment.activity as HomeActivity).hideLoading()
        }
    }

}
