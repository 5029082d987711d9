// Stands in for the shaded Thrifty runtime's MapMetadata.
package com.dortelor.com.microsoft.thrifty.protocol;

import com.dortelor.com.microsoft.thrifty.a.d;

/**
 * Key and value types are only the inherited a and b, unlike Thrifty's named fields.
 */
public class MapMetadata extends d {
    public final int size;

    public MapMetadata(byte keyType, byte valueType, int size) {
        super(keyType, valueType, size);
        this.size = size;
    }
}
