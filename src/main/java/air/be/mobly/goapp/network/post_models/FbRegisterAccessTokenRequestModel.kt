/*
 * Gson body holding an access token and a locale; @field puts the serialized names on the backing
 * fields.
 */
package air.be.mobly.goapp.network.post_models

import com.google.gson.annotations.SerializedName

class FbRegisterAccessTokenRequestModel(
        @field:SerializedName("access_token") var access_token: String,
        @field:SerializedName("locale") var locale: String)
