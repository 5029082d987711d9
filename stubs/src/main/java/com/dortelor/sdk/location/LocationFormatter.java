// Stand-in for the Dortelor SDK class of this name (renamed vendor code, missing from the tree), written from its callers.
package com.dortelor.sdk.location;

import android.location.Location;

import java.util.Locale;

public class LocationFormatter {

    public static String format(Location location) {
        return location == null ? "null" : String.format(Locale.ENGLISH, "%.6f,%.6f acc=%.1f speed=%.1f t=%d",
                location.getLatitude(), location.getLongitude(), location.getAccuracy(), location.getSpeed(),
                location.getTime());
    }
}
