// Stands in for the vendor's thrift enum TimeAction (absent from the sources): whether an external event starts or ends a period. Wire numbers chosen here.
package com.dortelor.core.model.thrift;

public enum TimeAction {
    START(0),
    END(1);

    public final int value;

    TimeAction(int value) {
        this.value = value;
    }

    public static TimeAction findByValue(int value) {
        for (TimeAction constant : values()) {
            if (constant.value == value) {
                return constant;
            }
        }
        return null;
    }
}
