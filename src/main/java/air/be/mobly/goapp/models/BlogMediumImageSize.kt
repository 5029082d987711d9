/*
 * Describes one image rendition by file name, width, height, MIME type and source URL. Every field
 * is nullable, so a missing key leaves it null.
 */
package air.be.mobly.goapp.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class BlogMediumImageSize : Serializable {
    @Expose
    @SerializedName("file")
    var file: String? = null

    @Expose
    @SerializedName("width")
    var width: Int? = null

    @Expose
    @SerializedName("height")
    var height: Int? = null

    @Expose
    @SerializedName("mime_type")
    var mimeType: String? = null

    @Expose
    @SerializedName("source_url")
    var sourceUrl: String? = null
}
