/*
 * Gson turns this into JSON with an optional name and an upload object that holds the size given
 * to the constructor and the fixed approach "post". Gson's default settings leave a null name out
 * of the body.
 */
package air.be.mobly.goapp.vimeo

import com.google.gson.annotations.SerializedName

/**
 * Body of the video host's "create video": the file is then POSTed as a form to the upload link.
 */
class CreateVideoModel(size: Long, @SerializedName("name") var name: String? = null) {

    @SerializedName("upload")
    var upload = Upload(size)

    class Upload(@SerializedName("size") var size: Long) {
        @SerializedName("approach")
        var approach = "post"
    }
}
