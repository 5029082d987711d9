// Stands in for the vendor's thrift enum LocationProvider (absent from the sources): the source of a location fix. Wire numbers chosen here.
package com.dortelor.core.model.thrift;

public enum LocationProvider {
    GPS(0),
    NETWORK(1),
    FUSED(2),
    PASSIVE(3);

    public final int value;

    LocationProvider(int value) {
        this.value = value;
    }

    public static LocationProvider findByValue(int value) {
        for (LocationProvider constant : values()) {
            if (constant.value == value) {
                return constant;
            }
        }
        return null;
    }

    // the obfuscated name of findByValue that SdkConfiguration calls
    public static LocationProvider a(int value) {
        return findByValue(value);
    }
}
