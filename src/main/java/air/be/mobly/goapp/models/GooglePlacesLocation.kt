/*
 * Latitude and longitude of a place, which Gson reads from the lat and lng keys as nullable
 * doubles.
 */
package air.be.mobly.goapp.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GooglePlacesLocation {
    @Expose
    @SerializedName("lat")
    var lat: Double? = null

    @Expose
    @SerializedName("lng")
    var lng: Double? = null

}
