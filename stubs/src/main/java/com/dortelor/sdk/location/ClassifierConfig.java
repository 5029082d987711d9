// Stand-in for the Dortelor SDK's ClassifierConfig (renamed vendor code, missing from the tree), written from its
// callers: the detection settings the SDK's remote configuration would send. With no remote service, these are the
// values used: accelerations in m/s^2, speeds in m/s, accuracy in m, durations as named.
package com.dortelor.sdk.location;

import android.location.LocationManager;

import com.dortelor.sdk.InjectUsing;
import com.dortelor.sdk.util.KeyValueStore;
import com.dortelor.sdk.util.TaskManager_Scheduler;

@InjectUsing(cacheName = "classifier-config")
public class ClassifierConfig implements TaskManager_Scheduler {

    public static final float G = 9.81f;

    public final LocationManager locationManager;
    public final KeyValueStore cache;

    public ClassifierConfig(LocationManager locationManager, KeyValueStore cache) {
        this.locationManager = locationManager;
        this.cache = cache;
    }

    /** The remote kill switch. */
    public boolean isDisabled() {
        return cache.getBoolean("disabled", false);
    }

    public boolean isTripTrackingEnabled() {
        return cache.getBoolean("trip-tracking", true);
    }

    public boolean isLocationCheckEnabled() {
        return cache.getBoolean("location-check", true);
    }

    public boolean isProviderPresent(String provider) {
        return locationManager != null && locationManager.getAllProviders().contains(provider);
    }

    /** Hard events: 2 g (gravity included), or 90% of a smaller accelerometer range. */
    public float getThreshold(float maxRange) {
        return maxRange > 0 ? Math.min(2 * G, 0.9f * maxRange) : 2 * G;
    }

    /** Crash peaks: 4 g, or 95% of a smaller accelerometer range. */
    public float getPeakThreshold(float maxRange) {
        return maxRange > 0 ? Math.min(4 * G, 0.95f * maxRange) : 4 * G;
    }

    /** Milliseconds a crash peak must last; a saturating (small-range) accelerometer needs a longer one. */
    public int getMinPeakDuration(float maxRange) {
        return maxRange > 0 && maxRange < 4 * G ? 100 : 50;
    }

    public float getMinVehicleSpeed() {
        return 6.7f;
    }

    public float getMaxSpeedAfterPeak() {
        return 2.2f;
    }

    public double getMaxSpeed() {
        return 70;
    }

    public Double getMaxAcceleration() {
        return 10.0;
    }

    public Short getMaxAccuracy() {
        return 50;
    }

    public long getMaxGapMillis() {
        return 5 * 60 * 1000L;
    }

    public long getMinDurationMillis() {
        return 60 * 1000L;
    }

    public long getPaddingMillis() {
        return 30 * 1000L;
    }

    public double getMaxIdleSpeed() {
        return 1.0;
    }

    public double getMaxNotVehicleSpeed() {
        return 7.0;
    }

    public long getMinLeadingGapSeconds() {
        return 60;
    }

    public long getMinRunDurationSeconds() {
        return 60;
    }

    public double getSpeedProfileParameter() {
        return 0.8;
    }

    @Override
    public void clearData() {
        cache.clear();
    }
}
