// Stands in for the vendor's thrift struct TripStart (absent from the sources): the start of a trip, the counterpart
// of TripEnd (required start time and the trigger that opened the trip). Field ids chosen here.
package com.dortelor.core.model.thrift;

import com.dortelor.com.microsoft.thrifty.Adapter;
import com.dortelor.com.microsoft.thrifty.Struct;
import com.dortelor.com.microsoft.thrifty.ThriftException;
import com.dortelor.com.microsoft.thrifty.protocol.FieldMetadata;
import com.dortelor.com.microsoft.thrifty.protocol.Protocol;
import com.dortelor.com.microsoft.thrifty.util.ProtocolUtil;

import java.io.IOException;
import java.util.Objects;

public final class TripStart implements Struct {
    public static final Adapter<TripStart, Builder> ADAPTER = new TripStartAdapter();
    public final Long start;
    public final DetectionTrigger tripOpenTrigger;

    private TripStart(Builder builder) {
        this.start = builder.start;
        this.tripOpenTrigger = builder.tripOpenTrigger;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof TripStart)) return false;
        TripStart that = (TripStart) other;
        return start.equals(that.start) && tripOpenTrigger == that.tripOpenTrigger;
    }

    @Override
    public int hashCode() {
        return Objects.hash(start, tripOpenTrigger);
    }

    @Override
    public String toString() {
        return "TripStart{start=" + start + ", trip_open_trigger=" + tripOpenTrigger + "}";
    }

    public static final class Builder {
        private Long start;
        private DetectionTrigger tripOpenTrigger;

        public Builder setStart(Long start) {
            this.start = Objects.requireNonNull(start, "Required field 'start' cannot be null");
            return this;
        }

        public Builder setTripOpenTrigger(DetectionTrigger tripOpenTrigger) {
            this.tripOpenTrigger = Objects.requireNonNull(tripOpenTrigger, "Required field 'tripOpenTrigger' cannot be null");
            return this;
        }

        public TripStart build() {
            if (start == null) throw new IllegalStateException("Required field 'start' is missing");
            if (tripOpenTrigger == null) throw new IllegalStateException("Required field 'tripOpenTrigger' is missing");
            return new TripStart(this);
        }
    }

    private static final class TripStartAdapter implements Adapter<TripStart, Builder> {
        @Override
        public TripStart read(Protocol protocol) throws IOException {
            Builder builder = new Builder();
            while (true) {
                FieldMetadata field = protocol.readFieldBegin();
                if (field.typeId == 0) {
                    return builder.build();
                }
                if (field.fieldId == 1 && field.typeId == 10) {
                    builder.setStart(protocol.readI64());
                } else if (field.fieldId == 2 && field.typeId == 8) {
                    int value = protocol.readI32();
                    DetectionTrigger trigger = DetectionTrigger.findByValue(value);
                    if (trigger == null) {
                        throw new ThriftException(ThriftException.Kind.PROTOCOL_ERROR, "Unexpected value for enum-type DetectionTrigger: " + value);
                    }
                    builder.setTripOpenTrigger(trigger);
                } else {
                    ProtocolUtil.skip(protocol, field.typeId);
                }
            }
        }

        @Override
        public void write(Protocol protocol, TripStart struct) throws IOException {
            protocol.a(1, (byte) 10);
            protocol.writeI64(struct.start);
            protocol.a(2, (byte) 8);
            protocol.writeI32(struct.tripOpenTrigger.value);
            protocol.a();
        }
    }
}
