/*
 * Pairs a trip id with a category name, one entry of a trip category request.
 */
package air.be.mobly.goapp.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SingleTripCategoryModel {

    @SerializedName("id")
    @Expose
    var id: Int? = null

    @SerializedName("category")
    @Expose
    var category: String? = null

}
