/*
 * Wraps one string location identifier as a one-field union for a Thrift-style Protocol.
 * LocationIdBuilder holds the candidate value, and build lets an instance exist only when that
 * value is non-null. Only build calls the private constructor, so every LocationId has a set
 * locationId. ADAPTER.read accepts field 1 as a string and discards all other fields. write emits
 * the value under the same id and type, so the two methods round-trip.
 */
package com.dortelor.core.model.thrift;

import com.dortelor.com.microsoft.thrifty.Adapter;
import com.dortelor.com.microsoft.thrifty.Struct;
import com.dortelor.com.microsoft.thrifty.protocol.FieldMetadata;
import com.dortelor.com.microsoft.thrifty.protocol.Protocol;
import com.dortelor.com.microsoft.thrifty.util.ProtocolUtil;

import java.io.IOException;

public final class LocationId implements Struct {
    public final String locationId;

    private LocationId(LocationIdBuilder builder) {
        this.locationId = builder.locationId;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (other == null) return false;
        if (!(other instanceof LocationId)) return false;
        LocationId that = (LocationId)other;
        // Null-tolerant comparison by value; identical references and two nulls both count as
        // equal.
        return (this.locationId == that.locationId || (this.locationId != null && this.locationId.equals(that.locationId)));
    }

    public String toString() {
        return "LocationID{"
            + "location_id=" + locationId
            + "}";
    }

    @Override
    public int hashCode() {
        // Starts from a fixed seed, XORs in the field hash (0 when null) and multiplies once.
        int hashCode = 16777619;
        hashCode ^= (locationId == null ? 0 : locationId.hashCode());
        hashCode *= -2128831035;
        return hashCode;
    }

    public static final Adapter<LocationId, LocationIdBuilder> ADAPTER = new LocationIdAdapter();

    private static final class LocationIdAdapter implements Adapter<LocationId, LocationIdBuilder> {
        public LocationId read(Protocol protocol) throws IOException {
            LocationIdBuilder builder = new LocationIdBuilder();
            while (true) {
                FieldMetadata field = protocol.readFieldBegin();
                // type id 0 marks the end of the struct
                if (field.typeId == 0) {
                    break;
                }
                // Any field that is not id 1 of type 11 keeps skip true and is consumed by
                // ProtocolUtil.skip, so the reader stays aligned on the next field header.
                boolean skip = true;
                switch (field.fieldId) {
                    case 1:
                        if (field.typeId == 11) {
                            String locationId = protocol.readString();
                            // A repeated field 1 replaces the earlier value, since the setter
                            // simply overwrites.
                            builder.setLocationId(locationId);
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
            // Fails with IllegalStateException when the struct ended without a string field 1.
            return builder.build();
        }

        public void write(Protocol protocol, LocationId struct) throws IOException {
            if (struct.locationId != null) {
                // Skipped only when locationId is null, which a built instance cannot be.
                protocol.a(1, (byte) 11);
                protocol.writeString(struct.locationId);
            }

            protocol.a();
        }
    }

    public static final class LocationIdBuilder {
        private String locationId;

        public LocationIdBuilder setLocationId(String locationId) {
            this.locationId = locationId;
            return this;
        }

        /**
         * Counts the non-null members; for example, a builder never given a value gives setValues
         * 0 and throws "Invalid union; 0 field(s) were set".
         */
        public LocationId build() {
            int setValues = 0;
            if (locationId != null) { setValues++; }
            if (setValues != 1) {
                throw new IllegalStateException("Invalid union; " + setValues + " field(s) were set");
            }
            return new LocationId(this);
        }
    }
}
