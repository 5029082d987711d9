// Stands in for the shaded Okio BufferedSource: a facade over the real okio.BufferedSource.
package com.dortelor.okio;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.Charset;

public class BufferedSource implements Closeable {
    public final okio.BufferedSource source;

    public BufferedSource(okio.BufferedSource source) {
        this.source = source;
    }

    public InputStream inputStream() {
        return source.inputStream();
    }

    // The SDK's ResponseBody.string() declares no IOException, so a read failure comes out unchecked.
    public String readString(Charset charset) {
        // Okio's own readString declares a checked IOException, but this one rethrows it as
        // UncheckedIOException.
        try {
            return source.readString(charset);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public void close() throws IOException {
        source.close();
    }
}
