// Stands in for the shaded Thrifty runtime's protocol (vendor-obfuscated name of Protocol): the calls structs are
// written and read with.
package com.dortelor.com.microsoft.thrifty.a;

import java.io.IOException;

public abstract class e {
    // writeFieldBegin
    public abstract void a(int fieldId, byte typeId) throws IOException;

    // writeFieldStop
    public abstract void a() throws IOException;

    // writeListBegin
    public abstract void a(byte elementType, int size) throws IOException;

    // writeMapBegin
    public abstract void a(byte keyType, byte valueType, int size) throws IOException;

    public abstract void a(boolean value) throws IOException;

    public abstract void a(byte value) throws IOException;

    public abstract void a(short value) throws IOException;

    public abstract void a(int value) throws IOException;

    public abstract void a(long value) throws IOException;

    public abstract void a(double value) throws IOException;

    public abstract void a(String value) throws IOException;

    // readFieldBegin
    public abstract b b() throws IOException;

    // readMapBegin
    public abstract d c() throws IOException;

    // readListBegin
    public abstract c d() throws IOException;

    // readBool
    public abstract boolean f() throws IOException;

    // readByte
    public abstract byte g() throws IOException;

    // readI16
    public abstract short h() throws IOException;

    // readI32
    public abstract int i() throws IOException;

    // readI64
    public abstract long j() throws IOException;

    // readDouble
    public abstract double k() throws IOException;

    // readString
    public abstract String l() throws IOException;
}
