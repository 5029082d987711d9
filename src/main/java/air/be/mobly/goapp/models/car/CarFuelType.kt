/*
 * Maps a JSON object keyed by fuel codes to their text values. A field stays an empty string when
 * its key is missing.
 */
package air.be.mobly.goapp.models.car

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CarFuelType {

    @SerializedName("EURO_LEAD_FREE_95")
    @Expose
    val euroLeadFree95: String = ""

    @SerializedName("DIESEL")
    @Expose
    val diesel: String = ""

    @SerializedName("ELECTRIC")
    @Expose
    val electric: String = ""

    @SerializedName("LPG")
    @Expose
    val lpg: String = ""

    @SerializedName("NATURAL_GAS")
    @Expose
    val naturalGas: String = ""

    @SerializedName("HYDROGEN")
    @Expose
    val hydrogen: String = ""

    /**
     * Builds a new list on each read that holds only the euroLeadFree95 and diesel values, in that
     * order. The other four fields are not included.
     */
    val fuelTypes: List<String>
        get() {
            val list = ArrayList<String>()
            list.add(euroLeadFree95)
            list.add(diesel)
            return list
        }
}
