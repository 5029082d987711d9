/*
 * Gson body pairing a car's brand and numeric model with a phone, a plate, and a first and last
 * name. Every field starts null, and Gson's default settings omit null fields from the JSON.
 */
package air.be.mobly.goapp.network.post_models.EA

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CheckEACarModelRequestModel {

    @SerializedName("brand")
    @Expose
    var brand: String? = null

    @SerializedName("model")
    @Expose
    var model: Int? = null


    @SerializedName("phone")
    @Expose
    var phone: String? = null

    @SerializedName("plate")
    @Expose
    var plate: String? = null

    @SerializedName("first_name")
    @Expose
    var firstName: String? = null

    @SerializedName("last_name")
    @Expose
    var lastName: String? = null

}
