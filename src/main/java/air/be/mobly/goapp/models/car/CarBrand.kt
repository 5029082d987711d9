/*
 * Read-only Gson target for a brand's id, title, slug and image. The private setters mean only
 * reflection during parsing can fill them, and any key missing from the JSON stays null.
 */
package air.be.mobly.goapp.models.car

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CarBrand {

    @SerializedName("id")
    @Expose
    var id: Int? = null
        private set

    @SerializedName("title")
    @Expose
    var title: String? = null
        private set

    @SerializedName("slug")
    @Expose
    var slug: String? = null
        private set

    @SerializedName("image")
    @Expose
    var image: String? = null
        private set
}
