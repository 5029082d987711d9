/*
 * Holds the number of trips the server reports under the JSON key trips.
 */
package air.be.mobly.goapp.models.trips

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CountTripsForExport {
    @SerializedName("trips")
    @Expose
    var count: Int = 0

}
