/*
 * Holds one chunk of timestamped multi-axis samples in fixed-size arrays and returns itself to its
 * owning pool when its reference count reaches zero. Each acquire raises the count and each
 * release lowers it. The last release rewinds the write position before handing the buffer back to
 * the pool.
 */
package com.dortelor.sdk.sensorstream.bufferpool;

import com.dortelor.sdk.DontObfuscate;

@DontObfuscate
public class SensorDataBuffer {
    private final int maxPos;
    private final int maxAxes;

    public int chunkPos;
    public long[] timestampsNanos;
    public float[][] values;
    public SensorDataBufferPool bufferPool;
    public int acquireCount;

    public SensorDataBuffer(int numValues, int maxChunkLength, SensorDataBufferPool bufferPool) {
        this.timestampsNanos = new long[maxChunkLength];
        // Laid out as values[axis][sample], so three axes with 50 samples each give three rows of
        // 50.
        this.values = new float[numValues][maxChunkLength];
        this.chunkPos = 0;
        this.acquireCount = 0;
        this.bufferPool = bufferPool;
        this.maxAxes = numValues;
        this.maxPos = maxChunkLength;
    }

    private void returnToPool() {
        bufferPool.release(this);
    }

    public synchronized void acquire() {
        acquireCount++;
    }

    public synchronized void addSensorData(float[] values, long timestampsNanos) {
        // Samples arriving after the buffer is full are dropped, and input axes beyond maxAxes are
        // ignored.
        if (this.chunkPos < this.maxPos) {
            for (int c = 0; c < values.length && c < maxAxes; c++) {
                this.values[c][this.chunkPos] = values[c];
            }
            this.timestampsNanos[this.chunkPos] = timestampsNanos;
            this.chunkPos++;
        }
    }

    public int getCapacity() {
        return maxPos;
    }

    public int getChunkPos() {
        return chunkPos;
    }

    public long[] getTimestampsNanos() {
        return timestampsNanos;
    }

    public float[][] getValues() {
        return values;
    }

    public synchronized boolean isAvailable() {
        return acquireCount == 0;
    }

    public boolean isFull() {
        return chunkPos == maxPos;
    }

    public synchronized void release() {
        acquireCount--;
        // Keeps the count from going below zero.
        if (acquireCount < 0) {
            acquireCount = 0;
        }
        if (acquireCount == 0) {
            // Rewinds first so the next holder writes from index zero.
            chunkPos = 0;
            returnToPool();
        }
    }

    public void setChunkPos(int chunkPos) {
        this.chunkPos = chunkPos;
    }

    public int size() {
        return chunkPos;
    }
}
