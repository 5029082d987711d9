/*
 * Holds one event's ingestion time, event time, nested EventProperty and an optional correlation
 * id, and converts it to and from a Thrifty Protocol stream. Instances are meant to come from
 * CorrelatedEventBuilder, whose setters reject null for the three required values and whose
 * build() refuses to construct while any of them is unset. That is what lets equals and hashCode
 * dereference those fields without null checks. CorrelatedEventAdapter.write emits fields 1 to 4
 * in id order, leaving out field 4 when the id is null. Its read feeds each recognised field into
 * a fresh builder until readFieldBegin reports type id 0, then calls build().
 */
package com.dortelor.core.model.event;

import com.dortelor.com.microsoft.thrifty.Adapter;
import com.dortelor.com.microsoft.thrifty.Struct;
import com.dortelor.com.microsoft.thrifty.protocol.FieldMetadata;
import com.dortelor.com.microsoft.thrifty.protocol.Protocol;
import com.dortelor.com.microsoft.thrifty.util.ProtocolUtil;

import java.io.IOException;
import java.util.Objects;

public final class CorrelatedEvent implements Struct {
    /**
     * Single adapter instance used to serialize and deserialize every CorrelatedEvent; the adapter
     * class has no fields, so one shared instance serves all calls.
     */
    public static final Adapter<CorrelatedEvent, CorrelatedEvent.CorrelatedEventBuilder> ADAPTER = new CorrelatedEventAdapter();

    /**
     * The only field that build() lets stay null, and so the only one that equals and hashCode
     * null-check.
     */
    public final Integer correlationId;

    public final Long ingestionTime;

    public final Long eventTime;

    public final EventProperty eventProperty;

    /**
     * Precondition: the builder's ingestion time, event time and event property are set. build()
     * checks this before calling here, while this constructor copies the values as they stand.
     */
    public CorrelatedEvent(CorrelatedEvent.CorrelatedEventBuilder builder) {
        this.ingestionTime = CorrelatedEvent.CorrelatedEventBuilder.getIngestionTime(builder);
        this.eventTime = CorrelatedEvent.CorrelatedEventBuilder.getEventTime(builder);
        this.eventProperty = CorrelatedEvent.CorrelatedEventBuilder.getEventProperty(builder);
        this.correlationId = CorrelatedEvent.CorrelatedEventBuilder.getCorrelationId(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other == null) {
            return false;
        } else if (!(other instanceof CorrelatedEvent)) {
            return false;
        } else {
            CorrelatedEvent that = (CorrelatedEvent) other;
            // Each clause is true when both references match, including both null, or when equals
            // agrees. Only correlationId is null-guarded because the builder never lets the other
            // three stay null.
            return (this.ingestionTime == that.ingestionTime || this.ingestionTime.equals(that.ingestionTime)) &&
                    (this.eventTime == that.eventTime || this.eventTime.equals(that.eventTime)) &&
                    (this.eventProperty == that.eventProperty || this.eventProperty.equals(that.eventProperty)) &&
                    (this.correlationId == that.correlationId || this.correlationId != null && this.correlationId.equals(that.correlationId));
        }
    }

    @Override
    public int hashCode() {
        // Starts from a fixed seed and, for each field in the order below, XORs in the field's
        // hash and then multiplies by a second constant. The same values placed in different
        // fields therefore give different results, and a null correlationId contributes 0 to its
        // XOR step.
        int hashCode = 16777619;
        hashCode ^= this.ingestionTime.hashCode();
        hashCode *= -2128831035;
        hashCode ^= this.eventTime.hashCode();
        hashCode *= -2128831035;
        hashCode ^= this.eventProperty.hashCode();
        hashCode *= -2128831035;
        hashCode ^= this.correlationId == null ? 0 : this.correlationId.hashCode();
        hashCode *= -2128831035;
        return hashCode;
    }

    @Override
    public String toString() {
        return "Event{ingestion_time=" + this.ingestionTime + ", event_time=" + this.eventTime + ", event_property=" + this.eventProperty + ", correlation_id=" + this.correlationId + "}";
    }

    public static final class CorrelatedEventAdapter implements Adapter<CorrelatedEvent, CorrelatedEvent.CorrelatedEventBuilder> {
        public CorrelatedEventAdapter() {
        }

