// Stands in for the vendor's event struct MotionActivityEvent (absent from the sources): one detected motion activity,
// the event-family counterpart of thrift.MotionActivityEvent (required timestamp, activity type as a byte and the
// event-family MotionActivityConfidence union). Field ids chosen here.
package com.dortelor.core.model.event;

import com.dortelor.com.microsoft.thrifty.Adapter;
import com.dortelor.com.microsoft.thrifty.Struct;
import com.dortelor.com.microsoft.thrifty.protocol.FieldMetadata;
import com.dortelor.com.microsoft.thrifty.protocol.Protocol;
import com.dortelor.com.microsoft.thrifty.util.ProtocolUtil;

import java.io.IOException;
import java.util.Objects;

public final class MotionActivityEvent implements Struct {
    public static final Adapter<MotionActivityEvent, Builder> ADAPTER = new MotionActivityEventAdapter();
    public final Long timestamp;
    public final Byte motionActivity;
    public final MotionActivityConfidence confidence;

    private MotionActivityEvent(Builder builder) {
        this.timestamp = builder.timestamp;
        this.motionActivity = builder.motionActivity;
        this.confidence = builder.confidence;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof MotionActivityEvent)) return false;
        MotionActivityEvent that = (MotionActivityEvent) other;
        return timestamp.equals(that.timestamp) && motionActivity.equals(that.motionActivity) && confidence.equals(that.confidence);
    }

    @Override
    public int hashCode() {
        return Objects.hash(timestamp, motionActivity, confidence);
    }

    @Override
    public String toString() {
        return "MotionActivityEvent{timestamp=" + timestamp + ", motion_activity=" + motionActivity + ", confidence=" + confidence + "}";
    }

    public static final class Builder {
        private Long timestamp;
        private Byte motionActivity;
        private MotionActivityConfidence confidence;

        public Builder setTimestamp(Long timestamp) {
            this.timestamp = Objects.requireNonNull(timestamp, "Required field 'timestamp' cannot be null");
            return this;
        }

        public Builder setMotionActivity(Byte motionActivity) {
            this.motionActivity = Objects.requireNonNull(motionActivity, "Required field 'motionActivity' cannot be null");
            return this;
        }

        public Builder setConfidence(MotionActivityConfidence confidence) {
            this.confidence = Objects.requireNonNull(confidence, "Required field 'confidence' cannot be null");
            return this;
        }

        public MotionActivityEvent build() {
            if (timestamp == null) throw new IllegalStateException("Required field 'timestamp' is missing");
            if (motionActivity == null) throw new IllegalStateException("Required field 'motionActivity' is missing");
            if (confidence == null) throw new IllegalStateException("Required field 'confidence' is missing");
            return new MotionActivityEvent(this);
        }
    }

    private static final class MotionActivityEventAdapter implements Adapter<MotionActivityEvent, Builder> {
        @Override
        public MotionActivityEvent read(Protocol protocol) throws IOException {
            Builder builder = new Builder();
            while (true) {
                FieldMetadata field = protocol.readFieldBegin();
                if (field.typeId == 0) {
                    return builder.build();
                }
                if (field.fieldId == 1 && field.typeId == 10) {
                    builder.setTimestamp(protocol.readI64());
                } else if (field.fieldId == 2 && field.typeId == 3) {
                    builder.setMotionActivity(protocol.readByte());
                } else if (field.fieldId == 3 && field.typeId == 12) {
                    builder.setConfidence(MotionActivityConfidence.ADAPTER.read(protocol));
                } else {
                    ProtocolUtil.skip(protocol, field.typeId);
                }
            }
        }

        @Override
        public void write(Protocol protocol, MotionActivityEvent struct) throws IOException {
            protocol.a(1, (byte) 10);
            protocol.writeI64(struct.timestamp);
            protocol.a(2, (byte) 3);
            protocol.writeByte(struct.motionActivity);
            protocol.a(3, (byte) 12);
            MotionActivityConfidence.ADAPTER.write(protocol, struct.confidence);
            protocol.a();
        }
    }
}
