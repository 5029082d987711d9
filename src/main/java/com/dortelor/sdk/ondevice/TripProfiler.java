/*
 * Tracks trips and turns each finished trip into a profile of transport segments. A trip-start
 * submission payload adds a start time to a pending list that is persisted in the key-value store.
 * A trip payload removes that time and, when tracking is enabled, runs profileTrip: it classifies
 * waypoints and motion activities into segments, adds hard events, speed statistics and distance
 * to the vehicle segments, publishes profile and summary events, and passes the vehicle segments
 * to the listener. The pending times also drive getRequiredEvents, which reports the earliest
 * stored events still needed. Most methods touching the pending list synchronize on this instance.
 */
package com.dortelor.sdk.ondevice;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dortelor.com.microsoft.thrifty.b_2;
import com.dortelor.core.model.event.CorrelatedEvent;
import com.dortelor.core.model.event.HardEvent2;
import com.dortelor.core.model.event.HardEvents;
import com.dortelor.core.model.event.LocationEvent;
import com.dortelor.core.model.event.MotionActivityEvent;
import com.dortelor.core.model.thrift.Waypoint;
import com.dortelor.sdk.InjectUsing;
import com.dortelor.sdk.TripProfileListener;
import com.dortelor.sdk.events.Event;
import com.dortelor.sdk.events.EventBus2;
import com.dortelor.sdk.events.EventContext;
import com.dortelor.sdk.events.EventListener;
import com.dortelor.sdk.events.EventStore;
import com.dortelor.sdk.events.ThriftUtil;
import com.dortelor.sdk.location.ClassifierConfig;
import com.dortelor.sdk.logging.Logger;
import com.dortelor.sdk.modules.Module;
import com.dortelor.sdk.ondevice.transportclassifier.HardEvent;
import com.dortelor.sdk.ondevice.transportclassifier.TransportClassifier;
import com.dortelor.sdk.ondevice.transportclassifier.TransportSegment;
import com.dortelor.sdk.ondevice.transportclassifier.VehicleMode;
import com.dortelor.sdk.payload.creation.LocationProvider;
import com.dortelor.sdk.payload.creation.builder.TripPayload;
import com.dortelor.sdk.payload.creation.builder.TripStartPayload;
import com.dortelor.sdk.payload.submission.PayloadSubmitter;
import com.dortelor.sdk.util.Clock;
import com.dortelor.sdk.util.Config;
import com.dortelor.sdk.util.KeyValueStore;
import com.dortelor.sdk.util.KillswitchListener;
import com.dortelor.sdk.util.Optional;
import com.dortelor.sdk.util.TaskExecutor;
import com.dortelor.sdk.util.ThreadUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@InjectUsing(
        componentName = "TripProfiler",
        cacheName = "trip-profiler",
        handlerName = "trip-profiler"
)
public class TripProfiler implements Module, KillswitchListener {

    public final KeyValueStore cache;
    public final Logger logger;
    public final EventBus2 eventPublisher;
    public final EventStore eventStore;
    public final ThriftUtil eventRegistry;
    public final EventContext eventContext;
    public final LocationProvider locationProvider;
    public final TransportClassifier transportClassifier;
    public final ClassifierConfig config;
    /**
     * Start times of trips that have begun but whose trip payload has not yet arrived; mirrored
     * into the cache as a comma-separated string under "unprocessed-trip-start-time".
     */
    public List<Long> unprocessedStartTimes;
    /**
     * Speeding threshold in m/s used by attachSpeedStats; the killswitch, clearData and
     * setSpeedLimit(null) reset it to 23.0.
     */
    public double speedLimit;
    @Nullable
    public TripProfileListener listener;

