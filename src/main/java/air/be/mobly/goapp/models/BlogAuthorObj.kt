/*
 * Serializable holder for the link preview, author, video and user fields read from a post's acf
 * object. Every field is a nullable string, so any key missing from the JSON leaves its field
 * null.
 */
package air.be.mobly.goapp.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class BlogAuthorObj : Serializable {
    /**
     * The Kotlin name differs from the key: this field holds the preview description.
     */
    @Expose
    @SerializedName("link_preview_description")
    var linkContent : String? = null

    @Expose
    @SerializedName("link_preview_title")
    var linkTitle : String? = null

    @Expose
    @SerializedName("link_preview_url")
    var linkUrl : String? = null

    @Expose
    @SerializedName("author")
    var author : String? = null

    @Expose
    @SerializedName("video_id")
    var videoId : String? = null

    @Expose
    @SerializedName("video_status")
    var videoStatus : String? = null

    @Expose
    @SerializedName("video_url")
    var videoUrl : String? = null

    /**
     * Reads the key user_uuid despite its name.
     */
    @Expose
    @SerializedName("user_uuid")
    var userId : String? = null

}
