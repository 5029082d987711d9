/*
 * Holds a request body with a rating and a comment as strings. Both are marked @Expose, so Gson's
 * expose-only mode still includes them.
 */
package air.be.mobly.goapp.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AssistanceFeedbackRequestModel {
    @Expose
    @SerializedName("rating")
    var rating: String? = null

    @Expose
    @SerializedName("comment")
    var comment: String? = null
}
