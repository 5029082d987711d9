// Stand-in for the Google Places SDK's Place: id, formatted address and coordinates (null when not requested).
package com.google.android.libraries.places.api.model;

import com.google.android.gms.maps.model.LatLng;

public final class Place {

    public enum Field {
        ADDRESS,
        LAT_LNG
    }

    private final String id;
    private final String address;
    private final LatLng latLng;

    /**
     * A public constructor here, while the SDK's abstract Place is made through Place.builder().
     */
    public Place(String id, String address, LatLng latLng) {
        this.id = id;
        this.address = address;
        this.latLng = latLng;
    }

    public String getId() {
        return id;
    }

    public String getAddress() {
        return address;
    }

    public LatLng getLatLng() {
        return latLng;
    }
}
