/*
 * Top-level find-my-car reply with the location object under findMyCar, its datetime as raw text
 * under date, and an error string.
 */
package air.be.mobly.goapp.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class FindMyCarResponse {
    @SerializedName("location")
    @Expose
    var findMyCar: FindMyCarLocationModel? = null

    @SerializedName("datetime")
    @Expose
    var date: String? = null

    @SerializedName("error")
    @Expose
    var error: String? = null
}
