// Stand-in for the Dortelor SDK class of this name (renamed vendor code, missing from the tree), written from its
// caller CallStateManager: reports the phone's call state (TelephonyManager's IDLE 0, RINGING 1, OFFHOOK 2) as
// transitions with sub-state 0 (cellular).
package com.dortelor.sdk.callstate;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.dortelor.com.microsoft.thrifty.b_2;
import com.dortelor.sdk.util.Clock;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CallTracker implements CallComponent, PhoneCallCallbacks.CallStateCallback {

    public final TelephonyManager telephonyManager;
    private final List<TransitionListener> listeners = new ArrayList<>();
    private CallStateListener phoneListener;

    public CallTracker(TelephonyManager telephonyManager) {
        this.telephonyManager = telephonyManager;
    }

    @Override
    public synchronized void start() {
        if (phoneListener != null || telephonyManager == null) {
            return;
        }
        phoneListener = new CallStateListener(new PhoneCallCallbacks(), this);
        try {
            telephonyManager.listen(phoneListener, PhoneStateListener.LISTEN_CALL_STATE);
        } catch (SecurityException e) {
            phoneListener = null;
        }
    }

    @Override
    public synchronized void stop() {
        if (phoneListener != null) {
            telephonyManager.listen(phoneListener, PhoneStateListener.LISTEN_NONE);
            phoneListener = null;
        }
    }

    @Override
    public synchronized void addListener(TransitionListener listener) {
        listeners.add(listener);
    }

    @Override
    public void onCallState(int state) {
        for (TransitionListener l : new ArrayList<>(listeners)) {
            l.onStateChanged(Clock.now(), (byte) state, (byte) 0);
        }
    }

    @Override
    public Map<Class<? extends b_2>, Long> getRequiredEvents() {
        return null;
    }
}
