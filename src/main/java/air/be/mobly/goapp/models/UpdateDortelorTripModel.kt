/*
 * Request body flagging a trip as validated, true by default, with an optional mode.
 */
package air.be.mobly.goapp.models

import com.google.gson.annotations.SerializedName

class UpdateDortelorTripModel {

    @SerializedName("validated")
    var validated:Boolean = true

    @SerializedName("mode")
    var mode:String? = null
}
