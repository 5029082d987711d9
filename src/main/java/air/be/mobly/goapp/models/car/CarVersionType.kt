/*
 * Read-only Gson target for one version of a model. It holds an id, door count, kw, model and body
 * text, and a validity span given as separate year and month ints.
 */
package air.be.mobly.goapp.models.car

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CarVersionType {

    @SerializedName("id")
    @Expose
    var id: Int = 0
        private set

    @SerializedName("doors")
    @Expose
    var doors: Int = 0
        private set

    @SerializedName("kw")
    @Expose
    var kw: Int = 0
        private set

    /**
     * Each bound defaults to 0 when its key is absent. A yearTo of 0 therefore looks the same
     * whether the server sent 0 or left the key out.
     */
    @SerializedName("year_from")
    @Expose
    var yearFrom: Int = 0
        private set

    @SerializedName("month_from")
    @Expose
    var monthFrom: Int = 0
        private set

    @SerializedName("year_to")
    @Expose
    var yearTo: Int = 0
        private set

    @SerializedName("month_to")
    @Expose
    var monthTo: Int = 0
        private set

    @SerializedName("model")
    @Expose
    val model: String = ""

    @SerializedName("body")
    @Expose
    val body: String = ""

}
