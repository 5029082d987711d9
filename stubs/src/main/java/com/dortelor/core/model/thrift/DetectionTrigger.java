// Stands in for the vendor's thrift enum DetectionTrigger (absent from the sources): what opened or closed a trip. Wire numbers chosen here.
package com.dortelor.core.model.thrift;

public enum DetectionTrigger {
    AUTOMATIC(0),
    MANUAL(1),
    EXTERNAL(2);

    public final int value;

    DetectionTrigger(int value) {
        this.value = value;
    }

    public static DetectionTrigger findByValue(int value) {
        for (DetectionTrigger constant : values()) {
            if (constant.value == value) {
                return constant;
            }
        }
        return null;
    }
}
