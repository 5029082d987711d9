// Stand-in for the Facebook SDK's GraphRequest: the "me" request, answered by the stand-in server's Facebook host
// (GET <facebook_base_url>me?access_token=..&fields=..) off the main thread; the callback runs on the main thread.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class GraphRequest {
    static final OkHttpClient HTTP = new OkHttpClient();
    private static final Executor BACKGROUND = Executors.newCachedThreadPool();

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    private final AccessToken accessToken;
    private final String path;
    private final GraphJSONObjectCallback callback;
    private Bundle parameters = new Bundle();

    private GraphRequest(AccessToken accessToken, String path, GraphJSONObjectCallback callback) {
        this.accessToken = accessToken;
        this.path = path;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, "me", callback);
    }

    public Bundle getParameters() {
        return parameters;
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    /**
     * Returns nothing here; the Facebook SDK's executeAsync returns a GraphRequestAsyncTask and
     * sends the request to the Graph API host, not a base URL read from resources.
     */
    public void executeAsync() {
        final HttpUrl.Builder url = HttpUrl.get(FacebookSdk.getBaseUrl()).newBuilder(path);
        if (accessToken != null) {
            url.addQueryParameter("access_token", accessToken.getToken());
        }
        for (String key : parameters.keySet()) {
            url.addQueryParameter(key, String.valueOf(parameters.get(key)));
        }
        BACKGROUND.execute(new Runnable() {
            @Override
            public void run() {
                final GraphResponse response = execute(url.build());
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onCompleted(response.getJSONObject(), response);
                        }
                    }
                });
            }
        });
    }

    private static GraphResponse execute(HttpUrl url) {
        try (Response response = HTTP.newCall(new Request.Builder().url(url).build()).execute()) {
            String body = response.body() == null ? "" : response.body().string();
            JSONObject json = body.isEmpty() ? new JSONObject() : new JSONObject(body);
            // Error bodies become a plain FacebookException here, rather than the Facebook SDK's
            // FacebookRequestError with its code and type.
            if (!response.isSuccessful() || json.has("error")) {
                JSONObject error = json.optJSONObject("error");
                String message = error != null ? error.optString("message") : "HTTP " + response.code();
                return new GraphResponse(null, body, new FacebookException(message));
            }
            return new GraphResponse(json, body, null);
        } catch (IOException | JSONException e) {
            return new GraphResponse(null, null, new FacebookException(e));
        }
    }
}
