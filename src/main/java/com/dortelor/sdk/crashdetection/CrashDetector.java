package com.dortelor.sdk.crashdetection;

import android.annotation.SuppressLint;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dortelor.com.microsoft.thrifty.b_2;
import com.dortelor.core.model.event.CorrelatedEvent;
import com.dortelor.core.model.event.Location2;
import com.dortelor.core.model.event.LocationEvent;
import com.dortelor.core.model.event.SensorDataEvent;
import com.dortelor.core.model.thrift.MotionActivity;
import com.dortelor.sdk.InjectUsing;
import com.dortelor.sdk.location.ClassifierConfig;
import com.dortelor.sdk.events.Event;
import com.dortelor.sdk.events.EventBus;
import com.dortelor.sdk.events.EventContext;
import com.dortelor.sdk.events.EventListener;
import com.dortelor.sdk.events.EventStore;
import com.dortelor.sdk.events.EventsHelper;
import com.dortelor.sdk.events.ThriftEventListener;
import com.dortelor.sdk.events.ThriftUtil;
import com.dortelor.sdk.location.LocationFormatter;
import com.dortelor.sdk.logging.Logger;
import com.dortelor.sdk.modules.Module;
import com.dortelor.sdk.services.ServiceForegroundMode;
import com.dortelor.sdk.util.Clock;
import com.dortelor.sdk.util.Config;
import com.dortelor.sdk.util.KeyValueStore;
import com.dortelor.sdk.util.Optional;
import com.dortelor.sdk.util.TaskManager_Scheduler;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

@InjectUsing(componentName = "CrashDetector", handlerName = "crash-detector",
             cacheName = "crash-detector")
public class CrashDetector implements Module, TaskManager_Scheduler {
    private static final String TAG = "CrashDetector";
    /**
     * The key used for saving the verified max range in saved prefs.
     */
    private static final String KEY_MAX_RANGE = "max-range";
    /**
     * Peak to published crash delay. This value is used when publishing a CrashEvent that does not
     * have a location attached. (msec)
     */
    private static final int PUBLISH_DELAY = 11000;
    /**
     * Minimum delay between two crash events. (msec)
     */
    private static final long CRASH_MIN_INTERVAL = 1000 * 60 * 30;

    //region Vars
    /**
     * References to dynamic components.
     */
    private final Logger logger;
    private final Config handler;
    private final EventBus eventBus;
    private final ThriftUtil locationConverter;
    private final KeyValueStore prefs;
    private final ClassifierConfig cfg;
    private final EventStore eventStore;
    private final EventContext eventContext;

    /**
     * Vars that control the state of the crash detector. {@link #lastCrashTime} is the timestamp of
     * the last published crash.
     */
    private boolean listening, sensorAvailable;
    @Nullable
    private Long lastCrashTime;

    /**
     * Data holders.
     */
    private final List<Double> mag;
    private final List<Long> timestamps;
    private final List<Location> locations;
    /**
     * Keeps track of vehicle state over the last few minutes. The key is a timestamp while the value
     * indicates if the device was in vehicle at that time.
     */
    private final LinkedHashMap<Long, Boolean> inVehicle;
    private final LinkedHashMap<Long, MotionActivity> motionActivities;
    private final List<Float> xValues;
    private final List<Float> yValues;
    private final List<Float> zValues;
    @Nullable
    private Long latestSampleTime;

    /**
     * Peaks awaiting processing with the next locations we get off the bus.
     */
    private List<PendingPeak> pendingPeaks;
    /**
     * Current pending crash. Crashes are introduced in this collection and wait fore their
     * LocationEvent.
     */
    private final List<PendingCrash> pendingCrashes;
    /**
     * Our listeners.
     */
    private final AccelerometerListener accelListener;

    private float maxRange;
    private boolean falseMaxDetected;
    private int consecutivePeakCount = 0;
    //endregion

