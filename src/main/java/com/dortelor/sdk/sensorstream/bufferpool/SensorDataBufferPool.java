package com.dortelor.sdk.sensorstream.bufferpool;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * A simple buffer pool that pre-allocates buffers for reuse.
 * <p>
 * The pool is initially filled with a specified number of buffers.
 * Additional buffers are created on demand when no free buffer is left,
 * up to a maximum total number of buffers. Released buffers are added back
 * to the pool's list of free buffers rather than being reallocated, enabling
 * their reuse. After each release, 30% of the free buffers are dropped,
 * starting with the ones that have been free the longest, without going
 * below the initial size.
 * </p>
 */
public final class SensorDataBufferPool {
    public int initialSize;
    public int maxSize;
    public int bufferLength;
    public int axisCount;

    public ArrayList<SensorDataBuffer> allBuffers;
    public ArrayList<SensorDataBuffer> freeBuffers;

    public SensorDataBufferPool(int initialSize, int maxSize, int bufferLength, int axisCount) {
        // Raise maxSize to at least initialSize so the preallocated buffers always fit under the
        // cap.
        maxSize = initialSize > maxSize ? initialSize : maxSize;

        this.allBuffers = new ArrayList<>();
        this.freeBuffers = new ArrayList<>();
        this.initialSize = initialSize;
        this.maxSize = maxSize;
        this.bufferLength = bufferLength;
        this.axisCount = axisCount;
        preallocate();
    }

    @Nullable
    public final synchronized SensorDataBuffer acquire() {
        // Returns null when every buffer up to the cap is in use, so callers must handle a missing
        // buffer.
        if (freeBuffers.size() == 0 && allBuffers.size() == maxSize) {
            return null;
        }

        if (freeBuffers.size() > 0) {
            // Released buffers are appended at the end, so the front holds the one that has been
            // free longest. Trimming also removes from the front.
            SensorDataBuffer recyledBuffer = freeBuffers.get(0);
            recyledBuffer.acquire();
            freeBuffers.remove(recyledBuffer);
            return recyledBuffer;
        }

        SensorDataBuffer buffer = new SensorDataBuffer(axisCount, bufferLength, this);
        buffer.acquire();

        allBuffers.add(buffer);
        return buffer;
    }

    public final synchronized void release(SensorDataBuffer buffer) {
        // Buffers already dropped from allBuffers by trimming are not taken back. They are left to
        // garbage collection.
        if (!allBuffers.contains(buffer)) {
            return;
        }
        freeBuffers.add(buffer);
        trimFreeBuffers();
    }

    public final synchronized void preallocate() {
        for (int i = 0; i < initialSize; i++) {
            SensorDataBuffer buffer = new SensorDataBuffer(axisCount, bufferLength, this);
            allBuffers.add(buffer);
            freeBuffers.add(buffer);
        }
    }

    public final synchronized void trimFreeBuffers() {
        // For example, 7 free buffers give floor(2.1) = 2 to drop. With fewer than 4 free, nothing
        // is dropped.
        int totalBuffersToRemove = (int) Math.floor(freeBuffers.size() * 0.3f);
        // Caps the drop so allBuffers stays at initialSize or more. For example, 5 buffers,
        // initialSize 4 and 2 to drop gives only 1 dropped.
        if (allBuffers.size() - totalBuffersToRemove < initialSize) {
            totalBuffersToRemove = allBuffers.size() - initialSize;
        }

        Iterator<SensorDataBuffer> iterator = freeBuffers.iterator();

        // Stops early if the free list holds fewer buffers than the count to drop.
        while (totalBuffersToRemove > 0 && iterator.hasNext()) {
            SensorDataBuffer buffer = iterator.next();
            iterator.remove();
            allBuffers.remove(buffer);
            totalBuffersToRemove--;
        }
    }
}
