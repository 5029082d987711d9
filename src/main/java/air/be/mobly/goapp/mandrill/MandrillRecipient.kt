/*
 * Describes one recipient. Address and name start null, and type is "to" unless the caller sets
 * it.
 */
package air.be.mobly.goapp.mandrill

import com.google.gson.annotations.SerializedName

class MandrillRecipient {

    @SerializedName("email")
    var email: String? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("type")
    var type: String = "to"
}
