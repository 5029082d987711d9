/*
 * Gson body that sends an id, with device set to ANDROID by default.
 */
package air.be.mobly.goapp.network.post_models

import com.google.gson.annotations.SerializedName

class RegisterTokenInMCCPRequestModel {
    @SerializedName("id")
    var id: String = ""
    @SerializedName("device")
    var device = "ANDROID"
}
