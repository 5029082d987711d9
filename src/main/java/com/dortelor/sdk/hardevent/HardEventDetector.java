/*
 * Detects sustained accelerometer spikes and stores them in the EventStore as one correlated event
 * per batch. Events 67 and 68 on the bus start and stop detection. While it is active,
 * AccelerometerListener passes each type-1 SensorDataEvent batch to processAccelData. That method
 * turns per-axis integer readings into magnitudes and keeps a rolling window of about 400 of
 * recent samples across batches. It then looks for runs above the threshold that last at least
 * 100. The rolling lists and recentPeakCount are shared between calls and are only touched inside
 * synchronized methods.
 */
package com.dortelor.sdk.hardevent;

import android.annotation.SuppressLint;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dortelor.com.microsoft.thrifty.b_2;
import com.dortelor.core.model.event.CorrelatedEvent;
import com.dortelor.core.model.event.HardEvent2;
import com.dortelor.core.model.event.SensorDataEvent;
import com.dortelor.sdk.InjectUsing;
import com.dortelor.sdk.events.Event;
import com.dortelor.sdk.events.EventBus2;
import com.dortelor.sdk.events.EventListener;
import com.dortelor.sdk.events.EventStore;
import com.dortelor.sdk.events.SensorDataListener;
import com.dortelor.sdk.events.ThriftUtil;
import com.dortelor.sdk.location.ClassifierConfig;
import com.dortelor.sdk.logging.Logger;
import com.dortelor.sdk.modules.Module;
import com.dortelor.sdk.util.Clock;
import com.dortelor.sdk.util.Config;
import com.dortelor.sdk.util.Optional;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Module responsible for detecting hard events and storing them in the EventStore.
 */
@InjectUsing(
        componentName = "HardEventDetector",
        handlerName = "hard-event-detector"
)
public class HardEventDetector implements Module {

    public final Logger logger;
    /**
     * Passed as the callback handler to every listener this module creates.
     */
    public final Config handler;
    public final EventBus2 eventBus;
    public final EventStore eventStore;
    public final ThriftUtil eventBuilder;
    /**
     * Turns the accelerometer's maximum range into the magnitude threshold; see getThreshold.
     */
    public final ClassifierConfig thresholdCalculator;

    /**
     * Flag indicating whether the detector is actively detecting hard events or not.
     */
    public boolean active;

    /**
     * Flag indicating whether the necessary sensors are available to this detector or not.
     */
    public boolean sensorAvailable;

    /**
     * Max accel range.
     */
    public float maxRange;

    /**
     * Keep track of values between processing events, so that we don't process the same event twice.
     */
    public int recentPeakCount = 0;

    /**
     * processAccelData keeps these five lists in chronological order and, after each full pass, of
     * equal length, so one index names the same sample in each list.
     */
    public final List<Float> xValues = new ArrayList<>();
    public final List<Float> yValues = new ArrayList<>();
    public final List<Float> zValues = new ArrayList<>();
    public final List<Double> magnitudes = new ArrayList<>();
    public final List<Long> timestamps = new ArrayList<>();

    /**
     * A single instance, so the object subscribed in start is the same one unsubscribed in stop.
     */
    public final AccelerometerListener accelListener;

    public HardEventDetector(Logger logger, Clock clock, Config handler,
                             EventBus2 eventBus,
                             EventStore eventStore,
                             ThriftUtil eventBuilder,
                             @Nullable SensorManager sensorManager,
                             ClassifierConfig thresholdCalculator) {
        this.logger = logger;
        this.handler = handler;
        this.eventBus = eventBus;
        this.eventStore = eventStore;
        this.eventBuilder = eventBuilder;
        this.thresholdCalculator = thresholdCalculator;
        this.active = false;
        this.sensorAvailable = false;

        // Created before the sensor checks, so this field is set even when the device has no
        // accelerometer.
        this.accelListener = new AccelerometerListener(handler, "hard-event-detector");
        if (sensorManager == null) {
            logger.info("Device does not have a sensor manager");
            return;
        }

        List<Sensor> accelMgrs = sensorManager.getSensorList(Sensor.TYPE_ACCELEROMETER);
        if (accelMgrs.size() == 0) {
            logger.info("Device does not have an accelerometer");
            return;
        }

        // Only the first reported accelerometer is used; its maximum range feeds the threshold.
        Sensor accelerometer = accelMgrs.get(0);
        maxRange = accelerometer.getMaximumRange();
        logger.debug("Device reports max accel range of %.2f", accelerometer.getMaximumRange());
        // Called only after maxRange is assigned, so the logged threshold uses the real range.
        logger.debug("Threshold is set to %f", getThreshold());
        // Set only after every check passes; while it is false, subscribe and start do nothing.
        this.sensorAvailable = true;
    }