    @SuppressWarnings("unused")
    public CrashDetector(Logger logger, Clock clock, Config handler, EventBus eventBus,
                         ThriftUtil locationConverter, @Nullable SensorManager sensorManager,
                         KeyValueStore prefs, ClassifierConfig cfg, EventStore eventStore,
                         EventContext eventContext) {
        this.logger = logger;
        this.handler = handler;
        this.eventBus = eventBus;
        this.locationConverter = locationConverter;
        this.prefs = prefs;
        this.cfg = cfg;
        this.eventStore = eventStore;
        this.eventContext = eventContext;

        listening = false;
        sensorAvailable = false;

        // init data stores
        mag = new ArrayList<>();
        timestamps = new ArrayList<>();
        locations = new ArrayList<>();
        inVehicle = new LinkedHashMap<>();
        motionActivities = new LinkedHashMap<>();
        xValues = new ArrayList<>();
        yValues = new ArrayList<>();
        zValues = new ArrayList<>();
        latestSampleTime = null;
        pendingPeaks = new ArrayList<>();

        // keep around our crash events
        pendingCrashes = new ArrayList<>();

        // init listeners
        accelListener = new AccelerometerListener(handler, TAG);

        // sensorAvailable stays false here and below, so subscribe() registers nothing and start()
        // returns immediately.
        if (sensorManager == null) {
            logger.debug("Device does not have a sensor manager");
            return;
        }

        List<Sensor> sensorList;
        sensorList = new ArrayList<>(sensorManager.getSensorList(Sensor.TYPE_ACCELEROMETER));

        if (sensorList.size() == 0) {
            logger.debug("Device does not have an accelerometer");
            return;
        }

        Sensor accelerometer = sensorList.get(0);
        maxRange = accelerometer.getMaximumRange();

        logger.info("Device reports max accel range of %.2f", accelerometer.getMaximumRange());

        // Only logged. getMaxRange already prefers the stored value over the device-reported one.
        float prevMax = prefs.getFloat(KEY_MAX_RANGE, -1F);
        if (prevMax != -1F) {
            logger.info("Max range has been adjusted to %.2f", getMaxRange());
        }

        logger.info("Threshold is set to %f", getThreshold());
        sensorAvailable = true;
    }

    @Override
    public void subscribe() {
        // Check if device has an accelerometer
        if (sensorAvailable) {
            // collect events from the bus
            eventBus.subscribe(21, new LifecycleListener(handler, TAG));
            eventBus.subscribe(22, new LifecycleListener(handler, TAG));
            eventBus.subscribe(LocationEvent.class, new LocationListener(handler, TAG));
        }
    }

    @Override
    public void onKillswitchActivated() {
        stop();
    }

    @Override
    public void clearData() {
        // Drops the adjusted max range, so getMaxRange falls back to the device-reported range.
        prefs.clear();
    }

    /**
     * An accelerometer event arrived from the sensor
     */
    private final class AccelerometerListener extends ThriftEventListener {

        AccelerometerListener(@NonNull Config handler,
                              @NonNull String sender) {
            super(handler, sender);
        }

        @Override
        public void onEvent(@NonNull Object data, long timestamp,
                                        long baseTime, Optional cause) {
            SensorDataEvent sdp = (SensorDataEvent) data;

            // Ignores batches while stopped and batches whose type byte is not 1.
            if (!listening || sdp.type.byteValue() != 1) {
                return;
            }

            // keep track of the latest published sample. this is used to determine if we should
            // publish the pending crashes.
            latestSampleTime = sdp.baseOffsets.get(sdp.baseOffsets.size() - 1) + baseTime;
            // Set before publishing so that crashes older than 5 s relative to this batch's last
            // sample become eligible right away.
            publishPendingCrashes(false);

            processAccelData(sdp, baseTime);
        }
    }

    private final class LocationListener extends ThriftEventListener {

        LocationListener(@NonNull Config handler,
                         @NonNull String sender) {
            super(handler, sender);
        }

        @Override
        public void onEvent(@NonNull Object data,
                                                  long timestamp,
                                                  long baseTime,
                                                  Optional cause) {
            LocationEvent event = (LocationEvent) data;
            Location location = locationConverter.toAndroidLocation(event.location);
            // Vehicle state is computed before the new fix is buffered. findLocationBefore only
            // returns strictly earlier fixes, so averageSpeed never divides by a zero time
            // difference. This runs even while not listening.
            updateVehicleState(CrashDetector.this, location);
            logger.debug("New location: %s", LocationFormatter.format(location));
            addLocation(location);

            if (!listening) {
                return;
            }

            // Every crash still lacking a location takes this fix before the publish check.
            synchronized (CrashDetector.this) {
                for (PendingCrash crash : pendingCrashes) {
                    if (crash.getLocation() != null) {
                        continue;
                    }

                    crash.setLocation(location);
                }

                // Check if we have pending crashes that can be published now with
                // this location.
                publishPendingCrashes(false);
            }

            // atomic switch-aroo
            List<PendingPeak> pendingPeaksTmp;
            // The list is swapped under the lock and processed outside it, so peaks that
            // processAccelData adds meanwhile go into the new list. Each pending peak is checked
            // only against this one next location.
            synchronized (CrashDetector.this) {
                pendingPeaksTmp = pendingPeaks;
                pendingPeaks = new ArrayList<>();
            }

            for (PendingPeak pPeak : pendingPeaksTmp) {
                pPeak.toLocation = location;
                logger.debug("Checking pending peak: %s", pPeak);
                if (!checkInVehicle(pPeak.time) || pPeak.toLocation == null) {
                    logger.debug("Not in a vehicle");
                    continue;
                }

                if (isCrashConfirmed(pPeak.time, pPeak.fromLocation,
                        pPeak.toLocation)) {
                    publishCrash(pPeak.time, pPeak.toLocation);
                }
            }
        }
    }

