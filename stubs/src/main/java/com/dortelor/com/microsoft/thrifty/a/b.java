// Stands in for the shaded Thrifty runtime's field header (vendor-obfuscated name of FieldMetadata).
package com.dortelor.com.microsoft.thrifty.a;

public class b {
    // type id; 0 marks the end of a struct
    public final byte b;
    // field id
    public final short c;

    public b(byte typeId, short fieldId) {
        this.b = typeId;
        this.c = fieldId;
    }
}
