/*
 * Holds an immutable trip event that pairs a required string trip id with a required nested
 * TripEventProperty, and converts it to and from a Thrift protocol. TripEventAdapter reads fields
 * into a TripEventBuilder until a field type of 0 and hands field 2 to TripEventProperty.ADAPTER.
 * It then calls build(), which rejects a record missing either field. Writing emits both fields in
 * id order and delegates the nested one to the same property adapter.
 */
package com.dortelor.core.model.thrift;

import com.dortelor.com.microsoft.thrifty.a.b;
import com.dortelor.com.microsoft.thrifty.a.e;
import com.dortelor.com.microsoft.thrifty.a_2;
import com.dortelor.com.microsoft.thrifty.b_2;
import com.dortelor.com.microsoft.thrifty.c.a;

import java.io.IOException;
import java.util.Objects;

public final class TripEvent implements b_2 {
    /**
     * TripEventAdapter has no state, so this single shared instance serves all reads and writes.
     */
    public static final a_2<TripEvent, TripEventBuilder> ADAPTER = new TripEventAdapter();
    public final String tripId;
    public final TripEventProperty property;

    /**
     * No checks here; build() ensures both values are non-null before calling this constructor.
     */
    public TripEvent(TripEventBuilder builder) {
        this.tripId = TripEventBuilder.getTripId(builder);
        this.property = TripEventBuilder.getProperty(builder);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other == null) {
            return false;
        } else if (!(other instanceof TripEvent)) {
            return false;
        } else {
            TripEvent that = (TripEvent)other;
            // Neither field is null-guarded because build() requires both; whether two properties
            // match is decided by TripEventProperty.equals.
            return (this.tripId == that.tripId || this.tripId.equals(that.tripId)) && (this.property == that.property || this.property.equals(that.property));
        }
    }

    @Override
    public final int hashCode() {
        // XORs in tripId's hash and then property's, multiplying after each step, so the result
        // depends on field order.
        int hashCode = 16777619;
        hashCode ^= this.tripId.hashCode();
        hashCode *= -2128831035;
        hashCode ^= this.property.hashCode();
        hashCode *= -2128831035;
        return hashCode;
    }

    @Override
    public final String toString() {
        return "TripEvent{trip_id=" + this.tripId + ", property=" + this.property + "}";
    }

    public static final class TripEventAdapter implements a_2 {
        public TripEventAdapter() {
        }

        @Override
        public final Object a(e protocol) throws IOException {
            TripEventBuilder builder = new TripEventBuilder();

            while(true) {
                b fieldMeta = protocol.b();
                // a field type of 0 marks the end of the struct
                if (fieldMeta.b == 0) {
                    // Throws IllegalStateException if either id never appeared before the end
                    // marker.
                    return builder.build();
                }

                // Accepts id 1 only with type code 11 and id 2 only with type code 12, the codes
                // the writer emits. Mismatches and unknown ids go to a.a with their type code, and
                // a repeated id overwrites the earlier value.
                switch(fieldMeta.c) {
                    case 1:
                        if (fieldMeta.b == 11) {
                            builder.tripId(protocol.l());
                        } else {
                            a.a(protocol, fieldMeta.b);
                        }
                        break;
                    case 2:
                        if (fieldMeta.b == 12) {
                            // The nested value is whatever TripEventProperty.ADAPTER.a returns for
                            // this same protocol; if that is null, the property setter throws a
                            // NullPointerException.
                            builder.property(TripEventProperty.ADAPTER.a(protocol));
                        } else {
                            a.a(protocol, fieldMeta.b);
                        }
                        break;
                    default:
                        a.a(protocol, fieldMeta.b);
                }
            }
        }

        @Override
        public final void a(e protocol, Object value) throws IOException {
            TripEvent struct = (TripEvent)value;
            protocol.a(1, (byte)11);
            protocol.a(struct.tripId);
            // Both fields are written unconditionally, and the nested property is passed to
            // TripEventProperty.ADAPTER right after the (2, 12) call, mirroring the reader.
            protocol.a(2, (byte)12);
            TripEventProperty.ADAPTER.a(protocol, struct.property);
            protocol.a();
        }
    }

    public static final class TripEventBuilder {
        public String tripId;
        public TripEventProperty property;

        public static String getTripId(TripEventBuilder builder) {
            return builder.tripId;
        }

        public static TripEventProperty getProperty(TripEventBuilder builder) {
            return builder.property;
        }

        public TripEventBuilder() {
        }

        /**
         * Both setters reject null at once, while direct assignment to the public fields is still
         * caught later by build().
         */
        public final TripEventBuilder tripId(String tripId) {
            this.tripId = Objects.requireNonNull(tripId, "Required field 'trip_id' cannot be null");
            return this;
        }

        public final TripEventBuilder property(TripEventProperty property) {
            this.property = Objects.requireNonNull(property, "Required field 'property' cannot be null");
            return this;
        }

        public final TripEvent build() {
            // tripId is checked first, so an empty builder reports trip_id as missing.
            if (this.tripId == null) {
                throw new IllegalStateException("Required field 'trip_id' is missing");
            } else if (this.property == null) {
                throw new IllegalStateException("Required field 'property' is missing");
            } else {
                return new TripEvent(this);
            }
        }
    }
}