    /**
     * Record whether the device was in a vehicle at the time of this location and purge old
     * entries from the vehicle state map.
     */
    private static void updateVehicleState(CrashDetector detector, Location location) {
        float cutoff = detector.cfg.getMinVehicleSpeed();
        boolean inVehicle =
                (location.hasSpeed() && location.getSpeed() > cutoff);

        // also consider the average speed since the previous location
        Location previous = detector.findLocationBefore(location.getTime());
        // The implied speed between two fixes can mark the device as in a vehicle even when the
        // fix itself has no speed.
        if (previous != null && detector.averageSpeed(location, previous) > cutoff) {
            inVehicle = true;
        }

        detector.inVehicle.put(location.getTime(), inVehicle);

        // purge the map of older entries
        Iterator<Long> iterator = detector.inVehicle.keySet().iterator();
        // Only leading entries are purged, which relies on locations arriving in time order.
        // Entries more than 5 minutes older than now are removed.
        while (iterator.hasNext() && iterator.next() < Clock.now() - 1000 * 60 * 5) {
            iterator.remove();
        }
    }

    /**
     * Figure out if the speeds around the peak indicate that the vehicle came to a stop. This
     * indicates a vehicle crash.
     */
    private boolean isCrashConfirmed(long peakTime, Location loc1, Location loc2) {
        float maxSpeed = 0;

        Location beforeLoc1 = findLocationBefore(loc1.getTime());
        if (beforeLoc1 != null && beforeLoc1.hasSpeed()) {
            maxSpeed = beforeLoc1.getSpeed();
        }
        // The first-fix speed is the mean of the previous fix's speed and loc1's speed, e.g. 20
        // and 10 give 15. With no usable previous fix the mean is half of loc1's speed, so the
        // Math.max calls below fall back to loc1's own speed.
        maxSpeed = (maxSpeed + loc1.getSpeed()) / 2;
        logger.info("Avg Speed for first fix is %.2f", maxSpeed);

        // A crash needs a slow fix after the peak, a speed on the first fix, and a speed above the
        // vehicle minimum before the peak. A second fix without speed falls through to the last
        // branch.
        if (loc2.hasSpeed() && loc2.getSpeed() < cfg.getMaxSpeedAfterPeak() && loc1.hasSpeed()
                && Math.max(loc1.getSpeed(), maxSpeed) > cfg.getMinVehicleSpeed()) {
            float avgSpeed = averageSpeed(loc1, loc2);
            logger.debug("Avg speed: %.2f", avgSpeed);
            if (isBeforeMidpoint(peakTime, loc1, loc2)) {
                float calculatedSpeedAfterPeak =
                        calculateSpeedAfterPeak(avgSpeed, peakTime, loc1.getTime(), loc2.getTime(),
                                Math.max(loc1.getSpeed(), maxSpeed));
                logger.info("Calculated speed after peak is %.2f", calculatedSpeedAfterPeak);
                if (calculatedSpeedAfterPeak < cfg.getMaxSpeedAfterPeak()) {
                    return true;
                }
                logger.info("Calculated speed after peak is too fast");
            } else {
                float calculatedBefore =
                        calculateSpeedBeforePeak(avgSpeed, peakTime, loc1.getTime(), loc2.getTime(),
                                loc2.getSpeed());
                logger.info("Calculated speed before peak is %.2f", calculatedBefore);
                if (calculatedBefore > cfg.getMinVehicleSpeed()) {
                    return true;
                }
                logger.info("Calculated speed before peak is too slow");
            }
        } else if (loc2.hasSpeed()) {
            logger.debug("Moving too fast after peak (s=%.2f)", loc2.getSpeed());
        } else {
            logger.debug("Location has no speed data");
        }
        return false;
    }

    /**
     * Solve for speed after peak using simultaneous equations.
     */
    private static float calculateSpeedAfterPeak(float avgSpeed, long peakTime,
                                                 long loc1Fix, long loc2Fix, float preSpeed) {
        float a = avgSpeed;
        float t1 = peakTime - loc1Fix;
        float tt = loc2Fix - loc1Fix;
        float vi = preSpeed;
        float t2 = loc2Fix - peakTime;

        // Solves vi*t1 + vf*t2 = a*tt for vf, treating the average speed as the time-weighted mean
        // of the speeds before and after the peak. Example: a=10, t1=2000, tt=10000, vi=20,
        // t2=8000 gives (10 - 0.2*20) / 8000 * 10000 = 7.5, and 20*2000 + 7.5*8000 = 10*10000.
        // Callers only reach this when the peak is before the midpoint, so t2 is more than half of
        // tt.
        float vf = (a - (t1 / tt * vi)) / t2 * tt;
        return vf;
    }

