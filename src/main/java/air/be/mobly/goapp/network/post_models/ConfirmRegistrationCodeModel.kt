/*
 * Gson body for confirming a registration with a username and its confirmation code; fillmore
 * stays false unless set.
 */
package air.be.mobly.goapp.network.post_models

import com.google.gson.annotations.SerializedName

class ConfirmRegistrationCodeModel {
    @SerializedName("fillmore")
    var fillmore: Boolean = false
    @SerializedName("username")
    var username: String = ""
    @SerializedName("confirmation_code")
    var confirmation_code: String = ""
}
