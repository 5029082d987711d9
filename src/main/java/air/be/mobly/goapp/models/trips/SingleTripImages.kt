/*
 * Maps the MAP_ORIGINAL and MAP_SMALL image values of a trip response onto nullable strings filled
 * by Gson.
 */
package air.be.mobly.goapp.models.trips

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SingleTripImages {
    @SerializedName("MAP_ORIGINAL")
    @Expose
    var imageBig: String? = null
    @SerializedName("MAP_SMALL")
    @Expose
    var imageSmall: String? = null

}
