/*
 * Records one motion reading: a required timestamp, a MotionActivity enum value and a nested
 * MotionActivityConfidence union. ADAPTER.read walks the struct's fields, reading the timestamp as
 * a 64-bit integer and resolving the activity through MotionActivity.findByValue. It hands field 3
 * to MotionActivityConfidence.ADAPTER, which consumes the whole nested struct. write emits fields
 * 1, 2 and 3 in that order and delegates the nested struct the same way. The builder rejects null
 * in each setter, and build requires all three values, so every instance has non-null fields.
 */
package com.dortelor.core.model.thrift;

import com.dortelor.com.microsoft.thrifty.ThriftException;
import com.dortelor.com.microsoft.thrifty.Adapter;
import com.dortelor.com.microsoft.thrifty.Struct;
import com.dortelor.com.microsoft.thrifty.protocol.FieldMetadata;
import com.dortelor.com.microsoft.thrifty.protocol.Protocol;
import com.dortelor.com.microsoft.thrifty.util.ProtocolUtil;

import java.io.IOException;

public final class MotionActivityEvent implements Struct {
    public final Long timestamp;
    public final MotionActivity motionActivity;
    public final MotionActivityConfidence confidence;

    private MotionActivityEvent(MotionActivityEventBuilder builder) {
        this.timestamp = builder.timestamp;
        this.motionActivity = builder.motionActivity;
        this.confidence = builder.confidence;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (other == null) return false;
        if (!(other instanceof MotionActivityEvent)) return false;
        MotionActivityEvent that = (MotionActivityEvent)other;
        // Compares fields without null checks, relying on build's non-null guarantee; confidence
        // is compared with the union's own null-tolerant equals.
        return (this.timestamp == that.timestamp || this.timestamp.equals(that.timestamp))
            && (this.motionActivity == that.motionActivity || this.motionActivity.equals(that.motionActivity))
            && (this.confidence == that.confidence || this.confidence.equals(that.confidence));
    }

    public String toString() {
        return "MotionActivityEvent{"
            + "timestamp=" + timestamp
            + ", motion_activity=" + motionActivity
            + ", confidence=" + confidence
            + "}";
    }

    @Override
    public int hashCode() {
        // Calls each field's hashCode directly, which is safe from null only because of build; the
        // nested confidence contributes its own union hash.
        int hashCode = 16777619;
        hashCode ^= timestamp.hashCode();
        hashCode *= -2128831035;
        hashCode ^= motionActivity.hashCode();
        hashCode *= -2128831035;
        hashCode ^= confidence.hashCode();
        hashCode *= -2128831035;
        return hashCode;
    }

    public static final Adapter<MotionActivityEvent, MotionActivityEventBuilder> ADAPTER = new MotionActivityEventAdapter();

    private static final class MotionActivityEventAdapter implements Adapter<MotionActivityEvent, MotionActivityEventBuilder> {
        public MotionActivityEvent read(Protocol protocol) throws IOException {
            MotionActivityEventBuilder builder = new MotionActivityEventBuilder();
            while (true) {
                FieldMetadata field = protocol.readFieldBegin();
                // type id 0 marks the end of the struct
                if (field.typeId == 0) {
                    break;
                }
                // skip starts true, so unknown ids and known ids with an unexpected type (10 for
                // the timestamp, 8 for the enum, 12 for the struct) are consumed by
                // ProtocolUtil.skip.
                boolean skip = true;
                switch (field.fieldId) {
                    case 1:
                        if (field.typeId == 10) {
                            long timestamp = protocol.readI64();
                            builder.setTimestamp(timestamp);
                            skip = false;
                        }
                        break;
                    case 2:
                        if (field.typeId == 8) {
                            int enumValue = protocol.readI32();
                            MotionActivity motionActivity = MotionActivity.findByValue(enumValue);
                            // An unresolvable enum integer fails the whole event read with
                            // PROTOCOL_ERROR.
                            if (motionActivity == null) {
                                throw new ThriftException(ThriftException.Kind.PROTOCOL_ERROR, "Unexpected value for enum-type MotionActivity: " + enumValue);
                            }
                            builder.setMotionActivity(motionActivity);
                            skip = false;
                        }
                        break;
                    case 3:
                        if (field.typeId == 12) {
                            // The nested read consumes the confidence struct through its own end,
                            // so this loop resumes at the event's next field. It can throw
                            // IllegalStateException if the nested union has zero or two members.
                            MotionActivityConfidence confidence = MotionActivityConfidence.ADAPTER.read(protocol);
                            builder.setConfidence(confidence);
                            skip = false;
                        }
                        break;
                    default:
                        break;
                }
                if (skip) {
                    ProtocolUtil.skip(protocol, field.typeId);
                }
            }
            // Throws IllegalStateException naming the first missing field, checked in the order
            // timestamp, motion_activity, confidence.
            return builder.build();
        }

        public void write(Protocol protocol, MotionActivityEvent struct) throws IOException {
            // Fields are written without null checks, which depends on build having rejected
            // nulls; the Long timestamp is unboxed for writeI64.
            protocol.a(1, (byte) 10);
            protocol.writeI64(struct.timestamp);
            protocol.a(2, (byte) 8);
            protocol.writeI32(struct.motionActivity.value);
            // Type 12 matches what read expects for field 3; the nested adapter writes the
            // confidence's own fields and its own closing protocol.a() call before this method's
            // final call.
            protocol.a(3, (byte) 12);
            MotionActivityConfidence.ADAPTER.write(protocol, struct.confidence);
            protocol.a();
        }
    }

    public static final class MotionActivityEventBuilder {
        /**
         * Boxed so that null can mark an unset timestamp, distinct from a real value of 0.
         */
        private Long timestamp;
        private MotionActivity motionActivity;
        private MotionActivityConfidence confidence;

        public MotionActivityEventBuilder setTimestamp(Long timestamp) {
            if (timestamp == null) {
                throw new NullPointerException("Required field 'timestamp' cannot be null");
            }
            this.timestamp = timestamp;
            return this;
        }

        public MotionActivityEventBuilder setMotionActivity(MotionActivity motionActivity) {
            if (motionActivity == null) {
                throw new NullPointerException("Required field 'motion_activity' cannot be null");
            }
            this.motionActivity = motionActivity;
            return this;
        }

        public MotionActivityEventBuilder setConfidence(MotionActivityConfidence confidence) {
            if (confidence == null) {
                throw new NullPointerException("Required field 'confidence' cannot be null");
            }
            this.confidence = confidence;
            return this;
        }

        /**
         * The checks run in field order, so a builder missing everything reports the timestamp
         * first.
         */
        public MotionActivityEvent build() {
            if (this.timestamp == null) {
                throw new IllegalStateException("Required field 'timestamp' is missing");
            }
            if (this.motionActivity == null) {
                throw new IllegalStateException("Required field 'motion_activity' is missing");
            }
            if (this.confidence == null) {
                throw new IllegalStateException("Required field 'confidence' is missing");
            }
            return new MotionActivityEvent(this);
        }
    }
}
