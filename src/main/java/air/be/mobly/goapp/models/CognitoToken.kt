/*
 * Holds the access, refresh and id tokens plus an expiry. Gson fills them from snake_case keys, or
 * the four-argument constructor or the JSONObject constructor sets them. equals compares only the
 * three token strings, so localId and expiresIn never affect equality.
 */
package air.be.mobly.goapp.models

import com.google.gson.annotations.SerializedName
import org.json.JSONObject

class CognitoToken() {
    var localId = 1

    @SerializedName("access_token")
    var accessToken = ""

    @SerializedName("refresh_token")
    var refreshToken: String? = ""

    @SerializedName("id_token")
    var idToken = ""
    var expiresIn: Long? = 0

    constructor(accessToken: String, refreshToken: String?, idToken: String, expiresIn: Long?) : this() {
        this.accessToken = accessToken
        this.refreshToken = refreshToken
        this.idToken = idToken
        this.expiresIn = expiresIn
    }

    /**
     * getString throws JSONException if access_token or id_token is missing. An absent
     * refresh_token keeps its empty-string default, and expiresIn stays 0 because it is not read
     * here.
     */
    constructor(token: JSONObject) : this() {
        accessToken = token.getString("access_token")
        idToken = token.getString("id_token")
        if (token.has("refresh_token"))
            refreshToken = token.getString("refresh_token")
    }


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null) return false

        other as CognitoToken

        if (accessToken != other.accessToken) return false
        if (refreshToken != other.refreshToken) return false
        if (idToken != other.idToken) return false

        return true
    }

    /**
     * Only refreshToken is declared nullable, so a null refreshToken is what makes this return
     * false.
     */
    fun isValid(): Boolean {
        return accessToken != null && refreshToken != null && idToken != null
    }

    // Validity is derived from the tokens, so setting it has no effect.
    fun setValid(valid: Boolean) {}
}
