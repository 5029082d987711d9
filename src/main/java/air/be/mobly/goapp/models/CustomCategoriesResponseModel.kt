/*
 * Gson target for a category list: results holds the categories and count a separate number, and
 * each stays null when its key is missing.
 */
package air.be.mobly.goapp.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CustomCategoriesResponseModel {
    @Expose
    @SerializedName("results")
    var results: ArrayList<CustomCategoryModel>? = null

    @Expose
    @SerializedName("count")
    var count: Int? = null
}
