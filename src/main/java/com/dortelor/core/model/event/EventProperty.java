/*
 * Carries exactly one event payload, picked from forty-two nullable event fields, and converts it
 * to and from a Thrift protocol stream. EventPropertyAdapter.read takes members from the stream
 * one at a time and hands each recognised one to that event type's own ADAPTER. It stores the
 * result on a Builder and calls Builder.build() when the stream reports the end of the struct.
 * write goes the other way, emitting every non-null field in member-number order and then one
 * closing call. Builder.build() counts the non-null fields and creates an instance only when
 * exactly one is set. equals, hashCode and toString all walk the same forty-two fields in the same
 * order as read and write.
 */
package com.dortelor.core.model.event;

import androidx.annotation.Nullable;

import com.dortelor.core.model.event.Adapter;
import com.dortelor.com.microsoft.thrifty.Struct;
import com.dortelor.com.microsoft.thrifty.protocol.FieldMetadata;
import com.dortelor.com.microsoft.thrifty.protocol.Protocol;
import com.dortelor.com.microsoft.thrifty.util.ProtocolUtil;

import java.io.IOException;

/**
 * Every field is final and assigned once in the constructor. An instance produced by
 * Builder.build() has exactly one non-null field and forty-one nulls, so callers find the payload
 * by testing which field is non-null. The class is final, so no subclass can add state that equals
 * or hashCode would miss.
 */
public final class EventProperty implements Struct {
   /**
    * Member number 1 in both read and write. Like every field below, it is null unless this
    * instance carries that kind of event.
    */
   @Nullable
   public final LocationEvent locationEvent;
   /**
    * Member number 2. The field and its printed key use the short slc name, while its type is
    * SignificantLocationChangeEvent; search by the type when tracing where this member is produced
    * or consumed.
    */
   @Nullable
   public final SignificantLocationChangeEvent slcEvent;
   @Nullable
   public final StoppedStateEvent stoppedStateEvent;
   @Nullable
   public final UnknownStateEvent unknownStateEvent;
   @Nullable
   public final StationaryStateEvent stationaryStateEvent;
   @Nullable
   public final UnconfirmedMovingStateEvent unconfirmedMovingStateEvent;
   @Nullable
   public final MovingStateEvent movingStateEvent;
   @Nullable
   public final ForcedMovingStateEvent forcedMovingStateEvent;
   @Nullable
   public final GeofenceEvent geofenceEvent;
   @Nullable
   public final ForegroundEvent foregroundEvent;
   @Nullable
   public final BackgroundEvent backgroundEvent;
   @Nullable
   public final VisitEvent visitEvent;
   @Nullable
   public final ExceptionEvent exceptionEvent;
   @Nullable
   public final TimezoneChangeEvent timezoneChangeEvent;
   @Nullable
   public final SensorDataEvent sensorDataEvent;
   @Nullable
   public final BatteryEvent batteryEvent;
   @Nullable
   public final CallEvent callEvent;
   @Nullable
   public final ScreenEvent screenEvent;
   @Nullable
   public final SdkStartedEvent sdkStartedEvent;
   @Nullable
   public final SdkStoppedEvent sdkStoppedEvent;
   @Nullable
   public final LocationPermissionEvent locationPermissionEvent;
   @Nullable
   public final MotionActivityEvent motionActivityEvent;
   @Nullable
   public final BootCompleteEvent bootCompleteEvent;
   @Nullable
   public final CrashEvent crashEvent;
   @Nullable
   public final OffTheGridEvent offTheGridEvent;
   @Nullable
   public final SdkInitializedEvent sdkInitializedEvent;
   @Nullable
   public final RawLocationEvent rawLocationEvent;
   @Nullable
   public final DeviceInfoChangeEvent deviceInfoChangeEvent;
   @Nullable
   public final MetadataEvent metadataEvent;
   @Nullable
   public final UnconfirmedStationaryStateEvent unconfirmedStationaryStateEvent;
   @Nullable
   public final GeofencelessStationaryStateEvent geofencelessStationaryStateEvent;
   @Nullable
   public final ActivityTransitionEvent activityTransitionEvent;
   @Nullable
   public final PowerInfoChangeEvent powerInfoChangeEvent;
   @Nullable
   public final LocationModeChangeEvent locationModeChangeEvent;
   @Nullable
   public final HeartbeatEvent heartbeatEvent;
   @Nullable
   public final TripMetadataEvent tripMetadataEvent;
   @Nullable
   public final ActivityRecognitionPermissionEvent activityRecognitionPermissionEvent;
   @Nullable
   public final AppConfigChangeEvent appConfigChangeEvent;
   /**
    * Member number 39, typed HardEvent2. It is a separate member from hardEvents (number 42, typed
    * HardEvents), and an instance made by build() can hold only one of the two.
    */
   @Nullable
   public final HardEvent2 hardEvent;
   @Nullable
   public final TripProfileEvent tripProfileEvent;
   @Nullable
   public final TripProfileCompleteEvent tripProfileCompleteEvent;
   /**
    * Member number 42, the highest number the adapter recognises. Adding a member means choosing a
    * new number and making matching changes in the constructor, equals, hashCode, toString, read,
    * write, and the builder's field, setter, getter and count in build(); missing any one of these
    * breaks round trips or equality.
    */
   @Nullable
   public final HardEvents hardEvents;

   /**
    * Single shared adapter used for this type's reads and writes. EventPropertyAdapter declares no
    * fields, so one instance can serve every call. Nested members are handled in the same way
    * through each event type's own static ADAPTER.
    */
   public static final Adapter<EventProperty, EventProperty.Builder> ADAPTER = new EventProperty.EventPropertyAdapter();

   /**
    * Takes each reference straight from the builder through its static getters and does not count
    * them. The one-member rule therefore holds only for instances made through Builder.build();
    * passing an empty or multiply-filled builder here directly yields an instance with zero or
    * several non-null fields. Because references are captured at this moment, later setter calls
    * on the same builder do not change an instance that was already built.
    */
   public EventProperty(EventProperty.Builder builder) {
      // Each line reads a different builder field, so the order of these assignments does not
      // affect the result; it simply mirrors member numbers 1 to 42.
      this.locationEvent = EventProperty.Builder.getLocationEvent(builder);
      this.slcEvent = EventProperty.Builder.getSlcEvent(builder);
      this.stoppedStateEvent = EventProperty.Builder.getStoppedStateEvent(builder);
      this.unknownStateEvent = EventProperty.Builder.getUnknownStateEvent(builder);
      this.stationaryStateEvent = EventProperty.Builder.getStationaryStateEvent(builder);
      this.unconfirmedMovingStateEvent = EventProperty.Builder.getUnconfirmedMovingStateEvent(builder);
      this.movingStateEvent = EventProperty.Builder.getMovingStateEvent(builder);
      this.forcedMovingStateEvent = EventProperty.Builder.getForcedMovingStateEvent(builder);
      this.geofenceEvent = EventProperty.Builder.getGeofenceEvent(builder);
      this.foregroundEvent = EventProperty.Builder.getForegroundEvent(builder);
      this.backgroundEvent = EventProperty.Builder.getBackgroundEvent(builder);
      this.visitEvent = EventProperty.Builder.getVisitEvent(builder);
      this.exceptionEvent = EventProperty.Builder.getExceptionEvent(builder);
      this.timezoneChangeEvent = EventProperty.Builder.getTimezoneChangeEvent(builder);
      this.sensorDataEvent = EventProperty.Builder.getSensorDataEvent(builder);
      this.batteryEvent = EventProperty.Builder.getBatteryEvent(builder);
      this.callEvent = EventProperty.Builder.getCallEvent(builder);
      this.screenEvent = EventProperty.Builder.getScreenEvent(builder);
      this.sdkStartedEvent = EventProperty.Builder.getSdkStartedEvent(builder);
      this.sdkStoppedEvent = EventProperty.Builder.getSdkStoppedEvent(builder);
      this.locationPermissionEvent = EventProperty.Builder.getLocationPermissionEvent(builder);
      this.motionActivityEvent = EventProperty.Builder.getMotionActivityEvent(builder);
      this.bootCompleteEvent = EventProperty.Builder.getBootCompleteEvent(builder);
      this.crashEvent = EventProperty.Builder.getCrashEvent(builder);
      this.offTheGridEvent = EventProperty.Builder.getOffTheGridEvent(builder);
      this.sdkInitializedEvent = EventProperty.Builder.getSdkInitializedEvent(builder);
      this.rawLocationEvent = EventProperty.Builder.getRawLocationEvent(builder);
      this.deviceInfoChangeEvent = EventProperty.Builder.getDeviceInfoChangeEvent(builder);
      this.metadataEvent = EventProperty.Builder.getMetadataEvent(builder);
      this.unconfirmedStationaryStateEvent = EventProperty.Builder.getUnconfirmedStationaryStateEvent(builder);
      this.geofencelessStationaryStateEvent = EventProperty.Builder.getGeofencelessStationaryStateEvent(builder);
      this.activityTransitionEvent = EventProperty.Builder.getActivityTransitionEvent(builder);
      this.powerInfoChangeEvent = EventProperty.Builder.getPowerInfoChangeEvent(builder);
      this.locationModeChangeEvent = EventProperty.Builder.getLocationModeChangeEvent(builder);
      this.heartbeatEvent = EventProperty.Builder.getHeartbeatEvent(builder);
      this.tripMetadataEvent = EventProperty.Builder.getTripMetadataEvent(builder);
      this.activityRecognitionPermissionEvent = EventProperty.Builder.getActivityRecognitionPermissionEvent(builder);
      this.appConfigChangeEvent = EventProperty.Builder.getAppConfigChangeEvent(builder);
      this.hardEvent = EventProperty.Builder.getHardEvent(builder);
      this.tripProfileEvent = EventProperty.Builder.getTripProfileEvent(builder);
      this.tripProfileCompleteEvent = EventProperty.Builder.getTripProfileCompleteEvent(builder);
      this.hardEvents = EventProperty.Builder.getHardEvents(builder);
   }

