// Stand-in for the Dortelor SDK class of this name (renamed vendor code, missing from the tree), written from its callers.
package com.dortelor.sdk.util;

import android.os.Handler;
import android.os.Looper;

public class ThreadUtil {

    /** Runs on the main thread (posted unless sync and already there). */
    public static void run(boolean sync, Runnable runnable) {
        if (sync && Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }
}
