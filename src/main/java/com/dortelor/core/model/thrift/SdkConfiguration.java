/*
 * Holds an immutable record of required flags, a string, byte lists and short quotas, plus
 * optional lists, maps and nested settings, and converts it to and from a Thrift field stream. On
 * read, the Adapter feeds each field to a Builder setter chosen by its field id, and build() then
 * rejects a missing required field before the constructor wraps the collections read-only. On
 * write, the Adapter walks ids 1 to 34 in declaration order and emits the 11 required fields
 * first. equals, hashCode and toString each cover all 34 fields, so a new field has to be added to
 * each of them, to the Builder and to both Adapter methods.
 */
package com.dortelor.core.model.thrift;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dortelor.com.microsoft.thrifty.ThriftException;
import com.dortelor.com.microsoft.thrifty.a_2;
import com.dortelor.com.microsoft.thrifty.b_2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Every field is final, and the list and map fields hold read-only wrappers, so the references an
 * instance holds never change after construction; nested objects and the lists underneath the
 * wrappers are another matter.
 */
public final class SdkConfiguration implements b_2 {
   /**
    * One shared adapter instance serves both reading and writing; the byte argument only selects
    * the Adapter(byte) overload, which forwards to the no-argument constructor.
    */
   public static final a_2<SdkConfiguration, Builder> ADAPTER = new Adapter((byte) 0);
   @NonNull
   public final Boolean logging;
   @NonNull
   public final String killswitch;
   @NonNull
   public final Boolean sensorData;
   @NonNull
   public final Boolean screenEvents;
   @NonNull
   public final Boolean callEvents;
   @NonNull
   public final Boolean bluetoothEvents;
   /**
    * On the wire this is a list whose element type code is 3, one byte per entry; it is stored as
    * an unmodifiable view, so add or remove through this reference throws
    * UnsupportedOperationException.
    */
   @NonNull
   public final List<Byte> wifiEligiblePayloads;
   @NonNull
   public final List<Byte> mobileEligiblePayloads;
   @NonNull
   public final Short wifiQuotaMb;
   @NonNull
   public final Short mobileQuotaMb;
   @NonNull
   public final Short diskQuotaMb;
   /**
    * From here to the last field every value is optional: null means the field never arrived, and
    * the writer then leaves it out instead of writing a default. Keys are single bytes, and the
    * values are nested structs handled by TripConfiguration.ADAPTER.
    */
   @Nullable
   public final Map<Byte, TripConfiguration> tripConfigurations;
   @Nullable
   public final Byte keepAwakeSleepFrequency;
   @Nullable
   public final Byte keepAwakeSleepOffsetHour;
   @Nullable
   public final List<Short> eventsToUpload;
   @Nullable
   public final Boolean runInForeground;
   @Nullable
   public final Boolean metaUserEnabled;
   @Nullable
   public final Boolean allowInaccurateStationaries;
   @Nullable
   public final Short tripTimeout;
   @Nullable
   public final Boolean crashDetectionSpeedCheck;
   /**
    * Elements travel as ints with type code 8 and are turned into providers through
    * LocationProvider.a on read; if that returns null, the whole read fails instead of the one
    * element being dropped.
    */
   @Nullable
   public final List<LocationProvider> requiredLocationProviders;
   @Nullable
   public final CrashDetectionConfiguration crashDetectionConfig;
   @Nullable
   public final AWSCredentials sdkLogsAwsCredentials;
   @Nullable
   public final FakeLocation fakeLocation;
   /**
    * Each byte key maps to its own list of bytes; on the wire this is a map whose value type code
    * is 15, so every entry carries its own inner list header.
    */
   @Nullable
   public final Map<Byte, List<Byte>> payloadSubmissionCategory;
   @Nullable
   public final Boolean enableGeofencesDuringTrips;
   @Nullable
   public final Boolean uploadLogsOverMobileData;
   @Nullable
   public final List<Short> mobileEligibleEvents;
   @Nullable
   public final StationaryConfiguration stationaryConfiguration;
   @Nullable
   public final Byte diskQuotaPercent;
   @Nullable
   public final Boolean isTriggeredTripsOnly;
   @Nullable
   public final Boolean tripProfiling;
   @Nullable
   public final HardEventDetectionConfiguration hardEventDetectionConfig;
   @Nullable
   public final TripProfilingConfiguration tripProfilingConfiguration;

   /**
    * build() calls this overload; the byte is ignored and exists only to tell it apart from the
    * one-argument constructor, which does all the work.
    */
   public SdkConfiguration(Builder builder, byte ignored) {
      this(builder);
   }

   /**
    * Values come through Builder's static getters with no null checks here, so this relies on
    * build() having rejected missing required fields; Collections.unmodifiableList throws
    * NullPointerException on a null list, so only the two payload lists would fail at this point
    * if unchecked.
    */
   public SdkConfiguration(Builder builder) {
      this.logging = Builder.getLogging(builder);
      this.killswitch = Builder.getKillswitch(builder);
      this.sensorData = Builder.getSensorData(builder);
      this.screenEvents = Builder.getScreenEvents(builder);
      this.callEvents = Builder.getCallEvents(builder);
      this.bluetoothEvents = Builder.getBluetoothEvents(builder);
      // unmodifiableList wraps rather than copies, so the instance shares the list object the
      // builder held, and a later change made through that original list shows up in this
      // instance, including in its hashCode.
      this.wifiEligiblePayloads = Collections.unmodifiableList(Builder.getWifiEligiblePayloads(builder));
      this.mobileEligiblePayloads = Collections.unmodifiableList(Builder.getMobileEligiblePayloads(builder));
      this.wifiQuotaMb = Builder.getWifiQuotaMb(builder);
      this.mobileQuotaMb = Builder.getMobileQuotaMb(builder);
      this.diskQuotaMb = Builder.getDiskQuotaMb(builder);
      // Optional collections keep null as null instead of becoming empty wrappers, so an absent
      // field and an empty one stay distinct: equals tells them apart, and the writer skips null
      // but writes an empty map with size 0.
      this.tripConfigurations = Builder.getTripConfigurations(builder) == null?null:Collections.unmodifiableMap(Builder.getTripConfigurations(builder));
      this.keepAwakeSleepFrequency = Builder.getKeepAwakeSleepFrequency(builder);
      this.keepAwakeSleepOffsetHour = Builder.getKeepAwakeSleepOffsetHour(builder);
      this.eventsToUpload = Builder.getEventsToUpload(builder) == null?null:Collections.unmodifiableList(Builder.getEventsToUpload(builder));
      this.runInForeground = Builder.getRunInForeground(builder);
      this.metaUserEnabled = Builder.getMetaUserEnabled(builder);
      this.allowInaccurateStationaries = Builder.getAllowInaccurateStationaries(builder);
      this.tripTimeout = Builder.getTripTimeout(builder);
      this.crashDetectionSpeedCheck = Builder.getCrashDetectionSpeedCheck(builder);
      this.requiredLocationProviders = Builder.getRequiredLocationProviders(builder) == null?null:Collections.unmodifiableList(Builder.getRequiredLocationProviders(builder));
      this.crashDetectionConfig = Builder.getCrashDetectionConfig(builder);
      this.sdkLogsAwsCredentials = Builder.getSdkLogsAwsCredentials(builder);
      this.fakeLocation = Builder.getFakeLocation(builder);
      this.payloadSubmissionCategory = Builder.getPayloadSubmissionCategory(builder) == null?null:Collections.unmodifiableMap(Builder.getPayloadSubmissionCategory(builder));
      this.enableGeofencesDuringTrips = Builder.getEnableGeofencesDuringTrips(builder);
      this.uploadLogsOverMobileData = Builder.getUploadLogsOverMobileData(builder);
      this.mobileEligibleEvents = Builder.getMobileEligibleEvents(builder) == null?null:Collections.unmodifiableList(Builder.getMobileEligibleEvents(builder));
      this.stationaryConfiguration = Builder.getStationaryConfiguration(builder);
      this.diskQuotaPercent = Builder.getDiskQuotaPercent(builder);
      this.isTriggeredTripsOnly = Builder.getIsTriggeredTripsOnly(builder);
      this.tripProfiling = Builder.getTripProfiling(builder);
      this.hardEventDetectionConfig = Builder.getHardEventDetectionConfig(builder);
      this.tripProfilingConfiguration = Builder.getTripProfilingConfiguration(builder);
   }

