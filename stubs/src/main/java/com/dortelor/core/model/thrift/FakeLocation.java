// Stands in for the vendor's thrift struct FakeLocation (absent from the sources): a fixed position the configuration can make the SDK report (required latitude and longitude). Field ids chosen here.
package com.dortelor.core.model.thrift;

import com.dortelor.com.microsoft.thrifty.Adapter;
import com.dortelor.com.microsoft.thrifty.Struct;
import com.dortelor.com.microsoft.thrifty.protocol.FieldMetadata;
import com.dortelor.com.microsoft.thrifty.protocol.Protocol;
import com.dortelor.com.microsoft.thrifty.util.ProtocolUtil;

import java.io.IOException;
import java.util.Objects;

public final class FakeLocation implements Struct {
    public static final Adapter<FakeLocation, Builder> ADAPTER = new FakeLocationAdapter();
    public final Double latitude;
    public final Double longitude;

    private FakeLocation(Builder builder) {
        this.latitude = builder.latitude;
        this.longitude = builder.longitude;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof FakeLocation)) return false;
        FakeLocation that = (FakeLocation) other;
        return latitude.equals(that.latitude) && longitude.equals(that.longitude);
    }

    @Override
    public int hashCode() {
        return Objects.hash(latitude, longitude);
    }

    @Override
    public String toString() {
        return "FakeLocation{latitude=" + latitude + ", longitude=" + longitude + "}";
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

        public FakeLocation build() {
            if (latitude == null) throw new IllegalStateException("Required field 'latitude' is missing");
            if (longitude == null) throw new IllegalStateException("Required field 'longitude' is missing");
            return new FakeLocation(this);
        }
    }

    private static final class FakeLocationAdapter implements Adapter<FakeLocation, Builder> {
        @Override
        public FakeLocation read(Protocol protocol) throws IOException {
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
        public void write(Protocol protocol, FakeLocation struct) throws IOException {
            protocol.a(1, (byte) 4);
            protocol.writeDouble(struct.latitude);
            protocol.a(2, (byte) 4);
            protocol.writeDouble(struct.longitude);
            protocol.a();
        }
    }
}