    /**
     * Restores the pending start times and the speed limit from the cache, so both survive a
     * restart; the cached limit is read back as a float.
     */
    public TripProfiler(
            KeyValueStore cache,
            Logger logger,
            EventBus2 eventPublisher,
            EventStore eventStore,
            ThriftUtil eventRegistry,
            EventContext eventContext,
            Clock clock,
            LocationProvider locationProvider,
            TransportClassifier transportClassifier,
            ClassifierConfig config
    ) {
        this.cache = cache;
        this.logger = logger;
        this.eventPublisher = eventPublisher;
        this.eventStore = eventStore;
        this.eventRegistry = eventRegistry;
        this.eventContext = eventContext;
        this.locationProvider = locationProvider;
        this.transportClassifier = transportClassifier;
        this.config = config;

        this.unprocessedStartTimes = loadStartTimes();
        this.listener = null;
        this.speedLimit = cache.getFloat("speed-limit", (float) (23.0)); // 23 m/s == 83 km/h
    }

    @Nullable
    @Override
    public List<File> getStoredFiles() {
        // The module reports no stored files of its own.
        return null;
    }

    /**
     * Without this registration no start times are recorded and no trip is ever profiled.
     */
    @Override
    public void subscribe() {
        // 30: submission payload events
        eventPublisher.register(30, new TripEventHandler(TaskExecutor.getConfig(), "trip_profiler"));
    }

    /**
     * Dispatches on the submission payload's type string: "tripEvent|trip_start" records a pending
     * start time, and "trip" clears the time and may profile the trip; any other type is ignored.
     */
    public final class TripEventHandler extends EventListener {

        public TripEventHandler(@NonNull Config config, @NonNull String handlerName) {
            super(config, handlerName);
        }

        @Override
        public final void onEvent(@NonNull Event e) {
            // Assumes events of type 30 carry a SubmissionPayload; a null payload or null inner
            // payload is ignored.
            PayloadSubmitter.SubmissionPayload payload = (PayloadSubmitter.SubmissionPayload) e.getPayload();
            if (payload == null || payload.payload == null) {
                return;
            }

            if (payload.type.equals("tripEvent|trip_start")) {
                TripStartPayload tripStartPayload = (TripStartPayload) payload.payload;
                addStartTime(tripStartPayload.getStartTime());
            } else if (payload.type.equals("trip")) {
                TripPayload tripPayload = (TripPayload) payload.payload;

                // Remove start time regardless of the config.
                removeStartTime(tripPayload.getStartTime());

                // Profiling runs synchronously in this handler call and takes this instance's
                // lock.
                if (config.isTripTrackingEnabled()) {
                    profileTrip(tripPayload);
                }
            }
        }
    }

    /**
     * Drops pending trips from memory and from the cache and resets the in-memory speed limit; the
     * cached "speed-limit" entry is left in place, so the next construction reloads it.
     */
    @Override
    public void onKillswitchActivated() {
        synchronized (this) {
            unprocessedStartTimes.clear();
            cache.remove("unprocessed-trip-start-time");
            speedLimit = (23.0);
        }
    }

    @Override
    public void clearData() {
        synchronized (this) {
            // Clearing the whole cache also removes the stored speed limit and the stored start
            // times.
            cache.clear();
            unprocessedStartTimes.clear();
            speedLimit = (23.0);
        }
    }

    /**
     * Parses the comma-separated cache string, and an empty string gives an empty list. If an
     * entry fails to parse, a warning is logged and only the entries before it are kept, so
     * "100,x,300" yields [100].
     */
    public final synchronized List<Long> loadStartTimes() {
        List<Long> r = new ArrayList<>();
        String stringResponse = cache.getString("unprocessed-trip-start-time", "");
        if (stringResponse.equals("")) {
            return r;
        }
        try {
            String[] values = stringResponse.split(",");
            for (String v : values) {
                r.add(Long.parseLong(v));
            }
        } catch (Exception e) {
            logger.warn(e, "Unable to parse trip start times from cache");
        }
        return r;
    }

