/*
 * Holds a user's profile and address data parsed by Gson. It has helpers that build a display name
 * and copy the home address into the delivery fields.
 */
package air.be.mobly.goapp.models.user

import com.google.gson.annotations.SerializedName

class User {

    @SerializedName("id")
    var id: String = ""

    @SerializedName("birthdate")
    var birthdate: String = ""

    @SerializedName("city")
    var city: String = ""

    @SerializedName("delivery_city")
    var deliveryCity: String = ""

    @SerializedName("locale")
    var locale: String = ""

    @SerializedName("given_name")
    var givenName: String = ""

    /**
     * Adds a space only when both parts are non-empty: "Ann" and "Lee" give "Ann Lee", "" and
     * "Lee" give "Lee", and "Ann" and "" give "Ann".
     */
    fun getFullName(): String {
        return "${givenName}${if (givenName.isNotEmpty() && !familyName.isNullOrEmpty()) " " else ""}${familyName}"
    }

    fun setFullName(value: String) {

    }

    @SerializedName("phone_number")
    var phoneNumber: String = ""

    @SerializedName("family_name")
    var familyName: String = ""

    /**
     * This field, hasClassicInsurance, isPremium and dongleIMEI have no SerializedName, so Gson
     * matches them by their Kotlin property names.
     */
    var polisNumber: String = ""
    var hasClassicInsurance: Int = 0
        
    var isPremium: Boolean = false

    @SerializedName("email")
    var email: String = ""

    @SerializedName("street")
    var street: String = ""

    @SerializedName("postal_code")
    var postalCode: String = ""

    @SerializedName("street_number")
    var streetNumber: String = ""

    @SerializedName("delivery_street")
    var deliveryStreet: String = ""

    @SerializedName("delivery_street_number")
    var deliveryStreetNumber: String = ""

    @SerializedName("delivery_postal_code")
    var deliveryPostalCode: String = ""

    @SerializedName("user_created")
    var userCreated: String = ""

    var dongleIMEI: String = ""

    /**
     * Overwrites all four delivery fields with the home address fields, including empty values.
     */
    fun fillDeliveryAddress() {
        deliveryCity = city
        deliveryStreet = street
        deliveryStreetNumber = streetNumber
        deliveryPostalCode = postalCode
    }
}
