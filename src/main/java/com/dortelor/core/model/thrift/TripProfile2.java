/*
 * Models a trip as a required trip id plus optional transport segments and start and end times,
 * and converts it to and from a Thrift protocol stream. read decodes fields into the mutable
 * builder, and build checks that the trip id is present before the immutable value is created.
 * write emits the trip id first, then each optional field only when it is non-null. The segment
 * list is encoded element by element through TransportSegment2's ADAPTER and is exposed afterwards
 * as a read-only list.
 */
package com.dortelor.core.model.thrift;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dortelor.com.microsoft.thrifty.Adapter;
import com.dortelor.com.microsoft.thrifty.Struct;
import com.dortelor.com.microsoft.thrifty.protocol.FieldMetadata;
import com.dortelor.com.microsoft.thrifty.protocol.ListMetadata;
import com.dortelor.com.microsoft.thrifty.protocol.Protocol;
import com.dortelor.com.microsoft.thrifty.util.ProtocolUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class TripProfile2 implements Struct {
    public static final Adapter<TripProfile2, TripProfile2.TripProfileBuilder> ADAPTER;
    @NonNull
    public final String tripId;
    @Nullable
    public final List<TransportSegment2> transportSegment;
    @Nullable
    public final Long startTime;
    @Nullable
    public final Long endTime;

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other == null) {
            return false;
        } else if (!(other instanceof TripProfile2)) {
            return false;
        } else {
            TripProfile2 that = (TripProfile2) other;
            return (this.tripId == that.tripId || this.tripId.equals(that.tripId)) && (this.transportSegment == that.transportSegment || this.transportSegment != null && this.transportSegment.equals(that.transportSegment)) && (this.startTime == that.startTime || this.startTime != null && this.startTime.equals(that.startTime)) && (this.endTime == that.endTime || this.endTime != null && this.endTime.equals(that.endTime));
        }
    }

    @Override
    public int hashCode() {
        int hashCode = 16777619;
        // The trip id is mixed in unconditionally, while each optional field contributes 0 when
        // null. The list's hash depends on element order.
        hashCode = (hashCode ^ this.tripId.hashCode()) * -2128831035;
        boolean transportSegmentIsNull = this.transportSegment == null;
        hashCode = (hashCode ^ (transportSegmentIsNull ? 0 : this.transportSegment.hashCode())) * -2128831035;
        boolean startTimeIsNull = this.startTime == null;
        hashCode = (hashCode ^ (startTimeIsNull ? 0 : this.startTime.hashCode())) * -2128831035;
        return (hashCode ^ (this.endTime == null ? 0 : this.endTime.hashCode())) * -2128831035;
    }

    @Override
    public String toString() {
        return "TripProfile{trip_id=" + this.tripId + ", transport_segment=" + this.transportSegment + ", start_time=" + this.startTime + ", end_time=" + this.endTime + "}";
    }

    public static final class TripProfileAdapter implements Adapter<TripProfile2, TripProfile2.TripProfileBuilder> {
        public TripProfileAdapter() {
        }

        @Override
        public void write(Protocol protocol, TripProfile2 struct) throws IOException {
            // trip_id is always written first, under id 1 with type 11, which read matches with
            // readString.
            protocol.a(1, (byte) 11);
            protocol.writeString(struct.tripId);
            if (struct.transportSegment != null) {
                protocol.a(2, (byte) 15);
                // The list header carries element type 12 and the element count. Each segment is
                // then written in list order through the nested ADAPTER.
                protocol.writeListBegin((byte) 12, struct.transportSegment.size());
                Iterator<TransportSegment2> iterator = struct.transportSegment.iterator();

                while (iterator.hasNext()) {
                    TransportSegment2 segment = iterator.next();
                    TransportSegment2.ADAPTER.write(protocol, segment);
                }
            }

            if (struct.startTime != null) {
                protocol.a(3, (byte) 10);
                // The null check above keeps the unboxing for writeI64 from throwing
                // NullPointerException.
                protocol.writeI64(struct.startTime);
            }

            if (struct.endTime != null) {
                protocol.a(4, (byte) 10);
                protocol.writeI64(struct.endTime);
            }

            protocol.a();
        }

        @Override
        public TripProfile2 read(Protocol protocol) throws IOException {
            TripProfileBuilder builder = new TripProfileBuilder();

            while (true) {
                FieldMetadata field = protocol.readFieldBegin();
                // Unknown fields and fields of an unexpected type are skipped.
                switch (field.typeId) {
                    case (byte) 0:
                        return builder.build();

                    case (byte) 8:
                    case (byte) 9:
                    case (byte) 12:
                    case (byte) 13:
                    case (byte) 14:
                    default:
                        ProtocolUtil.skip(protocol, field.typeId);
                        break;

                    case (byte) 10:
                        // Both times share type 10, so the field id decides which one is set. A
                        // type-10 field under any other id is skipped.
                        switch (field.fieldId) {
                            case (byte) 3:
                                builder.setStartTime(protocol.readI64());
                                break;

                            case (byte) 4:
                                builder.setEndTime(protocol.readI64());
                                break;

                            default:
                                ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;

                    case (byte) 11:
                        switch (field.fieldId) {
                            case (byte) 1:
                                // A repeated trip_id field overwrites the earlier value, so the
                                // last one read wins.
                                builder.setTripId(protocol.readString());
                                break;

                            default:
                                ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;

                    case (byte) 15:
                        switch (field.fieldId) {
                            case (byte) 2:
                                ListMetadata listMetadata = protocol.readListBegin();
                                // Capacity comes from the declared count, and exactly that many
                                // segments are read; a header with size 3 consumes three nested
                                // structs. A negative count makes the ArrayList constructor throw
                                // IllegalArgumentException.
                                List<TransportSegment2> seg = new ArrayList<>(listMetadata.size);

                                for (int i = 0; i < listMetadata.size; ++i) {
                                    TransportSegment2 element = TransportSegment2.ADAPTER.read(protocol);
                                    seg.add(element);
                                }

                                // A repeated list field replaces the earlier list instead of
                                // appending to it.
                                builder.setTransportSegment(seg);
                                break;

                            default:
                                // A list under an unknown id is skipped whole, elements included.
                                ProtocolUtil.skip(protocol, field.typeId);
                        }
                }
            }
        }
    }

    /**
     * A mutable accumulator filled by read or by callers. Only the trip id is checked: its setter
     * rejects null, and build rejects it because it starts out null.
     */
    public static final class TripProfileBuilder {
        @Nullable
        public String tripId;
        @Nullable
        public List<TransportSegment2> transportSegment;
        @Nullable
        public Long startTime;
        @Nullable
        public Long endTime;

        public TripProfileBuilder setTripId(@NonNull String tripId) {
            this.tripId = (String) Objects.requireNonNull(tripId, "Required field 'trip_id' cannot be null");
            return this;
        }

        public TripProfileBuilder setTransportSegment(@Nullable List<TransportSegment2> transportSegment) {
            this.transportSegment = transportSegment;
            return this;
        }

        public TripProfileBuilder setStartTime(@Nullable Long startTime) {
            this.startTime = startTime;
            return this;
        }

        public TripProfileBuilder setEndTime(@Nullable Long endTime) {
            this.endTime = endTime;
            return this;
        }

        /**
         * Throws when setTripId was never called, for example on a stream carrying only fields 3
         * and 4.
         */
        public TripProfile2 build() {
            if (this.tripId == null) {
                throw new IllegalStateException("Required field 'trip_id' is missing");
            } else {
                return new TripProfile2(this);
            }
        }
    }

    static {
        ADAPTER = new TripProfile2.TripProfileAdapter();
    }

    public TripProfile2(TripProfile2.TripProfileBuilder builder) {
        this.tripId = builder.tripId;
        // unmodifiableList wraps rather than copies, so later changes to the builder's list stay
        // visible through this field.
        this.transportSegment = builder.transportSegment == null ? null : Collections.unmodifiableList(builder.transportSegment);
        this.startTime = builder.startTime;
        this.endTime = builder.endTime;
    }
}
