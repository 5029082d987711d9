/*
 * Holds one motion-activity reading as a mutable value: its timestamp, its confidence and its
 * activity type, with a copy constructor and a toString for logging.
 */
package com.dortelor.sdk.ondevice;

import com.dortelor.core.model.thrift.MotionActivity;

public final class MotionActivitySample {

    public long time;
    public float confidence;
    public MotionActivity type;

    public MotionActivitySample(
            long time,
            float confidence,
            MotionActivity type
    ) {
        this.time = time;
        this.confidence = confidence;
        this.type = type;
    }

    /**
     * Copies the three fields one by one, so later changes to either instance's fields do not
     * affect the other.
     */
    public MotionActivitySample(MotionActivitySample src) {
        this.time = src.time;
        this.confidence = src.confidence;
        this.type = src.type;
    }

    @Override
    public String toString() {
        return "MotionActivity{" +
                "time=" + time +
                ", confidence=" + confidence +
                ", type=" + type +
                '}';
    }
}
