/*
 * Pairs a trip id with its transport segments and exposes them through getters only; the list is
 * stored and returned as given, so holders of it share one list. TripProfiler builds one from the
 * vehicle segments alone and hands it to the app's listener.
 */
package com.dortelor.sdk.ondevice;

import com.dortelor.sdk.DontObfuscate;
import com.dortelor.sdk.ondevice.transportclassifier.TransportSegment;

import java.util.List;

/**
 * A trip profile contains the transport segments of a trip.
 */
@DontObfuscate
public class TripProfile {

    private String tripId;
    private List<TransportSegment> transportSegments;

    public TripProfile(String tripId, List<TransportSegment> transportSegments) {
        this.tripId = tripId;
        this.transportSegments = transportSegments;
    }

    public List<TransportSegment> getTransportSegments() {
        return transportSegments;
    }

    public String getTripId() {
        return tripId;
    }

    @Override
    public String toString() {
        return "TripProfile{" +
                "tripId='" + tripId + '\'' +
                ", transportSegments=" + transportSegments +
                '}';
    }
}
