/*
 * Models an event with no fields. Every ForegroundEvent equals every other and hashes to the same
 * constant. The adapter's write calls only protocol.a(), and its read discards any fields it finds
 * before returning a new instance.
 */
package com.dortelor.core.model.event;

import com.dortelor.com.microsoft.thrifty.Adapter;
import com.dortelor.com.microsoft.thrifty.Struct;
import com.dortelor.com.microsoft.thrifty.protocol.FieldMetadata;
import com.dortelor.com.microsoft.thrifty.protocol.Protocol;
import com.dortelor.com.microsoft.thrifty.util.ProtocolUtil;

import java.io.IOException;

public final class ForegroundEvent implements Struct {
    public static final Adapter<ForegroundEvent, ForegroundEvent.ForegroundEventBuilder> ADAPTER = new ForegroundEventAdapter();

    /**
     * The builder carries nothing, so this delegates to the no-argument constructor.
     */
    public ForegroundEvent(ForegroundEvent.ForegroundEventBuilder builder) {
        this();
    }

    public ForegroundEvent() {
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other == null) {
            return false;
        } else {
            // Equality depends only on the type, which matches the constant hashCode below.
            return other instanceof ForegroundEvent;
        }
    }

    @Override
    public int hashCode() {
        // With no fields to mix in, the seed is returned unchanged: 16777619 for every instance.
        int hashCode = 16777619;
        return hashCode;
    }

    @Override
    public String toString() {
        return "ForegroundEvent{}";
    }

    public static final class ForegroundEventAdapter implements Adapter<ForegroundEvent, ForegroundEvent.ForegroundEventBuilder> {
        public ForegroundEventAdapter() {
        }

        @Override
        public void write(Protocol protocol, ForegroundEvent struct) throws IOException {
            protocol.a();
        }

        @Override
        public ForegroundEvent read(Protocol protocol) throws IOException {
            ForegroundEvent.ForegroundEventBuilder builder = new ForegroundEvent.ForegroundEventBuilder();

            // The struct has no fields: read field headers until the stop marker.
            FieldMetadata field;
            while ((field = protocol.readFieldBegin()).typeId != 0) {
                ProtocolUtil.skip(protocol, field.typeId);
            }

            // Constructed directly, because this builder has no build() method.
            return new ForegroundEvent(builder);
        }
    }

    public static final class ForegroundEventBuilder {
        public ForegroundEventBuilder() {
        }
    }
}
