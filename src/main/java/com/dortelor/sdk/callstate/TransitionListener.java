/*
 * Callback through which trackers report a timestamped state and sub-state transition.
 */
package com.dortelor.sdk.callstate;

public interface TransitionListener {
    void onStateChanged(long timestamp, byte newState, byte subState);
}
