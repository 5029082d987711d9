/*
 * Gson-mapped notification payload with nullable string fields id, city, fuel and type and a
 * nested rule object; each stays null when its JSON key is absent.
 */
package air.be.mobly.goapp.models.lez

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LEZNotificationModel {

    @SerializedName("id")
    @Expose
    var id: String? = null

    @SerializedName("city")
    @Expose
    var city: String? = null

    @SerializedName("fuel")
    @Expose
    var fuel:String? = null

    @SerializedName("type")
    @Expose
    var type: String? = null

    @SerializedName("rule")
    @Expose
    var rule: rule? = null

}