    @Override
    public void subscribe() {
        if (sensorAvailable) {
            // Each event type gets its own listener instance, and either instance handles both
            // types in onEvent.
            eventBus.subscribe(67, new DetectionToggleListener(handler, "hard-event-detector"));
            eventBus.subscribe(68, new DetectionToggleListener(handler, "hard-event-detector"));
        }
    }

    @Override
    public void onKillswitchActivated() {
        stop();
    }

    @Override
    public Map<Class<? extends b_2>, Long> getRequiredEvents() {
        return null;
    }

    /**
     * Start detecting hard events.
     */
    public final synchronized void start() {
        if (active) {
            return;
        }
        if (!sensorAvailable) {
            return;
        }

        // Subscribes before marking active; both steps happen under this object's lock.
        eventBus.subscribeToData(SensorDataEvent.class, accelListener);

        active = true;
        // Clears buffered samples and the open-run count, so a new session never joins data from
        // before the last stop.
        magnitudes.clear();
        timestamps.clear();
        recentPeakCount = 0;
        xValues.clear();
        yValues.clear();
        zValues.clear();
    }

    /**
     * Stop detecting hard events.
     */
    public final synchronized void stop() {
        if (!active) {
            return;
        }
        active = false;
        // Buffers are left as they are; the next start clears them.
        eventBus.unsubscribe(accelListener);
    }

