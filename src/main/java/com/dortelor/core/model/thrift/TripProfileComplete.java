/*
 * Models a trip whose id, start time and end time are all required, and converts it to and from a
 * Thrift protocol stream. Each builder setter rejects null, and build checks that all three fields
 * were set, so read throws IllegalStateException when the stream lacks any of them. write emits
 * all three fields unconditionally in id order 1 to 3.
 */
package com.dortelor.core.model.thrift;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dortelor.com.microsoft.thrifty.Adapter;
import com.dortelor.com.microsoft.thrifty.Struct;
import com.dortelor.com.microsoft.thrifty.protocol.FieldMetadata;
import com.dortelor.com.microsoft.thrifty.protocol.Protocol;
import com.dortelor.com.microsoft.thrifty.util.ProtocolUtil;

import java.io.IOException;
import java.util.Objects;

public final class TripProfileComplete implements Struct {
    public static final Adapter<TripProfileComplete, TripProfileCompleteBuilder> ADAPTER;
    @NonNull
    public final String tripId;
    /**
     * Boxed even though required. write unboxes it, readI64's result is autoboxed on the way in,
     * and equals compares by value when the references differ.
     */
    @NonNull
    public final Long startTime;
    @NonNull
    public final Long endTime;

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other == null) {
            return false;
        } else if (!(other instanceof TripProfileComplete)) {
            return false;
        } else {
            TripProfileComplete that = (TripProfileComplete) other;
            // There are no null checks, since every field is dereferenced. This relies on all
            // fields being set, as build ensures.
            return (this.tripId == that.tripId || this.tripId.equals(that.tripId)) && (this.startTime == that.startTime || this.startTime.equals(that.startTime)) && (this.endTime == that.endTime || this.endTime.equals(that.endTime));
        }
    }

    @Override
    public int hashCode() {
        int hashCode = 16777619;
        // Fields are mixed in a fixed order, so swapping the start and end times generally changes
        // the hash. Overflow wraps silently.
        hashCode = (hashCode ^ this.tripId.hashCode()) * -2128831035;
        hashCode = (hashCode ^ this.startTime.hashCode()) * -2128831035;
        return (hashCode ^ this.endTime.hashCode()) * -2128831035;
    }

    @Override
    public String toString() {
        return "TripProfileComplete{trip_id=" + this.tripId + ", start_time=" + this.startTime + ", end_time=" + this.endTime + "}";
    }

    public static final class TripProfileCompleteBuilder {
        @Nullable
        public String tripId;
        @Nullable
        public Long startTime;
        @Nullable
        public Long endTime;

        public TripProfileCompleteBuilder setTripId(@NonNull String tripId) {
            this.tripId = (String) Objects.requireNonNull(tripId, "Required field 'trip_id' cannot be null");
            return this;
        }

        public TripProfileCompleteBuilder setStartTime(@NonNull Long startTime) {
            // requireNonNull throws NullPointerException at once, so a null never reaches build's
            // missing-field checks.
            this.startTime = (Long) Objects.requireNonNull(startTime, "Required field 'start_time' cannot be null");
            return this;
        }

        public TripProfileCompleteBuilder setEndTime(@NonNull Long endTime) {
            this.endTime = (Long) Objects.requireNonNull(endTime, "Required field 'end_time' cannot be null");
            return this;
        }

        public TripProfileComplete build() {
            // The checks run in field order and report only the first missing field; with only
            // start_time set, the message names trip_id.
            if (this.tripId == null) {
                throw new IllegalStateException("Required field 'trip_id' is missing");
            } else if (this.startTime == null) {
                throw new IllegalStateException("Required field 'start_time' is missing");
            } else if (this.endTime == null) {
                throw new IllegalStateException("Required field 'end_time' is missing");
            } else {
                return new TripProfileComplete(this);
            }
        }
    }

    public static final class TripProfileCompleteAdapter implements Adapter<TripProfileComplete, TripProfileCompleteBuilder> {
        public TripProfileCompleteAdapter() {
        }

        @Override
        public void write(Protocol protocol, TripProfileComplete struct) throws IOException {
            // Each field id is passed to a with its type id before the value is written: id 1 as
            // type 11 for the string, and ids 2 and 3 as type 10 for the longs.
            protocol.a(1, (byte) 11);
            protocol.writeString(struct.tripId);
            protocol.a(2, (byte) 10);
            protocol.writeI64(struct.startTime);
            protocol.a(3, (byte) 10);
            protocol.writeI64(struct.endTime);
            protocol.a();
        }

        @Override
        public TripProfileComplete read(Protocol protocol) throws IOException {
            TripProfileCompleteBuilder builder = new TripProfileCompleteBuilder();

            while (true) {
                FieldMetadata field = protocol.readFieldBegin();
                // Unknown fields and fields of an unexpected type are skipped.
                switch (field.typeId) {
                    case (byte) 0:
                        // A stream that ends before all three fields appeared makes build throw
                        // here; with only fields 1 and 2, the message names end_time.
                        return builder.build();

                    case (byte) 8:
                    case (byte) 9:
                    case (byte) 12:
                    case (byte) 13:
                    case (byte) 14:
                    case (byte) 15:
                    default:
                        ProtocolUtil.skip(protocol, field.typeId);
                        break;

                    case (byte) 10:
                        // Start and end share type 10, so the id picks the target. A type-10 field
                        // with id 1 is skipped, which leaves trip_id unset unless it also arrives
                        // as type 11.
                        switch (field.fieldId) {
                            case (byte) 2:
                                builder.setStartTime(protocol.readI64());
                                break;

                            case (byte) 3:
                                builder.setEndTime(protocol.readI64());
                                break;

                            default:
                                ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;

                    case (byte) 11:
                        switch (field.fieldId) {
                            case (byte) 1:
                                builder.setTripId(protocol.readString());
                                break;

                            default:
                                ProtocolUtil.skip(protocol, field.typeId);
                        }
                }
            }
        }
    }

    static {
        ADAPTER = new TripProfileComplete.TripProfileCompleteAdapter();
    }

    /**
     * Takes the builder's fields as they stand. The required-field checks live in the builder's
     * setters and in build.
     */
    public TripProfileComplete(TripProfileComplete.TripProfileCompleteBuilder builder) {
        this.tripId = builder.tripId;
        this.startTime = builder.startTime;
        this.endTime = builder.endTime;
    }
}
