// Stand-in for Google Play services' LocationRequest: the interval, displacement and priority of an update request.
package com.google.android.gms.location;

public class LocationRequest {
    public static final int PRIORITY_HIGH_ACCURACY = 100;
    public static final int PRIORITY_BALANCED_POWER_ACCURACY = 102;
    public static final int PRIORITY_LOW_POWER = 104;
    public static final int PRIORITY_NO_POWER = 105;

    private long interval = 3600000;
    private long fastestInterval = 600000;
    private int priority = PRIORITY_BALANCED_POWER_ACCURACY;
    private float smallestDisplacement;

    public static LocationRequest create() {
        return new LocationRequest();
    }

    /**
     * Here any value is stored, negative included; the library's setters reject negative intervals
     * and displacements with IllegalArgumentException.
     */
    public LocationRequest setInterval(long millis) {
        interval = millis;
        return this;
    }

    public long getInterval() {
        return interval;
    }

    public LocationRequest setFastestInterval(long millis) {
        fastestInterval = millis;
        return this;
    }

    public long getFastestInterval() {
        return fastestInterval;
    }

    public LocationRequest setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    public int getPriority() {
        return priority;
    }

    public LocationRequest setSmallestDisplacement(float meters) {
        smallestDisplacement = meters;
        return this;
    }

    public float getSmallestDisplacement() {
        return smallestDisplacement;
    }
}
