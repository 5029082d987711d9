/*
 * Receives the outcome of an enqueued call: a Response, or an IOException.
 */
package com.dortelor.okhttp3;

import java.io.IOException;

public interface Callback {
    void onResponse(Response response) throws IOException;

    void onFailure(IOException e);
}
