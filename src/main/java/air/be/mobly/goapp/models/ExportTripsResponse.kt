/*
 * Gson target with a single flag that stays false when the reply omits valid.
 */
package air.be.mobly.goapp.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ExportTripsResponse {

    @SerializedName("valid")
    @Expose
    var valid: Boolean = false
}
