/*
 * Wraps a single required Location2 value and converts it to and from a Thrift protocol stream,
 * handing the nested value's encoding to Location2.ADAPTER. The builder rejects a null location
 * and build() rejects a missing one, so every built instance holds a non-null location. equals,
 * hashCode and toString use that location directly.
 */
package com.dortelor.core.model.event;

import com.dortelor.com.microsoft.thrifty.Adapter;
import com.dortelor.com.microsoft.thrifty.Struct;
import com.dortelor.com.microsoft.thrifty.protocol.FieldMetadata;
import com.dortelor.com.microsoft.thrifty.protocol.Protocol;
import com.dortelor.com.microsoft.thrifty.util.ProtocolUtil;

import java.io.IOException;

public final class RawLocationEvent implements Struct {
    public static final Adapter<RawLocationEvent, RawLocationEventBuilder> ADAPTER = new RawLocationEventAdapter();
    /**
     * Never null in a built instance; equality and hashing delegate to Location2's own methods.
     */
    public final Location2 location;

    private RawLocationEvent(RawLocationEventBuilder builder) {
        this.location = builder.location;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other == null) {
            return false;
        } else if (!(other instanceof RawLocationEvent)) {
            return false;
        } else {
            RawLocationEvent that = (RawLocationEvent)other;
            return this.location == that.location || this.location.equals(that.location);
        }
    }

    @Override
    public int hashCode() {
        int hashCode = 16777619;
        // Single-field fold: (16777619 ^ location.hashCode()) * -2128831035 in overflowing int
        // arithmetic.
        hashCode = (hashCode ^ this.location.hashCode()) * -2128831035;
        return hashCode;
    }

    @Override
    public String toString() {
        return "RawLocationEvent{location=" + this.location + "}";
    }

    public static final class RawLocationEventBuilder {
        private Location2 location;

        public RawLocationEventBuilder() {
        }

        public RawLocationEvent.RawLocationEventBuilder setLocation(Location2 location) {
            if (location == null) {
                throw new NullPointerException("Required field 'location' cannot be null");
            } else {
                this.location = location;
                return this;
            }
        }

        /**
         * Throws IllegalStateException when setLocation was never called, which is also how read()
         * ends when field 1 is absent.
         */
        public RawLocationEvent build() {
            if (this.location == null) {
                throw new IllegalStateException("Required field 'location' is missing");
            } else {
                return new RawLocationEvent(this);
            }
        }
    }

    private static final class RawLocationEventAdapter implements Adapter<RawLocationEvent, RawLocationEventBuilder> {
        private RawLocationEventAdapter() {
        }

        @Override
        public void write(Protocol protocol, RawLocationEvent struct) throws IOException {
            // The nested struct is written inline with type code 12, the same code read() requires
            // before handing the stream to Location2.ADAPTER.read.
            protocol.a(1, (byte)12);
            Location2.ADAPTER.write(protocol, struct.location);
            protocol.a();
        }

        @Override
        public RawLocationEvent read(Protocol protocol) throws IOException {
            RawLocationEventBuilder builder = new RawLocationEventBuilder();

            while(true) {
                FieldMetadata field = protocol.readFieldBegin();
                if (field.typeId == 0) {
                    return builder.build();
                }

                switch(field.fieldId) {
                case 1:
                    // Only code 12 passes the following bytes to Location2.ADAPTER.read; any other
                    // type is skipped so the reader stays aligned with the stream, and build()
                    // then fails for lack of a location.
                    if (field.typeId == 12) {
                        builder.setLocation(Location2.ADAPTER.read(protocol));
                    } else {
                        ProtocolUtil.skip(protocol, field.typeId);
                    }
                    break;
                default:
                    ProtocolUtil.skip(protocol, field.typeId);
                }
            }
        }
    }
}
