/*
 * Gson body requesting a registration code for an email, with fillmore defaulting to false.
 */
package air.be.mobly.goapp.network.post_models

import com.google.gson.annotations.SerializedName

class GenerateRegisterCodeModel {
    @SerializedName("fillmore")
    var fillmore: Boolean = false
    @SerializedName("email")
    var email: String = ""
}
