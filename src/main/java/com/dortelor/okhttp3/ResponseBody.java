/*
 * Abstract response body defined by its media type, length and BufferedSource. The static create
 * methods wrap a string, a byte array or an existing source in an anonymous subclass that returns
 * the captured values. string() reads the whole source as text and closes it, byteStream() hands
 * out a stream over the same source, and close() closes that source.
 */
package com.dortelor.okhttp3;

import com.dortelor.okhttp3.internal.Util;
import com.dortelor.okio.Buffer;
import com.dortelor.okio.BufferedSource;

import java.io.Closeable;
import java.io.InputStream;
import java.nio.charset.Charset;

import javax.annotation.Nullable;

public abstract class ResponseBody implements Closeable {
    @Nullable
    public abstract MediaType contentType();

    public abstract long contentLength();

    public abstract BufferedSource source();

    /**
     * With no content type the string is encoded as UTF-8. A type that names a charset is honored,
     * and one without, such as text/plain, is replaced by text/plain; charset=utf-8 so the
     * declared type matches the bytes.
     */
    public static ResponseBody create(@Nullable MediaType contentType, String content) {
        Charset charset = Util.UTF_8;
        if (contentType != null) {
            Charset specified = contentType.charset(null);
            if (specified == null) {
                contentType = MediaType.b(contentType + "; charset=utf-8");
            } else {
                charset = specified;
            }
        }
        Buffer buffer = new Buffer().writeString(content, charset);
        return create(contentType, buffer.b(), buffer);
    }

    public static ResponseBody create(@Nullable MediaType contentType, byte[] content) {
        return create(contentType, (long) content.length, new Buffer().write(content));
    }

    /**
     * Fails fast with NullPointerException on a null source; the length is passed through
     * unchecked.
     */
    public static ResponseBody create(@Nullable final MediaType contentType, final long contentLength, final BufferedSource source) {
        if (source != null) {
            return new ResponseBody() {
                @Override
                @Nullable
                public final MediaType contentType() {
                    return contentType;
                }

                @Override
                public final long contentLength() {
                    return contentLength;
                }

                @Override
                public final BufferedSource source() {
                    return source;
                }
            };
        }
        throw new NullPointerException("source == null");
    }

    /**
     * The stream reads from the body's source and is not closed here, so the caller must close it
     * or the body.
     */
    public final InputStream byteStream() {
        return source().inputStream();
    }

    public void close() {
        Util.closeQuietly(source());
    }

    public final String string() {
        BufferedSource source = source();
        try {
            MediaType contentType = contentType();
            // Decodes the rest of the source with the charset that Util.bomAwareCharset picks from
            // the declared charset, or from UTF-8 when no type or charset is declared. The finally
            // block closes the source even when reading fails.
            String body = source.readString(Util.bomAwareCharset(source, contentType != null ? contentType.charset(Util.UTF_8) : Util.UTF_8));
            return body;
        } finally {
            Util.closeQuietly(source);
        }
    }
}
