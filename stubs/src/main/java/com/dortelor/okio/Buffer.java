// Stands in for the shaded Okio Buffer: a facade over the real okio.Buffer.
package com.dortelor.okio;

import java.nio.charset.Charset;

public class Buffer extends BufferedSource {
    private final okio.Buffer buffer;

    public Buffer() {
        this(new okio.Buffer());
    }

    private Buffer(okio.Buffer buffer) {
        super(buffer);
        this.buffer = buffer;
    }

    public Buffer writeString(String string, Charset charset) {
        buffer.writeString(string, charset);
        return this;
    }

    public Buffer write(byte[] bytes) {
        buffer.write(bytes);
        return this;
    }

    // size
    public long b() {
        return buffer.size();
    }
}
