/*
 * Holds a trip event as a union of five alternatives (trip start, trip end, waypoint, motion
 * activity event or crash event) and converts it to and from a Thrift protocol stream. The
 * adapter's read loop passes each recognised nested struct to the builder, and build checks that
 * exactly one alternative is set before the immutable value is created. Writing emits whichever
 * alternatives are non-null, each as a nested struct under field ids 1 to 5, and hands the body to
 * that type's own ADAPTER.
 */
package com.dortelor.core.model.thrift;

import com.dortelor.com.microsoft.thrifty.Adapter;
import com.dortelor.com.microsoft.thrifty.Struct;
import com.dortelor.com.microsoft.thrifty.protocol.FieldMetadata;
import com.dortelor.com.microsoft.thrifty.protocol.Protocol;
import com.dortelor.com.microsoft.thrifty.util.ProtocolUtil;

import java.io.IOException;

public final class TripEventProperty implements Struct {
    /**
     * A shared instance assigned once in the static block. read and write keep all their state in
     * locals and a fresh builder, so one instance serves every call.
     */
    public static final Adapter<TripEventProperty, TripEventPropertyBuilder> ADAPTER;
    /**
     * The constructor copies these straight from the builder. Only instances made through build
     * are guaranteed to have exactly one of them non-null.
     */
    public final TripStart tripStart;
    public final TripEnd tripEnd;
    public final Waypoint waypoint;
    public final MotionActivityEvent motionActivityEvent;
    public final CrashEvent crashEvent;

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other == null) {
            return false;
        } else if (!(other instanceof TripEventProperty)) {
            return false;
        } else {
            TripEventProperty that = (TripEventProperty) other;
            // A field matches when both references are the same, which includes both being null,
            // or when this side is non-null and equal. A null here against a non-null there fails.
            return (this.tripStart == that.tripStart || this.tripStart != null && this.tripStart.equals(that.tripStart)) && (this.tripEnd == that.tripEnd || this.tripEnd != null && this.tripEnd.equals(that.tripEnd)) && (this.waypoint == that.waypoint || this.waypoint != null && this.waypoint.equals(that.waypoint)) && (this.motionActivityEvent == that.motionActivityEvent || this.motionActivityEvent != null && this.motionActivityEvent.equals(that.motionActivityEvent)) && (this.crashEvent == that.crashEvent || this.crashEvent != null && this.crashEvent.equals(that.crashEvent));
        }
    }

    @Override
    public int hashCode() {
        // For each field in declaration order, the field's hash (0 when null) is XORed in and the
        // result is multiplied by the constant, with int overflow wrapping. The alternative's
        // position sets how many multiplies follow its XOR, so equal inner hashes in different
        // alternatives generally give different results.
        int hashCode = 16777619;
        boolean tripStartIsNull = this.tripStart == null;
        hashCode = (((((hashCode ^ (tripStartIsNull ? 0 : this.tripStart.hashCode())) * -2128831035) ^ (this.tripEnd == null ? 0 : this.tripEnd.hashCode())) * -2128831035) ^ (this.waypoint == null ? 0 : this.waypoint.hashCode())) * -2128831035;
        boolean motionActivityEventIsNull = this.motionActivityEvent == null;
        hashCode = (hashCode ^ (motionActivityEventIsNull ? 0 : this.motionActivityEvent.hashCode())) * -2128831035;
        return (hashCode ^ (this.crashEvent == null ? 0 : this.crashEvent.hashCode())) * -2128831035;
    }

    @Override
    public String toString() {
        return "TripEventProperty{trip_start=" + this.tripStart + ", trip_end=" + this.tripEnd + ", waypoint=" + this.waypoint + ", motion_activity_event=" + this.motionActivityEvent + ", crash_event=" + this.crashEvent + "}";
    }

    public static final class TripEventPropertyAdapter implements Adapter<TripEventProperty, TripEventPropertyBuilder> {
        public TripEventPropertyAdapter() {
        }

        @Override
        public void write(Protocol protocol, TripEventProperty struct) throws IOException {
            // Each non-null alternative is passed to a with its field id and type id 12, and the
            // nested ADAPTER then writes the struct body. Null alternatives are left out entirely
            // rather than encoded as empty.
            if (struct.tripStart != null) {
                protocol.a(1, (byte) 12);
                TripStart.ADAPTER.write(protocol, struct.tripStart);
            }
            if (struct.tripEnd != null) {
                protocol.a(2, (byte) 12);
                TripEnd.ADAPTER.write(protocol, struct.tripEnd);
            }
            if (struct.waypoint != null) {
                protocol.a(3, (byte) 12);
                Waypoint.ADAPTER.write(protocol, struct.waypoint);
            }
            if (struct.motionActivityEvent != null) {
                protocol.a(4, (byte) 12);
                MotionActivityEvent.ADAPTER.write(protocol, struct.motionActivityEvent);
            }
            if (struct.crashEvent != null) {
                protocol.a(5, (byte) 12);
                CrashEvent.ADAPTER.write(protocol, struct.crashEvent);
            }

            protocol.a();
        }

        @Override
        public TripEventProperty read(Protocol protocol) throws IOException {
            TripEventPropertyBuilder builder = new TripEventPropertyBuilder();

            while (true) {
                // Each pass handles one field header and its value, and the loop stops at type id
                // 0.
                FieldMetadata field = protocol.readFieldBegin();
                // Unknown fields and fields of an unexpected type are skipped.
                switch (field.typeId) {
                    case (byte) 0:
                        // Validation happens only here, after every field has been consumed. A
                        // stream with no alternative, or with two different ones such as fields 1
                        // and 5, makes build throw IllegalStateException.
                        return builder.build();

                    case (byte) 8:
                    case (byte) 9:
                    case (byte) 10:
                    case (byte) 11:
                    case (byte) 13:
                    default:
                        ProtocolUtil.skip(protocol, field.typeId);
                        break;

                    case (byte) 12:
                        // Only struct-typed fields reach this switch, so the id alone picks the
                        // alternative. A repeated id overwrites the earlier value in the builder
                        // and still counts once.
                        switch (field.fieldId) {
                            case (byte) 1:
                                builder.setTripStart(TripStart.ADAPTER.read(protocol));
                                break;

                            case (byte) 2:
                                builder.setTripEnd(TripEnd.ADAPTER.read(protocol));
                                break;

                            case (byte) 3:
                                builder.setWaypoint(Waypoint.ADAPTER.read(protocol));
                                break;

                            case (byte) 4:
                                builder.setMotionActivityEvent(MotionActivityEvent.ADAPTER.read(protocol));
                                break;

                            case (byte) 5:
                                builder.setCrashEvent(CrashEvent.ADAPTER.read(protocol));
                                break;

                            default:
                                // A struct under an unknown id is skipped whole, so the stream
                                // stays aligned for the next field header.
                                ProtocolUtil.skip(protocol, field.typeId);
                        }
                }
            }
        }
    }

    /**
     * A mutable accumulator used by callers and by read. The setters accept null, which clears an
     * alternative.
     */
    public static final class TripEventPropertyBuilder {
        public TripStart tripStart;
        public TripEnd tripEnd;
        public Waypoint waypoint;
        public MotionActivityEvent motionActivityEvent;
        public CrashEvent crashEvent;

        public TripEventPropertyBuilder setTripStart(TripStart tripStart) {
            this.tripStart = tripStart;
            return this;
        }

        public TripEventPropertyBuilder setTripEnd(TripEnd tripEnd) {
            this.tripEnd = tripEnd;
            return this;
        }

        public TripEventPropertyBuilder setWaypoint(Waypoint waypoint) {
            this.waypoint = waypoint;
            return this;
        }

        public TripEventPropertyBuilder setMotionActivityEvent(MotionActivityEvent motionActivityEvent) {
            this.motionActivityEvent = motionActivityEvent;
            return this;
        }

        public TripEventPropertyBuilder setCrashEvent(CrashEvent crashEvent) {
            this.crashEvent = crashEvent;
            return this;
        }

        /**
         * The count is taken from the current field values. Setting two alternatives and then
         * clearing one with a null setter leaves a valid count of 1.
         */
        public TripEventProperty build() {
            int numNonNull = 0;
            if (this.tripStart != null) {
                numNonNull++;
            }
            if (this.tripEnd != null) {
                numNonNull++;
            }
            if (this.waypoint != null) {
                numNonNull++;
            }
            if (this.motionActivityEvent != null) {
                numNonNull++;
            }
            if (this.crashEvent != null) {
                numNonNull++;
            }
            if (numNonNull != 1) {
                throw new IllegalStateException("Invalid union; " + numNonNull + " field(s) were set");
            } else {
                return new TripEventProperty(this);
            }
        }
    }

    static {
        ADAPTER = new TripEventProperty.TripEventPropertyAdapter();
    }

    public TripEventProperty(TripEventProperty.TripEventPropertyBuilder builder) {
        this.tripStart = builder.tripStart;
        this.tripEnd = builder.tripEnd;
        this.waypoint = builder.waypoint;
        this.motionActivityEvent = builder.motionActivityEvent;
        this.crashEvent = builder.crashEvent;
    }
}
