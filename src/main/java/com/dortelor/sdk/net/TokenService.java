package com.dortelor.sdk.net;

import android.content.Context;

import com.dortelor.okhttp3.Call;
import com.dortelor.okhttp3.Request;
import com.dortelor.sdk.auth.OAuthToken;
import com.dortelor.sdk.net.request.RequestFactory;

public final class TokenService extends BaseService {
    public TokenService(Context context, HttpClientManager client, RequestFactory requestFactory) {
        super(context, client, requestFactory);
    }

    /**
     * Creates the call that requests a token.
     *
     * @param oAuthToken token object sent as the JSON body.
     * @return call object
     */
    public final Call requestTokenCall(OAuthToken oAuthToken) {
        // The token request goes out with no Authorization header, because postJson passes null
        // for it. The Call is only created here; the caller runs it.
        Request request = requestFactory.postJson("auth/token", oAuthToken, false);
        return client.execute(request);
    }
}
