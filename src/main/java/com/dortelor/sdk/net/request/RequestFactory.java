/*
 * Builds OkHttp requests for the SDK's services. Every request starts in newRequestBuilder, which
 * resolves the URL against the configured base URL and adds the User-Agent, an optional
 * Authorization header and a user header from the current session; the public methods then attach
 * a body that is empty, JSON, or gzip-compressed data written by a codec. Session and device info
 * are read fresh on each build, so headers follow login and logout.
 */
package com.dortelor.sdk.net.request;

import android.util.Base64;

import androidx.annotation.Nullable;

import com.dortelor.com.microsoft.thrifty.Adapter;
import com.dortelor.core.model.event.DeviceInfoChangeEvent;
import com.dortelor.okhttp3.MediaType;
import com.dortelor.okhttp3.Request;
import com.dortelor.okhttp3.RequestBody;
import com.dortelor.okio.BufferedSink;
import com.dortelor.sdk.auth.Session;
import com.dortelor.sdk.auth.UserAuthentication;
import com.dortelor.sdk.deviceinfo.DeviceInfoProvider;
import com.dortelor.sdk.injection.ServiceLocator;
import com.dortelor.sdk.util.IoUtils;
import com.dortelor.sdk.util.JsonWritable;
import com.dortelor.sdk.util.OutputStreamTransport;
import com.dortelor.sdk.util.ThriftProtocol;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.UnsupportedCharsetException;
import java.util.Locale;
import java.util.zip.GZIPOutputStream;

import org.json.JSONException;

public final class RequestFactory {
    public final DeviceInfoProvider deviceInfoProvider;
    public final UserAuthentication sessionProvider;

    public RequestFactory(
            DeviceInfoProvider deviceInfoProvider,
            UserAuthentication sessionProvider) {
        this.deviceInfoProvider = deviceInfoProvider;
        this.sessionProvider = sessionProvider;
    }

    public final Request get(String path) {
        // The auth header is null when no session exists, in which case newRequestBuilder adds no
        // Authorization header.
        return newRequestBuilder(path, buildAuthHeader()).a().b();
    }

    public final Request postEmpty(String path) {
        Request.Builder builder = newRequestBuilder(path, buildAuthHeader());
        // A zero-length body with a null media type, so the request carries a body even with
        // nothing to send.
        builder.a(RequestBody.create(null, new byte[0]));
        return builder.b();
    }

    @Nullable
    public final String buildAuthHeader() {
        // orNull turns an absent session into null, which callers treat as an anonymous request.
        Session session = sessionProvider.getSession().orNull();
        if (session == null) {
            return null;
        }
        // Example: access token abc yields "Bearer abc".
        return "Bearer " + session.accessToken;
    }

    public final Request postJson(String path, JsonWritable payload, boolean requiresAuth) {
        Request.Builder builder = newRequestBuilder(path, null);
        // Serialization is deferred until the body is written, not done here.
        builder.a(new JsonBody(payload));
        return builder.b();
    }

    public final <T> Request postGzip(String path, final T payload, final Adapter<T, ?> codec, @Nullable String authHeader) {
        // Bytes are produced only when the body is written, so the payload is encoded at send
        // time.
        RequestBody body = new RequestBody() {
            @Override
            public MediaType a() {
                return MediaType.b("application/octet-stream");
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                // The gzip stream wraps what sink.d() returns, with an 8192-byte buffer (8 *
                // 1024).
                GZIPOutputStream gzipStream = new GZIPOutputStream(sink.d(), 8 * 1024);
                OutputStreamTransport gzip = new OutputStreamTransport(gzipStream);
                ThriftProtocol binWriter = new ThriftProtocol(gzip);
                codec.write(binWriter, payload);
                // GZIP output is incomplete until finished or closed, and nothing else here ends
                // gzipStream, so this close after the codec write is the step that must do it.
                IoUtils.close(binWriter);
            }
        };
        Request.Builder builder = newRequestBuilder(path, authHeader);
        builder.a(body);
        return builder.b();
    }

    public final <T> Request buildAuthorizedRequest(String path, T payload, Adapter<T, ?> codec) {
        // With no session the request goes out without an Authorization header.
        return postGzip(path, payload, codec, buildAuthHeader());
    }

