// Stands in for the shaded Thrifty runtime's FieldMetadata.
package com.dortelor.com.microsoft.thrifty.protocol;

import com.dortelor.com.microsoft.thrifty.a.b;

/**
 * This has no name field, unlike Thrifty's FieldMetadata.
 */
public class FieldMetadata extends b {
    public final byte typeId;
    public final short fieldId;

    public FieldMetadata(byte typeId, short fieldId) {
        super(typeId, fieldId);
        this.typeId = typeId;
        this.fieldId = fieldId;
    }
}
