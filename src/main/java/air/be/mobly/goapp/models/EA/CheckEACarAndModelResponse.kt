/*
 * Carries the result of a car and model check: a success flag and an assistance id.
 */
package air.be.mobly.goapp.models.EA

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CheckEACarAndModelResponse {

    @Expose
    @SerializedName("success")
    var success: Boolean = false

    @Expose
    @SerializedName("assistance_id")
    var assistanceId: String? = null

}
