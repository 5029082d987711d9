/*
 * Wraps the UserAttributes array of name and value items, which stays empty until Gson fills it.
 */
package air.be.mobly.goapp.models.user

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class UserAttributes {

    @SerializedName("UserAttributes")
    @Expose
    var userAttributes: List<UserAttributeItem> = emptyList()
}
