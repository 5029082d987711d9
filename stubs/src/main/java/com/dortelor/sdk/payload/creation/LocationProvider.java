// Stand-in for the Dortelor SDK class of this name (renamed vendor code, missing from the tree), written from its
// callers: a trip's waypoints and motion activities (with those just before it), read from the EventStore.
package com.dortelor.sdk.payload.creation;

import com.dortelor.core.model.event.LocationEvent;
import com.dortelor.core.model.thrift.GeoLocation;
import com.dortelor.core.model.thrift.MotionActivity;
import com.dortelor.core.model.thrift.MotionActivityConfidence;
import com.dortelor.core.model.thrift.MotionActivityEvent;
import com.dortelor.core.model.thrift.Waypoint;
import com.dortelor.sdk.events.EventStore;

import java.util.ArrayList;
import java.util.List;

public class LocationProvider {

    /** How far before a trip's start its data is looked for. */
    public static final long LOOKBACK_MILLIS = 2 * 60 * 1000L;

    public final EventStore eventStore;

    public LocationProvider(EventStore eventStore) {
        this.eventStore = eventStore;
    }

    public List<Waypoint> getWaypoints(long from, long to, boolean ongoing) {
        List<Waypoint> waypoints = new ArrayList<>();
        for (EventStore.Record r : eventStore.<EventStore.Record>query(LocationEvent.class, from - LOOKBACK_MILLIS,
                ongoing ? null : to, false, false)) {
            com.dortelor.core.model.event.Location2 l = r.event.eventProperty.locationEvent.location;
            GeoLocation location = new GeoLocation.GeoLocationBuilder().setLatitude(l.latitude).setLongitude(l.longitude)
                    .setHorizontalAccuracy(l.horizontalAccuracy).setVerticalAccuracy(l.verticalAccuracy)
                    .setElevation(l.elevation).build();
            waypoints.add(new Waypoint.WaypointBuilder().setLocation(location).setTimestamp(l.timestamp)
                    .setSpeed(l.speed).setDirection(l.direction).build());
        }
        return waypoints;
    }

    public List<MotionActivityEvent> getMotionActivities(long from, long to) {
        List<MotionActivityEvent> activities = new ArrayList<>();
        for (EventStore.Record r : eventStore.<EventStore.Record>query(
                com.dortelor.core.model.event.MotionActivityEvent.class, from - LOOKBACK_MILLIS, to, false, false)) {
            com.dortelor.core.model.event.MotionActivityEvent a = r.event.eventProperty.motionActivityEvent;
            MotionActivity activity = MotionActivity.findByValue(a.motionActivity);
            if (activity != null) {
                activities.add(new MotionActivityEvent.MotionActivityEventBuilder().setTimestamp(a.timestamp)
                        .setMotionActivity(activity).setConfidence(new MotionActivityConfidence.MotionActivityConfidenceBuilder()
                                .setAndroidConfidence(a.confidence.androidConfidence).build()).build());
            }
        }
        return activities;
    }
}