   /**
    * Compares field by field with null-safe checks. It does not depend on the one-member rule, so
    * it gives a consistent answer for instances built with zero or several members as well.
    */
   @Override
   public boolean equals(Object other) {
      // The same reference is always equal to itself, which skips all forty-two field checks.
      if (this == other) {
         return true;
      }
      if (other == null) {
         return false;
      }
      // Because the class is final, the instanceof test accepts only genuine EventProperty
      // objects, so the cast below cannot fail.
      if (!(other instanceof EventProperty)) {
         return false;
      }
      // Each field pair matches when both references are identical, both null included, or when
      // this side is non-null and its own equals accepts the other side. A null here against a
      // non-null there fails both tests and returns false without calling equals. The && chain
      // stops at the first mismatch. Example: two instances that each hold only an equal
      // VisitEvent pass forty-one null==null checks, and only the visitEvent pair is compared
      // through VisitEvent.equals.
      EventProperty that = (EventProperty) other;
      return (this.locationEvent == that.locationEvent || (this.locationEvent != null && this.locationEvent.equals(that.locationEvent)))
            && (this.slcEvent == that.slcEvent || (this.slcEvent != null && this.slcEvent.equals(that.slcEvent)))
            && (this.stoppedStateEvent == that.stoppedStateEvent || (this.stoppedStateEvent != null && this.stoppedStateEvent.equals(that.stoppedStateEvent)))
            && (this.unknownStateEvent == that.unknownStateEvent || (this.unknownStateEvent != null && this.unknownStateEvent.equals(that.unknownStateEvent)))
            && (this.stationaryStateEvent == that.stationaryStateEvent || (this.stationaryStateEvent != null && this.stationaryStateEvent.equals(that.stationaryStateEvent)))
            && (this.unconfirmedMovingStateEvent == that.unconfirmedMovingStateEvent || (this.unconfirmedMovingStateEvent != null && this.unconfirmedMovingStateEvent.equals(that.unconfirmedMovingStateEvent)))
            && (this.movingStateEvent == that.movingStateEvent || (this.movingStateEvent != null && this.movingStateEvent.equals(that.movingStateEvent)))
            && (this.forcedMovingStateEvent == that.forcedMovingStateEvent || (this.forcedMovingStateEvent != null && this.forcedMovingStateEvent.equals(that.forcedMovingStateEvent)))
            && (this.geofenceEvent == that.geofenceEvent || (this.geofenceEvent != null && this.geofenceEvent.equals(that.geofenceEvent)))
            && (this.foregroundEvent == that.foregroundEvent || (this.foregroundEvent != null && this.foregroundEvent.equals(that.foregroundEvent)))
            && (this.backgroundEvent == that.backgroundEvent || (this.backgroundEvent != null && this.backgroundEvent.equals(that.backgroundEvent)))
            && (this.visitEvent == that.visitEvent || (this.visitEvent != null && this.visitEvent.equals(that.visitEvent)))
            && (this.exceptionEvent == that.exceptionEvent || (this.exceptionEvent != null && this.exceptionEvent.equals(that.exceptionEvent)))
            && (this.timezoneChangeEvent == that.timezoneChangeEvent || (this.timezoneChangeEvent != null && this.timezoneChangeEvent.equals(that.timezoneChangeEvent)))
            && (this.sensorDataEvent == that.sensorDataEvent || (this.sensorDataEvent != null && this.sensorDataEvent.equals(that.sensorDataEvent)))
            && (this.batteryEvent == that.batteryEvent || (this.batteryEvent != null && this.batteryEvent.equals(that.batteryEvent)))
            && (this.callEvent == that.callEvent || (this.callEvent != null && this.callEvent.equals(that.callEvent)))
            && (this.screenEvent == that.screenEvent || (this.screenEvent != null && this.screenEvent.equals(that.screenEvent)))
            && (this.sdkStartedEvent == that.sdkStartedEvent || (this.sdkStartedEvent != null && this.sdkStartedEvent.equals(that.sdkStartedEvent)))
            && (this.sdkStoppedEvent == that.sdkStoppedEvent || (this.sdkStoppedEvent != null && this.sdkStoppedEvent.equals(that.sdkStoppedEvent)))
            && (this.locationPermissionEvent == that.locationPermissionEvent || (this.locationPermissionEvent != null && this.locationPermissionEvent.equals(that.locationPermissionEvent)))
            && (this.motionActivityEvent == that.motionActivityEvent || (this.motionActivityEvent != null && this.motionActivityEvent.equals(that.motionActivityEvent)))
            && (this.bootCompleteEvent == that.bootCompleteEvent || (this.bootCompleteEvent != null && this.bootCompleteEvent.equals(that.bootCompleteEvent)))
            && (this.crashEvent == that.crashEvent || (this.crashEvent != null && this.crashEvent.equals(that.crashEvent)))
            && (this.offTheGridEvent == that.offTheGridEvent || (this.offTheGridEvent != null && this.offTheGridEvent.equals(that.offTheGridEvent)))
            && (this.sdkInitializedEvent == that.sdkInitializedEvent || (this.sdkInitializedEvent != null && this.sdkInitializedEvent.equals(that.sdkInitializedEvent)))
            && (this.rawLocationEvent == that.rawLocationEvent || (this.rawLocationEvent != null && this.rawLocationEvent.equals(that.rawLocationEvent)))
            && (this.deviceInfoChangeEvent == that.deviceInfoChangeEvent || (this.deviceInfoChangeEvent != null && this.deviceInfoChangeEvent.equals(that.deviceInfoChangeEvent)))
            && (this.metadataEvent == that.metadataEvent || (this.metadataEvent != null && this.metadataEvent.equals(that.metadataEvent)))
            && (this.unconfirmedStationaryStateEvent == that.unconfirmedStationaryStateEvent || (this.unconfirmedStationaryStateEvent != null && this.unconfirmedStationaryStateEvent.equals(that.unconfirmedStationaryStateEvent)))
            && (this.geofencelessStationaryStateEvent == that.geofencelessStationaryStateEvent || (this.geofencelessStationaryStateEvent != null && this.geofencelessStationaryStateEvent.equals(that.geofencelessStationaryStateEvent)))
            && (this.activityTransitionEvent == that.activityTransitionEvent || (this.activityTransitionEvent != null && this.activityTransitionEvent.equals(that.activityTransitionEvent)))
            && (this.powerInfoChangeEvent == that.powerInfoChangeEvent || (this.powerInfoChangeEvent != null && this.powerInfoChangeEvent.equals(that.powerInfoChangeEvent)))
            && (this.locationModeChangeEvent == that.locationModeChangeEvent || (this.locationModeChangeEvent != null && this.locationModeChangeEvent.equals(that.locationModeChangeEvent)))
            && (this.heartbeatEvent == that.heartbeatEvent || (this.heartbeatEvent != null && this.heartbeatEvent.equals(that.heartbeatEvent)))
            && (this.tripMetadataEvent == that.tripMetadataEvent || (this.tripMetadataEvent != null && this.tripMetadataEvent.equals(that.tripMetadataEvent)))
            && (this.activityRecognitionPermissionEvent == that.activityRecognitionPermissionEvent || (this.activityRecognitionPermissionEvent != null && this.activityRecognitionPermissionEvent.equals(that.activityRecognitionPermissionEvent)))
            && (this.appConfigChangeEvent == that.appConfigChangeEvent || (this.appConfigChangeEvent != null && this.appConfigChangeEvent.equals(that.appConfigChangeEvent)))
            && (this.hardEvent == that.hardEvent || (this.hardEvent != null && this.hardEvent.equals(that.hardEvent)))
            && (this.tripProfileEvent == that.tripProfileEvent || (this.tripProfileEvent != null && this.tripProfileEvent.equals(that.tripProfileEvent)))
            && (this.tripProfileCompleteEvent == that.tripProfileCompleteEvent || (this.tripProfileCompleteEvent != null && this.tripProfileCompleteEvent.equals(that.tripProfileCompleteEvent)))
            && (this.hardEvents == that.hardEvents || (this.hardEvents != null && this.hardEvents.equals(that.hardEvents)));
   }