   /**
    * Two instances are equal when all 34 fields match; the class is final, so the instanceof test
    * cannot be fooled by a subclass adding state.
    */
   @Override
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      }
      if(other == null) {
         return false;
      }
      if(!(other instanceof SdkConfiguration)) {
         return false;
      }
      SdkConfiguration that = (SdkConfiguration)other;
      // Required fields call equals on this side without a null guard, relying on build();
      // optional fields treat two nulls as equal through the == test, and when only one side is
      // null the result is false either way. Lists and maps compare by content, so two instances
      // read from identical data are equal.
      return (this.logging == that.logging || this.logging.equals(that.logging))
         && (this.killswitch == that.killswitch || this.killswitch.equals(that.killswitch))
         && (this.sensorData == that.sensorData || this.sensorData.equals(that.sensorData))
         && (this.screenEvents == that.screenEvents || this.screenEvents.equals(that.screenEvents))
         && (this.callEvents == that.callEvents || this.callEvents.equals(that.callEvents))
         && (this.bluetoothEvents == that.bluetoothEvents || this.bluetoothEvents.equals(that.bluetoothEvents))
         && (this.wifiEligiblePayloads == that.wifiEligiblePayloads || this.wifiEligiblePayloads.equals(that.wifiEligiblePayloads))
         && (this.mobileEligiblePayloads == that.mobileEligiblePayloads || this.mobileEligiblePayloads.equals(that.mobileEligiblePayloads))
         && (this.wifiQuotaMb == that.wifiQuotaMb || this.wifiQuotaMb.equals(that.wifiQuotaMb))
         && (this.mobileQuotaMb == that.mobileQuotaMb || this.mobileQuotaMb.equals(that.mobileQuotaMb))
         && (this.diskQuotaMb == that.diskQuotaMb || this.diskQuotaMb.equals(that.diskQuotaMb))
         && (this.tripConfigurations == that.tripConfigurations || this.tripConfigurations != null && this.tripConfigurations.equals(that.tripConfigurations))
         && (this.keepAwakeSleepFrequency == that.keepAwakeSleepFrequency || this.keepAwakeSleepFrequency != null && this.keepAwakeSleepFrequency.equals(that.keepAwakeSleepFrequency))
         && (this.keepAwakeSleepOffsetHour == that.keepAwakeSleepOffsetHour || this.keepAwakeSleepOffsetHour != null && this.keepAwakeSleepOffsetHour.equals(that.keepAwakeSleepOffsetHour))
         && (this.eventsToUpload == that.eventsToUpload || this.eventsToUpload != null && this.eventsToUpload.equals(that.eventsToUpload))
         && (this.runInForeground == that.runInForeground || this.runInForeground != null && this.runInForeground.equals(that.runInForeground))
         && (this.metaUserEnabled == that.metaUserEnabled || this.metaUserEnabled != null && this.metaUserEnabled.equals(that.metaUserEnabled))
         && (this.allowInaccurateStationaries == that.allowInaccurateStationaries || this.allowInaccurateStationaries != null && this.allowInaccurateStationaries.equals(that.allowInaccurateStationaries))
         && (this.tripTimeout == that.tripTimeout || this.tripTimeout != null && this.tripTimeout.equals(that.tripTimeout))
         && (this.crashDetectionSpeedCheck == that.crashDetectionSpeedCheck || this.crashDetectionSpeedCheck != null && this.crashDetectionSpeedCheck.equals(that.crashDetectionSpeedCheck))
         && (this.requiredLocationProviders == that.requiredLocationProviders || this.requiredLocationProviders != null && this.requiredLocationProviders.equals(that.requiredLocationProviders))
         && (this.crashDetectionConfig == that.crashDetectionConfig || this.crashDetectionConfig != null && this.crashDetectionConfig.equals(that.crashDetectionConfig))
         && (this.sdkLogsAwsCredentials == that.sdkLogsAwsCredentials || this.sdkLogsAwsCredentials != null && this.sdkLogsAwsCredentials.equals(that.sdkLogsAwsCredentials))
         && (this.fakeLocation == that.fakeLocation || this.fakeLocation != null && this.fakeLocation.equals(that.fakeLocation))
         && (this.payloadSubmissionCategory == that.payloadSubmissionCategory || this.payloadSubmissionCategory != null && this.payloadSubmissionCategory.equals(that.payloadSubmissionCategory))
         && (this.enableGeofencesDuringTrips == that.enableGeofencesDuringTrips || this.enableGeofencesDuringTrips != null && this.enableGeofencesDuringTrips.equals(that.enableGeofencesDuringTrips))
         && (this.uploadLogsOverMobileData == that.uploadLogsOverMobileData || this.uploadLogsOverMobileData != null && this.uploadLogsOverMobileData.equals(that.uploadLogsOverMobileData))
         && (this.mobileEligibleEvents == that.mobileEligibleEvents || this.mobileEligibleEvents != null && this.mobileEligibleEvents.equals(that.mobileEligibleEvents))
         && (this.stationaryConfiguration == that.stationaryConfiguration || this.stationaryConfiguration != null && this.stationaryConfiguration.equals(that.stationaryConfiguration))
         && (this.diskQuotaPercent == that.diskQuotaPercent || this.diskQuotaPercent != null && this.diskQuotaPercent.equals(that.diskQuotaPercent))
         && (this.isTriggeredTripsOnly == that.isTriggeredTripsOnly || this.isTriggeredTripsOnly != null && this.isTriggeredTripsOnly.equals(that.isTriggeredTripsOnly))
         && (this.tripProfiling == that.tripProfiling || this.tripProfiling != null && this.tripProfiling.equals(that.tripProfiling))
         && (this.hardEventDetectionConfig == that.hardEventDetectionConfig || this.hardEventDetectionConfig != null && this.hardEventDetectionConfig.equals(that.hardEventDetectionConfig))
         && (this.tripProfilingConfiguration == that.tripProfilingConfiguration || this.tripProfilingConfiguration != null && this.tripProfilingConfiguration.equals(that.tripProfilingConfiguration));
   }

   // FNV-1 style combination of all field hashes
   @Override
   public final int hashCode() {
      // Required fields are hashed directly; each optional field below contributes 0 when null,
      // which keeps hashCode consistent with equals treating two nulls as equal.
      int loggingHash = this.logging.hashCode();
      int killswitchHash = this.killswitch.hashCode();
      int sensorDataHash = this.sensorData.hashCode();
      int screenEventsHash = this.screenEvents.hashCode();
      int callEventsHash = this.callEvents.hashCode();
      int bluetoothEventsHash = this.bluetoothEvents.hashCode();
      int wifiEligiblePayloadsHash = this.wifiEligiblePayloads.hashCode();
      int mobileEligiblePayloadsHash = this.mobileEligiblePayloads.hashCode();
      int wifiQuotaMbHash = this.wifiQuotaMb.hashCode();
      int mobileQuotaMbHash = this.mobileQuotaMb.hashCode();
      int diskQuotaMbHash = this.diskQuotaMb.hashCode();
      Map tripConfigurations = this.tripConfigurations;
      int tripConfigurationsHash;
      if(tripConfigurations == null) {
         tripConfigurationsHash = 0;
      } else {
         tripConfigurationsHash = tripConfigurations.hashCode();
      }

      // byteField and booleanField are reused for several fields of the same type; each is
      // reassigned right before its own null test, so moving a block must keep that assignment
      // with it.
      Byte byteField = this.keepAwakeSleepFrequency;
      int keepAwakeSleepFrequencyHash;
      if(byteField == null) {
         keepAwakeSleepFrequencyHash = 0;
      } else {
         keepAwakeSleepFrequencyHash = byteField.hashCode();
      }

      byteField = this.keepAwakeSleepOffsetHour;
      int keepAwakeSleepOffsetHourHash;
      if(byteField == null) {
         keepAwakeSleepOffsetHourHash = 0;
      } else {
         keepAwakeSleepOffsetHourHash = byteField.hashCode();
      }

      List eventsToUpload = this.eventsToUpload;
      int eventsToUploadHash;
      if(eventsToUpload == null) {
         eventsToUploadHash = 0;
      } else {
         eventsToUploadHash = eventsToUpload.hashCode();
      }

      Boolean booleanField = this.runInForeground;
      int runInForegroundHash;
      if(booleanField == null) {
         runInForegroundHash = 0;
      } else {
         runInForegroundHash = booleanField.hashCode();
      }

      booleanField = this.metaUserEnabled;
      int metaUserEnabledHash;
      if(booleanField == null) {
         metaUserEnabledHash = 0;
      } else {
         metaUserEnabledHash = booleanField.hashCode();
      }

      booleanField = this.allowInaccurateStationaries;
      int allowInaccurateStationariesHash;
      if(booleanField == null) {
         allowInaccurateStationariesHash = 0;
      } else {
         allowInaccurateStationariesHash = booleanField.hashCode();
      }

      Short tripTimeout = this.tripTimeout;
      int tripTimeoutHash;
      if(tripTimeout == null) {
         tripTimeoutHash = 0;
      } else {
         tripTimeoutHash = tripTimeout.hashCode();
      }

      booleanField = this.crashDetectionSpeedCheck;
      int crashDetectionSpeedCheckHash;
      if(booleanField == null) {
         crashDetectionSpeedCheckHash = 0;
      } else {
         crashDetectionSpeedCheckHash = booleanField.hashCode();
      }

      List requiredLocationProviders = this.requiredLocationProviders;
      int requiredLocationProvidersHash;
      if(requiredLocationProviders == null) {
         requiredLocationProvidersHash = 0;
      } else {
         requiredLocationProvidersHash = requiredLocationProviders.hashCode();
      }

      CrashDetectionConfiguration crashDetectionConfig = this.crashDetectionConfig;
      int crashDetectionConfigHash;
      if(crashDetectionConfig == null) {
         crashDetectionConfigHash = 0;
      } else {
         crashDetectionConfigHash = crashDetectionConfig.hashCode();
      }

      AWSCredentials sdkLogsAwsCredentials = this.sdkLogsAwsCredentials;
      int sdkLogsAwsCredentialsHash;
      if(sdkLogsAwsCredentials == null) {
         sdkLogsAwsCredentialsHash = 0;
      } else {
         sdkLogsAwsCredentialsHash = sdkLogsAwsCredentials.hashCode();
      }

      FakeLocation fakeLocation = this.fakeLocation;
      int fakeLocationHash;
      if(fakeLocation == null) {
         fakeLocationHash = 0;
      } else {
         fakeLocationHash = fakeLocation.hashCode();
      }

      Map payloadSubmissionCategory = this.payloadSubmissionCategory;
      int payloadSubmissionCategoryHash;
      if(payloadSubmissionCategory == null) {
         payloadSubmissionCategoryHash = 0;
      } else {
         payloadSubmissionCategoryHash = payloadSubmissionCategory.hashCode();
      }

      booleanField = this.enableGeofencesDuringTrips;
      int enableGeofencesDuringTripsHash;
      if(booleanField == null) {
         enableGeofencesDuringTripsHash = 0;
      } else {
         enableGeofencesDuringTripsHash = booleanField.hashCode();
      }

      booleanField = this.uploadLogsOverMobileData;
      int uploadLogsOverMobileDataHash;
      if(booleanField == null) {
         uploadLogsOverMobileDataHash = 0;
      } else {
         uploadLogsOverMobileDataHash = booleanField.hashCode();
      }

      List mobileEligibleEvents = this.mobileEligibleEvents;
      int mobileEligibleEventsHash;
      if(mobileEligibleEvents == null) {
         mobileEligibleEventsHash = 0;
      } else {
         mobileEligibleEventsHash = mobileEligibleEvents.hashCode();
      }

      StationaryConfiguration stationaryConfiguration = this.stationaryConfiguration;
      int stationaryConfigurationHash;
      if(stationaryConfiguration == null) {
         stationaryConfigurationHash = 0;
      } else {
         stationaryConfigurationHash = stationaryConfiguration.hashCode();
      }

      byteField = this.diskQuotaPercent;
      int diskQuotaPercentHash;
      if(byteField == null) {
         diskQuotaPercentHash = 0;
      } else {
         diskQuotaPercentHash = byteField.hashCode();
      }

      booleanField = this.isTriggeredTripsOnly;
      int isTriggeredTripsOnlyHash;
      if(booleanField == null) {
         isTriggeredTripsOnlyHash = 0;
      } else {
         isTriggeredTripsOnlyHash = booleanField.hashCode();
      }

      booleanField = this.tripProfiling;
      int tripProfilingHash;
      if(booleanField == null) {
         tripProfilingHash = 0;
      } else {
         tripProfilingHash = booleanField.hashCode();
      }

      HardEventDetectionConfiguration hardEventDetectionConfig = this.hardEventDetectionConfig;
      int hardEventDetectionConfigHash;
      if(hardEventDetectionConfig == null) {
         hardEventDetectionConfigHash = 0;
      } else {
         hardEventDetectionConfigHash = hardEventDetectionConfig.hashCode();
      }

      TripProfilingConfiguration tripProfilingConfiguration = this.tripProfilingConfiguration;
      int tripProfilingConfigurationHash;
      if(tripProfilingConfiguration == null) {
         tripProfilingConfigurationHash = 0;
      } else {
         tripProfilingConfigurationHash = tripProfilingConfiguration.hashCode();
      }

      // Fields enter in declaration order: each step XORs the running int with the next field hash
      // and multiplies by -2128831035, letting int overflow wrap. First step with logging =
      // Boolean.TRUE, whose hash is 1231: 16777619 ^ 1231 = 16778588 before the first multiply.
      // Because every step multiplies, swapping the positions of two fields generally changes the
      // result.
      return ((((((((((((((((((((((((((((((((((16777619 ^ loggingHash) * -2128831035 ^ killswitchHash) * -2128831035 ^ sensorDataHash) * -2128831035 ^ screenEventsHash) * -2128831035 ^ callEventsHash) * -2128831035 ^ bluetoothEventsHash) * -2128831035 ^ wifiEligiblePayloadsHash) * -2128831035 ^ mobileEligiblePayloadsHash) * -2128831035 ^ wifiQuotaMbHash) * -2128831035 ^ mobileQuotaMbHash) * -2128831035 ^ diskQuotaMbHash) * -2128831035 ^ tripConfigurationsHash) * -2128831035 ^ keepAwakeSleepFrequencyHash) * -2128831035 ^ keepAwakeSleepOffsetHourHash) * -2128831035 ^ eventsToUploadHash) * -2128831035 ^ runInForegroundHash) * -2128831035 ^ metaUserEnabledHash) * -2128831035 ^ allowInaccurateStationariesHash) * -2128831035 ^ tripTimeoutHash) * -2128831035 ^ crashDetectionSpeedCheckHash) * -2128831035 ^ requiredLocationProvidersHash) * -2128831035 ^ crashDetectionConfigHash) * -2128831035 ^ sdkLogsAwsCredentialsHash) * -2128831035 ^ fakeLocationHash) * -2128831035 ^ payloadSubmissionCategoryHash) * -2128831035 ^ enableGeofencesDuringTripsHash) * -2128831035 ^ uploadLogsOverMobileDataHash) * -2128831035 ^ mobileEligibleEventsHash) * -2128831035 ^ stationaryConfigurationHash) * -2128831035 ^ diskQuotaPercentHash) * -2128831035 ^ isTriggeredTripsOnlyHash) * -2128831035 ^ tripProfilingHash) * -2128831035 ^ hardEventDetectionConfigHash) * -2128831035 ^ tripProfilingConfigurationHash) * -2128831035;
   }

   /**
    * The labels use the snake_case names that also appear in the Builder's error messages, and
    * each value comes from its own toString, so optional fields that are null print as null.
    */
   @Override
   public final String toString() {
      return "SdkConfiguration{logging=" + this.logging + ", killswitch=" + this.killswitch + ", sensor_data=" + this.sensorData + ", screen_events=" + this.screenEvents + ", call_events=" + this.callEvents + ", bluetooth_events=" + this.bluetoothEvents + ", wifi_eligible_payloads=" + this.wifiEligiblePayloads + ", mobile_eligible_payloads=" + this.mobileEligiblePayloads + ", wifi_quota_mb=" + this.wifiQuotaMb + ", mobile_quota_mb=" + this.mobileQuotaMb + ", disk_quota_mb=" + this.diskQuotaMb + ", trip_configurations=" + this.tripConfigurations + ", keep_awake_sleep_frequency=" + this.keepAwakeSleepFrequency + ", keep_awake_sleep_offset_hour=" + this.keepAwakeSleepOffsetHour + ", events_to_upload=" + this.eventsToUpload + ", run_in_foreground=" + this.runInForeground + ", meta_user_enabled=" + this.metaUserEnabled + ", allow_inaccurate_stationaries=" + this.allowInaccurateStationaries + ", trip_timeout=" + this.tripTimeout + ", crash_detection_speed_check=" + this.crashDetectionSpeedCheck + ", required_location_providers=" + this.requiredLocationProviders + ", crash_detection_config=" + this.crashDetectionConfig + ", sdk_logs_aws_credentials=" + this.sdkLogsAwsCredentials + ", fake_location=" + this.fakeLocation + ", payload_submission_category=" + this.payloadSubmissionCategory + ", enable_geofences_during_trips=" + this.enableGeofencesDuringTrips + ", upload_logs_over_mobile_data=" + this.uploadLogsOverMobileData + ", mobile_eligible_events=" + this.mobileEligibleEvents + ", stationary_configuration=" + this.stationaryConfiguration + ", disk_quota_percent=" + this.diskQuotaPercent + ", is_triggered_trips_only=" + this.isTriggeredTripsOnly + ", trip_profiling=" + this.tripProfiling + ", hard_event_detection_config=" + this.hardEventDetectionConfig + ", trip_profiling_configuration=" + this.tripProfilingConfiguration + "}";
   }

   /**
    * Mutable, with public fields that can be assigned directly, bypassing the setters' null
    * checks, so build() is the one place where required fields are enforced. build() reads the
    * fields without resetting them, so calling it twice gives two equal instances wrapping the
    * same list and map objects.
    */
   public static final class Builder {
      @Nullable
      public Boolean logging;
      @Nullable
      public String killswitch;
      @Nullable
      public Boolean sensorData;
      @Nullable
      public Boolean screenEvents;
      @Nullable
      public Boolean callEvents;
      @Nullable
      public Boolean bluetoothEvents;
      @Nullable
      public List<Byte> wifiEligiblePayloads;
      @Nullable
      public List<Byte> mobileEligiblePayloads;
      @Nullable
      public Short wifiQuotaMb;
      @Nullable
      public Short mobileQuotaMb;
      @Nullable
      public Short diskQuotaMb;
      @Nullable
      public Map<Byte, TripConfiguration> tripConfigurations;
      @Nullable
      public Byte keepAwakeSleepFrequency;
      @Nullable
      public Byte keepAwakeSleepOffsetHour;
      @Nullable
      public List<Short> eventsToUpload;
      @Nullable
      public Boolean runInForeground;
      @Nullable
      public Boolean metaUserEnabled;
      @Nullable
      public Boolean allowInaccurateStationaries;
      @Nullable
      public Short tripTimeout;
      @Nullable
      public Boolean crashDetectionSpeedCheck;
      @Nullable
      public List<LocationProvider> requiredLocationProviders;
      @Nullable
      public CrashDetectionConfiguration crashDetectionConfig;
      @Nullable
      public AWSCredentials sdkLogsAwsCredentials;
      @Nullable
      public FakeLocation fakeLocation;
      @Nullable
      public Map<Byte, List<Byte>> payloadSubmissionCategory;
      @Nullable
      public Boolean enableGeofencesDuringTrips;
      @Nullable
      public Boolean uploadLogsOverMobileData;
      @Nullable
      public List<Short> mobileEligibleEvents;
      @Nullable
      public StationaryConfiguration stationaryConfiguration;
      @Nullable
      public Byte diskQuotaPercent;
      @Nullable
      public Boolean isTriggeredTripsOnly;
      @Nullable
      public Boolean tripProfiling;
      @Nullable
      public HardEventDetectionConfiguration hardEventDetectionConfig;
      @Nullable
      public TripProfilingConfiguration tripProfilingConfiguration;

      /**
       * Every field starts as null, so build() on a fresh builder fails at 'logging', the first
       * required check.
       */
      public Builder() {
      }

      /**
       * Copies references only, so lists and maps taken from an instance are its read-only
       * wrappers; replacing one through a setter works, but adding to builder.wifiEligiblePayloads
       * in place throws UnsupportedOperationException.
       */
      public Builder(@NonNull SdkConfiguration sdkConfiguration) {
         this.logging = sdkConfiguration.logging;
         this.killswitch = sdkConfiguration.killswitch;
         this.sensorData = sdkConfiguration.sensorData;
         this.screenEvents = sdkConfiguration.screenEvents;
         this.callEvents = sdkConfiguration.callEvents;
         this.bluetoothEvents = sdkConfiguration.bluetoothEvents;
         this.wifiEligiblePayloads = sdkConfiguration.wifiEligiblePayloads;
         this.mobileEligiblePayloads = sdkConfiguration.mobileEligiblePayloads;
         this.wifiQuotaMb = sdkConfiguration.wifiQuotaMb;
         this.mobileQuotaMb = sdkConfiguration.mobileQuotaMb;
         this.diskQuotaMb = sdkConfiguration.diskQuotaMb;
         this.tripConfigurations = sdkConfiguration.tripConfigurations;
         this.keepAwakeSleepFrequency = sdkConfiguration.keepAwakeSleepFrequency;
         this.keepAwakeSleepOffsetHour = sdkConfiguration.keepAwakeSleepOffsetHour;
         this.eventsToUpload = sdkConfiguration.eventsToUpload;
         this.runInForeground = sdkConfiguration.runInForeground;
         this.metaUserEnabled = sdkConfiguration.metaUserEnabled;
         this.allowInaccurateStationaries = sdkConfiguration.allowInaccurateStationaries;
         this.tripTimeout = sdkConfiguration.tripTimeout;
         this.crashDetectionSpeedCheck = sdkConfiguration.crashDetectionSpeedCheck;
         this.requiredLocationProviders = sdkConfiguration.requiredLocationProviders;
         this.crashDetectionConfig = sdkConfiguration.crashDetectionConfig;
         this.sdkLogsAwsCredentials = sdkConfiguration.sdkLogsAwsCredentials;
         this.fakeLocation = sdkConfiguration.fakeLocation;
         this.payloadSubmissionCategory = sdkConfiguration.payloadSubmissionCategory;
         this.enableGeofencesDuringTrips = sdkConfiguration.enableGeofencesDuringTrips;
         this.uploadLogsOverMobileData = sdkConfiguration.uploadLogsOverMobileData;
         this.mobileEligibleEvents = sdkConfiguration.mobileEligibleEvents;
         this.stationaryConfiguration = sdkConfiguration.stationaryConfiguration;
         this.diskQuotaPercent = sdkConfiguration.diskQuotaPercent;
         this.isTriggeredTripsOnly = sdkConfiguration.isTriggeredTripsOnly;
         this.tripProfiling = sdkConfiguration.tripProfiling;
         this.hardEventDetectionConfig = sdkConfiguration.hardEventDetectionConfig;
         this.tripProfilingConfiguration = sdkConfiguration.tripProfilingConfiguration;
      }

      /**
       * Setters for required fields throw NullPointerException on null straight away, naming the
       * wire field, so a bad value fails where it is set rather than in build(); each returns this
       * for chaining.
       */
      public final Builder setLogging(@NonNull Boolean logging) {
         if(logging != null) {
            this.logging = logging;
            return this;
         } else {
            throw new NullPointerException("Required field 'logging' cannot be null");
         }
      }

      public final Builder setSensorData(@NonNull Boolean sensorData) {
         if(sensorData != null) {
            this.sensorData = sensorData;
            return this;
         } else {
            throw new NullPointerException("Required field 'sensor_data' cannot be null");
         }
      }

      public final Builder setScreenEvents(@NonNull Boolean screenEvents) {
         if(screenEvents != null) {
            this.screenEvents = screenEvents;
            return this;
         } else {
            throw new NullPointerException("Required field 'screen_events' cannot be null");
         }
      }

      public final Builder setCallEvents(@NonNull Boolean callEvents) {
         if(callEvents != null) {
            this.callEvents = callEvents;
            return this;
         } else {
            throw new NullPointerException("Required field 'call_events' cannot be null");
         }
      }

      public final Builder setBluetoothEvents(@NonNull Boolean bluetoothEvents) {
         if(bluetoothEvents != null) {
            this.bluetoothEvents = bluetoothEvents;
            return this;
         } else {
            throw new NullPointerException("Required field 'bluetooth_events' cannot be null");
         }
      }

      /**
       * Setters for optional fields accept null, which clears the field so the writer leaves it
       * out; a second call simply overwrites the earlier value.
       */
      public final Builder setRunInForeground(@Nullable Boolean runInForeground) {
         this.runInForeground = runInForeground;
         return this;
      }

      public final Builder setMetaUserEnabled(@Nullable Boolean metaUserEnabled) {
         this.metaUserEnabled = metaUserEnabled;
         return this;
      }

      public final Builder setAllowInaccurateStationaries(@Nullable Boolean allowInaccurateStationaries) {
         this.allowInaccurateStationaries = allowInaccurateStationaries;
         return this;
      }

      public final Builder setCrashDetectionSpeedCheck(@Nullable Boolean crashDetectionSpeedCheck) {
         this.crashDetectionSpeedCheck = crashDetectionSpeedCheck;
         return this;
      }

      public final Builder setEnableGeofencesDuringTrips(@Nullable Boolean enableGeofencesDuringTrips) {
         this.enableGeofencesDuringTrips = enableGeofencesDuringTrips;
         return this;
      }

      public final Builder setUploadLogsOverMobileData(@Nullable Boolean uploadLogsOverMobileData) {
         this.uploadLogsOverMobileData = uploadLogsOverMobileData;
         return this;
      }

      public final Builder setIsTriggeredTripsOnly(@Nullable Boolean isTriggeredTripsOnly) {
         this.isTriggeredTripsOnly = isTriggeredTripsOnly;
         return this;
      }

      public final Builder setTripProfiling(@Nullable Boolean tripProfiling) {
         this.tripProfiling = tripProfiling;
         return this;
      }

      public final Builder setKillswitch(@NonNull String killswitch) {
         if(killswitch != null) {
            this.killswitch = killswitch;
            return this;
         } else {
            throw new NullPointerException("Required field 'killswitch' cannot be null");
         }
      }

      /**
       * The list is stored exactly as passed, with no copy; it is wrapped read-only only when the
       * constructor runs.
       */
      public final Builder setMobileEligiblePayloads(@NonNull List<Byte> mobileEligiblePayloads) {
         if(mobileEligiblePayloads != null) {
            this.mobileEligiblePayloads = mobileEligiblePayloads;
            return this;
         } else {
            throw new NullPointerException("Required field 'mobile_eligible_payloads' cannot be null");
         }
      }

      public final Builder setDiskQuotaMb(@NonNull Short diskQuotaMb) {
         if(diskQuotaMb != null) {
            this.diskQuotaMb = diskQuotaMb;
            return this;
         } else {
            throw new NullPointerException("Required field 'disk_quota_mb' cannot be null");
         }
      }

      public final Builder setTripTimeout(@Nullable Short tripTimeout) {
         this.tripTimeout = tripTimeout;
         return this;
      }

      public final Builder setMobileEligibleEvents(@Nullable List<Short> mobileEligibleEvents) {
         this.mobileEligibleEvents = mobileEligibleEvents;
         return this;
      }

      public final Builder setRequiredLocationProviders(@Nullable List<LocationProvider> requiredLocationProviders) {
         this.requiredLocationProviders = requiredLocationProviders;
         return this;
      }

      public final Builder setWifiEligiblePayloads(@NonNull List<Byte> wifiEligiblePayloads) {
         if(wifiEligiblePayloads != null) {
            this.wifiEligiblePayloads = wifiEligiblePayloads;
            return this;
         } else {
            throw new NullPointerException("Required field 'wifi_eligible_payloads' cannot be null");
         }
      }

      public final Builder setMobileQuotaMb(@NonNull Short mobileQuotaMb) {
         if(mobileQuotaMb != null) {
            this.mobileQuotaMb = mobileQuotaMb;
            return this;
         } else {
            throw new NullPointerException("Required field 'mobile_quota_mb' cannot be null");
         }
      }

      public final Builder setEventsToUpload(@Nullable List<Short> eventsToUpload) {
         this.eventsToUpload = eventsToUpload;
         return this;
      }

      public final Builder setDiskQuotaPercent(@Nullable Byte diskQuotaPercent) {
         this.diskQuotaPercent = diskQuotaPercent;
         return this;
      }

      public final Builder setWifiQuotaMb(@NonNull Short wifiQuotaMb) {
         if(wifiQuotaMb != null) {
            this.wifiQuotaMb = wifiQuotaMb;
            return this;
         } else {
            throw new NullPointerException("Required field 'wifi_quota_mb' cannot be null");
         }
      }

      public final Builder setKeepAwakeSleepOffsetHour(@Nullable Byte keepAwakeSleepOffsetHour) {
         this.keepAwakeSleepOffsetHour = keepAwakeSleepOffsetHour;
         return this;
      }

      public final Builder setPayloadSubmissionCategory(@Nullable Map<Byte, List<Byte>> payloadSubmissionCategory) {
         this.payloadSubmissionCategory = payloadSubmissionCategory;
         return this;
      }

      public final Builder setTripConfigurations(@Nullable Map<Byte, TripConfiguration> tripConfigurations) {
         this.tripConfigurations = tripConfigurations;
         return this;
      }

      public final Builder setKeepAwakeSleepFrequency(@Nullable Byte keepAwakeSleepFrequency) {
         this.keepAwakeSleepFrequency = keepAwakeSleepFrequency;
         return this;
      }

      public final Builder setSdkLogsAwsCredentials(@Nullable AWSCredentials sdkLogsAwsCredentials) {
         this.sdkLogsAwsCredentials = sdkLogsAwsCredentials;
         return this;
      }

      public final Builder setFakeLocation(@Nullable FakeLocation fakeLocation) {
         this.fakeLocation = fakeLocation;
         return this;
      }

      public final Builder setStationaryConfiguration(@Nullable StationaryConfiguration stationaryConfiguration) {
         this.stationaryConfiguration = stationaryConfiguration;
         return this;
      }

      public final Builder setHardEventDetectionConfig(@Nullable HardEventDetectionConfiguration hardEventDetectionConfig) {
         this.hardEventDetectionConfig = hardEventDetectionConfig;
         return this;
      }

      public final Builder setTripProfilingConfiguration(@Nullable TripProfilingConfiguration tripProfilingConfiguration) {
         this.tripProfilingConfiguration = tripProfilingConfiguration;
         return this;
      }

      public final Builder setCrashDetectionConfig(@Nullable CrashDetectionConfiguration crashDetectionConfig) {
         this.crashDetectionConfig = crashDetectionConfig;
         return this;
      }

      /**
       * Checks run in a fixed order and stop at the first gap, so one exception names a single
       * field even when several are absent; a builder lacking both killswitch and disk_quota_mb
       * reports only 'killswitch'. Optional fields are not checked, and a failure here is
       * IllegalStateException, whereas the setters throw NullPointerException.
       */
      public final SdkConfiguration build() {
         if(this.logging == null) {
            throw new IllegalStateException("Required field 'logging' is missing");
         } else if(this.killswitch == null) {
            throw new IllegalStateException("Required field 'killswitch' is missing");
         } else if(this.sensorData == null) {
            throw new IllegalStateException("Required field 'sensor_data' is missing");
         } else if(this.screenEvents == null) {
            throw new IllegalStateException("Required field 'screen_events' is missing");
         } else if(this.callEvents == null) {
            throw new IllegalStateException("Required field 'call_events' is missing");
         } else if(this.bluetoothEvents == null) {
            throw new IllegalStateException("Required field 'bluetooth_events' is missing");
         } else if(this.wifiEligiblePayloads == null) {
            throw new IllegalStateException("Required field 'wifi_eligible_payloads' is missing");
         } else if(this.mobileEligiblePayloads == null) {
            throw new IllegalStateException("Required field 'mobile_eligible_payloads' is missing");
         } else if(this.wifiQuotaMb == null) {
            throw new IllegalStateException("Required field 'wifi_quota_mb' is missing");
         } else if(this.mobileQuotaMb == null) {
            throw new IllegalStateException("Required field 'mobile_quota_mb' is missing");
         } else if(this.diskQuotaMb == null) {
            throw new IllegalStateException("Required field 'disk_quota_mb' is missing");
         } else {
            // The byte argument carries no data; it only picks the two-argument constructor.
            return new SdkConfiguration(this, (byte) 0);
         }
      }

      /**
       * These static getters return raw List and Map types, and the constructor uses them to read
       * the builder's fields; they add no checks and make no copies.
       */
      public static Short getTripTimeout(Builder builder) {
         return builder.tripTimeout;
      }

      public static Boolean getCrashDetectionSpeedCheck(Builder builder) {
         return builder.crashDetectionSpeedCheck;
      }

      public static List getRequiredLocationProviders(Builder builder) {
         return builder.requiredLocationProviders;
      }

      public static CrashDetectionConfiguration getCrashDetectionConfig(Builder builder) {
         return builder.crashDetectionConfig;
      }

      public static AWSCredentials getSdkLogsAwsCredentials(Builder builder) {
         return builder.sdkLogsAwsCredentials;
      }

      public static FakeLocation getFakeLocation(Builder builder) {
         return builder.fakeLocation;
      }

      public static Map getPayloadSubmissionCategory(Builder builder) {
         return builder.payloadSubmissionCategory;
      }

      public static Boolean getEnableGeofencesDuringTrips(Builder builder) {
         return builder.enableGeofencesDuringTrips;
      }

      public static Boolean getUploadLogsOverMobileData(Builder builder) {
         return builder.uploadLogsOverMobileData;
      }

      public static List getMobileEligibleEvents(Builder builder) {
         return builder.mobileEligibleEvents;
      }

      public static StationaryConfiguration getStationaryConfiguration(Builder builder) {
         return builder.stationaryConfiguration;
      }

      public static Byte getDiskQuotaPercent(Builder builder) {
         return builder.diskQuotaPercent;
      }

      public static Boolean getIsTriggeredTripsOnly(Builder builder) {
         return builder.isTriggeredTripsOnly;
      }

      public static Boolean getTripProfiling(Builder builder) {
         return builder.tripProfiling;
      }

      public static HardEventDetectionConfiguration getHardEventDetectionConfig(Builder builder) {
         return builder.hardEventDetectionConfig;
      }

      public static TripProfilingConfiguration getTripProfilingConfiguration(Builder builder) {
         return builder.tripProfilingConfiguration;
      }

      public static Boolean getLogging(Builder builder) {
         return builder.logging;
      }

      public static String getKillswitch(Builder builder) {
         return builder.killswitch;
      }

      public static Boolean getSensorData(Builder builder) {
         return builder.sensorData;
      }

      public static Boolean getScreenEvents(Builder builder) {
         return builder.screenEvents;
      }

      public static Boolean getCallEvents(Builder builder) {
         return builder.callEvents;
      }

      public static Boolean getBluetoothEvents(Builder builder) {
         return builder.bluetoothEvents;
      }

      public static List getWifiEligiblePayloads(Builder builder) {
         return builder.wifiEligiblePayloads;
      }

      public static List getMobileEligiblePayloads(Builder builder) {
         return builder.mobileEligiblePayloads;
      }

      public static Short getWifiQuotaMb(Builder builder) {
         return builder.wifiQuotaMb;
      }

      public static Short getMobileQuotaMb(Builder builder) {
         return builder.mobileQuotaMb;
      }

      public static Short getDiskQuotaMb(Builder builder) {
         return builder.diskQuotaMb;
      }

      public static Map getTripConfigurations(Builder builder) {
         return builder.tripConfigurations;
      }

      public static Byte getKeepAwakeSleepFrequency(Builder builder) {
         return builder.keepAwakeSleepFrequency;
      }

      public static Byte getKeepAwakeSleepOffsetHour(Builder builder) {
         return builder.keepAwakeSleepOffsetHour;
      }

      public static List getEventsToUpload(Builder builder) {
         return builder.eventsToUpload;
      }

      public static Boolean getRunInForeground(Builder builder) {
         return builder.runInForeground;
      }

      public static Boolean getMetaUserEnabled(Builder builder) {
         return builder.metaUserEnabled;
      }

      public static Boolean getAllowInaccurateStationaries(Builder builder) {
         return builder.allowInaccurateStationaries;
      }
   }

   /**
    * Holds no fields of its own; of the two methods named a, the one taking a protocol and a
    * struct writes, and the one taking only a protocol reads and returns a built instance.
    */
   public static final class Adapter implements a_2 {
      public Adapter() {
      }

      /**
       * Used by the ADAPTER initialiser; the argument is ignored, and both constructors produce
       * the same empty object.
       */
      public Adapter(byte ignored) {
         this();
      }

      // Optional fields are only written when set; the field stop marker ends the struct
      @Override
      public final void a(com.dortelor.com.microsoft.thrifty.a.e protocol, Object struct) throws IOException {
         // The cast is unchecked, so passing anything but an SdkConfiguration throws
         // ClassCastException before any output; the required values are unboxed below with
         // booleanValue and shortValue, which throw NullPointerException if an instance bypassed
         // build().
         SdkConfiguration config = (SdkConfiguration) struct;
         // Each field starts with its id and the type code the reader checks: 2 for booleans, 11
         // for the string, 15 for lists, 6 for shorts, 13 for maps, 3 for bytes and 12 for nested
         // structs. Ids and codes must match the reader's switch, or the reader will not hand that
         // value to the builder.
         protocol.a(1, (byte) 2);
         protocol.a(config.logging.booleanValue());
         protocol.a(2, (byte) 11);
         protocol.a(config.killswitch);
         protocol.a(3, (byte) 2);
         protocol.a(config.sensorData.booleanValue());
         protocol.a(4, (byte) 2);
         protocol.a(config.screenEvents.booleanValue());
         protocol.a(5, (byte) 2);
         protocol.a(config.callEvents.booleanValue());
         protocol.a(6, (byte) 2);
         protocol.a(config.bluetoothEvents.booleanValue());
         protocol.a(7, (byte) 15);
         // A list is written with its element type code (3, byte) and its size, then each element;
         // the reader uses that count as the loop bound, so the size must equal the number of
         // elements that follow.
         protocol.a((byte) 3, config.wifiEligiblePayloads.size());
         for (Byte payload : config.wifiEligiblePayloads) {
            protocol.a(payload.byteValue());
         }
         protocol.a(8, (byte) 15);
         protocol.a((byte) 3, config.mobileEligiblePayloads.size());
         for (Byte payload : config.mobileEligiblePayloads) {
            protocol.a(payload.byteValue());
         }
         // Shorts go out with type code 6, and the reader boxes them again with Short.valueOf, so
         // every value in the short range survives the round trip.
         protocol.a(9, (byte) 6);
         protocol.a(config.wifiQuotaMb.shortValue());
         protocol.a(10, (byte) 6);
         protocol.a(config.mobileQuotaMb.shortValue());
         protocol.a(11, (byte) 6);
         protocol.a(config.diskQuotaMb.shortValue());
         // An absent optional leaves nothing in the stream, so a round trip gives back null for it
         // rather than any default, and equals still holds between the original and the copy.
         if (config.tripConfigurations != null) {
            protocol.a(12, (byte) 13);
            // The map header gives the key type code (3), the value type code (12) and the entry
            // count; each value goes to TripConfiguration.ADAPTER straight after its key, in the
            // map's iteration order.
            protocol.a((byte) 3, (byte) 12, config.tripConfigurations.size());
            for (Map.Entry<Byte, TripConfiguration> entry : config.tripConfigurations.entrySet()) {
               Byte key = entry.getKey();
               TripConfiguration value = entry.getValue();
               protocol.a(key.byteValue());
               TripConfiguration.ADAPTER.a(protocol, value);
            }
         }
         if (config.keepAwakeSleepFrequency != null) {
            protocol.a(13, (byte) 3);
            protocol.a(config.keepAwakeSleepFrequency.byteValue());
         }
         if (config.keepAwakeSleepOffsetHour != null) {
            protocol.a(14, (byte) 3);
            protocol.a(config.keepAwakeSleepOffsetHour.byteValue());
         }
         if (config.eventsToUpload != null) {
            protocol.a(15, (byte) 15);
            protocol.a((byte) 6, config.eventsToUpload.size());
            for (Short event : config.eventsToUpload) {
               protocol.a(event.shortValue());
            }
         }
         if (config.runInForeground != null) {
            protocol.a(16, (byte) 2);
            protocol.a(config.runInForeground.booleanValue());
         }
         if (config.metaUserEnabled != null) {
            protocol.a(17, (byte) 2);
            protocol.a(config.metaUserEnabled.booleanValue());
         }
         if (config.allowInaccurateStationaries != null) {
            protocol.a(18, (byte) 2);
            protocol.a(config.allowInaccurateStationaries.booleanValue());
         }
         if (config.tripTimeout != null) {
            protocol.a(19, (byte) 6);
            protocol.a(config.tripTimeout.shortValue());
         }
         if (config.crashDetectionSpeedCheck != null) {
            protocol.a(20, (byte) 2);
            protocol.a(config.crashDetectionSpeedCheck.booleanValue());
         }
         // Enum lists use element type code 8 and write each provider's int value field; the
         // reader maps these ints back through LocationProvider.a.
         if (config.requiredLocationProviders != null) {
            protocol.a(21, (byte) 15);
            protocol.a((byte) 8, config.requiredLocationProviders.size());
            for (LocationProvider provider : config.requiredLocationProviders) {
               protocol.a(provider.value);
            }
         }
         if (config.crashDetectionConfig != null) {
            // Nested structs use code 12 and are handed whole to the nested type's ADAPTER; the
            // reader uses the same type's ADAPTER for id 22, and likewise for ids 23, 24, 29, 33
            // and 34.
            protocol.a(22, (byte) 12);
            CrashDetectionConfiguration.ADAPTER.a(protocol, config.crashDetectionConfig);
         }
         if (config.sdkLogsAwsCredentials != null) {
            protocol.a(23, (byte) 12);
            AWSCredentials.ADAPTER.a(protocol, config.sdkLogsAwsCredentials);
         }
         if (config.fakeLocation != null) {
            protocol.a(24, (byte) 12);
            FakeLocation.ADAPTER.a(protocol, config.fakeLocation);
         }
         // A map from byte keys (3) to lists (15): after each key comes a full inner list header
         // with its own size, so an entry whose list is empty still writes its key and a size of
         // 0.
         if (config.payloadSubmissionCategory != null) {
            protocol.a(25, (byte) 13);
            protocol.a((byte) 3, (byte) 15, config.payloadSubmissionCategory.size());
            for (Map.Entry<Byte, List<Byte>> entry : config.payloadSubmissionCategory.entrySet()) {
               Byte key = entry.getKey();
               List<Byte> value = entry.getValue();
               protocol.a(key.byteValue());
               protocol.a((byte) 3, value.size());
               for (Byte category : value) {
                  protocol.a(category.byteValue());
               }
            }
         }
         if (config.enableGeofencesDuringTrips != null) {
            protocol.a(26, (byte) 2);
            protocol.a(config.enableGeofencesDuringTrips.booleanValue());
         }
         if (config.uploadLogsOverMobileData != null) {
            protocol.a(27, (byte) 2);
            protocol.a(config.uploadLogsOverMobileData.booleanValue());
         }
         if (config.mobileEligibleEvents != null) {
            protocol.a(28, (byte) 15);
            protocol.a((byte) 6, config.mobileEligibleEvents.size());
            for (Short event : config.mobileEligibleEvents) {
               protocol.a(event.shortValue());
            }
         }
         if (config.stationaryConfiguration != null) {
            protocol.a(29, (byte) 12);
            StationaryConfiguration.ADAPTER.a(protocol, config.stationaryConfiguration);
         }
         if (config.diskQuotaPercent != null) {
            protocol.a(30, (byte) 3);
            protocol.a(config.diskQuotaPercent.byteValue());
         }
         if (config.isTriggeredTripsOnly != null) {
            protocol.a(31, (byte) 2);
            protocol.a(config.isTriggeredTripsOnly.booleanValue());
         }
         if (config.tripProfiling != null) {
            protocol.a(32, (byte) 2);
            protocol.a(config.tripProfiling.booleanValue());
         }
         if (config.hardEventDetectionConfig != null) {
            protocol.a(33, (byte) 12);
            HardEventDetectionConfiguration.ADAPTER.a(protocol, config.hardEventDetectionConfig);
         }
         if (config.tripProfilingConfiguration != null) {
            protocol.a(34, (byte) 12);
            TripProfilingConfiguration.ADAPTER.a(protocol, config.tripProfilingConfiguration);
         }
         protocol.a();
      }

      // Reads fields until the stop marker; unknown or mistyped fields are skipped
      @Override
      public final Object a(com.dortelor.com.microsoft.thrifty.a.e protocol) throws IOException {
         // A fresh builder for each read means nothing carries over between reads; fields may
         // arrive in any order, and a repeated id simply overwrites the earlier value through its
         // setter.
         Builder builder = new Builder();

         // The loop ends only by returning at type code 0 or by an exception; at that point
         // build() throws IllegalStateException if any of the 11 required ids never arrived with
         // the expected type code.
         while(true) {
            com.dortelor.com.microsoft.thrifty.a.b field = protocol.b();
            byte typeId = field.b;
            // Required fields are checked only here at the end, not as each field is read, so a
            // stream can list them in any order.
            if(typeId == 0) {
               return builder.build();
            }

            // The case numbers are the same ids the writer uses; a case takes the value only when
            // typeId equals the writer's code for that id, and any other code goes to the same
            // c.a.a call used for unknown ids.
            switch(field.c) {
            case 1:
               // The value is boxed with Boolean.valueOf, so the required-field setter never sees
               // null on this path and its null check never fires here.
               if(typeId == 2) {
                  builder.setLogging(Boolean.valueOf(protocol.f()));
                  continue;
               }

               // A type mismatch leaves logging unset, so the failure surfaces later, as build()
               // reporting the required field missing, rather than here.
               com.dortelor.com.microsoft.thrifty.c.a.a(protocol, typeId);
               continue;
            case 2:
               if(typeId == 11) {
                  builder.setKillswitch(protocol.l());
                  continue;
               }

               com.dortelor.com.microsoft.thrifty.c.a.a(protocol, typeId);
               continue;
            case 3:
               if(typeId == 2) {
                  builder.setSensorData(Boolean.valueOf(protocol.f()));
                  continue;
               }

               com.dortelor.com.microsoft.thrifty.c.a.a(protocol, typeId);
               continue;
            case 4:
               if(typeId == 2) {
                  builder.setScreenEvents(Boolean.valueOf(protocol.f()));
                  continue;
               }

               com.dortelor.com.microsoft.thrifty.c.a.a(protocol, typeId);
               continue;
            case 5:
               if(typeId == 2) {
                  builder.setCallEvents(Boolean.valueOf(protocol.f()));
                  continue;
               }

               com.dortelor.com.microsoft.thrifty.c.a.a(protocol, typeId);
               continue;
            case 6:
               if(typeId == 2) {
                  builder.setBluetoothEvents(Boolean.valueOf(protocol.f()));
                  continue;
               }

               com.dortelor.com.microsoft.thrifty.c.a.a(protocol, typeId);
               continue;
            case 7:
               if(typeId == 15) {
                  // listMetadata.b is both the initial ArrayList capacity and the loop count; a
                  // negative count makes the ArrayList constructor throw IllegalArgumentException
                  // before any element is read.
                  com.dortelor.com.microsoft.thrifty.a.c listMetadata = protocol.d();
                  List<Byte> wifiEligiblePayloads = new ArrayList<>(listMetadata.b);

                  for(int i = 0; i < listMetadata.b; ++i) {
                     wifiEligiblePayloads.add(Byte.valueOf(protocol.g()));
                  }

                  // The new list goes to the setter unwrapped; the constructor wraps it read-only
                  // once build() passes.
                  builder.setWifiEligiblePayloads(wifiEligiblePayloads);
                  continue;
               }

               com.dortelor.com.microsoft.thrifty.c.a.a(protocol, typeId);
               continue;
            case 8:
               if(typeId == 15) {
                  com.dortelor.com.microsoft.thrifty.a.c listMetadata = protocol.d();
                  List<Byte> mobileEligiblePayloads = new ArrayList<>(listMetadata.b);

                  for(int i = 0; i < listMetadata.b; ++i) {
                     mobileEligiblePayloads.add(Byte.valueOf(protocol.g()));
                  }

                  builder.setMobileEligiblePayloads(mobileEligiblePayloads);
                  continue;
               }

               com.dortelor.com.microsoft.thrifty.c.a.a(protocol, typeId);
               continue;
            case 9:
               if(typeId == 6) {
                  builder.setWifiQuotaMb(Short.valueOf(protocol.h()));
                  continue;
               }

               com.dortelor.com.microsoft.thrifty.c.a.a(protocol, typeId);
               continue;
            case 10:
               if(typeId == 6) {
                  builder.setMobileQuotaMb(Short.valueOf(protocol.h()));
                  continue;
               }

               com.dortelor.com.microsoft.thrifty.c.a.a(protocol, typeId);
               continue;
            case 11:
               if(typeId == 6) {
                  // disk_quota_mb is the last required id; from case 12 on, a mismatched type code
                  // just leaves an optional field null and does not make build() fail.
                  builder.setDiskQuotaMb(Short.valueOf(protocol.h()));
                  continue;
               }

               com.dortelor.com.microsoft.thrifty.c.a.a(protocol, typeId);
               continue;
            case 12:
               if(typeId == 13) {
                  // The HashMap is sized from the declared entry count in mapMetadata.c; duplicate
                  // byte keys keep the last value read, so the stored map can hold fewer entries
                  // than that count.
                  com.dortelor.com.microsoft.thrifty.a.d mapMetadata = protocol.c();
                  Map<Byte, TripConfiguration> tripConfigurations = new HashMap<>(mapMetadata.c);

                  for(int i = 0; i < mapMetadata.c; ++i) {
                     Byte key = Byte.valueOf(protocol.g());
                     // Each nested value is read by TripConfiguration.ADAPTER right after its key,
                     // mirroring the writer's key-then-value order within each entry.
                     TripConfiguration value = TripConfiguration.ADAPTER.a(protocol);
                     tripConfigurations.put(key, value);
                  }

                  builder.setTripConfigurations(tripConfigurations);
                  continue;
               }

               com.dortelor.com.microsoft.thrifty.c.a.a(protocol, typeId);
               continue;
            case 13:
               if(typeId == 3) {
                  builder.setKeepAwakeSleepFrequency(Byte.valueOf(protocol.g()));
                  continue;
               }

               com.dortelor.com.microsoft.thrifty.c.a.a(protocol, typeId);
               continue;
            case 14:
               if(typeId == 3) {
                  builder.setKeepAwakeSleepOffsetHour(Byte.valueOf(protocol.g()));
                  continue;
               }

               com.dortelor.com.microsoft.thrifty.c.a.a(protocol, typeId);
               continue;
            case 15:
               if(typeId == 15) {
                  // The same list pattern as ids 7 and 8, but with shorts from protocol.h(),
                  // matching the writer's element code 6; id 28 repeats it for
                  // mobileEligibleEvents.
                  com.dortelor.com.microsoft.thrifty.a.c listMetadata = protocol.d();
                  List<Short> eventsToUpload = new ArrayList<>(listMetadata.b);

                  for(int i = 0; i < listMetadata.b; ++i) {
                     eventsToUpload.add(Short.valueOf(protocol.h()));
                  }

                  builder.setEventsToUpload(eventsToUpload);
                  continue;
               }

               com.dortelor.com.microsoft.thrifty.c.a.a(protocol, typeId);
               continue;
            case 16:
               if(typeId == 2) {
                  builder.setRunInForeground(Boolean.valueOf(protocol.f()));
                  continue;
               }

               com.dortelor.com.microsoft.thrifty.c.a.a(protocol, typeId);
               continue;
            case 17:
               if(typeId == 2) {
                  builder.setMetaUserEnabled(Boolean.valueOf(protocol.f()));
                  continue;
               }

               com.dortelor.com.microsoft.thrifty.c.a.a(protocol, typeId);
               continue;
            case 18:
               if(typeId == 2) {
                  builder.setAllowInaccurateStationaries(Boolean.valueOf(protocol.f()));
                  continue;
               }

               com.dortelor.com.microsoft.thrifty.c.a.a(protocol, typeId);
               continue;
            case 19:
               if(typeId == 6) {
                  builder.setTripTimeout(Short.valueOf(protocol.h()));
                  continue;
               }

               com.dortelor.com.microsoft.thrifty.c.a.a(protocol, typeId);
               continue;
            case 20:
               if(typeId == 2) {
                  builder.setCrashDetectionSpeedCheck(Boolean.valueOf(protocol.f()));
                  continue;
               }

               com.dortelor.com.microsoft.thrifty.c.a.a(protocol, typeId);
               continue;
            case 21:
               if(typeId == 15) {
                  com.dortelor.com.microsoft.thrifty.a.c listMetadata = protocol.d();
                  List<LocationProvider> providers = new ArrayList<>(listMetadata.b);

                  for(int i = 0; i < listMetadata.b; ++i) {
                     // Elements arrive as ints; a null result from LocationProvider.a aborts the
                     // whole read with a PROTOCOL_ERROR ThriftException, so the providers list
                     // never holds null and a single bad element loses every other field too.
                     int providerValue = protocol.i();
                     LocationProvider provider = LocationProvider.a(providerValue);
                     if(provider == null) {
                        throw new ThriftException(ThriftException.Kind.PROTOCOL_ERROR, "Unexpected value for enum-type LocationProvider: " + providerValue);
                     }

                     providers.add(provider);
                  }

                  builder.setRequiredLocationProviders(providers);
                  continue;
               }

               com.dortelor.com.microsoft.thrifty.c.a.a(protocol, typeId);
               continue;
            case 22:
               if(typeId == 12) {
                  builder.setCrashDetectionConfig(CrashDetectionConfiguration.ADAPTER.a(protocol));
                  continue;
               }

               com.dortelor.com.microsoft.thrifty.c.a.a(protocol, typeId);
               continue;
            case 23:
               if(typeId == 12) {
                  builder.setSdkLogsAwsCredentials(AWSCredentials.ADAPTER.a(protocol));
                  continue;
               }

               com.dortelor.com.microsoft.thrifty.c.a.a(protocol, typeId);
               continue;
            case 24:
               if(typeId == 12) {
                  builder.setFakeLocation(FakeLocation.ADAPTER.a(protocol));
                  continue;
               }

               com.dortelor.com.microsoft.thrifty.c.a.a(protocol, typeId);
               continue;
            case 25:
               if(typeId == 13) {
                  com.dortelor.com.microsoft.thrifty.a.d mapMetadata = protocol.c();
                  // For each entry the byte key comes first, then a full inner list header and its
                  // bytes; the inner loop uses j, so the outer count i stays intact.
                  Map<Byte, List<Byte>> payloadSubmissionCategory = new HashMap<>(mapMetadata.c);

                  for(int i = 0; i < mapMetadata.c; ++i) {
                     Byte key = Byte.valueOf(protocol.g());
                     com.dortelor.com.microsoft.thrifty.a.c listMetadata = protocol.d();
                     List<Byte> categories = new ArrayList<>(listMetadata.b);

                     for(int j = 0; j < listMetadata.b; ++j) {
                        categories.add(Byte.valueOf(protocol.g()));
                     }

                     // As in the tripConfigurations map, a repeated key replaces its earlier list,
                     // so the inner lists of duplicate keys are not merged.
                     payloadSubmissionCategory.put(key, categories);
                  }

                  builder.setPayloadSubmissionCategory(payloadSubmissionCategory);
                  continue;
               }

               com.dortelor.com.microsoft.thrifty.c.a.a(protocol, typeId);
               continue;
            case 26:
               if(typeId == 2) {
                  builder.setEnableGeofencesDuringTrips(Boolean.valueOf(protocol.f()));
                  continue;
               }

               com.dortelor.com.microsoft.thrifty.c.a.a(protocol, typeId);
               continue;
            case 27:
               if(typeId == 2) {
                  builder.setUploadLogsOverMobileData(Boolean.valueOf(protocol.f()));
                  continue;
               }

               com.dortelor.com.microsoft.thrifty.c.a.a(protocol, typeId);
               continue;
            case 28:
               if(typeId == 15) {
                  com.dortelor.com.microsoft.thrifty.a.c listMetadata = protocol.d();
                  List<Short> mobileEligibleEvents = new ArrayList<>(listMetadata.b);

                  for(int i = 0; i < listMetadata.b; ++i) {
                     mobileEligibleEvents.add(Short.valueOf(protocol.h()));
                  }

                  builder.setMobileEligibleEvents(mobileEligibleEvents);
                  continue;
               }

               com.dortelor.com.microsoft.thrifty.c.a.a(protocol, typeId);
               continue;
            case 29:
               if(typeId == 12) {
                  builder.setStationaryConfiguration(StationaryConfiguration.ADAPTER.a(protocol));
                  continue;
               }

               com.dortelor.com.microsoft.thrifty.c.a.a(protocol, typeId);
               continue;
            case 30:
               if(typeId == 3) {
                  builder.setDiskQuotaPercent(Byte.valueOf(protocol.g()));
                  continue;
               }

               com.dortelor.com.microsoft.thrifty.c.a.a(protocol, typeId);
               continue;
            case 31:
               if(typeId == 2) {
                  builder.setIsTriggeredTripsOnly(Boolean.valueOf(protocol.f()));
                  continue;
               }

               com.dortelor.com.microsoft.thrifty.c.a.a(protocol, typeId);
               continue;
            case 32:
               if(typeId == 2) {
                  builder.setTripProfiling(Boolean.valueOf(protocol.f()));
                  continue;
               }

               com.dortelor.com.microsoft.thrifty.c.a.a(protocol, typeId);
               continue;
            case 33:
               if(typeId == 12) {
                  builder.setHardEventDetectionConfig(HardEventDetectionConfiguration.ADAPTER.a(protocol));
                  continue;
               }

               com.dortelor.com.microsoft.thrifty.c.a.a(protocol, typeId);
               continue;
            case 34:
               if(typeId == 12) {
                  builder.setTripProfilingConfiguration(TripProfilingConfiguration.ADAPTER.a(protocol));
                  continue;
               }

               com.dortelor.com.microsoft.thrifty.c.a.a(protocol, typeId);
               continue;
            // Ids outside 1 to 34 reach the same call as mistyped known fields, after which the
            // loop moves on to the next field; an unknown id never touches the builder.
            default:
               com.dortelor.com.microsoft.thrifty.c.a.a(protocol, typeId);
            }
         }
      }
   }
}
