// Stand-in for the Dortelor SDK's MovingStateTracker (renamed vendor code, missing from the tree; named only in the
// module registries): records the trips ActivityTransitionHandler detects. While driving it keeps the foreground
// service up and publishes each GPS fix as a LocationEvent (stored, uploaded, seen by the crash detector); it
// announces the trip's start and end as PAYLOAD_READY (30) for the TripProfiler and posts the trip to
// <sdk_base_url>trips as JSON {device_id (the SDK user), start_at, end_at (local yyyy-MM-ddTHH:mm:ss), mode "car",
// distance (km), coordinates [[lat, lng], ...]}.
package com.dortelor.sdk.movingstate;

import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import com.dortelor.com.microsoft.thrifty.b_2;
import com.dortelor.core.model.event.Location2;
import com.dortelor.core.model.event.LocationEvent;
import com.dortelor.okhttp3.Callback;
import com.dortelor.okhttp3.Response;
import com.dortelor.sdk.InjectUsing;
import com.dortelor.sdk.auth.Session;
import com.dortelor.sdk.auth.UserAuthentication;
import com.dortelor.sdk.events.Event;
import com.dortelor.sdk.events.EventBus2;
import com.dortelor.sdk.events.EventStore;
import com.dortelor.sdk.events.ThriftUtil;
import com.dortelor.sdk.injection.ServiceLocator;
import com.dortelor.sdk.logging.Logger;
import com.dortelor.sdk.modules.Module;
import com.dortelor.sdk.net.HttpClientManager;
import com.dortelor.sdk.net.request.RequestFactory;
import com.dortelor.sdk.payload.creation.builder.TripPayload;
import com.dortelor.sdk.payload.creation.builder.TripStartPayload;
import com.dortelor.sdk.payload.submission.PayloadSubmitter;
import com.dortelor.sdk.services.ServiceManager;
import com.dortelor.sdk.util.Clock;
import com.dortelor.sdk.util.Config;
import com.dortelor.sdk.util.JsonWritable;
import com.dortelor.sdk.util.TaskManager_Scheduler;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

@InjectUsing(componentName = "MovingStateTracker", handlerName = "moving-state")
public class MovingStateTracker implements Module, TaskManager_Scheduler, LocationListener {

    public final Logger logger;
    public final Config handler;
    public final EventBus2 eventBus;
    public final EventStore eventStore;
    public final ThriftUtil thriftUtil;
    public final LocationManager locationManager;
    private String tripId;
    private long tripStart;

    public MovingStateTracker(Logger logger, Config handler, EventBus2 eventBus, EventStore eventStore,
                              ThriftUtil thriftUtil, LocationManager locationManager) {
        this.logger = logger;
        this.handler = handler;
        this.eventBus = eventBus;
        this.eventStore = eventStore;
        this.thriftUtil = thriftUtil;
        this.locationManager = locationManager;
    }

    public synchronized boolean isMoving() {
        return tripId != null;
    }

    public synchronized void startTrip() {
        if (tripId != null) {
            return;
        }
        tripId = UUID.randomUUID().toString();
        tripStart = Clock.now();
        logger.info("Trip %s started", tripId);
        ServiceLocator.get(ServiceManager.class).requestForeground("trip");
        try {
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000L, 0f, this, handler.getLooper());
        } catch (SecurityException | IllegalArgumentException e) {
            logger.warn(e, "No GPS fixes for this trip");
        }
        eventBus.post(new Event(30, new PayloadSubmitter.SubmissionPayload("tripEvent|trip_start",
                new TripStartPayload(tripId, tripStart))));
    }

    public synchronized void endTrip() {
        if (tripId == null) {
            return;
        }
        locationManager.removeUpdates(this);
        ServiceLocator.get(ServiceManager.class).releaseForeground("trip");
        final String id = tripId;
        final long start = tripStart;
        final long end = Clock.now();
        tripId = null;
        logger.info("Trip %s ended", id);
        eventBus.post(new Event(30, new PayloadSubmitter.SubmissionPayload("trip", new TripPayload(id, start, end, false))));
        final Session session = ServiceLocator.get(UserAuthentication.class).getSession().orNull();
        if (session == null) {
            return;
        }
        final List<EventStore.Record> fixes = eventStore.query(LocationEvent.class, start, end, false, false);
        RequestFactory requests = ServiceLocator.get(RequestFactory.class);
        ServiceLocator.get(HttpClientManager.class).execute(requests.postJson("trips", new JsonWritable() {
            @Override
            public String toJson() throws JSONException {
                SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
                JSONArray coordinates = new JSONArray();
                double km = 0;
                Location2 previous = null;
                for (EventStore.Record r : fixes) {
                    Location2 l = r.event.eventProperty.locationEvent.location;
                    coordinates.put(new JSONArray().put(l.latitude / 1e5).put(l.longitude / 1e5));
                    if (previous != null) {
                        float[] meters = new float[1];
                        Location.distanceBetween(previous.latitude / 1e5, previous.longitude / 1e5,
                                l.latitude / 1e5, l.longitude / 1e5, meters);
                        km += meters[0] / 1000.0;
                    }
                    previous = l;
                }
                return new JSONObject().put("device_id", session.getUserId()).put("trip_id", id)
                        .put("start_at", iso.format(new Date(start))).put("end_at", iso.format(new Date(end)))
                        .put("mode", "car").put("distance", km).put("coordinates", coordinates).toString();
            }
        }, true)).enqueue(new Callback() {
            @Override
            public void onResponse(Response response) {
                logger.info("Trip %s uploaded: HTTP %d", id, response.code());
            }

            @Override
            public void onFailure(IOException e) {
                logger.warn(e, "Trip %s upload failed", id);
            }
        });
    }

    @Override
    public void onLocationChanged(Location location) {
        eventBus.publish(thriftUtil.buildLocationEvent(location));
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

    @Override
    public void subscribe() {
    }

    @Override
    public Map<Class<? extends b_2>, Long> getRequiredEvents() {
        return null;
    }

    @Override
    public synchronized void onKillswitchActivated() {
        if (tripId != null) {
            locationManager.removeUpdates(this);
            ServiceLocator.get(ServiceManager.class).releaseForeground("trip");
            tripId = null;
        }
    }
}
