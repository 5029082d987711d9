/*
 * Callback receiving a TimeWindow together with a purge-before timestamp.
 */
package com.dortelor.sdk.window;

public interface WindowListener {
    void onWindow(TimeWindow window, long purgeBeforeTimestamp);
}
