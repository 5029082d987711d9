/*
 * Contract for a startable, stoppable tracker that reports transitions to listeners and declares
 * the events it needs.
 */
package com.dortelor.sdk.callstate;

import androidx.annotation.Nullable;

import com.dortelor.com.microsoft.thrifty.b_2;

import java.util.Map;

public interface CallComponent {
    void start();
    void stop();
    void addListener(TransitionListener listener);
    @Nullable Map<Class<? extends b_2>, Long> getRequiredEvents();
}
