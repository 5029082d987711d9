/*
 * Stands for an event that holds no data. All instances compare equal, share the hash 16777619 and
 * print as SdkStoppedEvent{}. Writing makes only the struct's closing call. Reading skips every
 * incoming field until type id 0 and then builds a new empty instance.
 */
package com.dortelor.core.model.event;

import com.dortelor.com.microsoft.thrifty.Adapter;
import com.dortelor.com.microsoft.thrifty.Struct;
import com.dortelor.com.microsoft.thrifty.protocol.FieldMetadata;
import com.dortelor.com.microsoft.thrifty.protocol.Protocol;
import com.dortelor.com.microsoft.thrifty.util.ProtocolUtil;

import java.io.IOException;

public final class SdkStoppedEvent implements Struct {
    public static final Adapter<SdkStoppedEvent, SdkStoppedEventBuilder> ADAPTER = new SdkStoppedEventAdapter();

    /**
     * Ignores its builder argument, which carries no state; the class has no fields to fill.
     */
    public SdkStoppedEvent(SdkStoppedEventBuilder builder) {
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other == null) {
            return false;
        } else {
            // All non-null SdkStoppedEvent instances compare equal.
            return other instanceof SdkStoppedEvent;
        }
    }

    @Override
    public int hashCode() {
        // Same constant for every instance, matching equals.
        int hashCode = 16777619;
        return hashCode;
    }

    @Override
    public String toString() {
        return "SdkStoppedEvent{}";
    }

    public static final class SdkStoppedEventBuilder {
        public SdkStoppedEventBuilder() {
        }

        /**
         * Always succeeds, since there is nothing to validate.
         */
        public SdkStoppedEvent build() {
            return new SdkStoppedEvent(this);
        }
    }

    private static final class SdkStoppedEventAdapter implements Adapter<SdkStoppedEvent, SdkStoppedEventBuilder> {
        private SdkStoppedEventAdapter() {
        }

        @Override
        public void write(Protocol protocol, SdkStoppedEvent struct) throws IOException {
            protocol.a();
        }

        @Override
        public SdkStoppedEvent read(Protocol protocol) throws IOException {
            SdkStoppedEventBuilder builder = new SdkStoppedEventBuilder();

            // Reads field headers until the stop marker; the struct has no fields.
            while(true) {
                FieldMetadata field = protocol.readFieldBegin();
                if (field.typeId == 0) {
                    return builder.build();
                }
                // Skips each field of any id or type so the stream stays aligned; only type id 0
                // returns.
                ProtocolUtil.skip(protocol, field.typeId);
            }
        }
    }
}
