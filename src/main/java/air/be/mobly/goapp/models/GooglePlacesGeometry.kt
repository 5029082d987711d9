/*
 * Wraps the location object inside a place result, matching the geometry nesting of the places
 * JSON.
 */
package air.be.mobly.goapp.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GooglePlacesGeometry {
    @Expose
    @SerializedName("location")
    var location: GooglePlacesLocation? = null

}
