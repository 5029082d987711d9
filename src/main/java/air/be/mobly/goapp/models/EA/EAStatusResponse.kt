/*
 * Maps a status reply whose JSON keys are capitalized; each @SerializedName links a key to a
 * camel-case or upper-case property, and every field is a nullable string.
 */
package air.be.mobly.goapp.models.EA

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class EAStatusResponse {

    @Expose
    @SerializedName("LocalFileId")
    var localFileId: String? = null

    @Expose
    @SerializedName("Status")
    var status: String? = null

    /**
     * ETA and EDA keep the JSON key spelling as property names.
     */
    @Expose
    @SerializedName("ETA")
    var ETA: String? = null

    @Expose
    @SerializedName("EDA")
    var EDA: String? = null

    @Expose
    @SerializedName("ProviderCode")
    var providerCode: String? = null

    @Expose
    @SerializedName("ProviderDescription")
    var providerDescription: String? = null

    @Expose
    @SerializedName("ProviderPhone")
    var providerPhone: String? = null

    @Expose
    @SerializedName("InterventionType")
    var interventionType: String? = null
}
