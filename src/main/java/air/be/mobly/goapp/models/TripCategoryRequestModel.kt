/*
 * Wraps a list of trip id and category pairs for a request body.
 */
package air.be.mobly.goapp.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TripCategoryRequestModel {

    @SerializedName("trips")
    @Expose
    var trips: List<SingleTripCategoryModel>? = null

}