   // FNV-1a style hash over all fields
   @Override
   public int hashCode() {
      // Starts from 16777619. For each field in member-number order it XORs in that field's hash,
      // or 0 when the field is null, and then multiplies by -2128831035. Equal instances, whose
      // fields are pairwise equal, get the same result as long as each event type's hashCode
      // agrees with its own equals.
      int code = 16777619;
      // A null field adds 0 to the XOR but still goes through the multiply, so each field's
      // position in the sequence affects the result. The same nested hash stored in a different
      // field is mixed in at a different step.
      code ^= this.locationEvent == null ? 0 : this.locationEvent.hashCode();
      // The int product wraps on overflow without error, as Java defines for two's-complement int
      // arithmetic. The multiply after each XOR spreads the bits before the next field is mixed
      // in.
      code *= -2128831035;
      code ^= this.slcEvent == null ? 0 : this.slcEvent.hashCode();
      code *= -2128831035;
      code ^= this.stoppedStateEvent == null ? 0 : this.stoppedStateEvent.hashCode();
      code *= -2128831035;
      code ^= this.unknownStateEvent == null ? 0 : this.unknownStateEvent.hashCode();
      code *= -2128831035;
      code ^= this.stationaryStateEvent == null ? 0 : this.stationaryStateEvent.hashCode();
      code *= -2128831035;
      code ^= this.unconfirmedMovingStateEvent == null ? 0 : this.unconfirmedMovingStateEvent.hashCode();
      code *= -2128831035;
      code ^= this.movingStateEvent == null ? 0 : this.movingStateEvent.hashCode();
      code *= -2128831035;
      code ^= this.forcedMovingStateEvent == null ? 0 : this.forcedMovingStateEvent.hashCode();
      code *= -2128831035;
      code ^= this.geofenceEvent == null ? 0 : this.geofenceEvent.hashCode();
      code *= -2128831035;
      code ^= this.foregroundEvent == null ? 0 : this.foregroundEvent.hashCode();
      code *= -2128831035;
      code ^= this.backgroundEvent == null ? 0 : this.backgroundEvent.hashCode();
      code *= -2128831035;
      // Example: with only visitEvent set, the first eleven rounds XOR 0 and only multiply, so the
      // value reaching this line depends only on the constants. visitEvent's hash is mixed in
      // here, and thirty more multiply rounds follow for the remaining null fields.
      code ^= this.visitEvent == null ? 0 : this.visitEvent.hashCode();
      code *= -2128831035;
      code ^= this.exceptionEvent == null ? 0 : this.exceptionEvent.hashCode();
      code *= -2128831035;
      code ^= this.timezoneChangeEvent == null ? 0 : this.timezoneChangeEvent.hashCode();
      code *= -2128831035;
      code ^= this.sensorDataEvent == null ? 0 : this.sensorDataEvent.hashCode();
      code *= -2128831035;
      code ^= this.batteryEvent == null ? 0 : this.batteryEvent.hashCode();
      code *= -2128831035;
      code ^= this.callEvent == null ? 0 : this.callEvent.hashCode();
      code *= -2128831035;
      code ^= this.screenEvent == null ? 0 : this.screenEvent.hashCode();
      code *= -2128831035;
      code ^= this.sdkStartedEvent == null ? 0 : this.sdkStartedEvent.hashCode();
      code *= -2128831035;
      code ^= this.sdkStoppedEvent == null ? 0 : this.sdkStoppedEvent.hashCode();
      code *= -2128831035;
      code ^= this.locationPermissionEvent == null ? 0 : this.locationPermissionEvent.hashCode();
      code *= -2128831035;
      code ^= this.motionActivityEvent == null ? 0 : this.motionActivityEvent.hashCode();
      code *= -2128831035;
      code ^= this.bootCompleteEvent == null ? 0 : this.bootCompleteEvent.hashCode();
      code *= -2128831035;
      code ^= this.crashEvent == null ? 0 : this.crashEvent.hashCode();
      code *= -2128831035;
      code ^= this.offTheGridEvent == null ? 0 : this.offTheGridEvent.hashCode();
      code *= -2128831035;
      code ^= this.sdkInitializedEvent == null ? 0 : this.sdkInitializedEvent.hashCode();
      code *= -2128831035;
      code ^= this.rawLocationEvent == null ? 0 : this.rawLocationEvent.hashCode();
      code *= -2128831035;
      code ^= this.deviceInfoChangeEvent == null ? 0 : this.deviceInfoChangeEvent.hashCode();
      code *= -2128831035;
      code ^= this.metadataEvent == null ? 0 : this.metadataEvent.hashCode();
      code *= -2128831035;
      code ^= this.unconfirmedStationaryStateEvent == null ? 0 : this.unconfirmedStationaryStateEvent.hashCode();
      code *= -2128831035;
      code ^= this.geofencelessStationaryStateEvent == null ? 0 : this.geofencelessStationaryStateEvent.hashCode();
      code *= -2128831035;
      code ^= this.activityTransitionEvent == null ? 0 : this.activityTransitionEvent.hashCode();
      code *= -2128831035;
      code ^= this.powerInfoChangeEvent == null ? 0 : this.powerInfoChangeEvent.hashCode();
      code *= -2128831035;
      code ^= this.locationModeChangeEvent == null ? 0 : this.locationModeChangeEvent.hashCode();
      code *= -2128831035;
      code ^= this.heartbeatEvent == null ? 0 : this.heartbeatEvent.hashCode();
      code *= -2128831035;
      code ^= this.tripMetadataEvent == null ? 0 : this.tripMetadataEvent.hashCode();
      code *= -2128831035;
      code ^= this.activityRecognitionPermissionEvent == null ? 0 : this.activityRecognitionPermissionEvent.hashCode();
      code *= -2128831035;
      code ^= this.appConfigChangeEvent == null ? 0 : this.appConfigChangeEvent.hashCode();
      code *= -2128831035;
      code ^= this.hardEvent == null ? 0 : this.hardEvent.hashCode();
      code *= -2128831035;
      code ^= this.tripProfileEvent == null ? 0 : this.tripProfileEvent.hashCode();
      code *= -2128831035;
      code ^= this.tripProfileCompleteEvent == null ? 0 : this.tripProfileCompleteEvent.hashCode();
      code *= -2128831035;
      code ^= this.hardEvents == null ? 0 : this.hardEvents.hashCode();
      // The multiply also follows the last field, so hardEvents' hash is spread like the others
      // before the value is returned.
      code *= -2128831035;
      return code;
   }

   @Override
   public String toString() {
      // Uses the snake_case names, not the Java field names. String concatenation prints null for
      // each unset field, so a built instance shows one value and forty-one nulls. Nested values
      // appear through their own toString.
      return "EventProperty{location_event=" + this.locationEvent + ", slc_event=" + this.slcEvent + ", stopped_state_event=" + this.stoppedStateEvent + ", unknown_state_event=" + this.unknownStateEvent + ", stationary_state_event=" + this.stationaryStateEvent + ", unconfirmed_moving_state_event=" + this.unconfirmedMovingStateEvent + ", moving_state_event=" + this.movingStateEvent + ", forced_moving_state_event=" + this.forcedMovingStateEvent + ", geofence_event=" + this.geofenceEvent + ", foreground_event=" + this.foregroundEvent + ", background_event=" + this.backgroundEvent + ", visit_event=" + this.visitEvent + ", exception_event=" + this.exceptionEvent + ", timezone_change_event=" + this.timezoneChangeEvent + ", sensor_data_event=" + this.sensorDataEvent + ", battery_event=" + this.batteryEvent + ", call_event=" + this.callEvent + ", screen_event=" + this.screenEvent + ", sdk_started_event=" + this.sdkStartedEvent + ", sdk_stopped_event=" + this.sdkStoppedEvent + ", location_permission_event=" + this.locationPermissionEvent + ", motion_activity_event=" + this.motionActivityEvent + ", boot_complete_event=" + this.bootCompleteEvent + ", crash_event=" + this.crashEvent + ", off_the_grid_event=" + this.offTheGridEvent + ", sdk_initialized_event=" + this.sdkInitializedEvent + ", raw_location_event=" + this.rawLocationEvent + ", device_info_change_event=" + this.deviceInfoChangeEvent + ", metadata_event=" + this.metadataEvent + ", unconfirmed_stationary_state_event=" + this.unconfirmedStationaryStateEvent + ", geofenceless_stationary_state_event=" + this.geofencelessStationaryStateEvent + ", activity_transition_event=" + this.activityTransitionEvent + ", power_info_change_event=" + this.powerInfoChangeEvent + ", location_mode_change_event=" + this.locationModeChangeEvent + ", heartbeat_event=" + this.heartbeatEvent + ", trip_metadata_event=" + this.tripMetadataEvent + ", activity_recognition_permission_event=" + this.activityRecognitionPermissionEvent + ", app_config_change_event=" + this.appConfigChangeEvent + ", hard_event=" + this.hardEvent + ", trip_profile_event=" + this.tripProfileEvent + ", trip_profile_complete_event=" + this.tripProfileCompleteEvent + ", hard_events=" + this.hardEvents + "}";
   }

