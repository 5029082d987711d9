// Stand-in for the Dortelor SDK's SdkStatus (renamed vendor code, missing from the tree), written from its callers:
// whether the SDK started and whether the device lets it detect trips.
package com.dortelor.sdk;

public class SdkStatus {

    public enum StartStatus { NOT_STARTED, STARTED, DISABLED, FAILED }

    public enum LocationSetting { HIGH_ACCURACY, BATTERY_SAVING, SENSORS_ONLY, DISABLED }

    public final StartStatus startStatus;
    public final boolean canDetect;
    public final boolean remoteEnabled;
    public final boolean locationPermGranted;
    public final LocationSetting locationSetting;
    public final boolean batteryOptimizationEnabled;
    public final boolean batterySavingEnabled;
    public final boolean backgroundProcessingRestricted;

    public SdkStatus(StartStatus startStatus, boolean remoteEnabled, boolean locationPermGranted,
                     LocationSetting locationSetting, boolean batteryOptimizationEnabled,
                     boolean batterySavingEnabled, boolean backgroundProcessingRestricted) {
        this.startStatus = startStatus;
        this.remoteEnabled = remoteEnabled;
        this.locationPermGranted = locationPermGranted;
        this.locationSetting = locationSetting;
        this.batteryOptimizationEnabled = batteryOptimizationEnabled;
        this.batterySavingEnabled = batterySavingEnabled;
        this.backgroundProcessingRestricted = backgroundProcessingRestricted;
        this.canDetect = startStatus == StartStatus.STARTED && remoteEnabled && locationPermGranted
                && locationSetting != LocationSetting.DISABLED;
    }

    public StartStatus getStartStatus() {
        return startStatus;
    }

    public boolean isRemoteEnabled() {
        return remoteEnabled;
    }

    public boolean isLocationPermGranted() {
        return locationPermGranted;
    }

    public LocationSetting getLocationSetting() {
        return locationSetting;
    }

    public boolean isBatteryOptimizationEnabled() {
        return batteryOptimizationEnabled;
    }

    public boolean isBatterySavingEnabled() {
        return batterySavingEnabled;
    }

    public boolean isBackgroundProcessingRestricted() {
        return backgroundProcessingRestricted;
    }
}
