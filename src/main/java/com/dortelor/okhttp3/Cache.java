/*
 * Exposes a cache that can be closed and flushed; both calls hand off directly to the DiskLruCache
 * in the cache field, which must be assigned before either is used.
 */
package com.dortelor.okhttp3;

import com.dortelor.okhttp3.internal.cache.DiskLruCache;
import com.dortelor.okhttp3.internal.cache.InternalCache;

import java.io.Closeable;
import java.io.Flushable;
import java.io.IOException;

public final class Cache implements Closeable, Flushable {
    public InternalCache internalCache;
    public DiskLruCache cache;

    public final void close() throws IOException {
        cache.close();
    }

    public final void flush() throws IOException {
        cache.flush();
    }
}
