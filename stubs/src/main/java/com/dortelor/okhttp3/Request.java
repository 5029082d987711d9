// Stands in for the shaded OkHttp Request: a facade over the real okhttp3.Request.
package com.dortelor.okhttp3;

public final class Request {
    public final okhttp3.Request request;

    Request(okhttp3.Request request) {
        this.request = request;
    }

    @Override
    public String toString() {
        return request.toString();
    }

    public static final class Builder {
        private final okhttp3.Request.Builder builder = new okhttp3.Request.Builder();

        // url
        public Builder a(String url) {
            builder.url(url);
            return this;
        }

        // header: sets the header, replacing a value set before
        public Builder b(String name, String value) {
            builder.header(name, value);
            return this;
        }

        // get
        public Builder a() {
            builder.get();
            return this;
        }

        // post
        public Builder a(RequestBody body) {
            // A null body throws NullPointerException here, unlike OkHttp's post, which throws
            // IllegalArgumentException.
            builder.post(body.toReal());
            return this;
        }

        // build
        public Request b() {
            return new Request(builder.build());
        }
    }
}
