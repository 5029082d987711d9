/*
 * Holds a deserialized page of abroad insurance entries: the results list plus a count.
 */
package air.be.mobly.goapp.models.EA

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AbroadInsunraceListRespose {

    @Expose
    @SerializedName("results")
    var results: List<AbroadInsuranceListObject>? = null

    @Expose
    @SerializedName("count")
    var count: Int? = null
}
