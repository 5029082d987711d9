/*
 * Gson target for a brand with a string id and title and a nested list of models. The list stays
 * null if its key is absent.
 */
package air.be.mobly.goapp.models.car

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class EACarBrand {

    @SerializedName("id")
    @Expose
    var id: String? = null

    @SerializedName("title")
    @Expose
    var title: String? = null

    @SerializedName("models")
    @Expose
    var models: List<EACarModel>? = null
}
