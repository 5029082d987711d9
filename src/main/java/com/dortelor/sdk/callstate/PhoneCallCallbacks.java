/*
 * Holds the callback type that receives raw integer phone call states.
 */
package com.dortelor.sdk.callstate;

public final class PhoneCallCallbacks {

    public interface CallStateCallback {
        void onCallState(int state);
    }
}
