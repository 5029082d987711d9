// Stand-in for the Dortelor SDK class of this name (renamed vendor code, missing from the tree), written from its callers.
package com.dortelor.sdk.payload.creation.builder;

public class TripPayload {

    public final String tripId;
    public final long startTime;
    public final long endTime;
    public final boolean ongoing;

    public TripPayload(String tripId, long startTime, long endTime, boolean ongoing) {
        this.tripId = tripId;
        this.startTime = startTime;
        this.endTime = endTime;
        this.ongoing = ongoing;
    }

    public String getTripId() {
        return tripId;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public boolean isOngoing() {
        return ongoing;
    }
}
