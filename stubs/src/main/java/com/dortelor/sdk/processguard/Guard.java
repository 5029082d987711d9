// Stand-in for the Dortelor SDK class of this name (renamed vendor code, missing from the tree), written from its callers.
package com.dortelor.sdk.processguard;

import android.content.Context;
import android.os.PowerManager;

/** Keeps the process awake (a partial wake lock) while a component works. */
public class Guard {

    public enum Type { REFERENCE_COUNTED, NON_REFERENCE_COUNTED }

    public final PowerManager.WakeLock wakeLock;

    public Guard(Context context, String name, Type type) {
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "dortelor:" + name);
        wakeLock.setReferenceCounted(type == Type.REFERENCE_COUNTED);
    }

    public void acquire() {
        wakeLock.acquire(10 * 60 * 1000L);
    }

    public void release() {
        if (wakeLock.isHeld()) {
            wakeLock.release();
        }
    }
}
