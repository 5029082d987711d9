// Stands in for the shaded OkHttp internal Util: a facade over the real okhttp3.internal.Util.
package com.dortelor.okhttp3.internal;

import com.dortelor.okio.BufferedSource;

import java.io.Closeable;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class Util {
    public static final Charset UTF_8 = StandardCharsets.UTF_8;

    private Util() {
    }

    // The SDK's ResponseBody.string() declares no IOException, so a read failure comes out unchecked.
    public static Charset bomAwareCharset(BufferedSource source, Charset charset) {
        try {
            return okhttp3.internal.Util.bomAwareCharset(source.source, charset);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void closeQuietly(Closeable closeable) {
        okhttp3.internal.Util.closeQuietly(closeable);
    }
}
