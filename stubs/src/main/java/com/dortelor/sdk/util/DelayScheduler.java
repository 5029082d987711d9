// Stand-in for the Dortelor SDK class of this name (renamed vendor code, missing from the tree), written from its callers.
package com.dortelor.sdk.util;

import android.os.Handler;
import android.os.HandlerThread;

/** Runs delayed checks on its own thread. */
public class DelayScheduler {

    private static DelayScheduler instance;
    private final Handler handler;

    private DelayScheduler() {
        HandlerThread thread = new HandlerThread("sent:DelayScheduler");
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    public static synchronized DelayScheduler getInstance() {
        if (instance == null || !instance.handler.getLooper().getThread().isAlive()) {
            instance = new DelayScheduler();
        }
        return instance;
    }

    public void schedule(Runnable runnable, long delayMillis) {
        handler.postDelayed(runnable, delayMillis);
    }

    public void cancel(Runnable runnable) {
        handler.removeCallbacks(runnable);
    }
}
