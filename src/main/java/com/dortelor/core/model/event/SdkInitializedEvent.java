/*
 * Represents an event with no fields. Every instance equals every other, hashes to the same
 * constant 16777619 and prints as SdkInitializedEvent{}. The adapter's write makes only the
 * struct's closing call. Its read discards whatever fields the stream holds until type id 0 and
 * then returns a new empty instance.
 */
package com.dortelor.core.model.event;

import com.dortelor.com.microsoft.thrifty.Adapter;
import com.dortelor.com.microsoft.thrifty.Struct;
import com.dortelor.com.microsoft.thrifty.protocol.FieldMetadata;
import com.dortelor.com.microsoft.thrifty.protocol.Protocol;
import com.dortelor.com.microsoft.thrifty.util.ProtocolUtil;

import java.io.IOException;

public final class SdkInitializedEvent implements Struct {
    public static final Adapter<SdkInitializedEvent, SdkInitializedEventBuilder> ADAPTER = new SdkInitializedEventAdapter();

    /**
     * The builder argument is ignored; it carries no state.
     */
    public SdkInitializedEvent(SdkInitializedEventBuilder builder) {
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other == null) {
            return false;
        } else {
            // Any non-null SdkInitializedEvent is equal, since there is no field to compare.
            return other instanceof SdkInitializedEvent;
        }
    }

    @Override
    public int hashCode() {
        int hashCode = 16777619;
        // A constant hash keeps hashCode consistent with equals, which treats all instances alike.
        return hashCode;
    }

    @Override
    public String toString() {
        return "SdkInitializedEvent{}";
    }

    public static final class SdkInitializedEventBuilder {
        public SdkInitializedEventBuilder() {
        }

        public SdkInitializedEvent build() {
            return new SdkInitializedEvent(this);
        }
    }

    private static final class SdkInitializedEventAdapter implements Adapter<SdkInitializedEvent, SdkInitializedEventBuilder> {
        private SdkInitializedEventAdapter() {
        }

        @Override
        public void write(Protocol protocol, SdkInitializedEvent struct) throws IOException {
            protocol.a();
        }

        @Override
        public SdkInitializedEvent read(Protocol protocol) throws IOException {
            SdkInitializedEventBuilder builder = new SdkInitializedEventBuilder();

            // Reads field headers until the stop marker; the struct has no fields.
            while(true) {
                FieldMetadata field = protocol.readFieldBegin();
                if (field.typeId == 0) {
                    return builder.build();
                }
                // Every field, whatever its id, is skipped so the reader stays positioned after
                // it; a stream with extra fields still yields an empty event.
                ProtocolUtil.skip(protocol, field.typeId);
            }
        }
    }
}
