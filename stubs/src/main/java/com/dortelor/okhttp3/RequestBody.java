// Stands in for the shaded OkHttp RequestBody: the SDK's bodies, handed to the real OkHttp as okhttp3.RequestBody.
package com.dortelor.okhttp3;

import com.dortelor.okio.BufferedSink;

import java.io.IOException;

public abstract class RequestBody {
    // contentType
    public abstract MediaType a();

    public abstract void writeTo(BufferedSink sink) throws IOException;

    public static RequestBody create(final MediaType contentType, final byte[] content) {
        return new RequestBody() {
            @Override
            public MediaType a() {
                return contentType;
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                sink.sink.write(content);
            }

            @Override
            okhttp3.RequestBody toReal() {
                // the real body knows its length, so no chunked encoding
                return okhttp3.RequestBody.create(contentType == null ? null : contentType.mediaType, content);
            }
        };
    }

    /**
     * This stub has no contentLength, unlike OkHttp's RequestBody, so these bodies go out with
     * length -1, chunked.
     */
    okhttp3.RequestBody toReal() {
        return new okhttp3.RequestBody() {
            @Override
            public okhttp3.MediaType contentType() {
                MediaType contentType = a();
                return contentType == null ? null : contentType.mediaType;
            }

            @Override
            public void writeTo(okio.BufferedSink sink) throws IOException {
                RequestBody.this.writeTo(new BufferedSink(sink));
            }
        };
    }
}
