// Stand-in for the Dortelor SDK class of this name (renamed vendor code, missing from the tree), written from its
// callers: a trip's waypoints and motion activities, read from the events in the EventStore.
package com.dortelor.sdk.payload.creation;

import com.dortelor.core.model.event.LocationEvent;
import com.dortelor.core.model.thrift.GeoLocation;
import com.dortelor.core.model.thrift.MotionActivityEvent;
import com.dortelor.core.model.thrift.Waypoint;
import com.dortelor.sdk.events.EventStore;

import java.util.ArrayList;
import java.util.Collections;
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

    /** Motion activities are not among the events this SDK keeps. */
    public List<MotionActivityEvent> getMotionActivities(long from, long to) {
        return Collections.emptyList();
    }
}
