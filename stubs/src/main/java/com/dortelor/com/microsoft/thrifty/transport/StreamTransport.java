// Stands in for the shaded Thrifty runtime's stream transport: a Transport over an InputStream and/or an OutputStream.
package com.dortelor.com.microsoft.thrifty.transport;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class StreamTransport extends Transport {
    private final InputStream in;
    private final OutputStream out;

    public StreamTransport(InputStream in, OutputStream out) {
        this.in = in;
        this.out = out;
    }

    @Override
    public int read(byte[] buffer, int offset, int count) throws IOException {
        if (in == null) {
            throw new IOException("Transport has no input");
        }
        return in.read(buffer, offset, count);
    }

    @Override
    public void write(byte[] buffer, int offset, int count) throws IOException {
        if (out == null) {
            throw new IOException("Transport has no output");
        }
        out.write(buffer, offset, count);
    }

    @Override
    public void flush() throws IOException {
        if (out != null) {
            out.flush();
        }
    }

    @Override
    public void close() throws IOException {
        try {
            if (out != null) {
                out.close();
            }
        } finally {
            if (in != null) {
                in.close();
            }
        }
    }
}
