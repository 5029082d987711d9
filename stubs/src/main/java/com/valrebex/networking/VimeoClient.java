// Stand-in for the Vimeo networking library's VimeoClient (renamed vendor code under com.valrebex, missing from the
// tree), written from its callers HomeActivity and BlogUserAdapter: GETs an API path under the video_base_url setting
// with the bearer token its client credentials get (POST oauth/authorize/client, HTTP basic), over OkHttp with a
// 10 MB cache in the configured directory, and hands the model (or the error) to the callback on the main thread.
package com.valrebex.networking;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.valrebex.networking.callbacks.ModelCallback;
import com.valrebex.networking.model.error.VimeoError;

import java.io.IOException;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Credentials;
import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class VimeoClient {

    private static VimeoClient instance;

    public final Configuration configuration;
    public final String baseUrl;
    private final OkHttpClient http;
    private final Handler main = new Handler(Looper.getMainLooper());

    private VimeoClient(Configuration configuration, String baseUrl) {
        this.configuration = configuration;
        this.baseUrl = baseUrl;
        OkHttpClient.Builder builder = new OkHttpClient.Builder().addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                return chain.proceed(chain.request().newBuilder()
                        .header("Authorization", "Bearer " + token(chain)).build());
            }
        });
        if (configuration.cacheDirectory != null) {
            builder.cache(new Cache(configuration.cacheDirectory, 10L * 1024 * 1024));
        }
        http = builder.build();
    }

    private String accessToken;

    /**
     * The client-credentials token is fetched implicitly on the first request and then reused for
     * the client's life; synchronized, so concurrent first requests make only one exchange.
     */
    private synchronized String token(Interceptor.Chain chain) throws IOException {
        if (accessToken == null) {
            Request request = new Request.Builder().url(baseUrl + "oauth/authorize/client")
                    .header("Authorization", Credentials.basic(configuration.clientId, configuration.clientSecret))
                    .post(new FormBody.Builder().add("grant_type", "client_credentials")
                            .add("scope", configuration.scope).build())
                    .build();
            // The token request continues down the same chain, so it skips this interceptor (no
            // Bearer header and no recursion), and its response is closed before the real request
            // proceeds.
            try (Response response = chain.proceed(request)) {
                if (!response.isSuccessful() || response.body() == null) {
                    throw new IOException("Client authorization failed: HTTP " + response.code());
                }
                accessToken = configuration.deserializer.gson.fromJson(response.body().charStream(),
                        JsonObject.class).get("access_token").getAsString();
            }
        }
        return accessToken;
    }

    public static synchronized void initialize(Configuration configuration) {
        Application app;
        try {
            // initialize gets no Context, so the Application is taken from the hidden
            // ActivityThread.currentApplication; outside an Android process this throws
            // IllegalStateException.
            app = (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        instance = new VimeoClient(configuration, app.getString(app.getResources()
                .getIdentifier("video_base_url", "string", app.getPackageName())));
    }

    public static synchronized VimeoClient getInstance() {
        if (instance == null) {
            throw new IllegalStateException("VimeoClient.initialize was not called");
        }
        return instance;
    }

    public <T> Call fetchContent(String uri, CacheControl cacheControl, final ModelCallback<T> callback) {
        Request request = new Request.Builder()
                .url(baseUrl + (uri.startsWith("/") ? uri.substring(1) : uri))
                .cacheControl(cacheControl)
                .header("Accept", "application/vnd.vimeo.*+json;version=3.4")
                .build();
        Call call = http.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Network errors and failed token exchanges both arrive here with code 0.
                fail(callback, new VimeoError(0, e.toString()));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        fail(callback, new VimeoError(response.code(), response.body() == null ? response.message()
                                : response.body().string()));
                        return;
                    }
                    final T model = configuration.deserializer.deserialize(response.body().charStream(), callback.modelClass);
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.success(model);
                        }
                    });
                } catch (IOException | RuntimeException e) {
                    fail(callback, new VimeoError(response.code(), e.toString()));
                } finally {
                    response.close();
                }
            }
        });
        return call;
    }

    private void fail(final ModelCallback<?> callback, final VimeoError error) {
        main.post(new Runnable() {
            @Override
            public void run() {
                callback.failure(error);
            }
        });
    }
}
