// Stands in for the shaded Thrifty runtime's map header (vendor-obfuscated name of MapMetadata).
package com.dortelor.com.microsoft.thrifty.a;

public class d {
    // key and value type ids
    public final byte a;
    public final byte b;
    // size
    public final int c;

    public d(byte keyType, byte valueType, int size) {
        this.a = keyType;
        this.b = valueType;
        this.c = size;
    }
}