   /**
    * Converts between EventProperty and a Protocol stream. It keeps no state between calls, and it
    * delegates each nested member to that member type's own static ADAPTER, reading and writing
    * through the same protocol object.
    */
   public static final class EventPropertyAdapter implements Adapter<EventProperty, EventProperty.Builder> {
      @Override
      public EventProperty read(Protocol protocol) throws IOException {
         // A fresh builder for each call, so nothing carries over from a previous read even though
         // the adapter instance is shared.
         EventProperty.Builder builder = new EventProperty.Builder();

         // The loop exits only by returning build()'s result or by an exception. Each pass handles
         // one member and leaves the stream positioned for the next one.
         while(true) {
            FieldMetadata field;
            // A field of type 0 marks the end of the struct
            if ((field = protocol.b()).b != 0) {
               // The switch key c selects the member by the same numbers 1 to 42 that write passes
               // as the first argument to protocol.a. Any other number falls to default and is
               // skipped, so input carrying members unknown to this code still parses.
               switch(field.c) {
               case 1:
                  // A member is taken only when b is 12, the value write emits for every member.
                  // With any other b, the value is passed to ProtocolUtil.skip and the field stays
                  // unset, which can leave the builder empty and make build() throw at the end.
                  if (field.b == 12) {
                     // The nested type's ADAPTER consumes the whole nested struct from the same
                     // protocol, so the stream is positioned after it when the loop asks for the
                     // next member. The cast narrows the adapter's return value to the field's
                     // declared type.
                     builder.setLocationEvent((LocationEvent)LocationEvent.ADAPTER.read(protocol));
                  } else {
                     ProtocolUtil.skip(protocol, field.b);
                  }
                  break;
               case 2:
                  if (field.b == 12) {
                     // If the same number appears twice, the later value overwrites the earlier
                     // one in the builder. Only the last occurrence survives, and the count in
                     // build() still sees one member.
                     builder.setSlcEvent((SignificantLocationChangeEvent)SignificantLocationChangeEvent.ADAPTER.read(protocol));
                  } else {
                     ProtocolUtil.skip(protocol, field.b);
                  }
                  break;
               case 3:
                  if (field.b == 12) {
                     // Two different members in one input each set their own builder field, and
                     // build() then throws IllegalStateException reporting a count of 2. The first
                     // member is not kept in preference to the second.
                     builder.setStoppedStateEvent((StoppedStateEvent)StoppedStateEvent.ADAPTER.read(protocol));
                  } else {
                     ProtocolUtil.skip(protocol, field.b);
                  }
                  break;
               case 4:
                  if (field.b == 12) {
                     builder.setUnknownStateEvent((UnknownStateEvent)UnknownStateEvent.ADAPTER.read(protocol));
                  } else {
                     ProtocolUtil.skip(protocol, field.b);
                  }
                  break;
               case 5:
                  if (field.b == 12) {
                     builder.setStationaryStateEvent((StationaryStateEvent)StationaryStateEvent.ADAPTER.read(protocol));
                  } else {
                     ProtocolUtil.skip(protocol, field.b);
                  }
                  break;
               case 6:
                  if (field.b == 12) {
                     builder.setUnconfirmedMovingStateEvent((UnconfirmedMovingStateEvent)UnconfirmedMovingStateEvent.ADAPTER.read(protocol));
                  } else {
                     ProtocolUtil.skip(protocol, field.b);
                  }
                  break;
               case 7:
                  if (field.b == 12) {
                     builder.setMovingStateEvent((MovingStateEvent)MovingStateEvent.ADAPTER.read(protocol));
                  } else {
                     ProtocolUtil.skip(protocol, field.b);
                  }
                  break;
               case 8:
                  if (field.b == 12) {
                     builder.setForcedMovingStateEvent((ForcedMovingStateEvent)ForcedMovingStateEvent.ADAPTER.read(protocol));
                  } else {
                     ProtocolUtil.skip(protocol, field.b);
                  }
                  break;
               case 9:
                  if (field.b == 12) {
                     builder.setGeofenceEvent((GeofenceEvent)GeofenceEvent.ADAPTER.read(protocol));
                  } else {
                     ProtocolUtil.skip(protocol, field.b);
                  }
                  break;
               // Members do not need to arrive in number order. Each is handled on its own as it
               // appears, so the order write uses is not something read depends on.
               case 10:
                  if (field.b == 12) {
                     builder.setForegroundEvent((ForegroundEvent)ForegroundEvent.ADAPTER.read(protocol));
                  } else {
                     ProtocolUtil.skip(protocol, field.b);
                  }
                  break;
               case 11:
                  if (field.b == 12) {
                     builder.setBackgroundEvent((BackgroundEvent)BackgroundEvent.ADAPTER.read(protocol));
                  } else {
                     ProtocolUtil.skip(protocol, field.b);
                  }
                  break;
               // The case label 12 here is the member number for visitEvent. The inner comparison
               // with 12 is the separate b check that every case shares, not a reference to this
               // member.
               case 12:
                  if (field.b == 12) {
                     builder.setVisitEvent((VisitEvent)VisitEvent.ADAPTER.read(protocol));
                  } else {
                     ProtocolUtil.skip(protocol, field.b);
                  }
                  break;
               case 13:
                  if (field.b == 12) {
                     builder.setExceptionEvent((ExceptionEvent)ExceptionEvent.ADAPTER.read(protocol));
                  } else {
                     ProtocolUtil.skip(protocol, field.b);
                  }
                  break;
               case 14:
                  if (field.b == 12) {
                     builder.setTimezoneChangeEvent((TimezoneChangeEvent)TimezoneChangeEvent.ADAPTER.read(protocol));
                  } else {
                     ProtocolUtil.skip(protocol, field.b);
                  }
                  break;
               case 15:
                  if (field.b == 12) {
                     builder.setSensorDataEvent((SensorDataEvent)SensorDataEvent.ADAPTER.read(protocol));
                  } else {
                     ProtocolUtil.skip(protocol, field.b);
                  }
                  break;
               case 16:
                  if (field.b == 12) {
                     builder.setBatteryEvent((BatteryEvent)BatteryEvent.ADAPTER.read(protocol));
                  } else {
                     ProtocolUtil.skip(protocol, field.b);
                  }
                  break;
               case 17:
                  if (field.b == 12) {
                     builder.setCallEvent((CallEvent)CallEvent.ADAPTER.read(protocol));
                  } else {
                     ProtocolUtil.skip(protocol, field.b);
                  }
                  break;
               case 18:
                  if (field.b == 12) {
                     builder.setScreenEvent((ScreenEvent)ScreenEvent.ADAPTER.read(protocol));
                  } else {
                     ProtocolUtil.skip(protocol, field.b);
                  }
                  break;
               case 19:
                  if (field.b == 12) {
                     builder.setSdkStartedEvent((SdkStartedEvent)SdkStartedEvent.ADAPTER.read(protocol));
                  } else {
                     ProtocolUtil.skip(protocol, field.b);
                  }
                  break;
               case 20:
                  if (field.b == 12) {
                     builder.setSdkStoppedEvent((SdkStoppedEvent)SdkStoppedEvent.ADAPTER.read(protocol));
                  } else {
                     ProtocolUtil.skip(protocol, field.b);
                  }
                  break;
               case 21:
                  if (field.b == 12) {
                     builder.setLocationPermissionEvent((LocationPermissionEvent)LocationPermissionEvent.ADAPTER.read(protocol));
                  } else {
                     ProtocolUtil.skip(protocol, field.b);
                  }
                  break;
               case 22:
                  if (field.b == 12) {
                     builder.setMotionActivityEvent((MotionActivityEvent)MotionActivityEvent.ADAPTER.read(protocol));
                  } else {
                     ProtocolUtil.skip(protocol, field.b);
                  }
                  break;
               case 23:
                  if (field.b == 12) {
                     builder.setBootCompleteEvent((BootCompleteEvent)BootCompleteEvent.ADAPTER.read(protocol));
                  } else {
                     ProtocolUtil.skip(protocol, field.b);
                  }
                  break;
               case 24:
                  if (field.b == 12) {
                     builder.setCrashEvent((CrashEvent)CrashEvent.ADAPTER.read(protocol));
                  } else {
                     ProtocolUtil.skip(protocol, field.b);
                  }
                  break;
               case 25:
                  if (field.b == 12) {
                     builder.setOffTheGridEvent((OffTheGridEvent)OffTheGridEvent.ADAPTER.read(protocol));
                  } else {
                     ProtocolUtil.skip(protocol, field.b);
                  }
                  break;
               case 26:
                  if (field.b == 12) {
                     builder.setSdkInitializedEvent((SdkInitializedEvent)SdkInitializedEvent.ADAPTER.read(protocol));
                  } else {
                     ProtocolUtil.skip(protocol, field.b);
                  }
                  break;
               case 27:
                  if (field.b == 12) {
                     builder.setRawLocationEvent((RawLocationEvent)RawLocationEvent.ADAPTER.read(protocol));
                  } else {
                     ProtocolUtil.skip(protocol, field.b);
                  }
                  break;
               case 28:
                  if (field.b == 12) {
                     builder.setDeviceInfoChangeEvent((DeviceInfoChangeEvent)DeviceInfoChangeEvent.ADAPTER.read(protocol));
                  } else {
                     ProtocolUtil.skip(protocol, field.b);
                  }
                  break;
               case 29:
                  if (field.b == 12) {
                     builder.setMetadataEvent((MetadataEvent)MetadataEvent.ADAPTER.read(protocol));
                  } else {
                     ProtocolUtil.skip(protocol, field.b);
                  }
                  break;
               case 30:
                  if (field.b == 12) {
                     builder.setUnconfirmedStationaryStateEvent((UnconfirmedStationaryStateEvent)UnconfirmedStationaryStateEvent.ADAPTER.read(protocol));
                  } else {
                     ProtocolUtil.skip(protocol, field.b);
                  }
                  break;
               case 31:
                  if (field.b == 12) {
                     builder.setGeofencelessStationaryStateEvent((GeofencelessStationaryStateEvent)GeofencelessStationaryStateEvent.ADAPTER.read(protocol));
                  } else {
                     ProtocolUtil.skip(protocol, field.b);
                  }
                  break;
               case 32:
                  if (field.b == 12) {
                     builder.setActivityTransitionEvent((ActivityTransitionEvent)ActivityTransitionEvent.ADAPTER.read(protocol));
                  } else {
                     ProtocolUtil.skip(protocol, field.b);
                  }
                  break;
               case 33:
                  if (field.b == 12) {
                     builder.setPowerInfoChangeEvent((PowerInfoChangeEvent)PowerInfoChangeEvent.ADAPTER.read(protocol));
                  } else {
                     ProtocolUtil.skip(protocol, field.b);
                  }
                  break;
               case 34:
                  if (field.b == 12) {
                     builder.setLocationModeChangeEvent((LocationModeChangeEvent)LocationModeChangeEvent.ADAPTER.read(protocol));
                  } else {
                     ProtocolUtil.skip(protocol, field.b);
                  }
                  break;
               case 35:
                  if (field.b == 12) {
                     builder.setHeartbeatEvent((HeartbeatEvent)HeartbeatEvent.ADAPTER.read(protocol));
                  } else {
                     ProtocolUtil.skip(protocol, field.b);
                  }
                  break;
               case 36:
                  if (field.b == 12) {
                     builder.setTripMetadataEvent((TripMetadataEvent)TripMetadataEvent.ADAPTER.read(protocol));
                  } else {
                     ProtocolUtil.skip(protocol, field.b);
                  }
                  break;
               case 37:
                  if (field.b == 12) {
                     builder.setActivityRecognitionPermissionEvent((ActivityRecognitionPermissionEvent)ActivityRecognitionPermissionEvent.ADAPTER.read(protocol));
                  } else {
                     ProtocolUtil.skip(protocol, field.b);
                  }
                  break;
               case 38:
                  if (field.b == 12) {
                     builder.setAppConfigChangeEvent((AppConfigChangeEvent)AppConfigChangeEvent.ADAPTER.read(protocol));
                  } else {
                     ProtocolUtil.skip(protocol, field.b);
                  }
                  break;
               case 39:
                  if (field.b == 12) {
                     // Member 39 is read with HardEvent2's adapter into hardEvent, while member 42
                     // uses HardEvents' adapter into hardEvents. Swapping these adapters would
                     // make the casts fail at run time.
                     builder.setHardEvent((HardEvent2)HardEvent2.ADAPTER.read(protocol));
                  } else {
                     ProtocolUtil.skip(protocol, field.b);
                  }
                  break;
               case 40:
                  if (field.b == 12) {
                     builder.setTripProfileEvent((TripProfileEvent)TripProfileEvent.ADAPTER.read(protocol));
                  } else {
                     ProtocolUtil.skip(protocol, field.b);
                  }
                  break;
               case 41:
                  if (field.b == 12) {
                     builder.setTripProfileCompleteEvent((TripProfileCompleteEvent)TripProfileCompleteEvent.ADAPTER.read(protocol));
                  } else {
                     ProtocolUtil.skip(protocol, field.b);
                  }
                  break;
               case 42:
                  if (field.b == 12) {
                     builder.setHardEvents((HardEvents)HardEvents.ADAPTER.read(protocol));
                  } else {
                     ProtocolUtil.skip(protocol, field.b);
                  }
                  break;
               // Unknown member numbers are consumed with ProtocolUtil.skip rather than rejected,
               // so the loop continues with the next member instead of stopping or throwing.
               default:
                  ProtocolUtil.skip(protocol, field.b);
               }
            } else {
               // End of struct: build() enforces the one-member rule here. An input with no
               // recognised member, or whose only member failed the b check, gives a count of 0
               // and an IllegalStateException.
               return builder.build();
            }
         }
      }

