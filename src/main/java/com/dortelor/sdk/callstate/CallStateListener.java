/*
 * Adapts the platform phone-state callback to a CallStateCallback, passing on only the integer
 * call state.
 */
package com.dortelor.sdk.callstate;

import android.telephony.PhoneStateListener;

public final class CallStateListener extends PhoneStateListener {
    public final PhoneCallCallbacks.CallStateCallback callback;

    public CallStateListener(PhoneCallCallbacks outer, PhoneCallCallbacks.CallStateCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onCallStateChanged(int state, String incomingNumber) {
        // The incoming number is dropped, and only the state reaches the callback.
        callback.onCallState(state);
    }
}
