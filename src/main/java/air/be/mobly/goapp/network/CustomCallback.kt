/*
 * Wraps a Retrofit Callback and routes each response into onSuccess, onFailed or onUnauthorized.
 * Any code outside 200..399 other than 403 is retried by cloning the call and enqueuing this same
 * callback. A counter kept in MoblyPrefHelper caps this at three retries and resets after a
 * success or once the retries are spent. onFinal then dispatches by status code, parses failures
 * into an APIError, passes them to onFailed and logs them to analytics.
 */
package air.be.mobly.goapp.network

import air.be.mobly.goapp.MoblyAnalytics
import air.be.mobly.goapp.MoblyApp
import air.be.mobly.goapp.MoblyPrefHelper
import air.be.mobly.goapp.MoblyUtils
import air.be.mobly.goapp.events.ServerErrorEvent
import android.util.Log
import okhttp3.HttpUrl
import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.net.HttpURLConnection

interface CustomCallback<T> : Callback<T> {

    @Throws(JSONException::class)
    fun onSuccess(responseBody: T)
    fun onFailed(throwable: Throwable)
    @Throws(JSONException::class)
    fun onUnauthorized()

    /**
     * Transport failures are not retried, and a null throwable is dropped without calling any
     * handler.
     */
    override fun onFailure(call: Call<T>?, t: Throwable?) {
        t?.let { onFailed(it) }
    }

    override fun onResponse(call: Call<T>?, response: Response<T>?) {
        response?.let {
            Log.e("ACME REST", it.raw().request().url().toString())
            Log.e("ACME REST", it.code().toString())
            if (it.code() !in 200..399) {
                if (it.code() != 403) {
                    // The counter lives in preferences, so every call using this callback shares
                    // one retry budget. On counts 0, 1 and 2 the call is retried; on the fourth
                    // failure the count is 3, so it resets and reports. A 401 also takes this
                    // path, reaching onUnauthorized only after three retries.
                    if (MoblyPrefHelper(MoblyApp.instance.appContext).retryCount < 3) {
                        MoblyPrefHelper(MoblyApp.instance.appContext).retryCount = MoblyPrefHelper(MoblyApp.instance.appContext).retryCount + 1
                        retry(call)
                    } else {
                        MoblyPrefHelper(MoblyApp.instance.appContext).retryCount = 0
                        onFinal(it)
                    }
                } else {
                    onFinal(it)
                }
            } else {
                // Any 2xx or 3xx clears the counter, including codes that onFinal later reports as
                // failures.
                MoblyPrefHelper(MoblyApp.instance.appContext).retryCount = 0
                onFinal(it)
            }
        }
    }

    fun retry(call: Call<T>?) {
        // A Retrofit call can run only once, so a clone is enqueued, and passing this sends the
        // retried response back through onResponse.
        call?.clone()?.enqueue(this)
    }

    fun isCallSuccess(code: Int): Boolean {
        return code in 200..399
    }

    /**
     * The listed codes reach onSuccess even without a body (a 204, or any Void call), which then
     * hands on null. 302 reaches it only with a non-null body. Other 2xx/3xx codes fall through
     * and are reported as failures.
     */
    fun onFinal(response: Response<T>) {
        when (response.code()) {
            HttpURLConnection.HTTP_OK, HttpURLConnection.HTTP_ACCEPTED, HttpURLConnection.HTTP_NOT_AUTHORITATIVE, HttpURLConnection.HTTP_NO_CONTENT, HttpURLConnection.HTTP_CREATED ->
                onSuccess(response.body() as T)
            HttpURLConnection.HTTP_MOVED_TEMP -> response.body()?.let {
                onSuccess(it)
            }
            HttpURLConnection.HTTP_UNAUTHORIZED -> onUnauthorized()
            else -> {
                val serverError = JSONObject()
                val error: APIError
                val path: HttpUrl? = response.raw()?.request()?.url()
                serverError.put("path", path.toString())
                serverError.put("code", response.code())
                if (response.errorBody() != null) {
                    error = APIError()
                    try {
                        // The error body is read as JSON and its "detail" field becomes the
                        // message; if the body is not JSON or has no detail, the message stays
                        // "ERROR".
                        error.setMessage(JSONObject(response.errorBody()?.string()).get("detail").toString())
                    } catch (e: JSONException) {
                    }
                } else {
                    error = MoblyUtils.parseError(MoblyApp.instance.appContext, response)
                }
                val url = response.raw()?.request()?.url().toString()

                if (url.contains("europ-assistance")) {
                    // Posted sticky, so a subscriber that registers after this failure still
                    // receives the event.
                    EventBus.getDefault().postSticky(ServerErrorEvent())
                }
                // The same message goes to onFailed and into the analytics payload alongside the
                // request path and code.
                onFailed(Throwable(error.errorMessage))

                serverError.put("message", error.errorMessage)

                MoblyAnalytics.log("server error", serverError)
            }
        }
    }
}
