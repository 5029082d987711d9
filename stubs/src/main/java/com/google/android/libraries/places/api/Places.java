// Stand-in for the Google Places SDK entry point: initialize with an API key, then create clients that answer
// from the Places web API at the URL of the string resource places_base_url (the stand-in server).
package com.google.android.libraries.places.api;

import android.content.Context;

import com.google.android.libraries.places.api.net.PlacesClient;

public final class Places {
    private static String apiKey;

    public static synchronized void initialize(Context context, String key) {
        // The context goes unused here, unlike in the SDK; a later call simply replaces the stored
        // key.
        if (key == null || key.isEmpty()) {
            throw new IllegalArgumentException("API Key must not be null or empty.");
        }
        apiKey = key;
    }

    public static synchronized boolean isInitialized() {
        return apiKey != null;
    }

    public static synchronized PlacesClient createClient(Context context) {
        if (apiKey == null) {
            throw new IllegalStateException("Places must be initialized first.");
        }
        return new PlacesClient(context, apiKey);
    }
}
