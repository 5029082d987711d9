/*
 * Request body for connecting a dongle; by default Gson always writes vehicleId and skips the
 * nullable fields while they are null.
 */
package air.be.mobly.goapp.models

import com.google.gson.annotations.SerializedName

class ConnectDongleRequestModel {
    @SerializedName("vehicle_id")
    var vehicleId: String = ""

    @SerializedName("activation_code")
    var acctivationCode: String? = null

    @SerializedName("owner_email")
    var ownerEmail: String? = null

}
