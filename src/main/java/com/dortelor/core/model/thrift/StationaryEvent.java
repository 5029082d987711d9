/*
 * Holds an immutable pair of a stationary id string and a StationaryEventProperty, with a static
 * ADAPTER that writes and reads the pair field by field. Values are made through Builder, whose
 * setters reject null and whose build refuses to finish until both fields are set; the constructor
 * then copies the builder fields through the static getters. The adapter's read loop feeds each
 * decoded field into a fresh Builder and calls build when the type byte is 0, so a decoded event
 * carries the same guarantees as a hand-built one. The nested property is handled in both
 * directions by StationaryEventProperty.ADAPTER.
 */
package com.dortelor.core.model.thrift;

import com.dortelor.com.microsoft.thrifty.a.b;
import com.dortelor.com.microsoft.thrifty.a.e;
import com.dortelor.com.microsoft.thrifty.a_2;
import com.dortelor.com.microsoft.thrifty.b_2;

import java.io.IOException;

public final class StationaryEvent implements b_2 {
    /**
     * The adapter constructor ignores its byte argument, and the adapter keeps no fields, so this
     * one instance serves every read and write.
     */
    public static final a_2<StationaryEvent, Builder> ADAPTER = new StationaryEventAdapter((byte) 0);
    public final String stationaryId;
    public final StationaryEventProperty property;

    public StationaryEvent(Builder builder, byte unused) {
        this(builder);
    }

    public static final class StationaryEventAdapter implements a_2 {
        public StationaryEventAdapter() {
        }

        @Override
        public final void a(e protocol, Object struct) throws IOException {
            StationaryEvent event = (StationaryEvent) struct;
            protocol.a(1, (byte) 11);
            protocol.a(event.stationaryId);
            protocol.a(2, (byte) 12);
            StationaryEventProperty.ADAPTER.a(protocol, event.property);
            protocol.a();
        }

        public StationaryEventAdapter(byte unused) {
            this();
        }

        @Override
        public final Object a(e protocol) throws IOException {
            Builder builder = new Builder();
            while (true) {
                b field = protocol.b();
                byte fieldType = field.b;
                // A stop field ends the struct
                if (fieldType == 0) {
                    return builder.build();
                }
                // Unknown fields and fields of an unexpected type are skipped
                switch (field.c) {
                    case 1:
                        if (fieldType != 11) {
                            com.dortelor.com.microsoft.thrifty.c.a.a(protocol, fieldType);
                            break;
                        } else {
                            builder.setStationaryId(protocol.l());
                            break;
                        }
                    case 2:
                        if (fieldType != 12) {
                            com.dortelor.com.microsoft.thrifty.c.a.a(protocol, fieldType);
                            break;
                        } else {
                            // The nested struct is decoded by StationaryEventProperty.ADAPTER, so
                            // its union check runs before the value reaches this builder.
                            builder.setProperty(StationaryEventProperty.ADAPTER.a(protocol));
                            break;
                        }
                    default:
                        com.dortelor.com.microsoft.thrifty.c.a.a(protocol, fieldType);
                        break;
                }
            }
        }
    }

    /**
     * The fields are public, but setters enforce non-null and build enforces presence, so a value
     * placed directly into a field skips only the setter check, not the build check.
     */
    public static final class Builder {
        public String stationaryId;
        public StationaryEventProperty property;

        /**
         * Static accessors that the StationaryEvent constructor uses to copy the builder fields.
         */
        public static String getStationaryId(Builder builder) {
            return builder.stationaryId;
        }

        public static StationaryEventProperty getProperty(Builder builder) {
            return builder.property;
        }

        public final Builder setStationaryId(String stationaryId) {
            if (stationaryId != null) {
                this.stationaryId = stationaryId;
                return this;
            }
            throw new NullPointerException("Required field 'stationary_id' cannot be null");
        }

        public final Builder setProperty(StationaryEventProperty property) {
            if (property != null) {
                this.property = property;
                return this;
            }
            throw new NullPointerException("Required field 'property' cannot be null");
        }

        /**
         * stationaryId is checked first, so when both fields are missing the exception names
         * stationary_id.
         */
        public final StationaryEvent build() {
            if (this.stationaryId == null) {
                throw new IllegalStateException("Required field 'stationary_id' is missing");
            } else if (this.property != null) {
                return new StationaryEvent(this, (byte) 0);
            } else {
                throw new IllegalStateException("Required field 'property' is missing");
            }
        }
    }

    @Override
    public final String toString() {
        return "StationaryEvent{stationary_id=" + this.stationaryId + ", property=" + this.property + "}";
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || !(o instanceof StationaryEvent)) {
            return false;
        }
        StationaryEvent that = (StationaryEvent) o;
        // Plain equals calls are used on both fields because a built event never holds null in
        // either; the == test first covers identical references.
        if ((this.stationaryId == that.stationaryId || this.stationaryId.equals(that.stationaryId)) && (this.property == that.property || this.property.equals(that.property))) {
            return true;
        }
        return false;
    }

    // FNV-style mixing of the field hashes
    @Override
    public final int hashCode() {
        // The stationary id hash is XORed with 16777619 and multiplied by -2128831035, then the
        // property hash is XORed in and multiplied again. The products wrap in 32-bit int
        // arithmetic, and swapping the two field values generally changes the result.
        return (((this.stationaryId.hashCode() ^ 16777619) * -2128831035) ^ this.property.hashCode()) * -2128831035;
    }

    /**
     * Reads the builder without checking it; validation happens in Builder.build, which is the
     * path the adapter uses.
     */
    public StationaryEvent(Builder builder) {
        this.stationaryId = Builder.getStationaryId(builder);
        this.property = Builder.getProperty(builder);
    }
}
