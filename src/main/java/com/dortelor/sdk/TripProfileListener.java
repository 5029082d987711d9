package com.dortelor.sdk;

import com.dortelor.sdk.ondevice.TripProfile;

/**
 * Implementations receive one call for each trip the SDK profiles.
 */
@DontObfuscate
public interface TripProfileListener {

    /**
     * Called when a trip has been profiled.
     *
     * @param tripProfile the trip profile
     */
    void onTripProfiled(TripProfile tripProfile);
}
