/*
 * Collects three-value sensor samples into pooled, fixed-size buffers and turns each full or
 * forced buffer into a sensor-data event stamped with an estimated wall-clock start time. Sensor
 * callbacks append to the current buffer under the object lock. When that buffer fills, it goes to
 * a dispatch HandlerThread, which stamps it, posts the event and returns it to the pool, and a
 * fresh buffer is acquired. start() must run first: it records the reference clocks, creates the
 * dispatch thread and calls the subclass's startInternal(). stop() lets the subclass stop and then
 * quits the dispatch thread.
 */
package com.dortelor.sdk.sensorstream;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.os.Build;
import android.os.HandlerThread;

import androidx.annotation.Nullable;

import com.dortelor.sdk.events.EventBus2;
import com.dortelor.sdk.events.ThriftUtil;
import com.dortelor.sdk.logging.Logger;
import com.dortelor.sdk.sensorstream.bufferpool.SensorDataBuffer;
import com.dortelor.sdk.sensorstream.bufferpool.SensorDataBufferPool;
import com.dortelor.sdk.util.Clock;
import com.dortelor.sdk.util.Config;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Aggregates Android sensor values in chunks.
 */
public abstract class BaseSensorAggregator implements SensorEventListener {

	/**
	 * The pool starts with 20 buffers and may grow to 100, and each buffer holds mChunkSize
	 * samples of NUM_SENSOR_VALUES values.
	 */
	private final static int INITIAL_NUMBER_OF_POOLS = 20;
	private final static int MAX_NUMBER_OF_POOLS = 100;
	/**
	 * A reference clock is trusted for a chunk only when the sample time lies within 60 s of it;
	 * otherwise the epoch time is estimated instead.
	 */
	private final static int MAX_TRUSTED_SENSOR_TIMESTAMP_DELTA_MILLIS = 60000;
	public final static int NUM_SENSOR_VALUES = 3;


	// Keys: 1 = epoch, 2 = boot time, 3 = awake time.
	private final Map<Byte, Long> mReferenceTimestampsMs;

	@Nullable
	private HandlerThread mDispatchHandlerThread;

	@Nullable
	private Long mFirstTimestampNanos;

	/**
	 * Wall-clock time read right after startInternal() in start(); the fallback epoch estimate
	 * adds the time elapsed since the first sample to it.
	 */
	private long mEpochStartTime;

	private final SensorDataBufferPool bufferPool;

	@Nullable
	private SensorDataBuffer buffer;

	private final Logger mLogger;
	private final EventBus2 mEventBus;
	private final Sensor mSensor;
	private final ThriftUtil mThriftUtil;
	private final Clock mTimeProvider;
	private final byte mType;
	private final int mChunkSize;

	public interface StopCallback {
		void onStop();
	}

	public BaseSensorAggregator(Sensor sensor, EventBus2 eventBus, byte type, Logger logger, ThriftUtil thriftUtil, Clock
			timeProvider, int sampleRate) {
		mLogger = logger;
		mEventBus = eventBus;
		mSensor = sensor;
		mThriftUtil = thriftUtil;
		mTimeProvider = timeProvider;
		mType = type;
		// Ten seconds' worth of samples per chunk, e.g. 25 Hz gives 250 samples.
		mChunkSize = sampleRate * 10;
		bufferPool = new SensorDataBufferPool(INITIAL_NUMBER_OF_POOLS,
				MAX_NUMBER_OF_POOLS, mChunkSize, NUM_SENSOR_VALUES);
		mReferenceTimestampsMs = new HashMap<>();
		// Acquiring a buffer here means the first sensor events need no lazy acquire.
		buffer = bufferPool.acquire();
	}

	private synchronized void createNewChunk() {
		buffer = bufferPool.acquire();
	}

