// Stand-in for Google Play services' GeofencingEvent: the transition GeofencingClient sends to a PendingIntent.
package com.google.android.gms.location;

import android.content.Intent;
import android.location.Location;

import java.util.ArrayList;
import java.util.List;

public class GeofencingEvent {
    static final String EXTRA_TRANSITION = "com.google.android.location.intent.extra.transition";
    static final String EXTRA_GEOFENCES = "com.google.android.location.intent.extra.geofence_list";
    static final String EXTRA_LOCATION = "com.google.android.location.intent.extra.triggering_location";

    private final int transition;
    private final List<Geofence> geofences;
    private final Location location;

    private GeofencingEvent(int transition, List<Geofence> geofences, Location location) {
        this.transition = transition;
        this.geofences = geofences;
        this.location = location;
    }

    @SuppressWarnings("unchecked")
    public static GeofencingEvent fromIntent(Intent intent) {
        if (intent == null) {
            return null;
        }
        ArrayList<Geofence> list = (ArrayList<Geofence>) intent.getSerializableExtra(EXTRA_GEOFENCES);
        return new GeofencingEvent(intent.getIntExtra(EXTRA_TRANSITION, -1), list,
                (Location) intent.getParcelableExtra(EXTRA_LOCATION));
    }

    public boolean hasError() {
        return transition == -1;
    }

    /**
     * Here the code is fixed and appears whenever the transition extra is missing, whereas the
     * library reads the error code carried in the intent and decides hasError from that code.
     */
    public int getErrorCode() {
        return hasError() ? 1000 : -1;
    }

    public int getGeofenceTransition() {
        return transition;
    }

    public List<Geofence> getTriggeringGeofences() {
        return geofences;
    }

    public Location getTriggeringLocation() {
        return location;
    }
}