    /**
     * Solve for speed before peak using simultaneous equations.
     */
    private static float calculateSpeedBeforePeak(float avgSpeed, long peakTime,
                                                  long loc1Fix, long loc2Fix, float postSpeed) {
        float a = avgSpeed;
        float t2 = loc2Fix - peakTime;
        float tt = loc2Fix - loc1Fix;
        float v2 = postSpeed;
        float t1 = peakTime - loc1Fix;

        // Same weighted-mean equation solved for the speed before the peak: v1 = (a*tt - v2*t2) /
        // t1. Example: a=10, tt=10000, t2=2000, v2=1, t1=8000 gives 9.8 / 8000 * 10000 = 12.25. It
        // is used when the peak is at or after the midpoint, so t1 is at least half of tt.
        float v1 = (a - (t2 / tt * v2)) / t1 * tt;
        return v1;
    }

    /**
     * Determine if peak is before the midpoint of the two locations times.
     */
    private static boolean isBeforeMidpoint(long peakTime, Location loc1, Location loc2) {
        // Integer division. For fixes 1 ms apart the midpoint is loc1's own time.
        return peakTime < loc1.getTime() + (loc2.getTime() - loc1.getTime()) / 2;
    }

    /**
     * Distance between two locations in meters.
     */
    private static float distanceMeters(Location loc1, Location loc2) {
        float[] distance = new float[1];
        Location.distanceBetween(loc1.getLatitude(), loc1.getLongitude(),
                loc2.getLatitude(), loc2.getLongitude(), distance);

        return distance[0];
    }

    /**
     * Distance between to locations, taking time under consideration.
     */
    private float averageSpeed(Location loc1, Location loc2) {
        float dm = distanceMeters(loc1, loc2);
        // Time difference in ms, so dm / dt is metres per ms. The factor 1000 gives m/s, and abs
        // makes the order of the arguments irrelevant.
        long dt = loc1.getTime() - loc2.getTime();
        float speedMeters = dm / dt;
        return Math.abs(speedMeters * 1000); // meters per sec
    }

    /**
     * Determine the vehicle state just before the given time and log it. Always returns true.
     */
    private boolean checkInVehicle(long timestamp) {
        boolean vehicleState = false;

        // Takes the last state recorded strictly before the timestamp. The early break relies on
        // insertion order being time order.
        for (long ivTime : inVehicle.keySet()) {
            if (ivTime >= timestamp) {
                break;
            }
            vehicleState = inVehicle.get(ivTime);
        }

        MotionActivity motionActivity = null;
        for (long maTime : motionActivities.keySet()) {
            if (maTime >= timestamp) {
                break;
            }
            motionActivity = motionActivities.get(maTime);
        }

        if (motionActivity == MotionActivity.ANDROID_ON_BICYCLE
                || motionActivity == MotionActivity.ANDROID_IN_VEHICLE) {
            vehicleState = true;
        }
        logger.debug(vehicleState ? "In vehicle" : "Not in vehicle, but returning true");
        return true;
    }

    /**
     * Find a location that has valid speed data at a time before the given time. Locations that are
     * too old are skipped, and the search stops at the first location that has no speed data.
     */
    @Nullable
    private Location findLocationBefore(long time) {
        Location from = null;
        for (Location loc : locations) {
            if (loc.getTime() >= time) {
                break;
            }

            // A fix exactly 3 minutes old already counts as too old.
            if (loc.getTime() <= time - 1000 * 60 * 3) {
                continue;
            }

            if (!loc.hasSpeed()) {
                break;
            }

            from = loc;
        }

        return from;
    }

    /**
     * Find a location that has valid speed data at a time after the time.
     */
    @Nullable
    private Location findLocationAfter(long time) {
        // Unlike findLocationBefore, non-matching fixes are skipped rather than ending the search.
        // The first fix strictly after the time, less than 3 minutes later and with speed, is
        // returned.
        for (Location loc : locations) {
            if (loc.getTime() <= time) {
                continue;
            }

            if (loc.getTime() >= time + 1000 * 60 * 3) {
                continue;
            }

            if (!loc.hasSpeed()) {
                continue;
            }

            return loc;
        }

        return null;
    }

    /**
     * Append a location to our buffer and throw away old locations.
     */
    private synchronized void addLocation(Location location) {
        locations.add(location);

        // throw away leading entries older than 5 minutes
        long now = Clock.now();
        Iterator<Location> it = locations.iterator();
        // Trims only from the front and stops at the first fix newer than 5 minutes.
        while (it.hasNext() && it.next().getTime() < now - 1000 * 60 * 5) {
            it.remove();
        }
    }

