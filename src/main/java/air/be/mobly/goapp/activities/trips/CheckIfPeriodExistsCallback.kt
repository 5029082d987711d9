/*
 * Reacts to a trip count for the chosen period. A zero count shows the no-trips-with-period notice
 * and any other count hides it; every outcome hides loading.
 */
package air.be.mobly.goapp.activities.trips

import air.be.mobly.goapp.models.trips.CountTripsForExport
import air.be.mobly.goapp.network.CustomCallback
import android.view.View

class CheckIfPeriodExistsCallback : CustomCallback<CountTripsForExport> {
    lateinit var activity : ExportTripsActivity
    override fun onFailed(throwable: Throwable) {
        activity.hideLoading()
    }

    override fun onUnauthorized() {
        activity.hideLoading()
    }

    /**
     * Unlike the combined check, the notice text is left as it is here.
     */
    override fun onSuccess(responseBody: CountTripsForExport) {
        if (responseBody.count == 0){
            activity.exportBinding.noTripsWithPeriod.visibility = View.VISIBLE
        }
        else
            activity.exportBinding.noTripsWithPeriod.visibility = View.GONE
        activity.hideLoading()
    }
}
