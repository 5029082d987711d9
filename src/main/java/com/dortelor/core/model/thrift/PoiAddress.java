/*
 * Holds an optional country, city and city type as strings and converts them to and from a Thrift
 * protocol stream. The adapter's write emits each non-null string under field ids 1 to 3 and then
 * ends the struct. The adapter's read fills a Builder from matching fields, skips anything else,
 * and constructs the value directly once a type id of 0 arrives. Any combination of the three
 * fields is accepted, including none.
 */
package com.dortelor.core.model.thrift;

import androidx.annotation.Nullable;

import com.dortelor.com.microsoft.thrifty.Adapter;
import com.dortelor.com.microsoft.thrifty.Struct;
import com.dortelor.com.microsoft.thrifty.protocol.FieldMetadata;
import com.dortelor.com.microsoft.thrifty.protocol.Protocol;
import com.dortelor.com.microsoft.thrifty.util.ProtocolUtil;

import java.io.IOException;

public final class PoiAddress implements Struct {
    /**
     * Shared adapter with no state; the byte constructor argument is ignored.
     */
    public static final Adapter<PoiAddress, Builder> ADAPTER = new PoiAddressAdapter((byte) 0);
    @Nullable
    public final String country;
    @Nullable
    public final String city;
    @Nullable
    public final String cityType;

    public static final class PoiAddressAdapter implements Adapter {
        public PoiAddressAdapter() {
        }

        public PoiAddressAdapter(byte ignored) {
            this();
        }

        @Override
        public final void write(Protocol protocol, Object struct) throws IOException {
            // Null strings are left out entirely, so a reader finds them absent and leaves them
            // null. All three fields use type id 11, which read() checks before calling
            // readString.
            PoiAddress poi_address = (PoiAddress) struct;
            if (poi_address.country != null) {
                protocol.a(1, (byte) 11);
                protocol.a(poi_address.country);
            }
            if (poi_address.city != null) {
                protocol.a(2, (byte) 11);
                protocol.a(poi_address.city);
            }
            if (poi_address.cityType != null) {
                protocol.a(3, (byte) 11);
                protocol.a(poi_address.cityType);
            }
            // Ends the struct after the last field, including when all three strings are null.
            protocol.a();
        }

        @Override
        public final Object read(Protocol protocol) throws IOException {
            Builder builder = new Builder();
            while (true) {
                FieldMetadata field = protocol.readFieldBegin();
                if (field.typeId == (byte) 0) {
                    // No validation happens here: an empty field list yields a PoiAddress with all
                    // three values null, and a repeated id keeps the last string read.
                    return new PoiAddress(builder, (byte) 0);
                }
                switch (field.fieldId) {
                    case (short) 1:
                        // A field with a known id but another type id is skipped, leaving that
                        // value null.
                        if (field.typeId != (byte) 11) {
                            ProtocolUtil.skip(protocol, field.typeId);
                            break;
                        }
                        builder.setCountry(protocol.readString());
                        break;
                    case (short) 2:
                        if (field.typeId != (byte) 11) {
                            ProtocolUtil.skip(protocol, field.typeId);
                            break;
                        }
                        builder.setCity(protocol.readString());
                        break;
                    case (short) 3:
                        if (field.typeId != (byte) 11) {
                            ProtocolUtil.skip(protocol, field.typeId);
                            break;
                        }
                        builder.setCityType(protocol.readString());
                        break;
                    // Unrecognized field ids are skipped so decoding continues with the next
                    // field.
                    default:
                        ProtocolUtil.skip(protocol, field.typeId);
                        break;
                }
            }
        }
    }

    /**
     * Builder has no build method; values are made with the PoiAddress constructors, which copy
     * the current field references.
     */
    public static final class Builder {
        @Nullable
        public String country;
        @Nullable
        public String city;
        @Nullable
        public String cityType;

        public final Builder setCountry(@Nullable String country) {
            this.country = country;
            return this;
        }

        public final Builder setCity(@Nullable String city) {
            this.city = city;
            return this;
        }

        public final Builder setCityType(@Nullable String cityType) {
            this.cityType = cityType;
            return this;
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The instanceof test also rejects null, so no separate null check is needed.
        if (!(o instanceof PoiAddress)) {
            return false;
        }
        PoiAddress that = (PoiAddress) o;
        if ((this.country == that.country || (this.country != null && this.country.equals(that.country))) && ((this.city == that.city || (this.city != null && this.city.equals(that.city))) && (this.cityType == that.cityType || (this.cityType != null && this.cityType.equals(that.cityType))))) {
            return true;
        }
        return false;
    }

    /**
     * Uses the same fold as PersonPropertyValue: each string's hash, 0 for null, is XORed in and
     * multiplied by a fixed constant with int overflow wrapping, so the field order matters.
     */
    @Override
    public final int hashCode() {
        return (((((((this.country == null ? 0 : this.country.hashCode()) ^ 16777619) * -2128831035) ^ (this.city == null ? 0 : this.city.hashCode())) * -2128831035) ^ (this.cityType == null ? 0 : this.cityType.hashCode())) * -2128831035);
    }

    @Override
    public final String toString() {
        return "PoiAddress{country=" + this.country + ", city=" + this.city + ", city_type=" + this.cityType + "}";
    }

    /**
     * Delegating constructor used by read(); the byte argument is ignored.
     */
    public PoiAddress(Builder builder, byte ignored) {
        this(builder);
    }

    public PoiAddress(Builder builder) {
        this.country = builder.country;
        this.city = builder.city;
        this.cityType = builder.cityType;
    }
}
