/*
 * Builds the JSON body of a token request, which Gson serializes under the snake_case names below.
 * One constructor fills the refresh-token form and the other fills the code-and-redirect form.
 * Fields that a constructor leaves out keep their empty-string default and are still sent.
 */
package air.be.mobly.goapp.network.post_models

import com.google.gson.annotations.SerializedName

class AccessTokenRequestModel {
    constructor(grant_type: String, client_id: String, refresh_token: String) {
        this.grant_type = grant_type
        this.client_id = client_id
        this.refresh_token = refresh_token
    }

    /**
     * Stores fb_code in the code field, so refresh_token stays empty in this form.
     */
    constructor(grant_type: String, client_id: String, fb_code: String, redirect_uri: String) {
        this.grant_type = grant_type
        this.client_id = client_id
        this.code = fb_code
        this.redirect_uri = redirect_uri
    }

    /**
     * Grant type
     */
    @SerializedName("grant_type")
    var grant_type: String = ""
    /**
     * Client id
     */
    @SerializedName("client_id")
    var client_id: String = ""
    /**
     * refresh token
     */
    @SerializedName("refresh_token")
    var refresh_token: String = ""
    /**
     * Facebook code
     */
    @SerializedName("code")
    var code: String = ""
    /**
     * Facebook redirect uri
     */
    @SerializedName("redirect_uri")
    var redirect_uri: String = ""
}