    /**
     * Joins the times with commas and no trailing comma, so [100, 200] becomes "100,200"; an empty
     * list writes "".
     */
    public final synchronized void persistStartTimes(List<Long> startTimes) {
        StringBuilder sb = new StringBuilder();
        boolean nonEmpty = false;
        for (Long time : startTimes) {
            sb.append(time);
            sb.append(",");
            nonEmpty = true;
        }
        if (nonEmpty) {
            sb.deleteCharAt(sb.length() - 1);
        }
        cache.putString("unprocessed-trip-start-time", sb.toString());
    }

    /**
     * Duplicates are allowed, and each addition is persisted at once.
     */
    public final synchronized void addStartTime(long startTime) {
        logger.debug("Adding trip start time: %d", startTime);
        unprocessedStartTimes.add(startTime);
        persistStartTimes(unprocessedStartTimes);
    }

    public final synchronized void removeStartTime(long startTime) {
        logger.debug("Removing trip start time: %d", startTime);
        // Long.valueOf selects remove(Object), which deletes the first equal entry instead of
        // treating startTime as an index.
        unprocessedStartTimes.remove(Long.valueOf(startTime));
        persistStartTimes(unprocessedStartTimes);
    }

    /**
     * Keeps the waypoints whose timestamps fall inside the segment, inclusive at both ends, runs
     * speedProfile with the config limits and discards null speeds. It then sets the average
     * speed, top speed and speeding percentage. When no valid sample remains, average and top
     * speed become null and the speeding percentage is left as it was.
     */
    public final void attachSpeedStats(
            TransportSegment transportSegment,
            List<Waypoint> waypoints
    ) {
        List<Waypoint> segmentWaypoints = new ArrayList<>();
        for (Waypoint w : waypoints) {
            if (w.timestamp >= transportSegment.getStartTime()
                    && w.timestamp <= transportSegment.getEndTime()) {
                segmentWaypoints.add(w);
            }
        }

        SpeedCalculator.SpeedResult frame = SpeedCalculator.speedProfile(
                segmentWaypoints,
                config.getMaxSpeed(),
                config.getMaxAcceleration(),
                config.getMaxAccuracy()
        );
        List<Double> speedSamples = frame.speeds;
        // Iterating backwards lets entries be removed by index without shifting the ones still to
        // be checked.
        for (int i = speedSamples.size() - 1; i >= 0; i--) {
            if (speedSamples.get(i) == null) {
                speedSamples.remove(i);
            }
        }

        if (speedSamples.size() == 0) {
            transportSegment.setAverageSpeed(null);
            transportSegment.setTopSpeed(null);
            return;
        }

        double speedSum = 0.0;
        // The comparison is strict, so a sample equal to the limit does not count as speeding.
        double speedLimit = this.speedLimit;
        int numSamplesOverSpeedLimit = 0;
        for (int i = 0; i < speedSamples.size(); i++) {
            speedSum += speedSamples.get(i);
            if (speedSamples.get(i) > speedLimit) {
                numSamplesOverSpeedLimit++;
            }
        }

        double speedAverage = speedSum / speedSamples.size();
        // For example, 3 of 8 samples over the limit gives 37.5, which rounds to 38.
        int percentOfTimeSpeeding = (int) Math.round(numSamplesOverSpeedLimit / (double) speedSamples.size() * 100);
        transportSegment.setAverageSpeed(speedAverage);
        transportSegment.setTopSpeed(Collections.max(speedSamples));
        transportSegment.setPercentOfTimeSpeeding(percentOfTimeSpeeding);
    }

    /**
     * One run of hard events lying no more than maxGapMillis apart: the first event's time, the
     * span to the last event's time, and every magnitude in the run.
     */
    public final class EventWindow {

        public long startTime;
        public long duration;
        public List<Double> magnitudes;

        public EventWindow(long startTime, long duration, List<Double> magnitudes) {
            this.startTime = startTime;
            this.duration = duration;
            this.magnitudes = magnitudes;
        }
    }

