// Stands in for the shaded Thrifty runtime's Protocol: the readable names over the obfuscated calls of a.e.
package com.dortelor.com.microsoft.thrifty.protocol;

import com.dortelor.com.microsoft.thrifty.a.e;

import java.io.IOException;

/**
 * Unlike Thrifty's Protocol, this has no readable writeFieldBegin, writeFieldStop or readDouble,
 * which go through a(int, byte), a() and k(), and no message, struct, field-end or container-end
 * calls at all.
 */
public abstract class Protocol extends e {
    @Override
    public abstract FieldMetadata b() throws IOException;

    @Override
    public abstract MapMetadata c() throws IOException;

    @Override
    public abstract ListMetadata d() throws IOException;

    public final void writeListBegin(byte elementType, int size) throws IOException {
        a(elementType, size);
    }

    public final void writeMapBegin(byte keyType, byte valueType, int size) throws IOException {
        a(keyType, valueType, size);
    }

    public final void writeBool(boolean value) throws IOException {
        a(value);
    }

    public final void writeByte(byte value) throws IOException {
        a(value);
    }

    public final void writeI16(short value) throws IOException {
        a(value);
    }

    public final void writeI32(int value) throws IOException {
        a(value);
    }

    public final void writeI64(long value) throws IOException {
        a(value);
    }

    public final void writeDouble(double value) throws IOException {
        a(value);
    }

    public final void writeString(String value) throws IOException {
        a(value);
    }

    public final FieldMetadata readFieldBegin() throws IOException {
        return b();
    }

    public final MapMetadata readMapBegin() throws IOException {
        return c();
    }

    public final ListMetadata readListBegin() throws IOException {
        return d();
    }

    public final boolean readBool() throws IOException {
        return f();
    }

    public final byte readByte() throws IOException {
        return g();
    }

    public final short readI16() throws IOException {
        return h();
    }

    public final int readI32() throws IOException {
        return i();
    }

    public final long readI64() throws IOException {
        return j();
    }

    public final String readString() throws IOException {
        return l();
    }
}
