// Stands in for the vendor's thrift enum CMMotionActivityConfidence (absent from the sources): the confidence of an iOS motion activity. Wire numbers chosen here.
package com.dortelor.core.model.thrift;

public enum CMMotionActivityConfidence {
    LOW(0),
    MEDIUM(1),
    HIGH(2);

    public final int value;

    CMMotionActivityConfidence(int value) {
        this.value = value;
    }

    public static CMMotionActivityConfidence findByValue(int value) {
        for (CMMotionActivityConfidence constant : values()) {
            if (constant.value == value) {
                return constant;
            }
        }
        return null;
    }
}
