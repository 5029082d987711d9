// Stand-in for Google Play services' GeofencingRequest: the geofences of one registration and its initial trigger.
package com.google.android.gms.location;

import java.util.ArrayList;
import java.util.List;

public class GeofencingRequest {
    public static final int INITIAL_TRIGGER_ENTER = 1;
    public static final int INITIAL_TRIGGER_EXIT = 2;
    public static final int INITIAL_TRIGGER_DWELL = 4;

    final List<Geofence> geofences;
    final int initialTrigger;

    GeofencingRequest(List<Geofence> geofences, int initialTrigger) {
        this.geofences = geofences;
        this.initialTrigger = initialTrigger;
    }

    public List<Geofence> getGeofences() {
        return geofences;
    }

    public static class Builder {
        private final List<Geofence> geofences = new ArrayList<>();
        private int initialTrigger = INITIAL_TRIGGER_ENTER | INITIAL_TRIGGER_DWELL;

        /**
         * A null geofence is added as given; the library rejects it.
         */
        public Builder addGeofence(Geofence geofence) {
            geofences.add(geofence);
            return this;
        }

        public Builder addGeofences(List<Geofence> list) {
            geofences.addAll(list);
            return this;
        }

        public Builder setInitialTrigger(int initialTrigger) {
            this.initialTrigger = initialTrigger;
            return this;
        }

        public GeofencingRequest build() {
            if (geofences.isEmpty()) {
                throw new IllegalArgumentException("No geofence has been added to this request.");
            }
            return new GeofencingRequest(new ArrayList<>(geofences), initialTrigger);
        }
    }
}
