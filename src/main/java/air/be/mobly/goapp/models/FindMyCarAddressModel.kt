/*
 * Address part of a find-my-car location, which Gson parses from capitalized JSON keys such as
 * Label and PostalCode. Every field is a nullable string, so missing keys stay null, and even
 * house number and postal code are kept as text.
 */
package air.be.mobly.goapp.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class FindMyCarAddressModel {
    @SerializedName("Label")
    @Expose
    var label: String? = null

    @SerializedName("Country")
    @Expose
    var country: String? = null

    @SerializedName("State")
    @Expose
    var state: String? = null

    @SerializedName("County")
    @Expose
    var county: String? = null

    @SerializedName("City")
    @Expose
    var city: String? = null

    @SerializedName("Street")
    @Expose
    var street: String? = null

    @SerializedName("PostalCode")
    @Expose
    var postalCode: String? = null

    @SerializedName("HouseNumber")
    @Expose
    var houseNumber: String? = null
}
