/*
 * Top of a places search reply; results is null, not empty, when the JSON lacks that key.
 */
package air.be.mobly.goapp.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GooglePlacesList {
    @Expose
    @SerializedName("results")
    var results: List<GooglePlacesResult>? = null

}