    /**
     * Errors from toJsonString surface during the send as IOException rather than when the request
     * is built.
     */
    public static final class JsonBody extends RequestBody {
        public JsonWritable payload;
        public JsonBody(JsonWritable payload) {
            this.payload = payload;
        }

        @Override
        public MediaType a() {
            return MediaType.b("application/json");
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            Charset charset;
            try {
                charset = Charset.forName("utf-8");
            } catch (UnsupportedCharsetException e) {
                charset = Charset.defaultCharset();
            }
            try {
                sink.writeString(payload.toJsonString(), charset);
            } catch(JSONException e) {
                // The message embeds the payload's toString form so the failing data can be
                // identified.
                throw new IOException("Error serializing data: " + payload, e);
            }
        }
    }

    /**
     * Example: user u1, Android 13, manufacturer M, model X1, architecture arm64, app id app.id,
     * version 2.0, build 5 gives SDK/… User/u1 (Android 13; M X1; Build/arm64) (BundleId/app.id;
     * Version/2.0; Build/5).
     */
    public final String buildUserAgent() {
        Session session = sessionProvider.getSession().orNull();
        DeviceInfoChangeEvent deviceInfo = deviceInfoProvider.getDeviceInfo();
        String sessionUid = session != null ? session.getUserId() : null;
        String deviceOsVersion = deviceInfo.osVersion;
        // A null device field prints as "null" through String.format.
        String deviceModel = String.format("%s %s", deviceInfo.deviceManufacturer, deviceInfo.deviceModel);
        String deviceArchitecture = deviceInfo.deviceArchitecture;
        String appInfoId = deviceInfo.appIdentifier;
        String appInfoVersion = deviceInfo.appVersion;
        String appInfoBuildNumber = deviceInfo.appBuildNumber;

        StringBuilder buff = new StringBuilder();
        // Locale.ENGLISH keeps the header text independent of the device's locale.
        buff.append(String.format(Locale.ENGLISH, "SDK/%s ", "4.16.2"));
        // With no session the User segment is dropped entirely, not left blank.
        if (sessionUid != null) {
            buff.append(
                    String.format(Locale.ENGLISH, "User/%s ", sessionUid));
        }
        buff.append(String.format(
                Locale.ENGLISH,
                "(Android %s; %s; Build/%s) (BundleId/%s; Version/%s; Build/%s)",
                deviceOsVersion,
                deviceModel,
                deviceArchitecture,
                appInfoId,
                appInfoVersion,
                appInfoBuildNumber
        ));
        return buff.toString();
    }

    public final Request.Builder newRequestBuilder(String url, @Nullable String authHeader) {
        String baseURL;
        // Any url starting with http, https included, is used as given; a relative path like
        // auth/token is concatenated as is, so the base URL must supply any trailing slash.
        if (url.startsWith("http")) {
            baseURL = url;
        } else {
            // The singleton config is read on every build, so a changed base URL applies to later
            // requests.
            baseURL = ServiceLocator.getInstance().getConfig().getBaseURL() + url;
        }

        Request.Builder builder = new Request.Builder().a(baseURL);
        if (authHeader != null) {
            builder.b("Authorization", authHeader);
        }
        // Rebuilt per request, re-reading session and device info each time.
        builder.b("User-Agent", buildUserAgent());
        // Read separately from the caller's buildAuthHeader, so the two reads can differ if the
        // session changes in between.
        Session session = sessionProvider.getSession().orNull();
        if (session != null) {
            builder.b("Dortelor-User", session.getUserId());
        }
        return builder;
    }

    public final <T> Request buildBasicAuthRequest(String url, T payload, Adapter<T, ?> codec, String appId, String appSecret) {
        // Id and secret are joined by a colon and Base64-encoded without line breaks; id a and
        // secret b give a:b, encoded as YTpi. getBytes uses the platform default charset.
        String headerValue = appId + ":" + appSecret;
        String authHeader = "Basic " + Base64.encodeToString(headerValue.getBytes(), Base64.NO_WRAP);
        return postGzip(url, payload, codec, authHeader);
    }
}
