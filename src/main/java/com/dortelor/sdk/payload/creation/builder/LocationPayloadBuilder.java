/*
 * Captures a Location with its label, timestamp and optional Wi-Fi context as a PayloadSource.
 * Iterating it makes PayloadCreator turn these into a location Payload only when computeNext runs,
 * with a null callback alongside. The class and all its fields are final, so every payload it
 * creates uses the same references.
 */
package com.dortelor.sdk.payload.creation.builder;

import android.location.Location;
import android.util.Pair;

import androidx.annotation.Nullable;

import com.dortelor.core.model.event.WifiInfo2;
import com.dortelor.core.model.thrift.Payload;
import com.dortelor.sdk.payload.creation.PayloadCreator;
import com.dortelor.sdk.util.LazyIterator;

import java.util.Iterator;

public final class LocationPayloadBuilder extends PayloadSource {

    public final PayloadCreator payloadCreator;
    public final Location location;
    public final String label;
    public final long timestamp;
    /**
     * May be null, and is handed unchanged to createLocationPayload.
     */
    @Nullable
    public final WifiInfo2 context;

    public LocationPayloadBuilder(PayloadCreator payloadCreator, Location location, String label,
                                  long timestamp, @Nullable WifiInfo2 context) {
        this.payloadCreator = payloadCreator;
        this.location = location;
        this.label = label;
        this.timestamp = timestamp;
        this.context = context;
    }

    @Override
    public final Iterator<Pair<Payload, PayloadCallback>> iterator() {
        return new LazyIterator<Pair<Payload, PayloadCallback>>() {

            @Nullable
            @Override
            public final Pair<Payload, PayloadCallback> computeNext() {
                // The creator is called once per computeNext, not in the constructor. The null
                // second element attaches no PayloadCallback.
                return new Pair<>(payloadCreator.createLocationPayload(location, label, timestamp, context), null);
            }
        };
    }
}
