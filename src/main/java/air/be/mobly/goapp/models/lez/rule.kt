/*
 * Gson-mapped rule with a nullable integer year and a string condition, nested inside
 * LEZNotificationModel.
 */
package air.be.mobly.goapp.models.lez

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class rule {

    @SerializedName("year")
    @Expose
    var year: Int? = null

    @SerializedName("condition")
    @Expose
    var condition: String? = null

}
