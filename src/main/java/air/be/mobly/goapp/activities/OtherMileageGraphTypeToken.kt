/*
 * Gson TypeToken for a two-level string-keyed map whose inner values are MileageStatisticsResponse
 * objects.
 */
package air.be.mobly.goapp.activities

import air.be.mobly.goapp.models.MileageStatisticsResponse

import com.google.gson.internal.LinkedTreeMap
import com.google.gson.reflect.TypeToken

class OtherMileageGraphTypeToken : TypeToken<LinkedTreeMap<String, LinkedTreeMap<String,
    MileageStatisticsResponse>>>()
