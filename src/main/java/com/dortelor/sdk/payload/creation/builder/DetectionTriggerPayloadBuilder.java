/*
 * Wraps one detection trigger with its timestamp, priority and label as a PayloadSource. The
 * iterator's computeNext asks the shared PayloadCreator to build the Payload only when it is
 * called. The Payload is paired with a null callback.
 */
package com.dortelor.sdk.payload.creation.builder;

import android.util.Pair;

import androidx.annotation.Nullable;

import com.dortelor.core.model.thrift.DetectionTrigger;
import com.dortelor.core.model.thrift.Payload;
import com.dortelor.sdk.payload.creation.PayloadCreator;
import com.dortelor.sdk.util.LazyIterator;

import java.util.Iterator;

public class DetectionTriggerPayloadBuilder extends PayloadSource {

    public final PayloadCreator payloadCreator;
    public final DetectionTrigger trigger;
    public final long timestamp;
    /**
     * The primitive byte passed to the constructor is autoboxed into this Byte when it is stored.
     */
    public final Byte priority;
    public final String label;

    public DetectionTriggerPayloadBuilder(PayloadCreator payloadCreator, DetectionTrigger trigger,
                                          long timestamp, byte priority, String label) {
        this.payloadCreator = payloadCreator;
        this.trigger = trigger;
        this.timestamp = timestamp;
        this.priority = priority;
        this.label = label;
    }

    @Override
    public final Iterator<Pair<Payload, PayloadCallback>> iterator() {
        return new LazyIterator<Pair<Payload, PayloadCallback>>() {

            @Nullable
            @Override
            public final Pair<Payload, PayloadCallback> computeNext() {
                // The fields are read here rather than in the constructor, so no payload is
                // created until the iterator is advanced. The null second element of the Pair
                // means no PayloadCallback is attached.
                return new Pair<>(payloadCreator.createDetectionTriggerPayload(timestamp, label, trigger, priority), null);
            }
        };
    }
}
