// Stand-in for Google Play services' LocationCallback: receives the updates FusedLocationProviderClient delivers.
package com.google.android.gms.location;

public abstract class LocationCallback {
    /**
     * No onLocationAvailability callback exists here, unlike the library.
     */
    public void onLocationResult(LocationResult result) {
    }
}
