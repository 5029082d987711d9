/*
 * Short-circuits outgoing HTTP calls while the shuttingDown flag is set: intercept then returns a
 * locally built 500 response with an empty body, and otherwise passes the request down the chain
 * unchanged. The flag is a public field that setShuttingDown or any caller can flip at any time.
 */
package com.dortelor.sdk.interceptor;

import com.dortelor.okhttp3.Interceptor;
import com.dortelor.okhttp3.MediaType;
import com.dortelor.okhttp3.Protocol;
import com.dortelor.okhttp3.Response;
import com.dortelor.okhttp3.ResponseBody;
import com.dortelor.sdk.util.InterceptorBase;

import java.io.IOException;

/**
 * Prevents HTTP calls while a shutdown is in progress.
 */
public final class ShutdownInterceptor extends InterceptorBase {
    public boolean shuttingDown;

    public final void setShuttingDown(boolean shuttingDown) {
        this.shuttingDown = shuttingDown;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        if (shuttingDown) {
            // The built response carries the original request, so the caller sees it attached to
            // its own call. Nothing reaches the network.
            return new Response.Builder()
                    .request(chain.request())
                    .protocol(Protocol.HTTP_1_1)
                    .code(500)
                    .message("Shutdown in progress")
                    .body(ResponseBody.create(MediaType.a("text/plain"), ""))
                    .build();
        }

        return chain.proceed(chain.request());
    }
}
