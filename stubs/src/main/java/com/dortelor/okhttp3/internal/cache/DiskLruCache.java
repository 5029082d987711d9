// Stands in for the shaded OkHttp DiskLruCache: a facade over the real okhttp3.internal.cache.DiskLruCache.
package com.dortelor.okhttp3.internal.cache;

import java.io.IOException;

public final class DiskLruCache {
    private final okhttp3.internal.cache.DiskLruCache cache;

    public DiskLruCache(okhttp3.internal.cache.DiskLruCache cache) {
        this.cache = cache;
    }

    public void close() throws IOException {
        cache.close();
    }

    public void flush() throws IOException {
        cache.flush();
    }
}
