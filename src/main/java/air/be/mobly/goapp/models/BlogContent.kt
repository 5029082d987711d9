package air.be.mobly.goapp.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class BlogContent : Serializable {
    @Expose
    @SerializedName("rendered")
    var rendered: String? = null

    // Rendered HTML with all tags stripped
    var content: String = ""
        get() {
            // For example, "<p>Hi &amp; bye</p>" gives "Hi &amp; bye". A null rendered gives
            // "null".
            return rendered?.replace(Regex("<[^>]+>"), "").toString()
        }
    set(value) {
        field = value
    }
}
