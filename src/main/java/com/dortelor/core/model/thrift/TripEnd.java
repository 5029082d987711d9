/*
 * Holds an immutable trip-end record and converts it to and from a Thrift protocol. It has two
 * required fields, stop and tripCloseTrigger, and two optional byte fields. Reading goes through
 * TripEndAdapter, which fills a TripEndBuilder field by field until it sees a field type of 0 and
 * then calls build(). build() rejects a record missing either required field before the TripEnd
 * constructor copies the builder's values. Writing emits the required fields always and the
 * optional ones only when set. equals and hashCode treat the required fields as non-null, which
 * holds for every instance made through build().
 */
package com.dortelor.core.model.thrift;

import com.dortelor.com.microsoft.thrifty.ThriftException;
import com.dortelor.com.microsoft.thrifty.a.b;
import com.dortelor.com.microsoft.thrifty.a.e;
import com.dortelor.com.microsoft.thrifty.a_2;
import com.dortelor.com.microsoft.thrifty.b_2;
import com.dortelor.com.microsoft.thrifty.c.a;

import java.io.IOException;
import java.util.Objects;

public final class TripEnd implements b_2 {
    /**
     * TripEndAdapter has no fields, so this one shared instance can serve every read and write.
     */
    public static final a_2<TripEnd, TripEndBuilder> ADAPTER = new TripEndAdapter();
    public final Long stop;
    public final DetectionTrigger tripCloseTrigger;
    /**
     * Optional; null means absent, and the writer then omits field id 3 entirely.
     */
    public final Byte closeReason;
    public final Byte tripStopCause;

