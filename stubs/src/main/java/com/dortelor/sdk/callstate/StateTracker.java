// Stand-in for the Dortelor SDK class of this name (renamed vendor code, missing from the tree), written from its
// caller CallStateManager: reports calls made by apps (the audio mode IN_COMMUNICATION) as transitions to
// OFFHOOK (2) and back to IDLE (0) with sub-state 1 (VoIP), checking every 5 seconds while started.
package com.dortelor.sdk.callstate;

import android.media.AudioManager;

import com.dortelor.com.microsoft.thrifty.b_2;
import com.dortelor.sdk.InjectUsing;
import com.dortelor.sdk.util.Clock;
import com.dortelor.sdk.util.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@InjectUsing(handlerName = "call-state")
public class StateTracker implements CallComponent, Runnable {

    public final AudioManager audioManager;
    public final Config handler;
    private final List<TransitionListener> listeners = new ArrayList<>();
    private boolean started;
    private boolean inCall;

    public StateTracker(AudioManager audioManager, Config handler) {
        this.audioManager = audioManager;
        this.handler = handler;
    }

    @Override
    public synchronized void start() {
        if (!started && audioManager != null) {
            started = true;
            handler.post(this);
        }
    }

    @Override
    public synchronized void stop() {
        started = false;
        handler.removeCallbacks(this);
    }

    @Override
    public void run() {
        boolean now = audioManager.getMode() == AudioManager.MODE_IN_COMMUNICATION;
        List<TransitionListener> toTell;
        synchronized (this) {
            if (!started) {
                return;
            }
            toTell = now != inCall ? new ArrayList<>(listeners) : new ArrayList<TransitionListener>();
            inCall = now;
            handler.postDelayed(this, 5000);
        }
        for (TransitionListener l : toTell) {
            l.onStateChanged(Clock.now(), (byte) (now ? 2 : 0), (byte) 1);
        }
    }

    @Override
    public synchronized void addListener(TransitionListener listener) {
        listeners.add(listener);
    }

    @Override
    public Map<Class<? extends b_2>, Long> getRequiredEvents() {
        return null;
    }
}
