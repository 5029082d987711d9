/*
 * Holds an imei and an activation code; both stay null when their keys are absent.
 */
package air.be.mobly.goapp.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class QRDongleModel {

    @Expose
    @SerializedName("imei")
    var imei: String? = null

    @Expose
    @SerializedName("activation_code")
    var activationCode: String? = null
}
