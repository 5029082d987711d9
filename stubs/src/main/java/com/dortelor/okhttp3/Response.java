// Stands in for the shaded OkHttp Response: a facade over the real okhttp3.Response.
package com.dortelor.okhttp3;

import com.dortelor.okio.BufferedSource;

public final class Response {
    public final okhttp3.Response response;

    Response(okhttp3.Response response) {
        this.response = response;
    }

    public int code() {
        return response.code();
    }

    public boolean isSuccessful() {
        return response.isSuccessful();
    }

    public String message() {
        return response.message();
    }

    public Request request() {
        return new Request(response.request());
    }

    public ResponseBody body() {
        okhttp3.ResponseBody body = response.body();
        if (body == null) {
            return null;
        }
        return ResponseBody.create(MediaType.of(body.contentType()), body.contentLength(), new BufferedSource(body.source()));
    }

    @Override
    public String toString() {
        return response.toString();
    }

    public static final class Builder {
        private final okhttp3.Response.Builder builder = new okhttp3.Response.Builder();

        public Builder request(Request request) {
            // A null request throws NullPointerException here, whereas OkHttp takes it and fails
            // later in build with IllegalStateException.
            builder.request(request.request);
            return this;
        }

        public Builder protocol(Protocol protocol) {
            builder.protocol(okhttp3.Protocol.valueOf(protocol.name()));
            return this;
        }

        public Builder code(int code) {
            builder.code(code);
            return this;
        }

        public Builder message(String message) {
            builder.message(message);
            return this;
        }

        public Builder body(ResponseBody body) {
            // A null body throws NullPointerException here, unlike OkHttp's Response.Builder,
            // which accepts null.
            MediaType contentType = body.contentType();
            builder.body(okhttp3.ResponseBody.create(contentType == null ? null : contentType.mediaType,
                    body.contentLength(), body.source().source));
            return this;
        }

        public Response build() {
            return new Response(builder.build());
        }
    }
}