      /**
       * Emits members in ascending number from 1 to 42 and skips null members entirely, so an
       * instance made by build() produces exactly one member. write does not check the count
       * itself; an instance built directly through the constructor with several members is written
       * out in full and would then fail in build() when read back.
       */
      @Override
      public void write(Protocol protocol, EventProperty struct) throws IOException {
         if (struct.locationEvent != null) {
            // The number and the 12 passed here must match the case label and the b check in read;
            // otherwise read would send this member to skip or into the wrong field.
            protocol.a(1, (byte)12);
            // The nested write goes into the same protocol straight after protocol.a, so these two
            // calls must stay in this order for read to find the nested struct where it expects
            // it.
            LocationEvent.ADAPTER.write(protocol, struct.locationEvent);
         }

         if (struct.slcEvent != null) {
            protocol.a(2, (byte)12);
            SignificantLocationChangeEvent.ADAPTER.write(protocol, struct.slcEvent);
         }

         if (struct.stoppedStateEvent != null) {
            protocol.a(3, (byte)12);
            StoppedStateEvent.ADAPTER.write(protocol, struct.stoppedStateEvent);
         }

         if (struct.unknownStateEvent != null) {
            protocol.a(4, (byte)12);
            UnknownStateEvent.ADAPTER.write(protocol, struct.unknownStateEvent);
         }

         if (struct.stationaryStateEvent != null) {
            protocol.a(5, (byte)12);
            StationaryStateEvent.ADAPTER.write(protocol, struct.stationaryStateEvent);
         }

         if (struct.unconfirmedMovingStateEvent != null) {
            protocol.a(6, (byte)12);
            UnconfirmedMovingStateEvent.ADAPTER.write(protocol, struct.unconfirmedMovingStateEvent);
         }

         if (struct.movingStateEvent != null) {
            protocol.a(7, (byte)12);
            MovingStateEvent.ADAPTER.write(protocol, struct.movingStateEvent);
         }

         if (struct.forcedMovingStateEvent != null) {
            protocol.a(8, (byte)12);
            ForcedMovingStateEvent.ADAPTER.write(protocol, struct.forcedMovingStateEvent);
         }

         if (struct.geofenceEvent != null) {
            protocol.a(9, (byte)12);
            GeofenceEvent.ADAPTER.write(protocol, struct.geofenceEvent);
         }

         if (struct.foregroundEvent != null) {
            protocol.a(10, (byte)12);
            ForegroundEvent.ADAPTER.write(protocol, struct.foregroundEvent);
         }

         if (struct.backgroundEvent != null) {
            protocol.a(11, (byte)12);
            BackgroundEvent.ADAPTER.write(protocol, struct.backgroundEvent);
         }

         // Member 12 is written under the same number that read's case 12 handles; member numbers
         // and case labels line up one to one across the two methods.
         if (struct.visitEvent != null) {
            protocol.a(12, (byte)12);
            VisitEvent.ADAPTER.write(protocol, struct.visitEvent);
         }

         if (struct.exceptionEvent != null) {
            protocol.a(13, (byte)12);
            ExceptionEvent.ADAPTER.write(protocol, struct.exceptionEvent);
         }

         if (struct.timezoneChangeEvent != null) {
            protocol.a(14, (byte)12);
            TimezoneChangeEvent.ADAPTER.write(protocol, struct.timezoneChangeEvent);
         }

         if (struct.sensorDataEvent != null) {
            protocol.a(15, (byte)12);
            SensorDataEvent.ADAPTER.write(protocol, struct.sensorDataEvent);
         }

         if (struct.batteryEvent != null) {
            protocol.a(16, (byte)12);
            BatteryEvent.ADAPTER.write(protocol, struct.batteryEvent);
         }

         if (struct.callEvent != null) {
            protocol.a(17, (byte)12);
            CallEvent.ADAPTER.write(protocol, struct.callEvent);
         }

         if (struct.screenEvent != null) {
            protocol.a(18, (byte)12);
            ScreenEvent.ADAPTER.write(protocol, struct.screenEvent);
         }

         if (struct.sdkStartedEvent != null) {
            protocol.a(19, (byte)12);
            SdkStartedEvent.ADAPTER.write(protocol, struct.sdkStartedEvent);
         }

         if (struct.sdkStoppedEvent != null) {
            protocol.a(20, (byte)12);
            SdkStoppedEvent.ADAPTER.write(protocol, struct.sdkStoppedEvent);
         }

         if (struct.locationPermissionEvent != null) {
            protocol.a(21, (byte)12);
            LocationPermissionEvent.ADAPTER.write(protocol, struct.locationPermissionEvent);
         }

         if (struct.motionActivityEvent != null) {
            protocol.a(22, (byte)12);
            MotionActivityEvent.ADAPTER.write(protocol, struct.motionActivityEvent);
         }

         if (struct.bootCompleteEvent != null) {
            protocol.a(23, (byte)12);
            BootCompleteEvent.ADAPTER.write(protocol, struct.bootCompleteEvent);
         }

         if (struct.crashEvent != null) {
            protocol.a(24, (byte)12);
            CrashEvent.ADAPTER.write(protocol, struct.crashEvent);
         }

         if (struct.offTheGridEvent != null) {
            protocol.a(25, (byte)12);
            OffTheGridEvent.ADAPTER.write(protocol, struct.offTheGridEvent);
         }

         if (struct.sdkInitializedEvent != null) {
            protocol.a(26, (byte)12);
            SdkInitializedEvent.ADAPTER.write(protocol, struct.sdkInitializedEvent);
         }

         if (struct.rawLocationEvent != null) {
            protocol.a(27, (byte)12);
            RawLocationEvent.ADAPTER.write(protocol, struct.rawLocationEvent);
         }

         if (struct.deviceInfoChangeEvent != null) {
            protocol.a(28, (byte)12);
            DeviceInfoChangeEvent.ADAPTER.write(protocol, struct.deviceInfoChangeEvent);
         }

         if (struct.metadataEvent != null) {
            protocol.a(29, (byte)12);
            MetadataEvent.ADAPTER.write(protocol, struct.metadataEvent);
         }

         if (struct.unconfirmedStationaryStateEvent != null) {
            protocol.a(30, (byte)12);
            UnconfirmedStationaryStateEvent.ADAPTER.write(protocol, struct.unconfirmedStationaryStateEvent);
         }

         if (struct.geofencelessStationaryStateEvent != null) {
            protocol.a(31, (byte)12);
            GeofencelessStationaryStateEvent.ADAPTER.write(protocol, struct.geofencelessStationaryStateEvent);
         }

         if (struct.activityTransitionEvent != null) {
            protocol.a(32, (byte)12);
            ActivityTransitionEvent.ADAPTER.write(protocol, struct.activityTransitionEvent);
         }

         if (struct.powerInfoChangeEvent != null) {
            protocol.a(33, (byte)12);
            PowerInfoChangeEvent.ADAPTER.write(protocol, struct.powerInfoChangeEvent);
         }

         if (struct.locationModeChangeEvent != null) {
            protocol.a(34, (byte)12);
            LocationModeChangeEvent.ADAPTER.write(protocol, struct.locationModeChangeEvent);
         }

         if (struct.heartbeatEvent != null) {
            protocol.a(35, (byte)12);
            HeartbeatEvent.ADAPTER.write(protocol, struct.heartbeatEvent);
         }

         if (struct.tripMetadataEvent != null) {
            protocol.a(36, (byte)12);
            TripMetadataEvent.ADAPTER.write(protocol, struct.tripMetadataEvent);
         }

         if (struct.activityRecognitionPermissionEvent != null) {
            protocol.a(37, (byte)12);
            ActivityRecognitionPermissionEvent.ADAPTER.write(protocol, struct.activityRecognitionPermissionEvent);
         }

         if (struct.appConfigChangeEvent != null) {
            protocol.a(38, (byte)12);
            AppConfigChangeEvent.ADAPTER.write(protocol, struct.appConfigChangeEvent);
         }

         // hardEvent is written with HardEvent2's adapter under number 39, matching read's case
         // 39.
         if (struct.hardEvent != null) {
            protocol.a(39, (byte)12);
            HardEvent2.ADAPTER.write(protocol, struct.hardEvent);
         }

         if (struct.tripProfileEvent != null) {
            protocol.a(40, (byte)12);
            TripProfileEvent.ADAPTER.write(protocol, struct.tripProfileEvent);
         }

         if (struct.tripProfileCompleteEvent != null) {
            protocol.a(41, (byte)12);
            TripProfileCompleteEvent.ADAPTER.write(protocol, struct.tripProfileCompleteEvent);
         }

         // Last member block. New members need their own block with a fresh number, placed before
         // the closing call below.
         if (struct.hardEvents != null) {
            protocol.a(42, (byte)12);
            HardEvents.ADAPTER.write(protocol, struct.hardEvents);
         }

         // Called once after all member blocks, whatever was written, including when every field
         // is null. It must stay after the last block when members are added.
         protocol.a();
      }
   }