        @Override
        public void write(Protocol protocol, CorrelatedEvent struct) throws IOException {
            // Field 1 goes out with type id 10 ahead of writeI64, field 2 likewise, and field 3
            // with type id 12 ahead of the nested EventProperty. read checks these same id and
            // type pairs, so any change here must be mirrored there.
            protocol.a(1, (byte) 10);
            protocol.writeI64(struct.ingestionTime);
            protocol.a(2, (byte) 10);
            protocol.writeI64(struct.eventTime);
            protocol.a(3, (byte) 12);
            EventProperty.ADAPTER.write(protocol, struct.eventProperty);
            // The correlation id is written only when set. A reader then never calls
            // setCorrelationId and leaves the id null, which reproduces the null on the other
            // side.
            if (struct.correlationId != null) {
                protocol.a(4, (byte) 8);
                protocol.writeI32(struct.correlationId);
            }

            protocol.a();
        }

        @Override
        public CorrelatedEvent read(Protocol protocol) throws IOException {
            // A fresh builder per call collects fields in whatever order they arrive; a repeated
            // field id overwrites the earlier value.
            CorrelatedEvent.CorrelatedEventBuilder builder = new CorrelatedEvent.CorrelatedEventBuilder();

            while (true) {
                FieldMetadata field = protocol.readFieldBegin();
                // Type id 0 ends the struct. build() then throws IllegalStateException if field 1,
                // 2 or 3 never arrived, even when the stream itself was well formed.
                if (field.typeId == 0) {
                    return builder.build();
                }

                // Unknown field ids, and known ids carrying an unexpected type id, are skipped
                // rather than rejected, so a stream with extra or retyped fields still decodes.
                switch (field.fieldId) {
                    case 1:
                        if (field.typeId == 10) {
                            builder.setIngestionTime(protocol.readI64());
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 2:
                        if (field.typeId == 10) {
                            builder.setEventTime(protocol.readI64());
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 3:
                        if (field.typeId == 12) {
                            builder.setEventProperty(EventProperty.ADAPTER.read(protocol));
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 4:
                        if (field.typeId == 8) {
                            builder.setCorrelationId(protocol.readI32());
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

    /**
     * Mutable collector with public fields. Assigning those fields directly bypasses the setters'
     * null checks, which leaves build() as the remaining check on the three required values.
     */
    public static final class CorrelatedEventBuilder {
        public Integer correlationId;
        public Long ingestionTime;
        public Long eventTime;
        public EventProperty eventProperty;

        public CorrelatedEventBuilder() {
        }

        /**
         * Static accessors through which the CorrelatedEvent constructor reads the builder's
         * fields.
         */
        public static Long getIngestionTime(CorrelatedEvent.CorrelatedEventBuilder builder) {
            return builder.ingestionTime;
        }

        public static Long getEventTime(CorrelatedEvent.CorrelatedEventBuilder builder) {
            return builder.eventTime;
        }

        public static EventProperty getEventProperty(CorrelatedEvent.CorrelatedEventBuilder builder) {
            return builder.eventProperty;
        }

        public static Integer getCorrelationId(CorrelatedEvent.CorrelatedEventBuilder builder) {
            return builder.correlationId;
        }

        /**
         * Required setter: a null argument throws NullPointerException at once instead of waiting
         * for build().
         */
        public CorrelatedEvent.CorrelatedEventBuilder setIngestionTime(Long ingestionTime) {
            this.ingestionTime = Objects.requireNonNull(ingestionTime, "Required field 'ingestion_time' cannot be null");
            return this;
        }

        public CorrelatedEvent.CorrelatedEventBuilder setEventTime(Long eventTime) {
            this.eventTime = Objects.requireNonNull(eventTime, "Required field 'event_time' cannot be null");
            return this;
        }

        public CorrelatedEvent.CorrelatedEventBuilder setEventProperty(EventProperty eventProperty) {
            this.eventProperty = Objects.requireNonNull(eventProperty, "Required field 'event_property' cannot be null");
            return this;
        }

        /**
         * Optional setter: null is accepted and clears any earlier id.
         */
        public CorrelatedEvent.CorrelatedEventBuilder setCorrelationId(Integer correlationId) {
            this.correlationId = correlationId;
            return this;
        }

        /**
         * Checks the required fields in the order ingestion time, event time, event property, and
         * reports the first one missing. For example, a builder with only eventProperty set
         * reports 'ingestion_time'.
         */
        public CorrelatedEvent build() {
            if (this.ingestionTime == null) {
                throw new IllegalStateException("Required field 'ingestion_time' is missing");
            } else if (this.eventTime == null) {
                throw new IllegalStateException("Required field 'event_time' is missing");
            } else if (this.eventProperty == null) {
                throw new IllegalStateException("Required field 'event_property' is missing");
            } else {
                return new CorrelatedEvent(this);
            }
        }
    }
}
