/*
 * One featured-media entry. Only its media_details object is mapped, and Gson skips any other
 * keys.
 */
package air.be.mobly.goapp.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class BlogWpFeaturedmedium : Serializable {

    @Expose
    @SerializedName("media_details")
    var mediaDetails: BlogMediaDetails? = null
}
