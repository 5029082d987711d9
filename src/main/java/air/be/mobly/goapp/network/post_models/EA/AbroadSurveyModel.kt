/*
 * Gson body with three survey answers. Each defaults to true, so a flag the caller never sets is
 * still sent as true.
 */
package air.be.mobly.goapp.network.post_models.EA

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AbroadSurveyModel{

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
