/*
 * Holds a single string identifier as a one-field union that is read from and written to a
 * Thrift-style Protocol. HubIdBuilder collects the value, and build checks that exactly one field
 * is set. The constructor is private and only build calls it, so every HubId carries a non-null
 * hubId. ADAPTER.read fills a builder from the stream field by field, skipping anything it does
 * not recognise. write sends the value back under field id 1.
 */
package com.dortelor.core.model.thrift;

import com.dortelor.com.microsoft.thrifty.Adapter;
import com.dortelor.com.microsoft.thrifty.Struct;
import com.dortelor.com.microsoft.thrifty.protocol.FieldMetadata;
import com.dortelor.com.microsoft.thrifty.protocol.Protocol;
import com.dortelor.com.microsoft.thrifty.util.ProtocolUtil;

import java.io.IOException;

public final class HubId implements Struct {
    public final String hubId;

    private HubId(HubIdBuilder builder) {
        this.hubId = builder.hubId;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (other == null) return false;
        if (!(other instanceof HubId)) return false;
        HubId that = (HubId)other;
        return (this.hubId == that.hubId || (this.hubId != null && this.hubId.equals(that.hubId)));
    }

    public String toString() {
        return "HubID{"
            + "hub_id=" + hubId
            + "}";
    }

    @Override
    public int hashCode() {
        // Mixes the field's hash into a fixed seed by XOR and then multiply; a null hubId would
        // contribute 0 rather than throw.
        int hashCode = 16777619;
        hashCode ^= (hubId == null ? 0 : hubId.hashCode());
        hashCode *= -2128831035;
        return hashCode;
    }

    public static final Adapter<HubId, HubIdBuilder> ADAPTER = new HubIdAdapter();

    private static final class HubIdAdapter implements Adapter<HubId, HubIdBuilder> {
        public HubId read(Protocol protocol) throws IOException {
            HubIdBuilder builder = new HubIdBuilder();
            while (true) {
                FieldMetadata field = protocol.readFieldBegin();
                // type id 0 marks the end of the struct
                if (field.typeId == 0) {
                    break;
                }
                // skip starts true, so an unknown field id, or id 1 arriving with a type other
                // than 11 (string), goes to ProtocolUtil.skip instead of being left unread in the
                // stream.
                boolean skip = true;
                switch (field.fieldId) {
                    case 1:
                        if (field.typeId == 11) {
                            String hubId = protocol.readString();
                            // If field 1 appears twice, the later string overwrites the earlier
                            // one in the builder.
                            builder.setHubId(hubId);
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
            // An input with no usable field 1 leaves the builder empty, so build throws
            // IllegalStateException here.
            return builder.build();
        }

        public void write(Protocol protocol, HubId struct) throws IOException {
            if (struct.hubId != null) {
                // Uses field id 1 and type 11, the same pair read accepts, so a written value
                // reads back unchanged.
                protocol.a(1, (byte) 11);
                protocol.writeString(struct.hubId);
            }

            protocol.a();
        }
    }

    public static final class HubIdBuilder {
        private String hubId;

        public HubIdBuilder setHubId(String hubId) {
            this.hubId = hubId;
            return this;
        }

        /**
         * With a single field the count can only be 0 or 1, so an unset builder fails with
         * "Invalid union; 0 field(s) were set".
         */
        public HubId build() {
            int setValues = 0;
            if (hubId != null) { setValues++; }
            if (setValues != 1) {
                throw new IllegalStateException("Invalid union; " + setValues + " field(s) were set");
            }
            return new HubId(this);
        }
    }
}
