/*
 * Gson model of a user picture response: the user's id and email plus a nested object that holds
 * the profile picture link.
 */
package air.be.mobly.goapp.models.user

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PictureResponseModel {

    @SerializedName("id")
    @Expose
    var id: Int? = null
    @SerializedName("email")
    @Expose
    var email: String? = null
    @SerializedName("profile_picture_link")
    @Expose
    var profilePictureLink: PictureLinkModel? = null

}
