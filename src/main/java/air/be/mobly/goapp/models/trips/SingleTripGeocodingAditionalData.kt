/*
 * Gson-mapped key and value string pair; both fields are nullable and stay null until parsed.
 */
package air.be.mobly.goapp.models.trips

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SingleTripGeocodingAditionalData {

    @SerializedName("key")
    @Expose
    var key:String? = null

    @SerializedName("value")
    @Expose
    var value:String? = null
}
