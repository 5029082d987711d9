/*
 * One user-defined category with a label, a color kept as text and a numeric id, all null until
 * Gson fills them.
 */
package air.be.mobly.goapp.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CustomCategoryModel {
    @Expose
    @SerializedName("label")
    var label: String? = null

    @Expose
    @SerializedName("color")
    var color: String? = null

    @Expose
    @SerializedName("id")
    var id: Int? = null

}
