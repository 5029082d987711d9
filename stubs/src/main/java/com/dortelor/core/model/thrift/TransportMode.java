// Stands in for the vendor's thrift enum TransportMode (absent from the sources): the transport mode hinted for a trip. Wire numbers chosen here.
package com.dortelor.core.model.thrift;

public enum TransportMode {
    UNKNOWN(0),
    CAR(1),
    OTHER(2);

    public final int value;

    TransportMode(int value) {
        this.value = value;
    }

    public static TransportMode findByValue(int value) {
        for (TransportMode constant : values()) {
            if (constant.value == value) {
                return constant;
            }
        }
        return null;
    }
}