    /**
     * Groups the events, taken in list order, into windows of events no more than maxGapMillis
     * apart. It keeps windows lasting at least minDurationMillis whose start lies strictly inside
     * the segment once paddingMillis is trimmed from each end. Each kept window becomes one
     * HardEvent at its start time, carrying the median magnitude truncated to an int.
     */
    public final List<HardEvent> detectHardEvents(
            List<HardEvent> allHardEvents,
            long segmentStartTime,
            long segmentEndTime,
            long maxGapMillis,
            long minDurationMillis,
            long paddingMillis
    ) {
        // A segment no longer than twice the padding has no interior left to search.
        if (allHardEvents.size() == 0 || segmentEndTime - segmentStartTime <= 2 * paddingMillis) {
            return new ArrayList<>();
        }

        List<EventWindow> eventWindows = new ArrayList<>();

        Long wndStartTimestamp = null;
        List<Double> wndEvents = new ArrayList<>();
        // Starting from 0 means the first event's gap is measured from 0, so any first timestamp
        // above maxGapMillis opens the first window.
        long lastEventTimestamp = 0;
        for (int i = 0; i < allHardEvents.size(); i++) {
            HardEvent hardEvent = allHardEvents.get(i);
            if (hardEvent.getTimestamp() - lastEventTimestamp <= maxGapMillis) {
                // We're collecting continuous events
                wndEvents.add(Double.valueOf(hardEvent.getMagnitude()));
            } else {
                // Close previous window if any. First occurrence will be null
                if (wndStartTimestamp != null) {
                    // lastEventTimestamp != 0 so this is not first event
                    if (lastEventTimestamp != 0) {
                        eventWindows.add(new EventWindow(wndStartTimestamp, lastEventTimestamp - wndStartTimestamp, wndEvents));
                    }
                }
                // Starting a new window at this event
                wndStartTimestamp = hardEvent.getTimestamp();
                wndEvents = new ArrayList<>();
                wndEvents.add(Double.valueOf(hardEvent.getMagnitude()));
            }

            // The last event always closes its window, whether it joined the current run or
            // started a new one; events at 1000, 1200 and 5000 with maxGapMillis 500 give windows
            // (1000, 200) and (5000, 0).
            if (i == allHardEvents.size() - 1) {
                if (wndStartTimestamp != null) {
                    eventWindows.add(new EventWindow(wndStartTimestamp, hardEvent.getTimestamp() - wndStartTimestamp, wndEvents));
                }
            }

            lastEventTimestamp = hardEvent.getTimestamp();
        }

        List<HardEvent> finalHardEvents = new ArrayList<>();
        for (EventWindow w : eventWindows) {
            if (w.duration < minDurationMillis) {
                continue;
            }
            // A window starting within paddingMillis of either end of the segment, inclusive, is
            // dropped.
            if (w.startTime <= segmentStartTime + paddingMillis ||
                    w.startTime >= segmentEndTime - paddingMillis) {
                continue;
            }
            Double magnitude = SpeedCalculator.percentile(w.magnitudes, 50);
            if (magnitude != null) {
                finalHardEvents.add(new HardEvent(w.startTime, magnitude.intValue()));
            }
        }

        return finalHardEvents;
    }

