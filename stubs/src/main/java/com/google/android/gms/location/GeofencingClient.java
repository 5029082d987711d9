// Stand-in for Google Play services' GeofencingClient: watches android.location.LocationManager updates and sends
// each registration's PendingIntent a GeofencingEvent when a fix enters or leaves one of its geofences.
package com.google.android.gms.location;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class GeofencingClient {

    private static final Map<PendingIntent, Registration> REGISTRATIONS = new LinkedHashMap<>();

    private final Context context;
    private final LocationManager locationManager;

    GeofencingClient(Context context) {
        this.context = context.getApplicationContext();
        locationManager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
    }

    public Task<Void> addGeofences(GeofencingRequest request, PendingIntent pendingIntent) {
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        try {
            Registration registration;
            synchronized (REGISTRATIONS) {
                registration = REGISTRATIONS.get(pendingIntent);
                if (registration == null) {
                    registration = new Registration(pendingIntent);
                    REGISTRATIONS.put(pendingIntent, registration);
                    // Fixes come only from the GPS provider, whereas Play services draws on
                    // several sources.
                    locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, registration,
                            Looper.getMainLooper());
                }
                // There is no cap on the count here, while Play services allows at most 100
                // geofences per app and fails beyond that.
                registration.geofences.addAll(request.geofences);
            }
            Location last = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (last != null) {
                registration.check(last, request.initialTrigger);
            }
            source.setResult(null);
        } catch (SecurityException | IllegalArgumentException e) {
            source.setException(e);
        }
        return source.getTask();
    }

    public Task<Void> removeGeofences(PendingIntent pendingIntent) {
        Registration registration;
        synchronized (REGISTRATIONS) {
            registration = REGISTRATIONS.remove(pendingIntent);
        }
        if (registration != null) {
            locationManager.removeUpdates(registration);
        }
        return done();
    }

    public Task<Void> removeGeofences(List<String> requestIds) {
        synchronized (REGISTRATIONS) {
            for (Registration registration : REGISTRATIONS.values()) {
                for (int i = registration.geofences.size() - 1; i >= 0; i--) {
                    if (requestIds.contains(registration.geofences.get(i).requestId)) {
                        registration.inside.remove(registration.geofences.remove(i).requestId);
                    }
                }
            }
        }
        return done();
    }

    private static Task<Void> done() {
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        source.setResult(null);
        return source.getTask();
    }

    private class Registration implements LocationListener {
        final PendingIntent pendingIntent;
        final List<Geofence> geofences = new ArrayList<>();
        final Set<String> inside = new HashSet<>();

        Registration(PendingIntent pendingIntent) {
            this.pendingIntent = pendingIntent;
        }

        /** initialTrigger: transitions reported for a geofence seen for the first time (0 after that). */
        void check(Location location, int initialTrigger) {
            ArrayList<Geofence> entered = new ArrayList<>();
            ArrayList<Geofence> exited = new ArrayList<>();
            long now = System.currentTimeMillis();
            float[] distance = new float[1];
            for (Geofence g : new ArrayList<>(geofences)) {
                if (g.expiresAt < now) {
                    geofences.remove(g);
                    continue;
                }
                Location.distanceBetween(location.getLatitude(), location.getLongitude(), g.latitude, g.longitude, distance);
                boolean in = distance[0] <= g.radius;
                boolean was = inside.contains(g.requestId);
                // Only enter and exit events are ever sent, so a geofence asking for dwell never
                // gets a dwell event here, unlike Play services.
                if (in && !was) {
                    inside.add(g.requestId);
                    if ((g.transitionTypes & Geofence.GEOFENCE_TRANSITION_ENTER) != 0
                            && (initialTrigger < 0 || (initialTrigger & GeofencingRequest.INITIAL_TRIGGER_ENTER) != 0)) {
                        entered.add(g);
                    }
                } else if (!in && was) {
                    inside.remove(g.requestId);
                    if ((g.transitionTypes & Geofence.GEOFENCE_TRANSITION_EXIT) != 0) {
                        exited.add(g);
                    }
                }
            }
            send(Geofence.GEOFENCE_TRANSITION_ENTER, entered, location);
            send(Geofence.GEOFENCE_TRANSITION_EXIT, exited, location);
        }

        private void send(int transition, ArrayList<Geofence> list, Location location) {
            if (list.isEmpty()) {
                return;
            }
            Intent fillIn = new Intent()
                    .putExtra(GeofencingEvent.EXTRA_TRANSITION, transition)
                    .putExtra(GeofencingEvent.EXTRA_GEOFENCES, list)
                    .putExtra(GeofencingEvent.EXTRA_LOCATION, location);
            try {
                pendingIntent.send(context, 0, fillIn);
            } catch (PendingIntent.CanceledException e) {
                removeGeofences(pendingIntent);
            }
        }

        @Override
        public void onLocationChanged(Location location) {
            check(location, -1);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    }
}
