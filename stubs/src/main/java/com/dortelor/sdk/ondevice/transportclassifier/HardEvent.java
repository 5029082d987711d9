// Stand-in for the Dortelor SDK class of this name (renamed vendor code, missing from the tree), written from its callers.
package com.dortelor.sdk.ondevice.transportclassifier;

public class HardEvent {

    public final long timestamp;
    public final int magnitude;

    public HardEvent(long timestamp, int magnitude) {
        this.timestamp = timestamp;
        this.magnitude = magnitude;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public int getMagnitude() {
        return magnitude;
    }
}