   /**
    * Mutable collector for the members. Its fields are public and nullable, so both the adapter
    * and other callers can fill them, and nothing is checked until build().
    */
   public static final class Builder {
      /**
       * Same forty-two members in the same order as the outer class; the static getters at the end
       * of this class read these fields for the EventProperty constructor.
       */
      @Nullable
      public LocationEvent locationEvent;
      @Nullable
      public SignificantLocationChangeEvent slcEvent;
      @Nullable
      public StoppedStateEvent stoppedStateEvent;
      @Nullable
      public UnknownStateEvent unknownStateEvent;
      @Nullable
      public StationaryStateEvent stationaryStateEvent;
      @Nullable
      public UnconfirmedMovingStateEvent unconfirmedMovingStateEvent;
      @Nullable
      public MovingStateEvent movingStateEvent;
      @Nullable
      public ForcedMovingStateEvent forcedMovingStateEvent;
      @Nullable
      public GeofenceEvent geofenceEvent;
      @Nullable
      public ForegroundEvent foregroundEvent;
      @Nullable
      public BackgroundEvent backgroundEvent;
      @Nullable
      public VisitEvent visitEvent;
      @Nullable
      public ExceptionEvent exceptionEvent;
      @Nullable
      public TimezoneChangeEvent timezoneChangeEvent;
      @Nullable
      public SensorDataEvent sensorDataEvent;
      @Nullable
      public BatteryEvent batteryEvent;
      @Nullable
      public CallEvent callEvent;
      @Nullable
      public ScreenEvent screenEvent;
      @Nullable
      public SdkStartedEvent sdkStartedEvent;
      @Nullable
      public SdkStoppedEvent sdkStoppedEvent;
      @Nullable
      public LocationPermissionEvent locationPermissionEvent;
      @Nullable
      public MotionActivityEvent motionActivityEvent;
      @Nullable
      public BootCompleteEvent bootCompleteEvent;
      @Nullable
      public CrashEvent crashEvent;
      @Nullable
      public OffTheGridEvent offTheGridEvent;
      @Nullable
      public SdkInitializedEvent sdkInitializedEvent;
      @Nullable
      public RawLocationEvent rawLocationEvent;
      @Nullable
      public DeviceInfoChangeEvent deviceInfoChangeEvent;
      @Nullable
      public MetadataEvent metadataEvent;
      @Nullable
      public UnconfirmedStationaryStateEvent unconfirmedStationaryStateEvent;
      @Nullable
      public GeofencelessStationaryStateEvent geofencelessStationaryStateEvent;
      @Nullable
      public ActivityTransitionEvent activityTransitionEvent;
      @Nullable
      public PowerInfoChangeEvent powerInfoChangeEvent;
      @Nullable
      public LocationModeChangeEvent locationModeChangeEvent;
      @Nullable
      public HeartbeatEvent heartbeatEvent;
      @Nullable
      public TripMetadataEvent tripMetadataEvent;
      @Nullable
      public ActivityRecognitionPermissionEvent activityRecognitionPermissionEvent;
      @Nullable
      public AppConfigChangeEvent appConfigChangeEvent;
      @Nullable
      public HardEvent2 hardEvent;
      @Nullable
      public TripProfileEvent tripProfileEvent;
      @Nullable
      public TripProfileCompleteEvent tripProfileCompleteEvent;
      @Nullable
      public HardEvents hardEvents;