    /**
     * Whenever a new batch of accel sensor data arrives process it.
     */
    private synchronized void processAccelData(SensorDataEvent sdp, long baseTime) {
        if (sdp.baseOffsets.size() <= 0) {
            return;
        }

        // accel samples time in absolute msec
        long[] sensorTimes = new long[sdp.baseOffsets.size()];
        long now = Clock.now();
        // A sample time later than the current clock restarts detection. stop() forces out pending
        // crashes, and start() clears every buffer and counter. The rest of the batch is still
        // processed after the restart.
        for (int i = 0; i < sdp.baseOffsets.size(); i++) {
            sensorTimes[i] = sdp.baseOffsets.get(i) + baseTime;
            if (sensorTimes[i] > now) {
                logger.warn("Future timestamp detected (%d)", sensorTimes[i]);
                stop();
                start();
                break;
            }
        }

        // append to our vectors
        double mags[];
        List<List<Integer>> values = sdp.i32Measurements;

        // compute the mag of this sample batch
        if (values.size() == 0) {
            mags = new double[0];

        } else {
            mags = new double[values.get(0).size()];
            for (int i = 0; i < values.get(0).size(); i++) {

                for (int j = 0; j < values.size(); j++) {
                    // Each raw axis value is scaled by 1/1000 before squaring (hence 1e6 on the
                    // square), giving the same units as xValues. Example: raw (3000, 4000, 0)
                    // gives a magnitude of 5.0.
                    mags[i] += Math.pow(values.get(j).get(i), 2) / 1000000.0d;
                }
                mags[i] = Math.sqrt(mags[i]);
            }
        }

        // Index in mag of the first sample from this batch. It is decremented with every dropped
        // old sample so it keeps pointing at that same sample.
        int peaksStartIndex = mag.size();
        for (int i = 0; i < mags.length; i++) {
            mag.add(mags[i]);
            timestamps.add(sensorTimes[i]);
        }

        // keep 400 ms in our buffer
        long earliest = sensorTimes[0] - 400;

        // traverse the lists in reverse and drop the samples older than the earliest time
        Collections.reverse(mag);
        Collections.reverse(timestamps);
        // Only history from 400 ms before the first new sample is kept, which matches the
        // look-back window of isDropAt. The lists are reversed so the oldest samples sit at the
        // end and can be removed from there. The second reverse restores time order.
        while (timestamps.size() > 0 && timestamps.get(timestamps.size() - 1) < earliest) {
            // remove timestamps and mag values that are old.
            timestamps.remove(timestamps.size() - 1);
            mag.remove(mag.size() - 1);
            peaksStartIndex--;
        }

        Collections.reverse(mag);
        Collections.reverse(timestamps);

        values = sdp.i32Measurements;
        // Removes the same number of oldest entries from x/y/z as were removed from mag, keeping
        // all five lists index-aligned. Example: 10 old samples with 4 too old leave
        // peaksStartIndex at 6, so 4 are removed. The three rows of i32Measurements are read as x,
        // y and z.
        int oldSize = xValues.size();
        for (int j = 0; j < values.get(0).size(); j++) {
            xValues.add(values.get(0).get(j) / 1000.0f);
            yValues.add(values.get(1).get(j) / 1000.0f);
            zValues.add(values.get(2).get(j) / 1000.0f);
        }

        Collections.reverse(xValues);
        Collections.reverse(yValues);
        Collections.reverse(zValues);

        // remove old
        while (oldSize > peaksStartIndex) {
            xValues.remove(xValues.size() - 1);
            yValues.remove(yValues.size() - 1);
            zValues.remove(zValues.size() - 1);
            oldSize--;
        }
        Collections.reverse(xValues);
        Collections.reverse(yValues);
        Collections.reverse(zValues);

        // Zero means no older samples survived the trim, which is the case on the first batch
        // after start or after a gap longer than 400 ms. Such a batch is never searched for peaks.
        if (peaksStartIndex == 0) {
            // nothing to do here
            return;
        }

        List<List<Float>> coords1 = new ArrayList<>();
        coords1.add(xValues);
        coords1.add(yValues);
        coords1.add(zValues);

        // After a false maximum has been found, later batches only raise the stored range and are
        // not checked again.
        if (!falseMaxDetected) {
            for (int i = 0; i < coords1.size(); i++) {
                checkFalseSensorMax(coords1.get(i));
            }
        } else {
            for (int i = 0; i < coords1.size(); i++) {
                adjustMaxRange(coords1.get(i));
            }
        }

        List<Integer> peaks = findPeaks(peaksStartIndex);
        if (peaks.size() > 0) {
            logPeakData(peaksStartIndex);
            logRawValues();
            logger.debug("Peak detected");
        }

        for (int i : peaks) {
            final long peakTime = timestamps.get(i);
            logger.debug("Analyzing peak at %d", timestamps.get(i));
            boolean crashEligible = true;
            if (isDropAt(i)) {
                logger.debug("Peak is a drop");
                crashEligible = false;
            } else {
                logger.debug("Peak is not a drop");
            }

            if (!crashEligible) {
                continue;
            }

            // If extra results not necessary, then we call publishCrash immediately.
            if (!cfg.isLocationCheckEnabled()) {
                // Without the location check, the crash is queued right away with the first fix
                // after the peak, which may be null.
                publishCrash(peakTime, findLocationAfter(peakTime));
                eventBus.publish(new Event(15,
                        EventsHelper.ServiceEventFactory.create(TAG, ServiceForegroundMode.O_ONLY)));
                continue;
            }

            // These events are used to determine whether the crash has occurred in a vehicle.
            checkInVehicle(peakTime);

            // Find previous and current location. Used for determining if crash is legit or not.
            final Location before = findLocationBefore(peakTime);
            if (before == null) {
                logger.debug("No location before peak");
                // Hmm, nothing to do with this crash then.
                continue;
            }

            if (!before.hasSpeed()) {
                logger.debug("No speed info before peak");
                // nothing to do here
                continue;
            }

            logger.debug("Location before peak: %s", LocationFormatter.format(before));
            Location after = findLocationAfter(peakTime);
            if (after == null) {
                logger.debug("No location after peak. Delaying speed check.");
                eventBus.publish(new Event(15,
                        EventsHelper.ServiceEventFactory.create(TAG, ServiceForegroundMode.O_ONLY)));
                // The before-fix is kept, and LocationListener finishes the check when the next
                // location arrives.
                addPendingPeak(peakTime, before);
                continue;
            }

            logger.info("Location after peak: %s", LocationFormatter.format(after));
            if (isCrashConfirmed(peakTime, before, after)) {
                publishCrash(peakTime, after);
            }
        }
    }

