/*
 * Pairs a required string identifier with a nested OffTheGridEventProperty struct, both serialized
 * through a Thrift-style protocol. ADAPTER.read takes field 1 as a string, hands field 2 to
 * OffTheGridEventProperty.ADAPTER and skips anything else; build then checks that both were
 * supplied. write sends field 1 and then the nested struct with the same ids and types, so output
 * from write is accepted by read. Setters throw NullPointerException on null, and build throws
 * IllegalStateException when a field is missing, so instances never hold nulls.
 */
package com.dortelor.core.model.thrift;

import com.dortelor.com.microsoft.thrifty.Adapter;
import com.dortelor.com.microsoft.thrifty.Struct;
import com.dortelor.com.microsoft.thrifty.protocol.FieldMetadata;
import com.dortelor.com.microsoft.thrifty.protocol.Protocol;
import com.dortelor.com.microsoft.thrifty.util.ProtocolUtil;

import java.io.IOException;

public final class OffTheGridEvent implements Struct {
    public final String offthegridId;
    public final OffTheGridEventProperty property;

    private OffTheGridEvent(OffTheGridEventBuilder builder) {
        this.offthegridId = builder.offthegridId;
        this.property = builder.property;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (other == null) return false;
        if (!(other instanceof OffTheGridEvent)) return false;
        OffTheGridEvent that = (OffTheGridEvent)other;
        // Compares both fields by value with no null checks, relying on build to have rejected
        // nulls; property uses the nested type's own equals.
        return (this.offthegridId == that.offthegridId || this.offthegridId.equals(that.offthegridId))
            && (this.property == that.property || this.property.equals(that.property));
    }

    public String toString() {
        return "OffTheGridEvent{"
            + "offthegrid_id=" + offthegridId
            + ", property=" + property
            + "}";
    }

    @Override
    public int hashCode() {
        int hashCode = 16777619;
        // Hashes the identifier first and then the property, applying XOR and multiply for each,
        // so the field order affects the result.
        hashCode ^= offthegridId.hashCode();
        hashCode *= -2128831035;
        hashCode ^= property.hashCode();
        hashCode *= -2128831035;
        return hashCode;
    }

    public static final Adapter<OffTheGridEvent, OffTheGridEventBuilder> ADAPTER = new OffTheGridEventAdapter();

    private static final class OffTheGridEventAdapter implements Adapter<OffTheGridEvent, OffTheGridEventBuilder> {
        public OffTheGridEvent read(Protocol protocol) throws IOException {
            OffTheGridEventBuilder builder = new OffTheGridEventBuilder();
            while (true) {
                FieldMetadata field = protocol.readFieldBegin();
                // type id 0 marks the end of the struct
                if (field.typeId == 0) {
                    break;
                }
                // skip starts true so unknown ids, a non-string field 1 or a non-struct field 2
                // are consumed by ProtocolUtil.skip rather than misread.
                boolean skip = true;
                switch (field.fieldId) {
                    case 1:
                        if (field.typeId == 11) {
                            String offthegridId = protocol.readString();
                            builder.setOffthegridId(offthegridId);
                            skip = false;
                        }
                        break;
                    case 2:
                        if (field.typeId == 12) {
                            // The nested adapter reads the whole property struct, so the loop
                            // continues at this event's next field header.
                            OffTheGridEventProperty property = OffTheGridEventProperty.ADAPTER.read(protocol);
                            builder.setProperty(property);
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
            // Throws IllegalStateException if either field never arrived with its expected type,
            // checking offthegrid_id before property.
            return builder.build();
        }

        public void write(Protocol protocol, OffTheGridEvent struct) throws IOException {
            // Written unconditionally, since every built instance has a non-null identifier.
            protocol.a(1, (byte) 11);
            protocol.writeString(struct.offthegridId);
            // Type 12 matches what read expects for field 2; the property's own fields are written
            // by its adapter between this call and the final protocol.a().
            protocol.a(2, (byte) 12);
            OffTheGridEventProperty.ADAPTER.write(protocol, struct.property);
            protocol.a();
        }
    }

    public static final class OffTheGridEventBuilder {
        private String offthegridId;
        private OffTheGridEventProperty property;

        public OffTheGridEventBuilder setOffthegridId(String offthegridId) {
            if (offthegridId == null) {
                throw new NullPointerException("Required field 'offthegrid_id' cannot be null");
            }
            this.offthegridId = offthegridId;
            return this;
        }

        public OffTheGridEventBuilder setProperty(OffTheGridEventProperty property) {
            if (property == null) {
                throw new NullPointerException("Required field 'property' cannot be null");
            }
            this.property = property;
            return this;
        }

        /**
         * A builder missing both fields reports offthegrid_id, because that check runs first.
         */
        public OffTheGridEvent build() {
            if (this.offthegridId == null) {
                throw new IllegalStateException("Required field 'offthegrid_id' is missing");
            }
            if (this.property == null) {
                throw new IllegalStateException("Required field 'property' is missing");
            }
            return new OffTheGridEvent(this);
        }
    }
}
