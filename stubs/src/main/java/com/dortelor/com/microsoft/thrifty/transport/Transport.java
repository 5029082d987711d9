// Stands in for the shaded Thrifty runtime's Transport: the byte channel a protocol reads and writes.
package com.dortelor.com.microsoft.thrifty.transport;

import java.io.Closeable;
import java.io.IOException;

public abstract class Transport implements Closeable {
    // reads up to count bytes; -1 at the end of the data
    public abstract int read(byte[] buffer, int offset, int count) throws IOException;

    public abstract void write(byte[] buffer, int offset, int count) throws IOException;

    public abstract void flush() throws IOException;
}
