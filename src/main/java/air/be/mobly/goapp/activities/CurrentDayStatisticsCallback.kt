/*
 * Publishes only the distance from the day's mileage response as a sticky TodayMileageEvent. A
 * failed call posts null, and an unauthorized call posts nothing, so earlier sticky values remain.
 */
package air.be.mobly.goapp.activities

import air.be.mobly.goapp.events.TodayMileageEvent
import air.be.mobly.goapp.models.MileageStatisticsResponse
import air.be.mobly.goapp.network.CustomCallback

import org.greenrobot.eventbus.EventBus

class CurrentDayStatisticsCallback : CustomCallback<MileageStatisticsResponse> {
  override fun onSuccess(responseBody: MileageStatisticsResponse) {
    EventBus.getDefault().postSticky(
        TodayMileageEvent(responseBody.distance)
    )
  }

  override fun onUnauthorized() {

  }

  override fun onFailed(throwable: Throwable) {
    EventBus.getDefault().postSticky(TodayMileageEvent(null))
  }
}
