/*
 * Holds an event's timestamp, label and optional Wi-Fi context as a PayloadSource. Its iterator
 * has PayloadCreator build an event Payload on each computeNext call and pairs it with no
 * callback.
 */
package com.dortelor.sdk.payload.creation.builder;

import android.util.Pair;

import androidx.annotation.Nullable;

import com.dortelor.core.model.event.WifiInfo2;
import com.dortelor.core.model.thrift.Payload;
import com.dortelor.sdk.payload.creation.PayloadCreator;
import com.dortelor.sdk.util.LazyIterator;

import java.util.Iterator;

public class EventPayloadBuilder extends PayloadSource {

    public final PayloadCreator payloadCreator;
    public final long timestamp;
    public final String label;
    /**
     * Unlike the other fields, this one is not final. computeNext reads it at call time, so
     * assigning it after construction changes the context of payloads created later. A null value
     * is passed to createEventPayload as it is.
     */
    @Nullable
    public WifiInfo2 context;

    public EventPayloadBuilder(PayloadCreator payloadCreator, long timestamp, String label,
                               @Nullable WifiInfo2 context) {
        this.payloadCreator = payloadCreator;
        this.timestamp = timestamp;
        this.label = label;
        this.context = context;
    }

    @Override
    public final Iterator<Pair<Payload, PayloadCallback>> iterator() {
        return new LazyIterator<Pair<Payload, PayloadCallback>>() {
            @Nullable
            @Override
            public final Pair<Payload, PayloadCallback> computeNext() {
                // The Payload is built on demand, and the null second element means no
                // PayloadCallback.
                return new Pair<>(payloadCreator.createEventPayload(timestamp, label, context), null);
            }
        };
    }
}
