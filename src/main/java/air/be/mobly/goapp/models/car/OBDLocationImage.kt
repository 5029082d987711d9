/*
 * Gson target for two image strings, a numeric location value and two note texts. Every field has
 * a non-null default, so missing keys read as empty text or 0.
 */
package air.be.mobly.goapp.models.car

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class OBDLocationImage {

    @SerializedName("location_img")
    @Expose
    var locationImg: String = ""

    @SerializedName("location_value")
    @Expose
    var locationValue: Int = 0

    @SerializedName("access_img")
    @Expose
    var accessImg: String = ""

    @SerializedName("access_notes")
    @Expose
    var accessNotes: String = ""

    @SerializedName("notes")
    @Expose
    var notes: String = ""
}
