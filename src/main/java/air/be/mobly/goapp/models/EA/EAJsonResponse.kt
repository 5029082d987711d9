/*
 * Carries a generic reply with a success flag and a message.
 */
package air.be.mobly.goapp.models.EA

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class EAJsonResponse {

    @Expose
    @SerializedName("success")
    var success: Boolean = false

    @Expose
    @SerializedName("message")
    var message: String? = null

    @SerializedName("result")
    var result: Int? = null

    @SerializedName("code")
    var assistanceStatus: String? = null
}