      /**
       * Each setter stores the reference exactly as given, null included, and returns this for
       * chaining. Passing null is how a member is cleared. Setting a second member does not clear
       * the first one, so the mistake only surfaces when build() counts.
       */
      public Builder setLocationEvent(@Nullable LocationEvent locationEvent) {
         this.locationEvent = locationEvent;
         return this;
      }

      /**
       * Calling a setter again replaces the earlier value: after setSlcEvent(a).setSlcEvent(b)
       * only b remains, and build() counts one member.
       */
      public Builder setSlcEvent(@Nullable SignificantLocationChangeEvent slcEvent) {
         this.slcEvent = slcEvent;
         return this;
      }

      public Builder setStoppedStateEvent(@Nullable StoppedStateEvent stoppedStateEvent) {
         this.stoppedStateEvent = stoppedStateEvent;
         return this;
      }

      public Builder setUnknownStateEvent(@Nullable UnknownStateEvent unknownStateEvent) {
         this.unknownStateEvent = unknownStateEvent;
         return this;
      }

      public Builder setStationaryStateEvent(@Nullable StationaryStateEvent stationaryStateEvent) {
         this.stationaryStateEvent = stationaryStateEvent;
         return this;
      }

      public Builder setUnconfirmedMovingStateEvent(@Nullable UnconfirmedMovingStateEvent unconfirmedMovingStateEvent) {
         this.unconfirmedMovingStateEvent = unconfirmedMovingStateEvent;
         return this;
      }

      public Builder setMovingStateEvent(@Nullable MovingStateEvent movingStateEvent) {
         this.movingStateEvent = movingStateEvent;
         return this;
      }

      public Builder setForcedMovingStateEvent(@Nullable ForcedMovingStateEvent forcedMovingStateEvent) {
         this.forcedMovingStateEvent = forcedMovingStateEvent;
         return this;
      }

      public Builder setGeofenceEvent(@Nullable GeofenceEvent geofenceEvent) {
         this.geofenceEvent = geofenceEvent;
         return this;
      }

      public Builder setForegroundEvent(@Nullable ForegroundEvent foregroundEvent) {
         this.foregroundEvent = foregroundEvent;
         return this;
      }

      public Builder setBackgroundEvent(@Nullable BackgroundEvent backgroundEvent) {
         this.backgroundEvent = backgroundEvent;
         return this;
      }

      public Builder setVisitEvent(@Nullable VisitEvent visitEvent) {
         this.visitEvent = visitEvent;
         return this;
      }

      public Builder setExceptionEvent(@Nullable ExceptionEvent exceptionEvent) {
         this.exceptionEvent = exceptionEvent;
         return this;
      }

      public Builder setTimezoneChangeEvent(@Nullable TimezoneChangeEvent timezoneChangeEvent) {
         this.timezoneChangeEvent = timezoneChangeEvent;
         return this;
      }

      public Builder setSensorDataEvent(@Nullable SensorDataEvent sensorDataEvent) {
         this.sensorDataEvent = sensorDataEvent;
         return this;
      }

      public Builder setBatteryEvent(@Nullable BatteryEvent batteryEvent) {
         this.batteryEvent = batteryEvent;
         return this;
      }

      public Builder setCallEvent(@Nullable CallEvent callEvent) {
         this.callEvent = callEvent;
         return this;
      }

      public Builder setScreenEvent(@Nullable ScreenEvent screenEvent) {
         this.screenEvent = screenEvent;
         return this;
      }

      public Builder setSdkStartedEvent(@Nullable SdkStartedEvent sdkStartedEvent) {
         this.sdkStartedEvent = sdkStartedEvent;
         return this;
      }

      public Builder setSdkStoppedEvent(@Nullable SdkStoppedEvent sdkStoppedEvent) {
         this.sdkStoppedEvent = sdkStoppedEvent;
         return this;
      }

      public Builder setLocationPermissionEvent(@Nullable LocationPermissionEvent locationPermissionEvent) {
         this.locationPermissionEvent = locationPermissionEvent;
         return this;
      }

      public Builder setMotionActivityEvent(@Nullable MotionActivityEvent motionActivityEvent) {
         this.motionActivityEvent = motionActivityEvent;
         return this;
      }

      public Builder setBootCompleteEvent(@Nullable BootCompleteEvent bootCompleteEvent) {
         this.bootCompleteEvent = bootCompleteEvent;
         return this;
      }

      public Builder setCrashEvent(@Nullable CrashEvent crashEvent) {
         this.crashEvent = crashEvent;
         return this;
      }

      public Builder setOffTheGridEvent(@Nullable OffTheGridEvent offTheGridEvent) {
         this.offTheGridEvent = offTheGridEvent;
         return this;
      }

      public Builder setSdkInitializedEvent(@Nullable SdkInitializedEvent sdkInitializedEvent) {
         this.sdkInitializedEvent = sdkInitializedEvent;
         return this;
      }

      public Builder setRawLocationEvent(@Nullable RawLocationEvent rawLocationEvent) {
         this.rawLocationEvent = rawLocationEvent;
         return this;
      }

      public Builder setDeviceInfoChangeEvent(@Nullable DeviceInfoChangeEvent deviceInfoChangeEvent) {
         this.deviceInfoChangeEvent = deviceInfoChangeEvent;
         return this;
      }

      public Builder setMetadataEvent(@Nullable MetadataEvent metadataEvent) {
         this.metadataEvent = metadataEvent;
         return this;
      }

      public Builder setUnconfirmedStationaryStateEvent(@Nullable UnconfirmedStationaryStateEvent unconfirmedStationaryStateEvent) {
         this.unconfirmedStationaryStateEvent = unconfirmedStationaryStateEvent;
         return this;
      }

      public Builder setGeofencelessStationaryStateEvent(@Nullable GeofencelessStationaryStateEvent geofencelessStationaryStateEvent) {
         this.geofencelessStationaryStateEvent = geofencelessStationaryStateEvent;
         return this;
      }

      public Builder setActivityTransitionEvent(@Nullable ActivityTransitionEvent activityTransitionEvent) {
         this.activityTransitionEvent = activityTransitionEvent;
         return this;
      }

      public Builder setPowerInfoChangeEvent(@Nullable PowerInfoChangeEvent powerInfoChangeEvent) {
         this.powerInfoChangeEvent = powerInfoChangeEvent;
         return this;
      }

      public Builder setLocationModeChangeEvent(@Nullable LocationModeChangeEvent locationModeChangeEvent) {
         this.locationModeChangeEvent = locationModeChangeEvent;
         return this;
      }

      public Builder setHeartbeatEvent(@Nullable HeartbeatEvent heartbeatEvent) {
         this.heartbeatEvent = heartbeatEvent;
         return this;
      }

      public Builder setTripMetadataEvent(@Nullable TripMetadataEvent tripMetadataEvent) {
         this.tripMetadataEvent = tripMetadataEvent;
         return this;
      }

      public Builder setActivityRecognitionPermissionEvent(@Nullable ActivityRecognitionPermissionEvent activityRecognitionPermissionEvent) {
         this.activityRecognitionPermissionEvent = activityRecognitionPermissionEvent;
         return this;
      }

      public Builder setAppConfigChangeEvent(@Nullable AppConfigChangeEvent appConfigChangeEvent) {
         this.appConfigChangeEvent = appConfigChangeEvent;
         return this;
      }

      /**
       * Takes HardEvent2, matching the hardEvent field and member 39. hardEvents has its own
       * setter below with a different type.
       */
      public Builder setHardEvent(@Nullable HardEvent2 hardEvent) {
         this.hardEvent = hardEvent;
         return this;
      }

      public Builder setTripProfileEvent(@Nullable TripProfileEvent tripProfileEvent) {
         this.tripProfileEvent = tripProfileEvent;
         return this;
      }

      public Builder setTripProfileCompleteEvent(@Nullable TripProfileCompleteEvent tripProfileCompleteEvent) {
         this.tripProfileCompleteEvent = tripProfileCompleteEvent;
         return this;
      }

      /**
       * The last setter. Like every setter, it touches only its own field.
       */
      public Builder setHardEvents(@Nullable HardEvents hardEvents) {
         this.hardEvents = hardEvents;
         return this;
      }