	/**
	 * Shifts every reference clock forward by the time between the very first sample and this
	 * chunk's first sample. For example, a first sample at 5,000,000,000 ns and a chunk start at
	 * 15,000,000,000 ns give a 10,000 ms shift, which is added to the epoch, boot and awake
	 * references. Before any sample exists, the shared map itself is returned unshifted.
	 */
	private Map<Byte, Long> getChunkReferenceTimestamps(SensorDataBuffer buffer) {
		if (mFirstTimestampNanos == null) {
			return mReferenceTimestampsMs;
		}

		long deltaNanos = buffer.getTimestampsNanos()[0] - mFirstTimestampNanos;
		long deltaMs = TimeUnit.NANOSECONDS.toMillis(deltaNanos);
		Map<Byte, Long> map = new HashMap<>();
		map.put((byte) 2, mReferenceTimestampsMs.get((byte) 2) + deltaMs);
		map.put((byte) 3, mReferenceTimestampsMs.get((byte) 3) + deltaMs);
		map.put((byte) 1, mReferenceTimestampsMs.get((byte) 1) + deltaMs);
		return map;
	}

	/**
	 * Treats the sample time, converted to ms, as coming from whichever reference clock it is
	 * closest to, then moves the epoch reference by the same offset. For example, a sample at
	 * 1,000,500 ms with a boot reference of 1,000,000 ms and the other references far off gives a
	 * best delta of 500, so the result is the epoch reference plus 500.
	 */
	private Long getEpochTimestampMs(Map<Byte, Long> referenceTimestamps, long baseTimestampNanos) {
		Long bestAbsDeltaMs = null;
		Long bestDeltaMs = null;

		// Find the best possible reference timestamps to use for the event.
		// For whatever combination of a clock + its epoch value, we use the
		// one with the least difference to the event's timestamp. We assume
		// that the smaller the difference, the higher the probability that
		// that sensor's clock is the one that was used to generate the
		// timestamp.
		for (Map.Entry<Byte, Long> entry : referenceTimestamps.entrySet()) {
			long timestampMs = TimeUnit.NANOSECONDS.toMillis(baseTimestampNanos);
			long deltaMs = timestampMs - entry.getValue();
			long absDeltaMs = Math.abs(deltaMs);
			if (bestAbsDeltaMs == null || absDeltaMs < bestAbsDeltaMs) {
				bestAbsDeltaMs = absDeltaMs;
				bestDeltaMs = deltaMs;
			}
		}

		// With no reference within 60 s, for example an empty map before start(), the clocks are
		// not trusted.
		if (bestAbsDeltaMs != null && bestAbsDeltaMs <= MAX_TRUSTED_SENSOR_TIMESTAMP_DELTA_MILLIS) {
			Long chunkEpochTimestampMs = referenceTimestamps.get((byte) 1) + bestDeltaMs;
			return chunkEpochTimestampMs;
		}

		// Fallback: estimate from the wall-clock start time plus the time elapsed since the first
		// sample, and log all inputs; before any sample, the current time is used.
		if (mFirstTimestampNanos != null) {
			long baseTimestampDeltaMs = TimeUnit.NANOSECONDS.toMillis(baseTimestampNanos - mFirstTimestampNanos);
			long estimatedEpochMs = mEpochStartTime + baseTimestampDeltaMs;
			mLogger.info("baseTimestampNanos=%d, bestDelta=%d, originalEpoch=%d, originalBoot=%d, originalAwake=%d, chunkEpoch=%d, chunkBoot=%d, chunkAwake=%d, chunkEventTime=%d",
					baseTimestampNanos, bestDeltaMs,
					mReferenceTimestampsMs.get((byte) 1),
					mReferenceTimestampsMs.get((byte) 2),
					mReferenceTimestampsMs.get((byte) 3),
					referenceTimestamps.get((byte) 1),
					referenceTimestamps.get((byte) 2),
					referenceTimestamps.get((byte) 3),
					estimatedEpochMs);
			return estimatedEpochMs;
		}
		return Clock.now();
	}

