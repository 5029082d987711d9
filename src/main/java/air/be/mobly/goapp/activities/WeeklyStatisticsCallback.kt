/*
 * Posts the weekly statistics JSON as a sticky WeeklyStatisticsEvent whose second argument is
 * always null. A failure posts both values as null, and an unauthorized response posts nothing.
 */
package air.be.mobly.goapp.activities

import air.be.mobly.goapp.events.WeeklyStatisticsEvent
import air.be.mobly.goapp.network.CustomCallback

import com.google.gson.JsonObject

import org.greenrobot.eventbus.EventBus

class WeeklyStatisticsCallback : CustomCallback<JsonObject> {
  override fun onSuccess(responseBody: JsonObject) {
    EventBus.getDefault().postSticky(WeeklyStatisticsEvent(responseBody, null))
  }

  override fun onUnauthorized() {

  }

  override fun onFailed(throwable: Throwable) {
    EventBus.getDefault().postSticky(WeeklyStatisticsEvent(null, null))
  }
}