    public final synchronized void processAccelData(SensorDataEvent sensorDataEvent, long initTime) {
        // An empty batch returns without changing any state.
        if (!(sensorDataEvent.baseOffsets.size() > 0)) {
            return;
        }

        long[] timestampValues = new long[sensorDataEvent.baseOffsets.size()];
        long now = Clock.now();
        for (int j = 0; j < sensorDataEvent.baseOffsets.size(); j++) {
            // The absolute time is initTime plus each offset, e.g. initTime 5000 with offsets 0,
            // 20, 40 gives 5000, 5020, 5040.
            timestampValues[j] = initTime + sensorDataEvent.baseOffsets.get(j);
            if (timestampValues[j] > now) {
                logger.warn("Future timestamp detected (%d)", timestampValues[j]);
                // A future timestamp drops the whole batch and restarts, which clears every
                // buffer; stop and start re-enter this object's lock, which Java's reentrant
                // monitors allow.
                stop();
                start();
                return;
            }
        }

        // Each row is one axis and each column one sample; the x/y/z step below reads rows 0, 1
        // and 2, so it needs at least three rows.
        List<List<Integer>> sensorValues = sensorDataEvent.i32Measurements;
        double[] magValues;
        if (sensorValues.size() == 0) {
            magValues = new double[0];
        } else {
            magValues = new double[sensorValues.get(0).size()];
            for (int i = 0; i < sensorValues.get(0).size(); i++) {
                for (int j = 0; j < sensorValues.size(); j++) {
                    // Each reading is squared and scaled by 1/1,000,000 before the square root,
                    // e.g. (3000, 4000, 0) gives 9 + 16 + 0 = 25, so the magnitude is 5.
                    magValues[i] += Math.pow(sensorValues.get(j).get(i), 2) / 1_000_000;
                }
                magValues[i] = Math.sqrt(magValues[i]);
            }
        }

        // Prepare to save HardEvents after peak detection.
        int peakListSize = magnitudes.size();

        // Append new range data to existing lists and trim data.
        for (int j = 0; j < magValues.length; j++) {
            // Timestamps are indexed by sample, so baseOffsets must have at least as many entries
            // as each measurement row.
            magnitudes.add(magValues[j]);
            timestamps.add(timestampValues[j]);
        }

        // Cut off values > 400ms old for rolling peak detection.
        long oldestUsable = timestampValues[0] - 400;
        // The lists are reversed so the oldest entries sit at the tail and can be removed from the
        // end; the cutoff is measured back from the batch's first sample, not its newest.
        Collections.reverse(magnitudes);
        Collections.reverse(timestamps);
        while (timestamps.size() > 0 && timestamps.get(timestamps.size() - 1) < oldestUsable) {
            timestamps.remove(timestamps.size() - 1);
            magnitudes.remove(magnitudes.size() - 1);
            // peakListSize counts how many earlier samples survive; each removal here is taken to
            // be one of them.
            peakListSize--;
        }
        Collections.reverse(magnitudes);
        Collections.reverse(timestamps);

        // Save last known x/y/z values. This step here
        // is to match the trimmed list above for timestamps
        // and range values.
        int axisListSize = xValues.size();
        for (int j = 0; j < magValues.length; j++) {
            // Axis values are scaled by 1/1000, e.g. a reading of 2500 is stored as 2.5.
            xValues.add(sensorValues.get(0).get(j) / 1000f);
            yValues.add(sensorValues.get(1).get(j) / 1000f);
            zValues.add(sensorValues.get(2).get(j) / 1000f);
        }
        Collections.reverse(xValues);
        Collections.reverse(yValues);
        Collections.reverse(zValues);
        // Drops the oldest axis entries until the older part matches peakListSize, so x/y/z line
        // up with magnitudes and timestamps by index.
        while (axisListSize > peakListSize) {
            xValues.remove(xValues.size() - 1);
            yValues.remove(yValues.size() - 1);
            zValues.remove(zValues.size() - 1);
            axisListSize--;
        }
        //  Reverse back for regular chronological order
        Collections.reverse(xValues);
        Collections.reverse(yValues);
        Collections.reverse(zValues);

        // Ensure there's actually data to work with.
        if (peakListSize == 0) {
            // peakListSize counts only samples kept from earlier batches, so the first batch after
            // start returns here without a scan; its samples stay in the window for the next call.
            return;
        }

        // Peak detection
        List<Integer> hardEventIndices = new ArrayList<>();
        List<Integer> potPeakIds = new ArrayList<>();
        float rangeThreshold = getThreshold();
        // Scanning starts at the open run left by the previous call, e.g. 10 kept samples with
        // recentPeakCount 3 start at index 7, so older kept samples are not scanned again.
        int oldPeaksFound = Math.max(0, peakListSize - recentPeakCount);
        for (int j = oldPeaksFound; j < magnitudes.size(); j++) {
            // A sample extends a run only if it is above the threshold and below 981; any other
            // sample ends the current run.
            if (magnitudes.get(j) > rangeThreshold && magnitudes.get(j) < 981) {
                potPeakIds.add(j);
            } else {
                // Below threshold; check duration
                boolean potPeakLongEnough = false;
                if (potPeakIds.size() >= 2) {
                    long duration = timestamps.get(potPeakIds.get(potPeakIds.size() - 1))
                            - timestamps.get(potPeakIds.get(0));
                    // A run counts only with two or more samples spanning at least 100, e.g.
                    // samples at 0, 40, 80, 120 span 120 and all four qualify, while 0, 50, 90
                    // span 90 and are dropped.
                    potPeakLongEnough = duration >= 100;
                }

                // Potpeak is long enough.
                if (potPeakLongEnough) {
                    hardEventIndices.addAll(potPeakIds);
                }
                potPeakIds.clear();
            }
        }
        if (potPeakIds.size() > 0) {
            // The event continued after the buffer ended. Event may not be finished. Keep track of
            // this event so we don't process it again in the next cycle.
            recentPeakCount = potPeakIds.size();
        } else {
            recentPeakCount = 0;
        }

        List<HardEvent2> hardEvents = new ArrayList<>();
        for (Integer val : hardEventIndices) {
            // Each qualifying sample, not each run, becomes one HardEvent2, with its magnitude
            // floored to an int, e.g. 412.7 becomes 412.
            hardEvents.add(new HardEvent2.Builder()
                    .setTimestamp(timestamps.get(val))
                    .setMagnitude((int) Math.floor(magnitudes.get(val)))
                    .build());
        }
        if (hardEvents.size() > 0) {
            logger.info("Saving HardEvents in EventStore, list size is %d",
                    hardEvents.size());

            // All hard events from this batch go into one correlated event stamped with the first
            // event's timestamp.
            CorrelatedEvent.CorrelatedEventBuilder correlatedEvent =
                    eventBuilder.buildCorrelatedEvent(hardEvents, hardEvents.get(0).timestamp);
            eventStore.store(correlatedEvent);
        }
    }

    public final float getThreshold() {
        // Passes the stored maximum range, which stays 0 when no accelerometer was found.
        return thresholdCalculator.getThreshold(maxRange);
    }

    public final class AccelerometerListener extends SensorDataListener {
        public AccelerometerListener(@NonNull Config callbackHandler, @NonNull String handlerName) {
            super(callbackHandler, handlerName);
        }

        @Override
        public final void onSensorData(@NonNull Object o, long timeOfEvent, long offset,
                                       Optional sensorAccuracy) {
            SensorDataEvent sample = (SensorDataEvent) o;
            // Only type-1 samples are handled, and only while active; the offset argument becomes
            // initTime.
            if (active && sample.type == 1) {
                processAccelData(sample, offset);
            }
        }
    }

    public final class DetectionToggleListener extends EventListener {
        public DetectionToggleListener(@NonNull Config callbackHandler, @NonNull String handlerName) {
            super(callbackHandler, handlerName);
        }

        @SuppressLint("SwitchIntDef")
        @Override
        public final void onEvent(@NonNull Event event) {
            // Any other event type is ignored.
            switch (event.getType()) {
                case 67:
                    start();
                    break;
                case 68:
                    stop();
                    break;
            }
        }
    }

}
