// Stands in for the shaded OkHttp Interceptor; OkHttpClient.Builder hands it to the real OkHttp as an okhttp3.Interceptor.
package com.dortelor.okhttp3;

import java.io.IOException;

public interface Interceptor {
    Response intercept(Chain chain) throws IOException;

    /**
     * Unlike OkHttp's Chain, this one lacks call, connection and timeouts.
     */
    interface Chain {
        Request request();

        Response proceed(Request request) throws IOException;
    }
}
