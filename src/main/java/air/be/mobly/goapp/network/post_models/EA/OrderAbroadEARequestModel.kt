/*
 * Gson body for an order with start and end dates as preformatted strings, the person's contact
 * details, a plate number and the same three survey flags as the abroad survey body. The strings
 * start null and are omitted under Gson's default settings, while the flags default to true and
 * are always sent.
 */
package air.be.mobly.goapp.network.post_models.EA

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class OrderAbroadEARequestModel {

    @SerializedName("start")
    @Expose
    var startDateString: String? = null

    @SerializedName("end")
    @Expose
    var endDateString: String? = null

    @SerializedName("first_name")
    @Expose
    var firstName: String? = null

    @SerializedName("last_name")
    @Expose
    var lastName: String? = null

    @SerializedName("email")
    @Expose
    var email: String? = null

    @SerializedName("phone")
    @Expose
    var phone: String? = null



    @SerializedName("plate_number")
    @Expose
    var plateNumber: String? = null

    @SerializedName("covered_abroad")
    @Expose
    var coveredAbroad: Boolean = true

    @SerializedName("temporary_contract")
    @Expose
    var temporaryContract: Boolean = true

    @SerializedName("needed")
    @Expose
    var needed: Boolean = true

}
