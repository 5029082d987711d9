// Stands in for the vendor's thrift enum MotionActivity (absent from the sources): the detected motion activity, numbered as Android's DetectedActivity types. Wire numbers chosen here.
package com.dortelor.core.model.thrift;

public enum MotionActivity {
    ANDROID_IN_VEHICLE(0),
    ANDROID_ON_BICYCLE(1),
    ANDROID_ON_FOOT(2),
    ANDROID_STILL(3),
    ANDROID_UNKNOWN(4),
    ANDROID_TILTING(5),
    ANDROID_WALKING(7),
    ANDROID_RUNNING(8);

    public final int value;

    MotionActivity(int value) {
        this.value = value;
    }

    public static MotionActivity findByValue(int value) {
        for (MotionActivity constant : values()) {
            if (constant.value == value) {
                return constant;
            }
        }
        return null;
    }
}
