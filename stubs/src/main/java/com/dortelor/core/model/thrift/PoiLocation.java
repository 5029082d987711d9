// Stands in for the vendor's thrift struct PoiLocation (absent from the sources): the position of a point of interest (required latitude and longitude). Field ids chosen here.
package com.dortelor.core.model.thrift;

import com.dortelor.com.microsoft.thrifty.Adapter;
import com.dortelor.com.microsoft.thrifty.Struct;
import com.dortelor.com.microsoft.thrifty.protocol.FieldMetadata;
import com.dortelor.com.microsoft.thrifty.protocol.Protocol;
import com.dortelor.com.microsoft.thrifty.util.ProtocolUtil;

import java.io.IOException;
import java.util.Objects;

public final class PoiLocation implements Struct {
    public static final Adapter<PoiLocation, Builder> ADAPTER = new PoiLocationAdapter();
    public final Double latitude;
    public final Double longitude;

    private PoiLocation(Builder builder) {
        this.latitude = builder.latitude;
        this.longitude = builder.longitude;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof PoiLocation)) return false;
        PoiLocation that = (PoiLocation) other;
        return latitude.equals(that.latitude) && longitude.equals(that.longitude);
    }

    @Override
    public int hashCode() {
        return Objects.hash(latitude, longitude);
    }

    @Override
    public String toString() {
        return "PoiLocation{latitude=" + latitude + ", longitude=" + longitude + "}";
    }

    public static final class Builder {
        private Double latitude;
        private Double longitude;

        public Builder setLatitude(Double latitude) {
            this.latitude = Objects.requireNonNull(latitude, "Required field 'latitude' cannot be null");
            return this;
        }

        public Builder setLongitude(Double longitude) {
            this.longitude = Objects.requireNonNull(longitude, "Required field 'longitude' cannot be null");
            return this;
        }

        public PoiLocation build() {
            if (latitude == null) throw new IllegalStateException("Required field 'latitude' is missing");
            if (longitude == null) throw new IllegalStateException("Required field 'longitude' is missing");
            return new PoiLocation(this);
        }
    }

    private static final class PoiLocationAdapter implements Adapter<PoiLocation, Builder> {
        @Override
        public PoiLocation read(Protocol protocol) throws IOException {
            Builder builder = new Builder();
            while (true) {
                FieldMetadata field = protocol.readFieldBegin();
                if (field.typeId == 0) {
                    return builder.build();
                }
                if (field.fieldId == 1 && field.typeId == 4) {
                    builder.setLatitude(protocol.k());
                } else if (field.fieldId == 2 && field.typeId == 4) {
                    builder.setLongitude(protocol.k());
                } else {
                    ProtocolUtil.skip(protocol, field.typeId);
                }
            }
        }

        @Override
        public void write(Protocol protocol, PoiLocation struct) throws IOException {
            protocol.a(1, (byte) 4);
            protocol.writeDouble(struct.latitude);
            protocol.a(2, (byte) 4);
            protocol.writeDouble(struct.longitude);
            protocol.a();
        }
    }
}