    /**
     * Find runs of consecutive samples whose magnitude is above the threshold and whose time span
     * is at least the configured minimum.
     *
     * @param newDataBaseIndex The index of a sample in the magnitude array where the
     *                         start of new sample data begins.
     * @return The indices of the samples in the qualifying runs.
     */
    private List<Integer> findPeaks(int newDataBaseIndex) {

        List<Integer> peaks = new ArrayList<>();
        List<Integer> spacedPeaks = new ArrayList<>();
        // Both the minimum duration and the threshold are derived from the stored max range, so
        // adjusting the range changes detection from the next batch on.
        int timeAllowed = cfg.getMinPeakDuration(getMaxRange());
        float threshold = getThreshold();

        // Starts early by the length of the run that was still open at the end of the last batch,
        // so a run crossing a batch boundary is re-examined as a whole.
        for (int k = Math.max(0, newDataBaseIndex - consecutivePeakCount); k < mag.size(); k++) {
            // Only samples strictly between the threshold and 981.0 extend a run. Any other sample
            // closes the current run.
            if (mag.get(k) > threshold && mag.get(k) < 981.0) {
                spacedPeaks.add(k);

                logger.debug("Number of consecutive peaks detected: %d", spacedPeaks.size());
                continue;
            }

            boolean detlaTimeCriteria;
            if (spacedPeaks.size() < 2) {
                detlaTimeCriteria = false;

            } else {
                long timeBetween = timestamps.get(spacedPeaks.get(spacedPeaks.size() - 1)) -
                        timestamps.get(spacedPeaks.get(0));
                logger.debug("Time span %d ms", timeBetween);
                // A run qualifies when it has at least two samples and the time from its first to
                // its last sample reaches the minimum duration. Example: samples at 0, 10, ... 60
                // ms with a 50 ms minimum span 60 ms, so all seven indices are reported.
                detlaTimeCriteria = timeBetween >= timeAllowed;
            }

            if (detlaTimeCriteria) {
                peaks.addAll(spacedPeaks);
            }
            spacedPeaks.clear();
        }

        // A run still open at the end of the data is not reported yet. Its length is kept so the
        // next call rewinds far enough to include it.
        if (spacedPeaks.size() > 0) {
            consecutivePeakCount = spacedPeaks.size();
        }

        return peaks;
    }

    /**
     * Detect false max sensor values.
     */
    private void checkFalseSensorMax(List<Float> floats) {
        // The loop ends right after the first pair of equal consecutive values, leaving c at 1 and
        // lastVal at the repeated value. Example: a repeated 19.6 saves a max range of 20.0. The
        // -9999 sentinel cannot match a real first value.
        float lastVal = -9999;
        int c = 0;
        for (int i = 0; i < floats.size(); i++) {
            if (c > 0) {
                break;
            }
            float val = floats.get(i);
            if (val == lastVal) {
                c++;
                continue;
            }
            c = 0;
            lastVal = val;
        }

        // Only a repeated value whose magnitude exceeds 19.0 is treated as the sensor's real
        // maximum.
        if (c == 1 && Math.abs(lastVal) > 19.0f) {
            falseMaxDetected = true;
            logger.debug("False sensor max detected. Actual is %.4f.", lastVal);
            saveMaxRange((float) Math.ceil(Math.abs(lastVal)));
        }
    }

