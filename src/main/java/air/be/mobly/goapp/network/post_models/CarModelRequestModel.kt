/*
 * Gson body carrying one brand slug, copied from the constructor argument in init.
 */
package air.be.mobly.goapp.network.post_models

import com.google.gson.annotations.SerializedName

class CarModelRequestModel(brand_slug: String) {
    @SerializedName("brand_slug")
    var brand_slug: String = ""

    init {
        this.brand_slug = brand_slug
    }
}
