/*
 * One place from a search reply: Gson fills the name, both the id and place_id strings, vicinity
 * text and geometry, whose nested location holds the coordinates. Any field the JSON omits stays
 * null.
 */
package air.be.mobly.goapp.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GooglePlacesResult {
    @Expose
    @SerializedName("geometry")
    var geometry: GooglePlacesGeometry? = null

    @Expose
    @SerializedName("id")
    var id: String? = null

    @Expose
    @SerializedName("name")
    var name: String? = null

    @Expose
    @SerializedName("place_id")
    var placeId: String? = null

    @Expose
    @SerializedName("vicinity")
    var vicinity: String? = null

}
