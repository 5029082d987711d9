/*
 * Checks connectivity before every call goes down the OkHttp chain, so an offline device never
 * opens a socket; subclasses decide what the screen does about it.
 */
package air.be.mobly.goapp.network.interceptors

import air.be.mobly.goapp.MoblyApp
import air.be.mobly.goapp.MoblyUtils
import air.be.mobly.goapp.R
import android.os.Handler
import android.os.Looper
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

/**
 * Fails a request when the device has no connection, after telling onInternetUnavailable on the
 * main thread.
 */
abstract class NetworkInterceptor : Interceptor {

    abstract fun onInternetUnavailable()

    override fun intercept(chain: Interceptor.Chain): Response {
        val context = MoblyApp.instance.appContext
        // Anything but a definite true counts as offline, so the request only proceeds when the
        // check positively reports a network.
        if (MoblyUtils.hasNetwork(context) != true) {
            // Interceptors run on OkHttp's worker threads, so the callback is posted to the main
            // looper, where it may touch views.
            Handler(Looper.getMainLooper()).post { onInternetUnavailable() }
            // An IOException fails the call through OkHttp's normal failure path, carrying the
            // localized no-internet text as its message.
            throw IOException(context.getString(R.string.no_internet))
        }
        return chain.proceed(chain.request())
    }
}
