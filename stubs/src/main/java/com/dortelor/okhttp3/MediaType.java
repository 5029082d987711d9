// Stands in for the shaded OkHttp MediaType: a facade over the real okhttp3.MediaType.
package com.dortelor.okhttp3;

import java.nio.charset.Charset;

public final class MediaType {
    public final okhttp3.MediaType mediaType;

    private MediaType(okhttp3.MediaType mediaType) {
        this.mediaType = mediaType;
    }

    static MediaType of(okhttp3.MediaType mediaType) {
        return mediaType == null ? null : new MediaType(mediaType);
    }

    // get: a malformed type throws IllegalArgumentException
    public static MediaType a(String string) {
        return new MediaType(okhttp3.MediaType.get(string));
    }

    // parse: a malformed type gives null
    public static MediaType b(String string) {
        return of(okhttp3.MediaType.parse(string));
    }

    public Charset charset(Charset defaultValue) {
        return mediaType.charset(defaultValue);
    }

    @Override
    public String toString() {
        return mediaType.toString();
    }
}
