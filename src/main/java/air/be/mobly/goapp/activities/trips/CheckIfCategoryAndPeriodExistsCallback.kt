/*
 * Reacts to a trip count for the chosen category and period. A zero count shows the period notice
 * with the all-filters-empty message, any other count hides it, and every outcome hides loading.
 */
package air.be.mobly.goapp.activities.trips

import air.be.mobly.goapp.R
import air.be.mobly.goapp.models.trips.CountTripsForExport
import air.be.mobly.goapp.network.CustomCallback
import android.view.View

class CheckIfCategoryAndPeriodExistsCallback : CustomCallback<CountTripsForExport> {

    /**
     * Must be assigned before any callback runs; reading it unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var activity : ExportTripsActivity
    override fun onFailed(throwable: Throwable) {
        activity.hideLoading()
    }

    override fun onUnauthorized() {
        activity.hideLoading()
    }

    override fun onSuccess(responseBody: CountTripsForExport) {
        if (responseBody.count == 0){
            activity.exportBinding.noTripsWithPeriod.visibility = View.VISIBLE
            activity.exportBinding.tvNoTripsPeriod.text = activity.resources.getString(R.string.trips_export_empty_all)
        }
        else
            activity.exportBinding.noTripsWithPeriod.visibility = View.GONE
        activity.hideLoading()
    }
}
