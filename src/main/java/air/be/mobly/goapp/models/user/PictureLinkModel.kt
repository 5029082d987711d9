/*
 * Wraps the profile_picture string that is nested inside a picture response.
 */
package air.be.mobly.goapp.models.user

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PictureLinkModel {
    @Expose
    @SerializedName("profile_picture")
    var profilePicture: String? = null
}
