/*
 * Holds the post title as rendered markup under the key rendered. It is null when absent.
 */
package air.be.mobly.goapp.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class BlogTitle : Serializable {
    @Expose
    @SerializedName("rendered")
    var rendered: String? = null
}
