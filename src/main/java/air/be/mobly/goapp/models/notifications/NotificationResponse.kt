/*
 * Paged envelope for notifications: a total count, the next and previous links left untyped as the
 * server sends them, and the results page, which defaults to an empty list.
 */
package air.be.mobly.goapp.models.notifications

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class NotificationResponse {
    @SerializedName("count")
    @Expose
    var count: Int = 0

    @SerializedName("next")
    @Expose
    var next: Any? = null

    @SerializedName("previous")
    @Expose
    var previous: Any? = null

    @SerializedName("results")
    @Expose
    var results: ArrayList<NotificationModel> = ArrayList()
}
