// Stands in for the shaded Okio BufferedSink: a facade over the real okio.BufferedSink.
package com.dortelor.okio;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;

public class BufferedSink {
    public final okio.BufferedSink sink;

    public BufferedSink(okio.BufferedSink sink) {
        this.sink = sink;
    }

    // outputStream
    public OutputStream d() {
        return sink.outputStream();
    }

    public BufferedSink writeString(String string, Charset charset) throws IOException {
        sink.writeString(string, charset);
        return this;
    }
}
