/*
 * Holds an immutable record of a required Long timestamp, a required Integer magnitude and an
 * optional trip id string, created through a Builder that enforces the two required values. Its
 * ADAPTER writes fields 1 to 3 in id order, leaving out the trip id when it is null. It reads them
 * back by id into a new Builder before calling build. HardEvents stores lists of these records and
 * serialises each one through this same ADAPTER.
 */
package com.dortelor.core.model.event;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dortelor.core.model.event.Adapter;
import com.dortelor.com.microsoft.thrifty.Struct;

import java.io.IOException;
import java.util.Objects;

public final class HardEvent2 implements Struct {
    public static final Adapter<HardEvent2, Builder> ADAPTER = new HardEvent2Adapter();

    @NonNull
    public final Long timestamp;

    @NonNull
    public final Integer magnitude;

    @Nullable
    public final String tripId;

    private HardEvent2(Builder builder) {
        this.timestamp = builder.timestamp;
        this.magnitude = builder.magnitude;
        this.tripId = builder.tripId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (!(o instanceof HardEvent2)) return false;
        HardEvent2 other = (HardEvent2) o;
        // timestamp == other.timestamp only catches the same boxed object; two distinct Long
        // objects both holding 1000L fail that test and are then matched by equals. Required
        // fields need no null check because build guarantees them.
        return (this.timestamp == other.timestamp || this.timestamp.equals(other.timestamp))
            && (this.magnitude == other.magnitude || this.magnitude.equals(other.magnitude))
            && (this.tripId == other.tripId || (this.tripId != null && this.tripId.equals(other.tripId)));
    }

    @Override
    public int hashCode() {
        // Uses the same seeded XOR-then-multiply mixing as the other event types, over timestamp,
        // magnitude and tripId in that order; a null tripId mixes in 0.
        int h = 16777619;
        h ^= this.timestamp.hashCode();
        h *= 0x811c9dc5;
        h ^= this.magnitude.hashCode();
        h *= 0x811c9dc5;
        h ^= (this.tripId == null) ? 0 : this.tripId.hashCode();
        h *= 0x811c9dc5;
        return h;
    }

    @Override
    public String toString() {
        // Labels the output HardEvent rather than the class name, and prints field names in
        // snake_case.
        return "HardEvent{"
            + "timestamp=" + timestamp + ", "
            + "magnitude=" + magnitude + ", "
            + "trip_id=" + tripId
            + "}";
    }

    public static final class Builder {
        @Nullable
        private Long timestamp;

        @Nullable
        private Integer magnitude;

        @Nullable
        private String tripId;

        public Builder() {
        }

        public Builder setTimestamp(@NonNull Long timestamp) {
            Objects.requireNonNull(timestamp, "Required field 'timestamp' cannot be null");
            this.timestamp = timestamp;
            return this;
        }

        public Builder setMagnitude(@NonNull Integer magnitude) {
            Objects.requireNonNull(magnitude, "Required field 'magnitude' cannot be null");
            this.magnitude = magnitude;
            return this;
        }

        public Builder setTripId(@Nullable String tripId) {
            this.tripId = tripId;
            return this;
        }

        /**
         * Checks timestamp before magnitude, so a builder missing both reports timestamp.
         */
        public HardEvent2 build() {
            if (this.timestamp == null) {
                throw new IllegalStateException("Required field 'timestamp' is missing");
            }
            if (this.magnitude == null) {
                throw new IllegalStateException("Required field 'magnitude' is missing");
            }
            return new HardEvent2(this);
        }
    }

    private static final class HardEvent2Adapter implements Adapter<HardEvent2, Builder> {
        @Override
        public void write(com.dortelor.com.microsoft.thrifty.a.e protocol, HardEvent2 struct) throws IOException {
            // Both required fields are written unconditionally; this relies on their being
            // non-null, which holds for any instance made by build.
            protocol.a(1, (byte) 10);
            protocol.a(struct.timestamp);
            protocol.a(2, (byte) 8);
            protocol.a(struct.magnitude);
            // Only the optional trip id is guarded, so a record without one ends after field 2.
            if (struct.tripId != null) {
                protocol.a(3, (byte) 11);
                protocol.a(struct.tripId);
            }
            // ends the field list
            protocol.a();
        }

        @Override
        public HardEvent2 read(com.dortelor.com.microsoft.thrifty.a.e protocol) throws IOException {
            Builder builder = new Builder();
            while (true) {
                com.dortelor.com.microsoft.thrifty.a.b field = protocol.b();
                // type 0 marks the end of the struct
                if (field.b == (byte) 0) {
                    break;
                }
                switch (field.c) {
                    case 1:
                        // Each case accepts only the code that write pairs with that id: 10 for
                        // timestamp, 8 for magnitude and 11 for tripId. Anything else goes to the
                        // fallback call and leaves the builder value unset.
                        if (field.b == (byte) 10) {
                            builder.setTimestamp(protocol.j());
                        } else {
                            com.dortelor.com.microsoft.thrifty.c.a.a(protocol, field.b);
                        }
                        break;
                    case 2:
                        if (field.b == (byte) 8) {
                            builder.setMagnitude(protocol.i());
                        } else {
                            com.dortelor.com.microsoft.thrifty.c.a.a(protocol, field.b);
                        }
                        break;
                    case 3:
                        if (field.b == (byte) 11) {
                            builder.setTripId(protocol.l());
                        } else {
                            com.dortelor.com.microsoft.thrifty.c.a.a(protocol, field.b);
                        }
                        break;
                    default:
                        com.dortelor.com.microsoft.thrifty.c.a.a(protocol, field.b);
                }
            }
            // Throws IllegalStateException if either required field never arrived with a matching
            // code.
            return builder.build();
        }
    }
}
