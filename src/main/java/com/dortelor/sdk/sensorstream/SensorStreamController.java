/*
 * Turns a sensor configuration into a set of running aggregators and stops them again, either on
 * request or through a wake-up alarm. start() maps each configured sensor type to the device's
 * default Android sensor. It builds a native resampling aggregator when a rate is configured and
 * the library loads, and a simple aggregator otherwise. All of them are then started with one
 * shared set of clock readings. start() and stop() both synchronize on the controller and check
 * the started flag; after stop(), the aggregators stay in the list until the next start() clears
 * it.
 */
package com.dortelor.sdk.sensorstream;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.SystemClock;

import androidx.annotation.Nullable;

import com.dortelor.sdk.InjectUsing;
import com.dortelor.sdk.alarm.Alarm;
import com.dortelor.sdk.alarm.AlarmListener;
import com.dortelor.sdk.events.Event;
import com.dortelor.sdk.events.EventBus2;
import com.dortelor.sdk.events.EventsHelper;
import com.dortelor.sdk.events.ThriftUtil;
import com.dortelor.sdk.location.BooleanCache;
import com.dortelor.sdk.logging.Logger;
import com.dortelor.sdk.processguard.Guard;
import com.dortelor.sdk.util.Clock;
import com.dortelor.sdk.util.Config;

import java.util.ArrayList;
import java.util.List;

import unnamed.SimpleSensorAggregator;

@InjectUsing(componentName = "ContinuousSensorStream")
public final class SensorStreamController {

    public final Context context;
    public final Logger logger;
    public final BooleanCache deviceInfo;
    public final EventBus2 eventBus;
    public final ThriftUtil thriftUtil;
    public final Clock timeProvider;
    public final ResamplingLibraryLoader libraryLoader;
    public final Guard guard;
    public final Config handler;

    /**
     * Set by start() even when no aggregator could be created, so stop() still does its work
     * afterwards.
     */
    public boolean started;

    @Nullable
    public EventsHelper.SensorConfig currentConfig;
    public final List<BaseSensorAggregator> aggregators;

    public SensorStreamController(Logger logger, Context context, ThriftUtil thriftUtil,
                                  EventBus2 eventBus, Clock timeProvider,
                                  ResamplingLibraryLoader libraryLoader,
                                  BooleanCache deviceInfo,
                                  Guard guard, Config handler) {
        this.logger = logger;
        this.context = context;
        this.thriftUtil = thriftUtil;
        this.eventBus = eventBus;
        this.timeProvider = timeProvider;
        this.libraryLoader = libraryLoader;
        this.deviceInfo = deviceInfo;
        this.guard = guard;
        this.handler = handler;
        aggregators = new ArrayList<>();
    }

    public final synchronized void start(EventsHelper.SensorConfig sensorConfig) {
        // A restart with an equal configuration is skipped; any other configuration stops the
        // running aggregators first.
        if (started && sensorConfig.equals(currentConfig)) {
            return;
        }

        if (started) {
            stop();
        }

        logger.info("Starting");
        started = true;
        currentConfig = sensorConfig;
        if (currentConfig != null) {
            // Aggregators from the previous run are dropped only here.
            aggregators.clear();
            SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);

            // Without a sensor manager no aggregators are built, but the stream still counts as
            // started and the duration alarm below is still scheduled.
            if (sensorManager == null) {
                logger.info("Device does not have a sensor manager");
            } else {
                for (byte sensorType : this.currentConfig.getSensorTypes()) {

                    // Config sensor types: 1 = accelerometer, 2 = gyroscope, 3 = magnetic field.
                    int androidSensorType;
                    switch (sensorType) {
                        case 2:
                            androidSensorType = Sensor.TYPE_GYROSCOPE;
                            break;

                        case 1:
                            androidSensorType = Sensor.TYPE_ACCELEROMETER;
                            break;

                        case 3:
                            androidSensorType = Sensor.TYPE_MAGNETIC_FIELD;
                            break;

                        default:
                            logger.warn("Sensor type for " + (int) sensorType + " not defined");
                            // -1 marks an unmapped type so that it is skipped below.
                            androidSensorType = -1;
                    }

                    if (androidSensorType != -1) {
                        Sensor sensor = sensorManager.getDefaultSensor(androidSensorType);
                        // Sensors the device lacks are skipped without a log entry.
                        if (sensor != null) {
                            Short rate = this.currentConfig.getSensorRates().get(sensorType);
                            // The library load is attempted again for each sensor that has a rate;
                            // without a rate it is not attempted at all.
                            if (rate != null && ResamplingLibraryLoader.loadResamplingLibrary(logger)) {
                                logger.info("Resampling sensor of type %d at %d Hz", sensorType, this.currentConfig.getSensorRates().get(sensorType));
                                aggregators.add(new NativeSensorValuesAggregator(
                                        context,
                                        sensorType,
                                        sensor,
                                        eventBus,
                                        timeProvider,
                                        createLogger("SensorValuesAggregator-" + SensorNames.getName(sensor)),
                                        guard,
                                        thriftUtil,
                                        rate,
                                        libraryLoader
                                ));
                            } else {
                                // Without a configured rate, the default rate of 25 is used.
                                aggregators.add(new SimpleSensorAggregator(
                                        context,
                                        sensorType,
                                        sensor,
                                        createLogger("SensorValuesAggregator-" + SensorNames.getName(sensor)),
                                        timeProvider,
                                        eventBus,
                                        guard,
                                        thriftUtil,
                                        rate == null ? 25 : rate));
                            }
                        }
                    }
                }

                // All aggregators get the same reference times.
                long epochMs = System.currentTimeMillis();
                long boottimeMs = SystemClock.elapsedRealtime();
                long uptimeMs = SystemClock.uptimeMillis();
                // Each aggregator's start() stores these readings, then creates its dispatch
                // thread and starts sampling.
                for (BaseSensorAggregator sensorAggregator : aggregators) {
                    logger.info("Starting " + SensorNames.getName(sensorAggregator.getSensor()));
                    sensorAggregator.start(epochMs, boottimeMs, uptimeMs);
                }
            }
        }

        long duration = sensorConfig.getDurationMillis();
        // A positive duration schedules an alarm that calls stop() after that many milliseconds;
        // zero or less lets the stream run until it is stopped.
        if (duration > 0) {
            eventBus.post(new Event(6, createStopAlarm(duration)));
        }
    }

    public final Logger createLogger(String tag) {
        return new Logger(context, tag, deviceInfo, timeProvider);
    }

    public final synchronized void stop() {
        if (!started) {
            return;
        }
        logger.info("Stopping");
        // Posted before started is cleared; the alarm's listener only calls stop(), which returns
        // at once while the stream is stopped.
        eventBus.post(new Event(7, createStopAlarm(0)));

        started = false;

        for (BaseSensorAggregator sensorAggregator : aggregators) {
            logger.info("Finishing " + SensorNames.getName(sensorAggregator.getSensor()));
            sensorAggregator.stop();
        }
    }

    /**
     * Builds a wake-up alarm named stop-sensorstream, delayed by the given milliseconds, whose
     * listener calls stop() on this controller; the guard and handler are passed to the listener.
     */
    public final Alarm createStopAlarm(final long delay) {
        return new Alarm.AlarmBuilder("stop-sensorstream", context)
                .setWakeUp(true)
                .setDelay(delay)
                .setListener(new AlarmListener(guard, handler) {
                    @Override
                    public void execute(@Nullable Bundle bundle) {
                        SensorStreamController.this.stop();
                    }
                })
                .build();
    }
}