	private void publishSensorData(final SensorDataBuffer buffer) {
		// Without a dispatch thread, i.e. before start(), nothing is published.
		if (mDispatchHandlerThread == null) {
			return;
		}

		Config config = new Config(mDispatchHandlerThread.getName(), mDispatchHandlerThread.getLooper());
		config.post(new Runnable() {
			@Override
			public void run() {
				// An empty buffer, possible on a forced dispatch, publishes no event but is still
				// released.
				if (buffer.size() > 0) {

					// Normally already set by onSensorChanged; this covers buffers filled by other
					// means, such as through getCurrentBuffer().
					if (mFirstTimestampNanos == null) {
						// will only be executed once
						mFirstTimestampNanos = buffer.getTimestampsNanos()[0];
					}
					Map<Byte, Long> referenceTimestamps = getChunkReferenceTimestamps(buffer);
					Long timestampMs = getEpochTimestampMs(referenceTimestamps, buffer.getTimestampsNanos()[0]);

					mEventBus.post(
						mThriftUtil.createSensorDataEvent(
							timestampMs,
							mType,
							buffer,
							referenceTimestamps
						)
					);
				}

				// Released only after the event has been built from it, so its contents are read
				// before the pool can hand it out again.
				buffer.release();
			}
		});
	}

	/**
	 * Called after every sample with force=false and on stop with force=true. The current buffer
	 * is queued for the dispatch thread and then replaced, so a queued buffer is never written to
	 * again.
	 */
	public synchronized void dispatchSensorData(boolean force) {
		if (buffer != null && (buffer.isFull() || force)) {
			publishSensorData(buffer);
			createNewChunk();
		}
	}

	/**
	 * May still return null when the pool has no buffer to give, the case onSensorChanged guards
	 * against.
	 */
	public synchronized SensorDataBuffer getCurrentBuffer() {
		if (buffer == null) {
			createNewChunk();
		}

		return buffer;
	}

	public Sensor getSensor() {
		return mSensor;
	}

	@Override
	public final synchronized void onSensorChanged(SensorEvent event) {
		// The first sample's timestamp is the zero point used to shift the reference clocks for
		// later chunks.
		if (mFirstTimestampNanos == null) {
			// will only be executed once
			mFirstTimestampNanos = event.timestamp;
		}

		if (buffer == null) {
			createNewChunk();

			// No free buffer in the pool, so the sample is dropped rather than written into a
			// buffer that is still being published.
			if (buffer == null) {
				mLogger.warn("No empty buffer. Discarding sensor data.");

				return;
			}
		}

		buffer.addSensorData(event.values, event.timestamp);
		// Publishes only if this sample filled the buffer.
		dispatchSensorData(false);
	}

	/**
	 * Accuracy changes are ignored.
	 */
	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

	/**
	 * Reference timestamps and the dispatch thread must both exist before startInternal(); without
	 * the thread, publishSensorData would skip chunks without notice.
	 */
	public final void start(long epochMs, long elapsedRealtimeMs, long uptimeMs) {
		mReferenceTimestampsMs.put((byte) 1, epochMs);
		mReferenceTimestampsMs.put((byte) 2, elapsedRealtimeMs);
		mReferenceTimestampsMs.put((byte) 3, uptimeMs);

		mDispatchHandlerThread = new HandlerThread("sent:SensorDispatch");
		mDispatchHandlerThread.start();
		startInternal();
		mEpochStartTime = Clock.now();
	}

	public final void stop() {
		stopInternal(new StopCallback() {
			@Override
			public void onStop() {
				if (mDispatchHandlerThread != null) {
					// quitSafely (API 18+) still runs publish tasks already queued, such as a
					// final forced chunk, while quit() drops them.
					if (Build.VERSION.SDK_INT >= 18) {
						mDispatchHandlerThread.quitSafely();
					} else {
						mDispatchHandlerThread.quit();
					}
				}
			}
		});
	}

	public abstract void startInternal();

	public abstract void stopInternal(StopCallback callback);
}
