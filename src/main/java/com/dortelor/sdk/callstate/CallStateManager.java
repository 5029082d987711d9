/*
 * Drives two trackers and turns their transitions into published events. The constructor registers
 * itself as listener on both, so a transition from either tracker lands in onStateChanged, which
 * builds an event and posts it to the bus. subscribe maps bus event 9 to starting or restarting
 * the trackers and event 10 to stopping them, and the killswitch also stops them. The events the
 * two trackers require are merged into one map for the module.
 */
package com.dortelor.sdk.callstate;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;

import com.dortelor.com.microsoft.thrifty.b_2;
import com.dortelor.core.model.event.CorrelatedEvent;
import com.dortelor.sdk.events.Event;
import com.dortelor.sdk.events.EventBus2;
import com.dortelor.sdk.events.EventListener;
import com.dortelor.sdk.events.ThriftUtil;
import com.dortelor.sdk.modules.Module;
import com.dortelor.sdk.util.Config;

import java.util.HashMap;
import java.util.Map;

public class CallStateManager implements Module, TransitionListener {
    public final ThriftUtil eventFactory;
    public final EventBus2 eventBus;
    public final Config clock;
    public final CallComponent callTracker;
    public final CallComponent stateTracker;

    public CallStateManager(ThriftUtil eventFactory, Config clock, EventBus2 eventBus, CallTracker callTracker, StateTracker stateTracker) {
        this.eventFactory = eventFactory;
        this.eventBus = eventBus;
        this.clock = clock;
        this.callTracker = callTracker;
        this.stateTracker = stateTracker;

        // Both trackers report here, so without this registration their transitions would never
        // reach the bus.
        stateTracker.addListener(this);
        callTracker.addListener(this);
    }

    public static void stopOnEvent(CallStateManager manager) {
        manager.stopDetection();
    }

    /**
     * With false, start is called on the trackers in whatever state they are in, and no stop comes
     * first.
     */
    public static void applyCallState(CallStateManager manager, boolean isCall) {
        // Restart the trackers when requested, otherwise just make sure they are running
        if (isCall) {
            manager.stateTracker.stop();
            manager.callTracker.stop();
        }
        manager.stateTracker.start();
        manager.callTracker.start();
    }

    @Override
    public final void onStateChanged(long timestamp, byte newState, byte subState) {
        CorrelatedEvent.CorrelatedEventBuilder builder = eventFactory.buildEvent(newState, subState, timestamp);
        eventBus.publish(builder);
    }

    @Override
    public Map<Class<? extends b_2>, Long> getRequiredEvents() {
        // Results are merged into a fresh map: a null tracker map is skipped, and for a key in
        // both maps the state tracker's value wins because it is put last. With neither, the
        // result is empty, not null.
        Map<Class<? extends b_2>, Long> events = new HashMap<>();
        Map<Class<? extends b_2>, Long> tracker = callTracker.getRequiredEvents();
        Map<Class<? extends b_2>, Long> state = stateTracker.getRequiredEvents();

        if (tracker != null) {
            events.putAll(tracker);
        }
        if (state != null) {
            events.putAll(state);
        }
        return events;
    }

    @Override
    public void onKillswitchActivated() {
        stopDetection();
    }

    @Override
    public void subscribe() {
        EventListener eventListener = new EventListener(clock, "CallStateDetector") {
            @Override
            @SuppressLint("SwitchIntDef")
            public final void onEvent(@NonNull Event event) {
                switch (event.getType()) {
                    case 9:
                        // A missing payload counts as false, so the trackers are only started. A
                        // payload that is present is cast to Boolean.
                        applyCallState(CallStateManager.this, event.hasPayload() && (Boolean) event.getPayload());
                        break;
                    case 10:
                        stopOnEvent(CallStateManager.this);
                        break;
                }
            }
        };
        // One listener handles both types and dispatches on the event type.
        eventBus.registerListener(9, eventListener);
        eventBus.registerListener(10, eventListener);
    }

    public final void stopDetection() {
        stateTracker.stop();
        callTracker.stop();
    }
}
