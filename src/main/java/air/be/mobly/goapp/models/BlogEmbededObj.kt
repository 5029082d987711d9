/*
 * Holds the featured media list from a post's _embedded key. The list is null when that key is
 * absent.
 */
package air.be.mobly.goapp.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class BlogEmbededObj : Serializable {
    @Expose
    @SerializedName("wp:featuredmedia")
    var wpFeaturedmedia: List<BlogWpFeaturedmedium>? = null
}
