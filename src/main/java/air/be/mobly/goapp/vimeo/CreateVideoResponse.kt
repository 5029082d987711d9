/*
 * Gson fills these fields from the create reply. Any field whose key is missing stays null, so
 * callers must check uri, upload and uploadLink before they use them.
 */
package air.be.mobly.goapp.vimeo

import com.google.gson.annotations.SerializedName

/**
 * The created video: uri is "/videos/<id>"; upload.uploadLink takes the file.
 */
class CreateVideoResponse {

    @SerializedName("uri")
    var uri: String? = null

    @SerializedName("upload")
    var upload: Upload? = null

    class Upload {
        @SerializedName("upload_link")
        var uploadLink: String? = null
    }
}
