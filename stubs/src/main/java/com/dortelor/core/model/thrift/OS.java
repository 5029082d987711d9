// Stands in for the vendor's thrift enum OS (absent from the sources): the phone's operating system. Wire numbers chosen here.
package com.dortelor.core.model.thrift;

public enum OS {
    NA(0),
    ANDROID(1),
    IOS(2);

    public final int value;

    OS(int value) {
        this.value = value;
    }

    public static OS findByValue(int value) {
        for (OS constant : values()) {
            if (constant.value == value) {
                return constant;
            }
        }
        return null;
    }
}
