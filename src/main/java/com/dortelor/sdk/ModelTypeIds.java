/*
 * Maps an event model class to a fixed integer id from 1 through 42 by comparing the class with
 * each known event class in turn. A single static method holds the whole table and keeps no state.
 * A null argument fails every comparison and yields the empty Optional, just as any unlisted class
 * does.
 */
package com.dortelor.sdk;

import com.dortelor.core.model.event.ActivityRecognitionPermissionEvent;
import com.dortelor.core.model.event.ActivityTransitionEvent;
import com.dortelor.core.model.event.AppConfigChangeEvent;
import com.dortelor.core.model.event.BackgroundEvent;
import com.dortelor.core.model.event.BatteryEvent;
import com.dortelor.core.model.event.BootCompleteEvent;
import com.dortelor.core.model.event.CallEvent;
import com.dortelor.core.model.event.CrashEvent;
import com.dortelor.core.model.event.DeviceInfoChangeEvent;
import com.dortelor.core.model.event.ExceptionEvent;
import com.dortelor.core.model.event.ForcedMovingStateEvent;
import com.dortelor.core.model.event.ForegroundEvent;
import com.dortelor.core.model.event.GeofenceEvent;
import com.dortelor.core.model.event.GeofencelessStationaryStateEvent;
import com.dortelor.core.model.event.HardEvent2;
import com.dortelor.core.model.event.HardEvents;
import com.dortelor.core.model.event.HeartbeatEvent;
import com.dortelor.core.model.event.LocationEvent;
import com.dortelor.core.model.event.LocationModeChangeEvent;
import com.dortelor.core.model.event.LocationPermissionEvent;
import com.dortelor.core.model.event.MetadataEvent;
import com.dortelor.core.model.event.MotionActivityEvent;
import com.dortelor.core.model.event.MovingStateEvent;
import com.dortelor.core.model.event.OffTheGridEvent;
import com.dortelor.core.model.event.PowerInfoChangeEvent;
import com.dortelor.core.model.event.RawLocationEvent;
import com.dortelor.core.model.event.ScreenEvent;
import com.dortelor.core.model.event.SdkInitializedEvent;
import com.dortelor.core.model.event.SdkStartedEvent;
import com.dortelor.core.model.event.SdkStoppedEvent;
import com.dortelor.core.model.event.SensorDataEvent;
import com.dortelor.core.model.event.SignificantLocationChangeEvent;
import com.dortelor.core.model.event.StationaryStateEvent;
import com.dortelor.core.model.event.StoppedStateEvent;
import com.dortelor.core.model.event.TimezoneChangeEvent;
import com.dortelor.core.model.event.TripMetadataEvent;
import com.dortelor.core.model.event.TripProfileCompleteEvent;
import com.dortelor.core.model.event.TripProfileEvent;
import com.dortelor.core.model.event.UnconfirmedMovingStateEvent;
import com.dortelor.core.model.event.UnconfirmedStationaryStateEvent;
import com.dortelor.core.model.event.UnknownStateEvent;
import com.dortelor.core.model.event.VisitEvent;
import com.dortelor.sdk.util.Optional;

/**
 * Holds only a static lookup, so no code here needs an instance of this class.
 */
public final class ModelTypeIds {

