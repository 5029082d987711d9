/*
 * Counts of rides and total distance; both default to zero rather than null when the JSON omits
 * them.
 */
package air.be.mobly.goapp.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class InsuranceMileage {
    @SerializedName("rides")
    @Expose
    var rides: Int = 0

    @SerializedName("distance")
    @Expose
    var distance: Double = 0.toDouble()

}
