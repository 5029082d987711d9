/*
 * Ends a request whose reply is a list of SingleTrip. The list is never read, so success, failure
 * and an unauthorized reply all do the same thing: hide HomeActivity's loading indicator.
 */
package air.be.mobly.goapp.fragments

import air.be.mobly.goapp.activities.HomeActivity
import air.be.mobly.goapp.models.trips.SingleTrip
import air.be.mobly.goapp.network.CustomCallback

/**
 * The local item was updated before the request was sent. Every outcome therefore only hides the
 * loading indicator, and only while the fragment still has an activity.
 */
class IconApplyCategoryCallback(val iconClick: IconClickCallback, category: Int) : CustomCallback<List<SingleTrip>> {
    override fun onFailed(throwable: Throwable) {
        // activity is null after the fragment is detached; the check keeps the cast from running
        // then.
        if (iconClick.recycler.fragment.activity != null)
            (iconClick.recycler.fragment.activity as HomeActivity).hideLoading()
    }

    override fun onUnauthorized() {
        if (iconClick.recycler.fragment.activity != null)
            (iconClick.recycler.fragment.activity as HomeActivity).hideLoading()
    }

    override fun onSuccess(responseBody: List<SingleTrip>) {
        if (iconClick.recycler.fragment.activity != null)
            (iconClick.recycler.fragment.activity as HomeActivity).hideLoading()
    }

}
