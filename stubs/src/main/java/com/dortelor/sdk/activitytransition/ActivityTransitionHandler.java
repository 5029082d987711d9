// Stand-in for the Dortelor SDK's ActivityTransitionHandler (renamed vendor code, missing from the tree), written
// from its callers: on start it asks for the device's in-vehicle activity transitions (delivered to
// ActivityTransitionChangeReceiver); entering a vehicle starts a trip (MovingStateTracker), the accelerometer stream
// (SENSORS_START, 1) and the crash and hard-event detectors (21, 67), leaving it stops them (2, 22, 68) and ends the trip.
// Each transition is published as a MotionActivityEvent (the activity entered; UNKNOWN on leaving the vehicle).
package com.dortelor.sdk.activitytransition;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.SystemClock;

import com.dortelor.com.microsoft.thrifty.b_2;
import com.dortelor.sdk.events.Event;
import com.dortelor.sdk.events.EventBus2;
import com.dortelor.sdk.events.EventsHelper;
import com.dortelor.sdk.events.ThriftUtil;
import com.dortelor.sdk.util.Clock;
import com.dortelor.sdk.modules.Module;
import com.dortelor.sdk.movingstate.MovingStateTracker;
import com.google.android.gms.location.ActivityTransition;
import com.google.android.gms.location.ActivityTransitionEvent;
import com.google.android.gms.location.ActivityTransitionRequest;
import com.google.android.gms.location.ActivityTransitionResult;
import com.google.android.gms.location.DetectedActivity;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

public class ActivityTransitionHandler implements Module {

    /** Accelerometer at 50 Hz until stopped. */
    public static final EventsHelper.SensorConfig DRIVING_SENSORS = new EventsHelper.SensorConfig(
            new byte[]{1}, Collections.singletonMap((byte) 1, (short) 50), 0);

    public final Context context;
    public final EventBus2 eventBus;
    public final ActivityTransitionManager manager;
    public final MovingStateTracker tracker;
    public final ThriftUtil thriftUtil;

    public ActivityTransitionHandler(Context context, EventBus2 eventBus, ActivityTransitionManager manager,
                                     MovingStateTracker tracker, ThriftUtil thriftUtil) {
        this.context = context;
        this.eventBus = eventBus;
        this.thriftUtil = thriftUtil;
        this.manager = manager;
        this.tracker = tracker;
    }

    public PendingIntent pendingIntent() {
        Intent intent = new Intent(context, ActivityTransitionChangeReceiver.class);
        int flags = PendingIntent.FLAG_UPDATE_CURRENT | (Build.VERSION.SDK_INT >= 31 ? 0x02000000 : 0);
        return PendingIntent.getBroadcast(context, 0, intent, flags);
    }

    @Override
    public void subscribe() {
        if (!manager.isSupported(manager.logger)) {
            return;
        }
        manager.requestUpdates(new ActivityTransitionRequest(Arrays.asList(
                new ActivityTransition.Builder().setActivityType(DetectedActivity.IN_VEHICLE)
                        .setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_ENTER).build(),
                new ActivityTransition.Builder().setActivityType(DetectedActivity.IN_VEHICLE)
                        .setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_EXIT).build())), pendingIntent());
    }

    public void handleIntent(Intent intent) {
        if (!ActivityTransitionResult.hasResult(intent)) {
            return;
        }
        for (ActivityTransitionEvent e : ActivityTransitionResult.extractResult(intent).getTransitionEvents()) {
            boolean enter = e.getTransitionType() == ActivityTransition.ACTIVITY_TRANSITION_ENTER;
            long time = Clock.now() - (SystemClock.elapsedRealtimeNanos() - e.getElapsedRealTimeNanos()) / 1000000L;
            eventBus.publish(thriftUtil.buildMotionActivityEvent(time,
                    (byte) (enter ? e.getActivityType() : DetectedActivity.UNKNOWN), (byte) 100));
            if (e.getActivityType() != DetectedActivity.IN_VEHICLE) {
                continue;
            }
            if (enter) {
                tracker.startTrip();
                eventBus.post(new Event(1, DRIVING_SENSORS));
                eventBus.post(new Event(21));
                eventBus.post(new Event(67));
            } else {
                eventBus.post(new Event(68));
                eventBus.post(new Event(22));
                eventBus.post(new Event(2));
                tracker.endTrip();
            }
        }
    }

    @Override
    public Map<Class<? extends b_2>, Long> getRequiredEvents() {
        return null;
    }

    @Override
    public void onKillswitchActivated() {
        if (manager.isSupported(manager.logger)) {
            manager.removeUpdates(pendingIntent());
        }
    }
}
