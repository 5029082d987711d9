/*
 * Holds the Android context, shared HTTP client manager and request factory that subclasses
 * combine to build requests and turn them into calls.
 */
package com.dortelor.sdk.net;

import android.content.Context;

import com.dortelor.sdk.net.request.RequestFactory;

public class BaseService {

    public final Context context;
    public final HttpClientManager client;
    public final RequestFactory requestFactory;

    public BaseService(Context context, HttpClientManager client, RequestFactory requestFactory) {
        this.context = context;
        this.client = client;
        this.requestFactory = requestFactory;
    }
}