    /**
     * Each check uses ==, so only the exact class matches: a subclass of LocationEvent is not
     * LocationEvent.class and gets the empty Optional rather than 1. Each class appears once and
     * each id is used once, so reordering the checks changes no result. The order only sets the
     * cost of a lookup, from one comparison for LocationEvent to 42 for HardEvents or for a miss.
     */
    public static Optional<Integer> getModelTypeId(Class clazz) {
        // Ids run consecutively in the order the checks are written. A new event class should take
        // the next unused number, 43, because reusing or shifting an existing number changes what
        // every caller gets for that class.
        if (clazz == LocationEvent.class) {
            return Optional.of(1);
        }
        if (clazz == SignificantLocationChangeEvent.class) {
            return Optional.of(2);
        }
        // Ids 3 through 8 cover the stopped, unknown, stationary and moving state events. The
        // unconfirmed and geofenceless stationary variants sit at 30 and 31 further down, so
        // related classes do not always have adjacent numbers.
        if (clazz == StoppedStateEvent.class) {
            return Optional.of(3);
        }
        if (clazz == UnknownStateEvent.class) {
            return Optional.of(4);
        }
        if (clazz == StationaryStateEvent.class) {
            return Optional.of(5);
        }
        if (clazz == UnconfirmedMovingStateEvent.class) {
            return Optional.of(6);
        }
        if (clazz == MovingStateEvent.class) {
            return Optional.of(7);
        }
        if (clazz == ForcedMovingStateEvent.class) {
            return Optional.of(8);
        }
        if (clazz == GeofenceEvent.class) {
            return Optional.of(9);
        }
        if (clazz == ForegroundEvent.class) {
            return Optional.of(10);
        }
        if (clazz == BackgroundEvent.class) {
            return Optional.of(11);
        }
        if (clazz == VisitEvent.class) {
            return Optional.of(12);
        }
        if (clazz == ExceptionEvent.class) {
            return Optional.of(13);
        }
        if (clazz == TimezoneChangeEvent.class) {
            return Optional.of(14);
        }
        if (clazz == SensorDataEvent.class) {
            return Optional.of(15);
        }
        if (clazz == BatteryEvent.class) {
            return Optional.of(16);
        }
        if (clazz == CallEvent.class) {
            return Optional.of(17);
        }
        if (clazz == ScreenEvent.class) {
            return Optional.of(18);
        }
        // SdkStartedEvent and SdkStoppedEvent take 19 and 20, while SdkInitializedEvent has its
        // own id, 26.
        if (clazz == SdkStartedEvent.class) {
            return Optional.of(19);
        }
        if (clazz == SdkStoppedEvent.class) {
            return Optional.of(20);
        }
        if (clazz == LocationPermissionEvent.class) {
            return Optional.of(21);
        }
        if (clazz == MotionActivityEvent.class) {
            return Optional.of(22);
        }
        if(clazz == BootCompleteEvent.class) {
            return Optional.of(23);
        }
        if(clazz == CrashEvent.class) {
            return Optional.of(24);
        }
        if(clazz == OffTheGridEvent.class) {
            return Optional.of(25);
        }
        if(clazz == SdkInitializedEvent.class) {
            return Optional.of(26);
        }
        if(clazz == RawLocationEvent.class) {
            return Optional.of(27);
        }
        if(clazz == DeviceInfoChangeEvent.class) {
            return Optional.of(28);
        }
        if(clazz == MetadataEvent.class) {
            return Optional.of(29);
        }
        if(clazz == UnconfirmedStationaryStateEvent.class) {
            return Optional.of(30);
        }
        if(clazz == GeofencelessStationaryStateEvent.class) {
            return Optional.of(31);
        }
        if(clazz == ActivityTransitionEvent.class) {
            return Optional.of(32);
        }
        if(clazz == PowerInfoChangeEvent.class){
            return Optional.of(33);
        }
        if(clazz == LocationModeChangeEvent.class) {
            return Optional.of(34);
        }
        if(clazz == HeartbeatEvent.class) {
            return Optional.of(35);
        }
        if(clazz == TripMetadataEvent.class) {
            return Optional.of(36);
        }
        if(clazz == ActivityRecognitionPermissionEvent.class) {
            return Optional.of(37);
        }
        if(clazz == AppConfigChangeEvent.class) {
            return Optional.of(38);
        }
        // HardEvent2 takes 39 and HardEvents takes 42. They are distinct classes with distinct
        // ids, so a lookup for one never returns the other's number.
        if(clazz == HardEvent2.class) {
            return Optional.of(39);
        }
        if(clazz == TripProfileEvent.class) {
            return Optional.of(40);
        }
        if(clazz == TripProfileCompleteEvent.class) {
            return Optional.of(41);
        }
        if (clazz == HardEvents.class) {
            return Optional.of(42);
        }
        // Reached for null and for any class not listed above. Callers must handle the empty case
        // rather than assume every event class has an id.
        return Optional.empty();
    }

}
