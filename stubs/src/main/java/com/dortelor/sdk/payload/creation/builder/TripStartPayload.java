// Stand-in for the Dortelor SDK class of this name (renamed vendor code, missing from the tree), written from its callers.
package com.dortelor.sdk.payload.creation.builder;

public class TripStartPayload {

    public final String tripId;
    public final long startTime;

    public TripStartPayload(String tripId, long startTime) {
        this.tripId = tripId;
        this.startTime = startTime;
    }

    public long getStartTime() {
        return startTime;
    }
}
