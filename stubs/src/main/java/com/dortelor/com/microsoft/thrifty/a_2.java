// Stands in for the shaded Thrifty runtime's struct adapter (vendor-obfuscated name): reads and writes one struct type.
package com.dortelor.com.microsoft.thrifty;

import com.dortelor.com.microsoft.thrifty.a.e;
import com.dortelor.com.microsoft.thrifty.protocol.Protocol;

import java.io.IOException;

public interface a_2<T, B> {
    // Each adapter overrides one form of read and one of write; the other forms reach it through these cycles.
    // Every protocol is a Protocol, so the casts hold.
    default T a(e protocol) throws IOException {
        return read((Protocol) protocol);
    }

    default T read(Protocol protocol) throws IOException {
        return read((e) protocol);
    }

    default T read(e protocol) throws IOException {
        return a(protocol);
    }

    default void a(e protocol, T struct) throws IOException {
        write((Protocol) protocol, struct);
    }

    default void write(Protocol protocol, T struct) throws IOException {
        write((e) protocol, struct);
    }

    default void write(e protocol, T struct) throws IOException {
        a(protocol, struct);
    }
}
