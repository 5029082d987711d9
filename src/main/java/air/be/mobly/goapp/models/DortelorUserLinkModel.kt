/*
 * Holds the device id sent under the JSON key device_id.
 */
package air.be.mobly.goapp.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class DortelorUserLinkModel {

    @field:Expose
    @field:SerializedName("device_id")
    var deviceId: String? = null
}
