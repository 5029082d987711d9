// Stands in for the vendor's thrift enum ExternalEventType (absent from the sources): the kind of an external event. Wire numbers chosen here.
package com.dortelor.core.model.thrift;

public enum ExternalEventType {
    TRIP(0),
    STATIONARY(1),
    OFF_THE_GRID(2);

    public final int value;

    ExternalEventType(int value) {
        this.value = value;
    }

    public static ExternalEventType findByValue(int value) {
        for (ExternalEventType constant : values()) {
            if (constant.value == value) {
                return constant;
            }
        }
        return null;
    }
}