    /**
     * Copies the builder's values with no checks of its own; build() is the route that ensures
     * stop and tripCloseTrigger are set before reaching here.
     */
    public TripEnd(TripEndBuilder builder) {
        this.stop = TripEndBuilder.getStop(builder);
        this.tripCloseTrigger = TripEndBuilder.getTripCloseTrigger(builder);
        this.closeReason = TripEndBuilder.getCloseReason(builder);
        this.tripStopCause = TripEndBuilder.getTripStopCause(builder);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other == null) {
            return false;
        } else if (!(other instanceof TripEnd)) {
            return false;
        } else {
            TripEnd that = (TripEnd)other;
            // stop and tripCloseTrigger are dereferenced without a null guard because build()
            // guarantees them, while the optional bytes need one: this.closeReason null against
            // that.closeReason 5 yields false rather than an exception.
            return (this.stop == that.stop || this.stop.equals(that.stop)) && (this.tripCloseTrigger == that.tripCloseTrigger || this.tripCloseTrigger.equals(that.tripCloseTrigger)) && (this.closeReason == that.closeReason || this.closeReason != null && this.closeReason.equals(that.closeReason)) && (this.tripStopCause == that.tripStopCause || this.tripStopCause != null && this.tripStopCause.equals(that.tripStopCause));
        }
    }

    @Override
    public final int hashCode() {
        // Each field's hash is XORed in and then the running value is multiplied, so the result
        // depends on field order; a null optional contributes 0 but still gets its multiply step.
        int hashCode = 16777619;
        hashCode ^= this.stop.hashCode();
        hashCode *= -2128831035;
        hashCode ^= this.tripCloseTrigger.hashCode();
        hashCode *= -2128831035;
        hashCode ^= this.closeReason == null ? 0 : this.closeReason.hashCode();
        hashCode *= -2128831035;
        hashCode ^= this.tripStopCause == null ? 0 : this.tripStopCause.hashCode();
        hashCode *= -2128831035;
        return hashCode;
    }

    @Override
    public final String toString() {
        // Labels use the snake_case schema names rather than the Java field names, and unset
        // optionals print as null.
        return "TripEnd{stop=" + this.stop + ", trip_close_trigger=" + this.tripCloseTrigger + ", close_reason=" + this.closeReason + ", trip_stop_cause=" + this.tripStopCause + "}";
    }

    public static final class TripEndAdapter implements a_2 {
        public TripEndAdapter() {
        }

        @Override
        public final Object a(e protocol) throws IOException {
            TripEndBuilder builder = new TripEndBuilder();

            // Fields may arrive in any order and each one only sets its builder slot, so a field
            // id that appears twice keeps the last value read.
            while(true) {
                b fieldMeta = protocol.b();
                // a field type of 0 marks the end of the struct
                if (fieldMeta.b == 0) {
                    // build() throws IllegalStateException here if id 1 or id 2 never arrived, so
                    // an incomplete record fails only at the terminating type 0.
                    return builder.build();
                }

                // The switch is on the field id, and a field is accepted only when its type code
                // matches the one the writer emits for that id (10 for id 1, 8 for id 2, 3 for ids
                // 3 and 4). Any mismatch or unknown id is passed to a.a with its type code
                // instead.
                switch(fieldMeta.c) {
                    case 1:
                        if (fieldMeta.b == 10) {
                            builder.stop(protocol.j());
                        } else {
                            a.a(protocol, fieldMeta.b);
                        }
                        break;
                    case 2:
                        if (fieldMeta.b == 8) {
                            int value = protocol.i();
                            DetectionTrigger trigger = DetectionTrigger.findByValue(value);
                            // An int for which findByValue returns null fails the whole read with
                            // PROTOCOL_ERROR, instead of being passed over like an unknown field.
                            if (trigger == null) {
                                throw new ThriftException(ThriftException.Kind.PROTOCOL_ERROR, "Unexpected value for enum-type DetectionTrigger: " + value);
                            }

                            builder.tripCloseTrigger(trigger);
                        } else {
                            a.a(protocol, fieldMeta.b);
                        }
                        break;
                    case 3:
                        if (fieldMeta.b == 3) {
                            builder.closeReason(protocol.g());
                        } else {
                            a.a(protocol, fieldMeta.b);
                        }
                        break;
                    case 4:
                        if (fieldMeta.b == 3) {
                            builder.tripStopCause(protocol.g());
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
            TripEnd struct = (TripEnd)value;
            // Ids 1 and 2 are written unconditionally, which relies on the struct having come
            // through build(); their type codes are the ones the reader checks for.
            protocol.a(1, (byte)10);
            protocol.a(struct.stop);
            protocol.a(2, (byte)8);
            protocol.a(struct.tripCloseTrigger.value);
            // Optional fields are written only when set, so a null closeReason leaves id 3 out and
            // a reader's builder keeps it null.
            if (struct.closeReason != null) {
                protocol.a(3, (byte)3);
                protocol.a(struct.closeReason);
            }

            if (struct.tripStopCause != null) {
                protocol.a(4, (byte)3);
                protocol.a(struct.tripStopCause);
            }

            protocol.a();
        }
    }

    /**
     * Mutable staging area for a TripEnd; its public fields can be assigned directly, which skips
     * the setters' null checks but not the checks in build().
     */
    public static final class TripEndBuilder {
        public Long stop;
        public DetectionTrigger tripCloseTrigger;
        public Byte closeReason;
        public Byte tripStopCause;

        /**
         * These static accessors are what the TripEnd constructor uses to pull each slot out of
         * the builder.
         */
        public static Long getStop(TripEndBuilder builder) {
            return builder.stop;
        }

        public static DetectionTrigger getTripCloseTrigger(TripEndBuilder builder) {
            return builder.tripCloseTrigger;
        }

        public static Byte getCloseReason(TripEndBuilder builder) {
            return builder.closeReason;
        }

        public static Byte getTripStopCause(TripEndBuilder builder) {
            return builder.tripStopCause;
        }

        public TripEndBuilder() {
        }

        public final TripEndBuilder stop(Long stop) {
            // A null required value fails immediately with a NullPointerException carrying this
            // message, in addition to the missing-field check in build().
            this.stop = Objects.requireNonNull(stop, "Required field 'stop' cannot be null");
            return this;
        }

        public final TripEndBuilder tripCloseTrigger(DetectionTrigger tripCloseTrigger) {
            this.tripCloseTrigger = Objects.requireNonNull(tripCloseTrigger, "Required field 'trip_close_trigger' cannot be null");
            return this;
        }

        /**
         * Optional setters accept null, which clears any value set earlier.
         */
        public final TripEndBuilder closeReason(Byte closeReason) {
            this.closeReason = closeReason;
            return this;
        }

        public final TripEndBuilder tripStopCause(Byte tripStopCause) {
            this.tripStopCause = tripStopCause;
            return this;
        }

        public final TripEnd build() {
            // The checks run in field order, so when both required fields are missing the
            // exception names stop.
            if (this.stop == null) {
                throw new IllegalStateException("Required field 'stop' is missing");
            } else if (this.tripCloseTrigger == null) {
                throw new IllegalStateException("Required field 'trip_close_trigger' is missing");
            } else {
                return new TripEnd(this);
            }
        }
    }
}
