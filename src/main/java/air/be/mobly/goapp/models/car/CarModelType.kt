/*
 * Gson target for a model type. It holds a numeric id and brand with private setters, a title, the
 * brand slug and a fuels string list. Absent keys leave 0, empty text or an empty list.
 */
package air.be.mobly.goapp.models.car

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CarModelType {

    @SerializedName("id")
    @Expose
    var id: Int = 0
        private set

    @SerializedName("brand")
    @Expose
    var brand: Int = 0
        private set

    @SerializedName("title")
    @Expose
    val title: String = ""

    @SerializedName("brand_slug")
    @Expose
    val brandSlug: String = ""

    @SerializedName("fuels")
    @Expose
    val fuels: List<String> = listOf()
}
