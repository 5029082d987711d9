/*
 * Holds an error code and message that Gson fills from "code" and "message"; the message stays
 * "ERROR" until set.
 */
package air.be.mobly.goapp.network

import com.google.gson.annotations.SerializedName

class APIError {
    @SerializedName("code")
    var code: Int = 0
    @SerializedName("message")
    private var message: String = "ERROR"

    val errorMessage: String
        get() = message

    fun setMessage(message: String) {
        this.message = message
    }
}
