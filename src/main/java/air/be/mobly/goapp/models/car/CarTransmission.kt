/*
 * Maps the MANUAL and AUTOMATIC keys to their text values, both empty when absent.
 */
package air.be.mobly.goapp.models.car

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CarTransmission {

    @SerializedName("MANUAL")
    @Expose
    val manual: String = ""

    @SerializedName("AUTOMATIC")
    @Expose
    val automatic: String = ""

    /**
     * Returns a new two-item list on each read, with manual first and automatic second.
     */
    val carTransmissionList: List<String>
        get() {
            val list = ArrayList<String>()
            list.add(manual)
            list.add(automatic)
            return list
        }
}
