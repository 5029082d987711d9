/*
 * Gson target for a successful dongle connection: it echoes activation code and owner email, adds
 * the IMEI, and reads vehicleId as a number, unlike the request's string.
 */
package air.be.mobly.goapp.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ConnectDongleSuccessModel {
    @SerializedName("activation_code")
    @Expose
    var activationCode: String? = null

    @SerializedName("vehicle_id")
    @Expose
    var vehicleId: Int? = null

    @SerializedName("owner_email")
    @Expose
    var ownerEmail: String? = null

    @SerializedName("imei")
    @Expose
    var imei: String? = null
}
