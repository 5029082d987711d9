/*
 * Carries a single boolean under the key battery_wastage, which is false until set.
 */
package air.be.mobly.goapp.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class BatteryWastageModel {
    @Expose
    @SerializedName("battery_wastage")
    var batteryWastage:Boolean = false
}
