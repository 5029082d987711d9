// Stands in for the shaded Thrifty runtime's ListMetadata.
package com.dortelor.com.microsoft.thrifty.protocol;

import com.dortelor.com.microsoft.thrifty.a.c;

/**
 * The element type is only the inherited a; Thrifty names it elementTypeId.
 */
public class ListMetadata extends c {
    public final int size;

    public ListMetadata(byte elementType, int size) {
        super(elementType, size);
        this.size = size;
    }
}