    /**
     * Queries the stored HardEvents records for the segment's time range and flattens their
     * individual hard events, keeping only those whose own timestamp lies within the segment,
     * inclusive. It then replaces the segment's hard events with the result of detectHardEvents.
     */
    public final void attachHardEvents(TransportSegment transportSegment) {
        final List<HardEvent> allHardEvents = new ArrayList<>();
        long t0 = transportSegment.getStartTime();
        long t1 = transportSegment.getEndTime();

        Iterable<EventStore.Record> records = eventStore.query(
                HardEvents.class,
                t0,
                t1,
                false,
                false
        );
        for (EventStore.Record rec : records) {
            CorrelatedEvent event = rec.toCorrelatedEvent(eventContext);
            // Records that convert to null or carry no hardEvents are skipped.
            if (event == null) {
                continue;
            }
            HardEvents hardEvents = event.eventProperty.hardEvents;
            if (hardEvents == null) {
                continue;
            }
            for (HardEvent2 hardEvent : hardEvents.hardEvents) {
                if (hardEvent.timestamp < t0 || hardEvent.timestamp > t1) {
                    continue;
                }
                allHardEvents.add(new HardEvent(hardEvent.timestamp, hardEvent.magnitude));
            }
        }

        List<HardEvent> finalHardEvents = detectHardEvents(
                allHardEvents,
                transportSegment.getStartTime(),
                transportSegment.getEndTime(),
                config.getMaxGapMillis(),
                config.getMinDurationMillis(),
                config.getPaddingMillis()
        );
        transportSegment.setHardEvents(finalHardEvents);

    }

    /**
     * Uses the same inclusive time window as attachSpeedStats; totalDistance makes the distance
     * null when no waypoint falls in the segment.
     */
    public final void attachDistance(
            TransportSegment transportSegment,
            List<Waypoint> waypoints
    ) {
        List<Waypoint> segmentWaypoints = new ArrayList<>();
        for (Waypoint w : waypoints) {
            if (w.timestamp >= transportSegment.getStartTime()
                    && w.timestamp <= transportSegment.getEndTime()) {
                segmentWaypoints.add(w);
            }
        }

        transportSegment.setDistance(SpeedCalculator.totalDistance(segmentWaypoints, config.getMaxAccuracy()));
    }

    /**
     * Holds the instance lock for the whole run. It loads waypoints and activities, classifies
     * segments, enriches the vehicle segments, publishes the profile event and then the summary
     * event, and only then notifies the listener; non-vehicle segments are published as
     * classified.
     */
    public final synchronized void profileTrip(TripPayload trip) {
        String tripId = trip.getTripId();
        long tripStartTimestamp = trip.getStartTime();
        long tripEndTimestamp = trip.getEndTime();
        boolean isOngoing = trip.isOngoing();

        List<Waypoint> allWaypoints = locationProvider.getWaypoints(tripStartTimestamp, tripEndTimestamp, isOngoing);
        List<com.dortelor.core.model.thrift.MotionActivityEvent> activities = locationProvider.getMotionActivities(tripStartTimestamp, tripEndTimestamp);

        List<MotionActivitySample> acts = new ArrayList<>();
        for (com.dortelor.core.model.thrift.MotionActivityEvent act : activities) {
            // The confidence is narrowed to a byte value and then widened to the sample's float
            // field.
            acts.add(new MotionActivitySample(
                    act.timestamp,
                    act.confidence.androidConfidence.byteValue(),
                    act.motionActivity
            ));
        }

        List<TransportSegment> allTransportSegments = transportClassifier.classifySegments(allWaypoints, acts, tripStartTimestamp, tripEndTimestamp);
        for (int i = 0; i < allTransportSegments.size(); i++) {
            TransportSegment transportSegment = allTransportSegments.get(i);
            // Only vehicle segments receive hard events, speed statistics and distance; the full
            // waypoint list is passed, and each helper cuts out its own segment's time range.
            if (transportSegment.getVehicleMode() == VehicleMode.VEHICLE) {
                attachHardEvents(transportSegment);
                attachSpeedStats(transportSegment, allWaypoints);
                attachDistance(transportSegment, allWaypoints);
            }

            logger.debug("TransportSegment %d, %s ", i, transportSegment);
        }

        logger.debug("Total transport segments: %d", allTransportSegments.size());

        // The profile event carries every segment, vehicle or not, and Clock.now() is read
        // separately for each of the two events.
        CorrelatedEvent.CorrelatedEventBuilder ev = eventRegistry.buildTripProfileEvent(
                tripId,
                allTransportSegments,
                Clock.now(),
                tripStartTimestamp,
                tripEndTimestamp
        );
        eventPublisher.publish(ev);

        CorrelatedEvent.CorrelatedEventBuilder summaryEv = eventRegistry.buildTripSummaryEvent(
                tripId,
                tripStartTimestamp,
                tripEndTimestamp,
                Clock.now()
        );
        eventPublisher.publish(summaryEv);

        // Fire in-process callback
        notifyTripProfile(tripId, allTransportSegments);
    }

