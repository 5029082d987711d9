/*
 * Wraps a car list reply: count plus the results array, parsed into Car objects and empty by
 * default.
 */
package air.be.mobly.goapp.models.car

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CarResponse {
    @SerializedName("count")
    @Expose
    var count: Int = 0

    @SerializedName("results")
    @Expose
    var carList: List<Car> = listOf()
}
