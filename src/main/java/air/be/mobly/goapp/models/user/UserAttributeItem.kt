/*
 * One Name/Value pair of user attribute data, read by Gson into strings that default to empty.
 */
package air.be.mobly.goapp.models.user

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class UserAttributeItem {

    @SerializedName("Name")
    @Expose
    val name: String = ""

    @SerializedName("Value")
    @Expose
    val value: String = ""
}
