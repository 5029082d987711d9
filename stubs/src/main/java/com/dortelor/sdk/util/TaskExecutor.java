// Stand-in for the Dortelor SDK class of this name (renamed vendor code, missing from the tree), written from its callers.
package com.dortelor.sdk.util;

import android.os.HandlerThread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The SDK's own worker thread (a handler) and pool. */
public class TaskExecutor {

    private static Config config;
    private static ExecutorService pool;

    public static synchronized Config getInstance() {
        if (config == null || !config.getLooper().getThread().isAlive()) {
            HandlerThread thread = new HandlerThread("sent:Main");
            thread.start();
            config = new Config(thread.getName(), thread.getLooper());
        }
        return config;
    }

    public static Config getConfig() {
        return getInstance();
    }

    public static synchronized ExecutorService get() {
        if (pool == null) {
            pool = Executors.newCachedThreadPool();
        }
        return pool;
    }
}
