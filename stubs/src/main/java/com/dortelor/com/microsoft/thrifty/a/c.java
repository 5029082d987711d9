// Stands in for the shaded Thrifty runtime's list header (vendor-obfuscated name of ListMetadata).
package com.dortelor.com.microsoft.thrifty.a;

public class c {
    // element type id
    public final byte a;
    // size
    public final int b;

    public c(byte elementType, int size) {
        this.a = elementType;
        this.b = size;
    }
}