    /**
     * Copies the listener into a local, so a concurrent setListener cannot null it between the
     * check and the callback. It builds a profile of vehicle segments only, sharing the segment
     * objects, and delivers it through ThreadUtil.run instead of a direct call; with no vehicle
     * segments the listener is not called.
     */
    public final synchronized void notifyTripProfile(
            String tripId,
            List<TransportSegment> transportSegments
    ) {
        final TripProfileListener l = listener;
        if (l == null) {
            return;
        }
        List<TransportSegment> vehicleSegments = new ArrayList<>();
        for (int i = 0; i < transportSegments.size(); i++) {
            TransportSegment transportSegment = transportSegments.get(i);
            if (transportSegment.getVehicleMode() == VehicleMode.VEHICLE) {
                vehicleSegments.add(transportSegments.get(i));
            }
        }
        if (vehicleSegments.size() > 0) {
            final TripProfile profile = new TripProfile(tripId, vehicleSegments);
            logger.debug("Sending trip profile to enclosing app");
            ThreadUtil.run(false, new Runnable() {
                @Override
                public void run() {
                    l.onTripProfiled(profile);
                }
            });
        }
    }

    /**
     * Passing null stops callbacks for trips profiled afterwards.
     */
    public final void setListener(@Nullable TripProfileListener l) {
        this.listener = l;
    }

    /**
     * Takes a value in km/h and stores it in m/s, so 90 becomes 25.0 and is cached as a float;
     * null restores 23.0 and removes the cached value.
     */
    public final void setSpeedLimit(@Nullable Double v) {
        if (v == null) {
            this.speedLimit = (23.0);
            cache.remove("speed-limit");
        } else {
            this.speedLimit = (double) (v / 3.6);
            cache.putFloat("speed-limit", (float) this.speedLimit);
        }
    }

    /**
     * Returns null while no trip is pending. Otherwise it maps motion activities, hard events and
     * locations each to the timestamp of a record the store query finds from the earliest pending
     * start (motion activities reach back LOOKBACK_MILLIS further) and omits any class with no
     * record. Only the earliest start is read under the lock; the store queries run outside it.
     */
    @Override
    @Nullable
    public Map<Class<? extends b_2>, Long> getRequiredEvents() {
        long minStartTime;
        synchronized (this) {
            if (unprocessedStartTimes.size() == 0) {
                // As long as there are no unprocessed trips,
                // we should not query events from the record store.
                return null;
            }
            minStartTime = Collections.min(unprocessedStartTimes);
        }

        Map<Class<? extends b_2>, Long> requiredEvents = new HashMap<>();

        // lookback time
        Optional<EventStore.Record> r = eventStore.query(
                MotionActivityEvent.class,
                minStartTime - LocationProvider.LOOKBACK_MILLIS,
                true
        );
        if (r.isPresent()) {
            requiredEvents.put(MotionActivityEvent.class, r.get().getTimestamp());
        }

        r = eventStore.query(
                HardEvents.class,
                minStartTime
        );
        if (r.isPresent()) {
            requiredEvents.put(HardEvents.class, r.get().getTimestamp());
        }

        r = eventStore.query(
                LocationEvent.class,
                minStartTime
        );
        if (r.isPresent()) {
            requiredEvents.put(LocationEvent.class, r.get().getTimestamp());
        }

        return requiredEvents;
    }
}