    /**
     * Check whether any magnitude within 400 ms before the peak drops below 1.0, which marks the
     * peak as a drop.
     *
     * @return True if drop only false otherwise.
     */
    private boolean isDropAt(int index1) {
        long refTime = timestamps.get(index1);
        logger.debug("Checking index @ time %d", timestamps.get(index1));
        // Walks backwards from the peak. The magnitude test runs before the time test, so the
        // first sample beyond 400 ms is still checked.
        for (int i = index1; i >= 0; i--) {
            if (mag.get(i) < 1.0) {
                return true;
            }

            if ((refTime - timestamps.get(i)) > 400) {
                break;
            }
        }

        return false;
    }

    /**
     * Start listening to accelerometer events and clear internal data.
     */
    private synchronized void start() {
        // only start if the device has an accelerometer
        if (listening || !sensorAvailable) {
            return;
        }

        // The guard above keeps a second start from subscribing the listener twice. All buffers
        // and the crash spacing are reset on each start.
        eventBus.subscribe(SensorDataEvent.class,
                accelListener);

        // purge old buffer data
        listening = true;
        latestSampleTime = null;
        mag.clear();
        consecutivePeakCount = 0;
        pendingPeaks.clear();
        timestamps.clear();
        locations.clear();
        inVehicle.clear();
        pendingCrashes.clear();
        lastCrashTime = null;
        xValues.clear();
        yValues.clear();
        zValues.clear();
    }

    /**
     * Stop listening to events and publish all pending crashes.
     */
    private synchronized void stop() {
        if (!listening) {
            return;
        }
        listening = false;

        // Force bypasses the listening check, so pending crashes go out even though listening was
        // just cleared.
        publishPendingCrashes(true);

        eventBus.unsubscribe(accelListener);
    }

    /**
     * Publish any pending crashes that may be ready.
     */
    private synchronized void publishPendingCrashes(boolean force) {
        if (!force && !listening) {
            return;
        }

        List<PendingCrash> published = new ArrayList<>();

        for (PendingCrash crash : pendingCrashes) {
            // A crash is ready when forced, or when samples have arrived more than 5000 ms past
            // the crash and it either has a location or PUBLISH_DELAY has passed. Example: for a
            // crash at 100000, this needs a sample after 105000 and then a location or a clock
            // after 111000.
            final long crashTime = crash.getTime();

            // check if we need to publish this crash now
            if (force ||
                    (latestSampleTime != null &&
                    latestSampleTime > crash.getTime() + 5000 &&
                    (crash.getLocation() != null ||
                     crash.getTime() + PUBLISH_DELAY < Clock.now()))) {
                Location loc = crash.getLocation();
                Location2 location2 = null;

                // With no location attached, the stored location event found at 60001 ms before
                // the crash is used. If none exists, the crash is published with a null location.
                if (loc != null) {
                    location2 = locationConverter.toThriftLocation(loc);
                } else {
                    // find a stored location from before the crash
                    CorrelatedEvent locationEvent = findEventAt(crashTime - 60000 - 1);
                    if (locationEvent != null) {
                        location2 = locationEvent.eventProperty.locationEvent.location;
                    }
                }

                CorrelatedEvent.CorrelatedEventBuilder event =
                        locationConverter.createCrashEvent(location2, crashTime);
                eventBus.publish(event);
                // Crashes are collected here and removed after the loop, because removing from
                // pendingCrashes while iterating over it would throw
                // ConcurrentModificationException.
                published.add(crash);
            }
        }

        // remove the ones we've published from the pending backlog
        // so that we don't try to duplicate the publish on the next location event.
        pendingCrashes.removeAll(published);
    }

