// Stand-in for the Dortelor SDK class of this name (renamed vendor code, missing from the tree), written from its callers.
package com.dortelor.sdk.util;

import android.content.Context;
import android.os.PowerManager;

import java.util.HashMap;
import java.util.Map;

/** Holds one partial wake lock per tag. */
public class WakeLockManager {

    public final Context context;
    private final Map<String, PowerManager.WakeLock> locks = new HashMap<>();

    public WakeLockManager(Context context) {
        this.context = context;
    }

    public synchronized void acquire(String tag, long timeoutMillis) {
        PowerManager.WakeLock lock = locks.get(tag);
        if (lock == null) {
            PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            lock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "dortelor:" + tag);
            lock.setReferenceCounted(false);
            locks.put(tag, lock);
        }
        lock.acquire(timeoutMillis);
    }

    public synchronized void release(String tag) {
        PowerManager.WakeLock lock = locks.remove(tag);
        if (lock != null && lock.isHeld()) {
            lock.release();
        }
    }
}
