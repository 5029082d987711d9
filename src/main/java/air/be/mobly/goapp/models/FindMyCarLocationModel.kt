/*
 * Coordinates plus an optional nested address: Gson fills latitude and longitude as nullable
 * doubles and address as a FindMyCarAddressModel.
 */
package air.be.mobly.goapp.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class FindMyCarLocationModel {
    @Expose
    @SerializedName("latitude")
    var latitude: Double? = null

    @Expose
    @SerializedName("longitude")
    var longitude: Double? = null

    @Expose
    @SerializedName("address")
    var address: FindMyCarAddressModel? = null

}
