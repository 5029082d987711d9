/*
 * Sends one email as a JSON POST to messages/send.json, carrying the API key and the message, and
 * reports the result to a listener. Call setMessage before send. send builds the request, enqueues
 * it on OkHttp's own threads and posts every listener call to the main looper. A 2xx reply is
 * parsed into per-recipient results, and any other reply into a SendError. Network failures and
 * parsing failures also become a SendError.
 */
package air.be.mobly.goapp.mandrill

import air.be.mobly.goapp.MoblyApp
import air.be.mobly.goapp.R
import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import java.io.IOException

/**
 * Sends a MandrillEmailMessage through Mandrill's messages/send.json off the main thread and tells
 * the listener on the main thread.
 */
class MandrillMessage(private val apiKey: String) {

    /**
     * Stays null until setMessage is called; send serialises whatever is held at the moment it
     * runs.
     */
    private var message: MandrillEmailMessage? = null

    fun setMessage(message: MandrillEmailMessage) {
        this.message = message
    }

    fun send(listener: IMandrillSendListener) {
        val gson = Gson()
        val body = JsonObject()
        body.addProperty("key", apiKey)
        body.add("message", gson.toJsonTree(message))
        val url = MoblyApp.instance.appContext.getString(R.string.mandrill_base_url) + "messages/send.json"
        val request = Request.Builder().url(url)
            .post(RequestBody.create(MediaType.parse("application/json"), gson.toJson(body))).build()
        // Every listener call goes through this Handler, so listeners always run on the main
        // thread.
        val main = Handler(Looper.getMainLooper())

        OkHttpClient().newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                // Code -1 marks that no HTTP status was received; the name field gets the
                // exception's class name.
                main.post { listener.OnMandrillMessageError(SendError("error", -1, e.javaClass.simpleName, e.message)) }
            }

            override fun onResponse(call: Call, response: Response) {
                // The body is read once, up front, because it can only be read once and the catch
                // below still reports the raw text.
                val text = response.body()?.string()
                try {
                    if (response.isSuccessful) {
                        val responses: Array<SendResponse> = gson.fromJson(text, Array<SendResponse>::class.java)
                        main.post { listener.OnMandrillMessageSent(responses) }
                    } else {
                        val error: SendError = gson.fromJson(text, SendError::class.java)
                        main.post { listener.OnMandrillMessageError(error) }
                    }
                } catch (e: RuntimeException) {
                    // Malformed JSON ends up here. So does an empty body, which Gson turns into
                    // null and which then fails the non-null array type. The error carries the
                    // real HTTP code and the raw text.
                    main.post { listener.OnMandrillMessageError(SendError("error", response.code(), e.javaClass.simpleName, text)) }
                }
            }
        })
    }

    interface IMandrillSendListener {
        fun OnMandrillMessageSent(responses: Array<SendResponse>)
        fun OnMandrillMessageError(error: SendError)
    }

    class SendResponse {
        @SerializedName("email")
        var email: String? = null

        @SerializedName("status")
        var status: String? = null

        @SerializedName("reject_reason")
        var rejectReason: String? = null

        @SerializedName("_id")
        var id: String? = null
    }

    /**
     * Every parameter has a default, so Kotlin also emits a no-argument constructor for Gson to
     * use when parsing error replies.
     */
    class SendError(
        @SerializedName("status") var status: String? = null,
        @SerializedName("code") var code: Int = 0,
        @SerializedName("name") var name: String? = null,
        @SerializedName("message") var message: String? = null
    )
}
