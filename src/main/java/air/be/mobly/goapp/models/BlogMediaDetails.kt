/*
 * Holds image metadata from media_details: pixel width and height, the file path, and a sizes
 * object holding per-rendition entries. The Int fields stay null when their keys are absent.
 */
package air.be.mobly.goapp.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class BlogMediaDetails : Serializable {
    @Expose
    @SerializedName("width")
    var width: Int? = null

    @Expose
    @SerializedName("height")
    var height: Int? = null

    @Expose
    @SerializedName("file")
    var file: String? = null

    @Expose
    @SerializedName("sizes")
    var sizes: BlogImageSizes? = null
}
