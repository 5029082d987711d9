// Stands in for the vendor's thrift enum DataAction (absent from the sources): what a metadata update does with its labels. Wire numbers chosen here.
package com.dortelor.core.model.thrift;

public enum DataAction {
    CREATE(0),
    UPDATE(1),
    DELETE(2);

    public final int value;

    DataAction(int value) {
        this.value = value;
    }

    public static DataAction findByValue(int value) {
        for (DataAction constant : values()) {
            if (constant.value == value) {
                return constant;
            }
        }
        return null;
    }
}
