/*
 * Holds two renditions of one image. Note that large reads the medium_large key, not a key named
 * large.
 */
package air.be.mobly.goapp.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class BlogImageSizes : Serializable {
    @Expose
    @SerializedName("medium_large")
    var large: BlogMediumImageSize? = null

    @Expose
    @SerializedName("medium")
    var medium: BlogMediumImageSize? = null
}
