/*
 * Sensor aggregator whose sampling is started and stopped through native methods, exposing its
 * buffers through NativeSensorDataHandler. startInternal() acquires the guard and calls
 * startNative, passing this object as the handler. That call runs on a HandlerThread shared by
 * every instance for the same Android sensor type. stopInternal() posts the native stop to that
 * same thread and quits it, then flushes the partial buffer, releases the guard and runs the base
 * class's stop callback.
 */
package com.dortelor.sdk.sensorstream;

import android.content.Context;
import android.hardware.Sensor;
import android.os.Build;
import android.os.HandlerThread;

import com.dortelor.sdk.DontObfuscate;
import com.dortelor.sdk.events.EventBus2;
import com.dortelor.sdk.events.ThriftUtil;
import com.dortelor.sdk.logging.Logger;
import com.dortelor.sdk.processguard.Guard;
import com.dortelor.sdk.sensorstream.bufferpool.SensorDataBuffer;
import com.dortelor.sdk.util.Clock;
import com.dortelor.sdk.util.Config;

import java.util.HashMap;
import java.util.Map;

@DontObfuscate
public class NativeSensorValuesAggregator extends BaseSensorAggregator implements NativeSensorDataHandler {

    /**
     * Shared by all instances and keyed by Android sensor type, so native start and stop for one
     * type run on one thread; access is guarded by the class lock.
     */
    private static Map<Integer, HandlerThread> mThreads;
    /**
     * Static, so the result of the most recent constructor's load attempt applies to every
     * instance.
     */
    private static boolean mLibraryLoaded;

    private final int mFrequencyHz;
    private final Guard mGuard;

    private Logger mLogger;
    private String mAggregatorTag;
    private boolean mStarted;

    public NativeSensorValuesAggregator(Context context,
                                        byte type,
                                        Sensor sensor,
                                        EventBus2 eventBus,
                                        Clock timeProvider,
                                        Logger logger,
                                        Guard wakeLock,
                                        ThriftUtil thriftUtil,
                                        int frequencyHz,
                                        ResamplingLibraryLoader resamplingLibraryLoader) {
        super(sensor, eventBus, type, logger, thriftUtil, timeProvider, frequencyHz);
        mGuard = wakeLock;
        mFrequencyHz = frequencyHz;
        mLogger = logger;
        synchronized (NativeSensorValuesAggregator.class) {
            if (mThreads == null) {
                mThreads = new HashMap<>();
            }
        }
        mLibraryLoaded = ResamplingLibraryLoader.loadResamplingLibrary(mLogger);
    }

    /**
     * Reuses the thread for this sensor type unless it is missing or has quit, as stopInternal
     * makes it. In that case a new thread named with mAggregatorTag is started.
     */
    private HandlerThread getHandlerThread() {
        synchronized (NativeSensorValuesAggregator.class) {
            HandlerThread handlerThread = mThreads.get(this.getSensor().getType());
            if (handlerThread == null || !handlerThread.isAlive()) {
                handlerThread = new HandlerThread(mAggregatorTag);
                mThreads.put(this.getSensor().getType(), handlerThread);
                handlerThread.start();
            }
            return handlerThread;
        }
    }

    @Override
    public SensorDataBuffer getSensorDataBuffer() {
        return this.getCurrentBuffer();
    }

    /**
     * The passed buffer is ignored; the base class checks its own current buffer and publishes it
     * only if it is full.
     */
    @Override
    public synchronized void onSensorDataBufferFull(SensorDataBuffer sensorDataBuffer) {
        this.dispatchSensorData(false);
    }

    public native int startNative(int sensorType, int frequency, int dimensions,
                                  NativeSensorDataHandler nativeSensorDataHandler);

    public native int stopNative(int sensorType);

    @Override
    public synchronized void startInternal() {
        // Does nothing when already started or when the native library failed to load, so neither
        // the guard nor a thread is taken.
        if (mStarted || !mLibraryLoaded) {
            return;
        }

        mStarted = true;
        // The tag must be set before getHandlerThread(), which uses it as the thread name.
        mAggregatorTag = "sent:NativeSensor-" + SensorNames.getName(this.getSensor());
        mGuard.acquire();
        Config config = new Config(mAggregatorTag, this.getHandlerThread().getLooper());
        config.post(new Runnable() {
            @Override
            public void run() {
                // The class lock serializes native start and stop calls across all instances.
                synchronized (NativeSensorValuesAggregator.class) {
                    startNative(getSensor().getType(), mFrequencyHz, NUM_SENSOR_VALUES,
                            NativeSensorValuesAggregator.this);
                }
            }
        });
    }

    @Override
    public synchronized void stopInternal(final StopCallback callback) {
        if (!mStarted) {
            return;
        }

        // Cleared before posting, so a start() that arrives before the task runs can be detected
        // inside it.
        mStarted = false;
        final HandlerThread thread = this.getHandlerThread();
        (new Config(thread.getName(), thread.getLooper())).post(new Runnable() {
            @Override
            public void run() {
                synchronized (NativeSensorValuesAggregator.class) {
                    stopNative(getSensor().getType());
                    // Quits the shared thread only if no restart happened in the meantime; the
                    // rest of this task still runs after the quit.
                    if (!mStarted) {
                        if (Build.VERSION.SDK_INT >= 18) {
                            thread.getLooper().quitSafely();
                        } else {
                            thread.getLooper().quit();
                        }
                    }
                }

                // Flushes the partial chunk to the dispatch thread before the callback quits that
                // thread.
                dispatchSensorData(true);  // force dispatch

                mGuard.release();

                mLogger.info("Wakelock released");
                callback.onStop();
            }
        });
    }


}
