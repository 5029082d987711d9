/*
 * Event carrying two statistics JSON objects, either of which may be null.
 */
package air.be.mobly.goapp.events

import com.google.gson.JsonObject

class WeeklyStatisticsEvent(
    var weeklyStatisticsJson: JsonObject?,
    var weeklyDortelorStatisticsJson: JsonObject?
)
