/*
 * Handles the reply to a trip category update by hiding the HomeActivity loading indicator, the
 * same way on success, failure and unauthorized responses. The returned trips and the stored
 * category value are not read, and the indicator is skipped when the fragment has no activity.
 */
package air.be.mobly.goapp.fragments

import air.be.mobly.goapp.activities.HomeActivity
import air.be.mobly.goapp.models.trips.SingleTrip
import air.be.mobly.goapp.network.CustomCallback

class ApplyCategoryCallback(
    val parent: SetTripCategoryCallback,
    val category: Int
) :
    CustomCallback<List<SingleTrip>> {
    override fun onSuccess(responseBody: List<SingleTrip>) {
        if (parent.listener.fragment.getActivity() != null) {
            (parent.listener.fragment.getActivity() as HomeActivity).hideLoading()
        }

    }

    override fun onFailed(throwable: Throwable) {
        if (parent.listener.fragment.getActivity() != null) {
            (parent.listener.fragment.getActivity() as HomeActivity).hideLoading()
        }

    }

    override fun onUnauthorized() {
        if (parent.listener.fragment.getActivity() != null) {
            (parent.listener.fragment.getActivity() as HomeActivity).hideLoading()
        }
    }

}