      // A union is valid only when exactly one field is set
      public EventProperty build() {
         // Tests all forty-two fields with no early exit, so the count in the error message is the
         // exact number of members set, not just the first one over the limit.
         int count = 0;
         // Example: after setLocationEvent(x) and setBatteryEvent(y), this check and the
         // batteryEvent check each add one, so count ends at 2.
         if (this.locationEvent != null) {
            ++count;
         }

         if (this.slcEvent != null) {
            ++count;
         }

         if (this.stoppedStateEvent != null) {
            ++count;
         }

         if (this.unknownStateEvent != null) {
            ++count;
         }

         if (this.stationaryStateEvent != null) {
            ++count;
         }

         if (this.unconfirmedMovingStateEvent != null) {
            ++count;
         }

         if (this.movingStateEvent != null) {
            ++count;
         }

         if (this.forcedMovingStateEvent != null) {
            ++count;
         }

         if (this.geofenceEvent != null) {
            ++count;
         }

         if (this.foregroundEvent != null) {
            ++count;
         }

         if (this.backgroundEvent != null) {
            ++count;
         }

         if (this.visitEvent != null) {
            ++count;
         }

         if (this.exceptionEvent != null) {
            ++count;
         }

         if (this.timezoneChangeEvent != null) {
            ++count;
         }

         if (this.sensorDataEvent != null) {
            ++count;
         }

         if (this.batteryEvent != null) {
            ++count;
         }

         if (this.callEvent != null) {
            ++count;
         }

         if (this.screenEvent != null) {
            ++count;
         }

         if (this.sdkStartedEvent != null) {
            ++count;
         }

         if (this.sdkStoppedEvent != null) {
            ++count;
         }

         if (this.locationPermissionEvent != null) {
            ++count;
         }

         if (this.motionActivityEvent != null) {
            ++count;
         }

         if (this.bootCompleteEvent != null) {
            ++count;
         }

         if (this.crashEvent != null) {
            ++count;
         }

         if (this.offTheGridEvent != null) {
            ++count;
         }

         if (this.sdkInitializedEvent != null) {
            ++count;
         }

         if (this.rawLocationEvent != null) {
            ++count;
         }

         if (this.deviceInfoChangeEvent != null) {
            ++count;
         }

         if (this.metadataEvent != null) {
            ++count;
         }

         if (this.unconfirmedStationaryStateEvent != null) {
            ++count;
         }

         if (this.geofencelessStationaryStateEvent != null) {
            ++count;
         }

         if (this.activityTransitionEvent != null) {
            ++count;
         }

         if (this.powerInfoChangeEvent != null) {
            ++count;
         }

         if (this.locationModeChangeEvent != null) {
            ++count;
         }

         if (this.heartbeatEvent != null) {
            ++count;
         }

         if (this.tripMetadataEvent != null) {
            ++count;
         }

         if (this.activityRecognitionPermissionEvent != null) {
            ++count;
         }

         if (this.appConfigChangeEvent != null) {
            ++count;
         }

         if (this.hardEvent != null) {
            ++count;
         }

         if (this.tripProfileEvent != null) {
            ++count;
         }

         if (this.tripProfileCompleteEvent != null) {
            ++count;
         }

         if (this.hardEvents != null) {
            ++count;
         }

         // Exactly one member must be set. A count of 0, from an empty builder or from a member
         // set and then cleared with null, or a count of 2 or more throws; the example above gives
         // the message Invalid union; 2 field(s) were set.
         if (count != 1) {
            throw new IllegalStateException("Invalid union; " + count + " field(s) were set");
         } else {
            // The builder keeps its state after building, so it can build again or be changed and
            // built into another instance. Instances that were already built keep the references
            // they captured.
            return new EventProperty(this);
         }
      }

      /**
       * Static accessors that take the builder as an argument. The EventProperty constructor calls
       * one for each field, and each returns the raw field, which is null when unset.
       */
      public static LocationEvent getLocationEvent(EventProperty.Builder x) {
         return x.locationEvent;
      }

      public static SignificantLocationChangeEvent getSlcEvent(EventProperty.Builder x) {
         return x.slcEvent;
      }

      public static StoppedStateEvent getStoppedStateEvent(EventProperty.Builder x) {
         return x.stoppedStateEvent;
      }

      public static UnknownStateEvent getUnknownStateEvent(EventProperty.Builder x) {
         return x.unknownStateEvent;
      }

      public static StationaryStateEvent getStationaryStateEvent(EventProperty.Builder x) {
         return x.stationaryStateEvent;
      }

      public static UnconfirmedMovingStateEvent getUnconfirmedMovingStateEvent(EventProperty.Builder x) {
         return x.unconfirmedMovingStateEvent;
      }

      public static MovingStateEvent getMovingStateEvent(EventProperty.Builder x) {
         return x.movingStateEvent;
      }

      public static ForcedMovingStateEvent getForcedMovingStateEvent(EventProperty.Builder x) {
         return x.forcedMovingStateEvent;
      }

      public static GeofenceEvent getGeofenceEvent(EventProperty.Builder x) {
         return x.geofenceEvent;
      }

      public static ForegroundEvent getForegroundEvent(EventProperty.Builder x) {
         return x.foregroundEvent;
      }

      public static BackgroundEvent getBackgroundEvent(EventProperty.Builder x) {
         return x.backgroundEvent;
      }

      public static VisitEvent getVisitEvent(EventProperty.Builder x) {
         return x.visitEvent;
      }

      public static ExceptionEvent getExceptionEvent(EventProperty.Builder x) {
         return x.exceptionEvent;
      }

      public static TimezoneChangeEvent getTimezoneChangeEvent(EventProperty.Builder x) {
         return x.timezoneChangeEvent;
      }

      public static SensorDataEvent getSensorDataEvent(EventProperty.Builder x) {
         return x.sensorDataEvent;
      }

      public static BatteryEvent getBatteryEvent(EventProperty.Builder x) {
         return x.batteryEvent;
      }

      public static CallEvent getCallEvent(EventProperty.Builder x) {
         return x.callEvent;
      }

      public static ScreenEvent getScreenEvent(EventProperty.Builder x) {
         return x.screenEvent;
      }

      public static SdkStartedEvent getSdkStartedEvent(EventProperty.Builder x) {
         return x.sdkStartedEvent;
      }

      public static SdkStoppedEvent getSdkStoppedEvent(EventProperty.Builder x) {
         return x.sdkStoppedEvent;
      }

      public static LocationPermissionEvent getLocationPermissionEvent(EventProperty.Builder x) {
         return x.locationPermissionEvent;
      }

      public static MotionActivityEvent getMotionActivityEvent(EventProperty.Builder x) {
         return x.motionActivityEvent;
      }

      public static BootCompleteEvent getBootCompleteEvent(EventProperty.Builder x) {
         return x.bootCompleteEvent;
      }

      public static CrashEvent getCrashEvent(EventProperty.Builder x) {
         return x.crashEvent;
      }

      public static OffTheGridEvent getOffTheGridEvent(EventProperty.Builder x) {
         return x.offTheGridEvent;
      }

      public static SdkInitializedEvent getSdkInitializedEvent(EventProperty.Builder x) {
         return x.sdkInitializedEvent;
      }

      public static RawLocationEvent getRawLocationEvent(EventProperty.Builder x) {
         return x.rawLocationEvent;
      }

      public static DeviceInfoChangeEvent getDeviceInfoChangeEvent(EventProperty.Builder x) {
         return x.deviceInfoChangeEvent;
      }

      public static MetadataEvent getMetadataEvent(EventProperty.Builder x) {
         return x.metadataEvent;
      }

      public static UnconfirmedStationaryStateEvent getUnconfirmedStationaryStateEvent(EventProperty.Builder x) {
         return x.unconfirmedStationaryStateEvent;
      }

      public static GeofencelessStationaryStateEvent getGeofencelessStationaryStateEvent(EventProperty.Builder x) {
         return x.geofencelessStationaryStateEvent;
      }

      public static ActivityTransitionEvent getActivityTransitionEvent(EventProperty.Builder x) {
         return x.activityTransitionEvent;
      }

      public static PowerInfoChangeEvent getPowerInfoChangeEvent(EventProperty.Builder x) {
         return x.powerInfoChangeEvent;
      }

      public static LocationModeChangeEvent getLocationModeChangeEvent(EventProperty.Builder x) {
         return x.locationModeChangeEvent;
      }

      public static HeartbeatEvent getHeartbeatEvent(EventProperty.Builder x) {
         return x.heartbeatEvent;
      }

      public static TripMetadataEvent getTripMetadataEvent(EventProperty.Builder x) {
         return x.tripMetadataEvent;
      }

      public static ActivityRecognitionPermissionEvent getActivityRecognitionPermissionEvent(EventProperty.Builder x) {
         return x.activityRecognitionPermissionEvent;
      }

      public static AppConfigChangeEvent getAppConfigChangeEvent(EventProperty.Builder x) {
         return x.appConfigChangeEvent;
      }

      public static HardEvent2 getHardEvent(EventProperty.Builder x) {
         return x.hardEvent;
      }

      public static TripProfileEvent getTripProfileEvent(EventProperty.Builder x) {
         return x.tripProfileEvent;
      }

      public static TripProfileCompleteEvent getTripProfileCompleteEvent(EventProperty.Builder x) {
         return x.tripProfileCompleteEvent;
      }

      /**
       * Feeds the constructor's last assignment. Any getter added for a new member must also be
       * called from the constructor, or that member would be counted in build() but dropped from
       * the instance.
       */
      public static HardEvents getHardEvents(EventProperty.Builder x) {
         return x.hardEvents;
      }
   }
}