    /**
     * Crash means publish. Delay the publish a bit so that hopefully another location update comes
     * in that gives us a tighter crash time.
     */
    private synchronized void publishCrash(long time, @Nullable Location loc) {
        // The 30 minute spacing is measured between publishCrash calls by wall clock, not between
        // peak times. A crash counts from the moment it is queued, even before it is actually
        // published.
        if (lastCrashTime != null && Clock.now() - lastCrashTime < CRASH_MIN_INTERVAL) {
            logger.debug("It's been %d mins since last crash. Too soon to publish a new one.",
                    TimeUnit.MILLISECONDS.toMinutes(Clock.now() - lastCrashTime));
            return;
        }

        lastCrashTime = Clock.now();

        // create a pending crash from this peak info
        pendingCrashes.add(new PendingCrash(time, loc));
        publishPendingCrashes(false);

        // after this timeout expires, we're going to publish the crash with whatever location data
        // we have.
        if (pendingCrashes.size() > 0) {
            // Retries once PUBLISH_DELAY has passed. The retry still needs listening to be on and
            // a sample more than 5 s past the crash.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    publishPendingCrashes(false);
                }
            }, PUBLISH_DELAY);
        }
    }

    /**
     * Append this pending peak to our list.
     */
    private synchronized void addPendingPeak(long time, Location loc1) {
        pendingPeaks.add(new PendingPeak(time, loc1));
    }

    /**
     * Find a stored location event for the given time that carries location data.
     *
     * @return The event, or null if there is none.
     */
    @Nullable
    private CorrelatedEvent findEventAt(long time) {
        List<EventStore.Entry> results = eventStore.query(
                LocationEvent.class, time, null, false, true);

        if (results.size() > 0) {
            CorrelatedEvent correlated = results.get(0).getEvent(eventContext);
            if (correlated != null && correlated.eventProperty.locationEvent != null) {
                return correlated;
            }
        }
        return null;
    }

    @Nullable
    @Override
    public List<File> getStoredFiles() {
        return null;
    }

    /**
     * Starts or stops detection depending on the lifecycle event type.
     */
    private final class LifecycleListener extends EventListener {

        LifecycleListener(@NonNull Config handler,
                          @NonNull String sender) {
            super(handler, sender);
        }

        @SuppressLint("SwitchIntDef")
        @Override
        public void onEvent(@NonNull Event event) {
            //noinspection SwitchIntDef
            switch (event.getType()) {
                case 21:
                    start();
                    break;

                case 22:
                    stop();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Adjust the max range setting based on the detected new max.
     */
    private void adjustMaxRange(List<Float> floats) {
        // Any sample above the range read here overwrites the stored range.
        double curMax = prefs.getFloat(KEY_MAX_RANGE, maxRange);

        for (int i = 0; i < floats.size(); i++) {
            float val = floats.get(i);
            if (val > curMax) {
                saveMaxRange(floats.get(i));
                logger.debug("Incorrect false max range detected. New range is %.2f. New threshold is %.4f", getMaxRange(),
                        getThreshold());
            }
        }
    }

    private float getMaxRange() {
        return prefs.getFloat(KEY_MAX_RANGE, maxRange);
    }

    /**
     * Get the proper threshold based on maxRange.
     */
    private float getThreshold() {
        return cfg.getPeakThreshold(getMaxRange());
    }

    private void logPeakData(int index) {
        StringBuilder log = new StringBuilder();
        log.append(String.format(Locale.ENGLISH, "Index of new data: %d\n", index));
        for (int i = 0; i < mag.size(); i++) {
            log.append(String.format(Locale.ENGLISH, "%.4f %d\n", mag.get(i), timestamps.get(i)));
        }

        logger.debug(log.toString());
    }

    private void logRawValues() {
        StringBuilder log = new StringBuilder();
        log.append("\n\n Raw values\n------------\n");
        for (int i = 0; i < xValues.size(); i++) {
            log.append(String.format(Locale.ENGLISH, "%.6f %.6f %.6f %d\n", xValues.get(i), yValues.get(i),
                    zValues.get(i), timestamps.get(i)));
        }

        logger.debug(log.toString());
    }

    /**
     * Save detected accel max to preferences.
     */
    private void saveMaxRange(float max) {
        prefs.putFloat(KEY_MAX_RANGE, max);
    }

    @Override
    public Map<Class<? extends b_2>, Long> getRequiredEvents() {
        Map<Class<? extends b_2>, Long> map = new HashMap<>();
        long earliest = Clock.now();
        synchronized (this) {
            if (pendingCrashes.size() > 0) {
                for (PendingCrash crash: pendingCrashes) {
                    earliest = Math.min(earliest, crash.getTime());
                }
            }
        }

        // Uses the same 60001 ms offset as the fallback lookup in publishPendingCrashes, based on
        // the oldest pending crash. With no pending crashes the current time is used.
        CorrelatedEvent event = findEventAt(earliest - 60000 - 1);
        if (event != null) {
            map.put(LocationEvent.class, event.ingestionTime);
        }
        return map;
    }

    /**
     * Abstraction for saving crash events and saving the location later.
     */
    private final class PendingCrash {
        private long time;
        @Nullable
        private Location loc;

        PendingCrash(long time, @Nullable Location loc) {
            this.time = time;
            this.loc = loc;
        }

        long getTime() {
            return time;
        }

        void setLocation(@Nullable Location loc) {
            this.loc = loc;
        }

        @Nullable
        Location getLocation() {
            return loc;
        }
    }

    /**
     * We hold a peak for a bit until we can collect a second GPS fix. This class is used to
     * encapsulate that task.
     */
    private final class PendingPeak {
        private long time;
        private Location fromLocation;
        @Nullable
        private Location toLocation;

        PendingPeak(long time, Location fromLocation) {
            this.time = time;
            this.fromLocation = fromLocation;
            this.toLocation = null;
        }

        long getTime() {
            return time;
        }
        Location getFromLocation() {
            return fromLocation;
        }
        @Nullable
        Location getToLocation() {
            return toLocation;
        }

        void setToLocation(@Nullable Location toLocation) {
            this.toLocation = toLocation;
        }


        @Override
        public String toString() {
            return String.format(Locale.ENGLISH, "pt=%d | loc1=(%s) | loc2=(%s)",
                    time, LocationFormatter.format(fromLocation),
                    toLocation == null ? "na" : LocationFormatter.format(toLocation));
        }
    }
}
