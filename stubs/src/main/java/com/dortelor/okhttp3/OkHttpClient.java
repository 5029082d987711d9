// Stands in for the shaded OkHttp OkHttpClient: a facade over the real okhttp3.OkHttpClient. The builder takes the
// SDK's pieces as JDK/OkHttp types: a trust manager for SSL, a ProxySelector, an Authenticator, Interceptors.
package com.dortelor.okhttp3;

import java.io.IOException;
import java.net.ProxySelector;
import java.security.GeneralSecurityException;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

public final class OkHttpClient {
    public final okhttp3.OkHttpClient client;

    private OkHttpClient(okhttp3.OkHttpClient client) {
        this.client = client;
    }

    public Call newCall(Request request) {
        final okhttp3.Call call = client.newCall(request.request);
        return new Call() {
            @Override
            public void cancel() {
                call.cancel();
            }

            @Override
            public void enqueue(final Callback callback) {
                call.enqueue(new okhttp3.Callback() {
                    @Override
                    public void onFailure(okhttp3.Call call, IOException e) {
                        callback.onFailure(e);
                    }

                    @Override
                    public void onResponse(okhttp3.Call call, okhttp3.Response response) throws IOException {
                        callback.onResponse(new Response(response));
                    }
                });
            }
        };
    }

    // dispatcher
    public Dispatcher o() {
        return new Dispatcher(client.dispatcher());
    }

    public static final class Builder {
        private final okhttp3.OkHttpClient.Builder builder = new okhttp3.OkHttpClient.Builder();

        // connectTimeout
        public Builder a(long timeout, TimeUnit unit) {
            builder.connectTimeout(timeout, unit);
            return this;
        }

        // readTimeout
        public Builder b(long timeout, TimeUnit unit) {
            builder.readTimeout(timeout, unit);
            return this;
        }

        // writeTimeout
        public Builder c(long timeout, TimeUnit unit) {
            builder.writeTimeout(timeout, unit);
            return this;
        }

        // retryOnConnectionFailure
        public Builder a(boolean retry) {
            builder.retryOnConnectionFailure(retry);
            return this;
        }

        // sslSocketFactory, from the trust manager that checks the server's certificates
        public Builder a(X509TrustManager trustManager) {
            // A null trust manager is ignored in this stub, which keeps OkHttp's default TLS
            // setup, unlike OkHttp's sslSocketFactory, which throws NullPointerException on null.
            if (trustManager != null) {
                try {
                    SSLContext context = SSLContext.getInstance("TLS");
                    context.init(null, new TrustManager[] {trustManager}, null);
                    builder.sslSocketFactory(context.getSocketFactory(), trustManager);
                } catch (GeneralSecurityException e) {
                    throw new IllegalStateException(e);
                }
            }
            return this;
        }

        // addInterceptor
        public Builder a(final Interceptor interceptor) {
            // A null interceptor is ignored in this stub, unlike OkHttp's addInterceptor, which
            // throws.
            if (interceptor != null) {
                builder.addInterceptor(chain -> interceptor.intercept(new Interceptor.Chain() {
                    @Override
                    public Request request() {
                        return new Request(chain.request());
                    }

                    @Override
                    public Response proceed(Request request) throws IOException {
                        return new Response(chain.proceed(request.request));
                    }
                }).response);
            }
            return this;
        }

        // proxySelector
        public Builder b(ProxySelector proxySelector) {
            if (proxySelector != null) {
                builder.proxySelector(proxySelector);
            }
            return this;
        }

        // authenticator: the SDK's answer to a 401 (a request to retry, or null to give up)
        public Builder b(final Authenticator authenticator) {
            // A null authenticator is ignored in this stub, unlike OkHttp's authenticator setter,
            // which throws NullPointerException.
            if (authenticator != null) {
                builder.authenticator((route, response) -> {
                    Request retry = authenticator.authenticate(new Response(response));
                    return retry == null ? null : retry.request;
                });
            }
            return this;
        }

        // build
        public OkHttpClient a() {
            return new OkHttpClient(builder.build());
        }
    }
}
