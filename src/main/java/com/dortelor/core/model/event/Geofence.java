/*
 * Describes a geofence as three required integers (latitude, longitude and radius) plus an
 * optional string tag, and encodes it as Thrifty fields 1 to 4. GeofenceBuilder's setters reject
 * null for the three integers, and build() throws IllegalStateException if any of them is unset,
 * which lets equals and hashCode dereference them directly. GeofenceAdapter.write always emits
 * fields 1 to 3 and emits the tag only when present. read reverses this through a fresh builder,
 * skipping unknown or mistyped fields. GeofenceEvent embeds this struct and delegates to ADAPTER
 * here.
 */
package com.dortelor.core.model.event;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dortelor.com.microsoft.thrifty.Adapter;
import com.dortelor.com.microsoft.thrifty.Struct;
import com.dortelor.com.microsoft.thrifty.protocol.FieldMetadata;
import com.dortelor.com.microsoft.thrifty.protocol.Protocol;
import com.dortelor.com.microsoft.thrifty.util.ProtocolUtil;

import java.io.IOException;
import java.util.Objects;

public final class Geofence implements Struct {
    public static final Adapter<Geofence, Geofence.GeofenceBuilder> ADAPTER = new GeofenceAdapter();

    /**
     * Held as a boxed Integer; non-null whenever the instance came from build().
     */
    @NonNull
    public final Integer latitude;

    @NonNull
    public final Integer longitude;

    @NonNull
    public final Integer radius;

    /**
     * The only optional field. Null means no tag, and write then omits field 4.
     */
    @Nullable
    public final String tag;

    public Geofence(Geofence.GeofenceBuilder builder) {
        this.latitude = Geofence.GeofenceBuilder.getLatitude(builder);
        this.longitude = Geofence.GeofenceBuilder.getLongitude(builder);
        this.radius = Geofence.GeofenceBuilder.getRadius(builder);
        this.tag = Geofence.GeofenceBuilder.getTag(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other == null) {
            return false;
        } else if (!(other instanceof Geofence)) {
            return false;
        } else {
            Geofence that = (Geofence) other;
            // The integers are compared with equals after the reference check. Two Geofences whose
            // latitude is 1000, built separately, still match even though their boxed Integer
            // objects can differ.
            return (this.latitude == that.latitude || this.latitude.equals(that.latitude)) &&
                    (this.longitude == that.longitude || this.longitude.equals(that.longitude)) &&
                    (this.radius == that.radius || this.radius.equals(that.radius)) &&
                    (this.tag == that.tag || this.tag != null && this.tag.equals(that.tag));
        }
    }

    @Override
    public int hashCode() {
        // Latitude's hash is XORed into the seed and multiplied, then longitude, radius and tag in
        // turn. A null tag XORs 0, but the final multiply still runs.
        int hashCode = 16777619;
        hashCode ^= this.latitude.hashCode();
        hashCode *= -2128831035;
        hashCode ^= this.longitude.hashCode();
        hashCode *= -2128831035;
        hashCode ^= this.radius.hashCode();
        hashCode *= -2128831035;
        hashCode ^= this.tag == null ? 0 : this.tag.hashCode();
        hashCode *= -2128831035;
        return hashCode;
    }

    @Override
    public String toString() {
        return "Geofence{latitude=" + this.latitude + ", longitude=" + this.longitude + ", radius=" + this.radius + ", tag=" + this.tag + "}";
    }

    public static final class GeofenceAdapter implements Adapter<Geofence, Geofence.GeofenceBuilder> {
        public GeofenceAdapter() {
        }

        @Override
        public void write(Protocol protocol, Geofence struct) throws IOException {
            // Each integer is preceded by a call to a with its field id and type id 8, the pair
            // read checks before calling readI32.
            protocol.a(1, (byte) 8);
            protocol.writeI32(struct.latitude);
            protocol.a(2, (byte) 8);
            protocol.writeI32(struct.longitude);
            protocol.a(3, (byte) 8);
            protocol.writeI32(struct.radius);
            // Type id 11 goes with the string tag.
            if (struct.tag != null) {
                protocol.a(4, (byte) 11);
                protocol.writeString(struct.tag);
            }

            protocol.a();
        }

        @Override
        public Geofence read(Protocol protocol) throws IOException {
            Geofence.GeofenceBuilder builder = new Geofence.GeofenceBuilder();

            while (true) {
                FieldMetadata field = protocol.readFieldBegin();
                // End of struct: build() throws if latitude, longitude or radius was never read. A
                // required field that arrived with the wrong type id was skipped, so it fails here
                // as missing.
                if (field.typeId == 0) {
                    return builder.build();
                }

                switch (field.fieldId) {
                    case 1:
                        if (field.typeId == 8) {
                            builder.setLatitude(protocol.readI32());
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 2:
                        if (field.typeId == 8) {
                            builder.setLongitude(protocol.readI32());
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 3:
                        if (field.typeId == 8) {
                            builder.setRadius(protocol.readI32());
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 4:
                        if (field.typeId == 11) {
                            builder.setTag(protocol.readString());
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
     * Public mutable fields; assigning them directly skips the setters' null checks but not the
     * ones in build().
     */
    public static final class GeofenceBuilder {
        public Integer latitude;
        public Integer longitude;
        public Integer radius;
        public String tag;

        public GeofenceBuilder() {
        }

        public static Integer getLatitude(Geofence.GeofenceBuilder builder) {
            return builder.latitude;
        }

        public static Integer getLongitude(Geofence.GeofenceBuilder builder) {
            return builder.longitude;
        }

        public static Integer getRadius(Geofence.GeofenceBuilder builder) {
            return builder.radius;
        }

        public static String getTag(Geofence.GeofenceBuilder builder) {
            return builder.tag;
        }

        /**
         * Required setters: null throws NullPointerException immediately, with the field's name in
         * the message.
         */
        public Geofence.GeofenceBuilder setLatitude(Integer latitude) {
            this.latitude = Objects.requireNonNull(latitude, "Required field 'latitude' cannot be null");
            return this;
        }

        public Geofence.GeofenceBuilder setLongitude(Integer longitude) {
            this.longitude = Objects.requireNonNull(longitude, "Required field 'longitude' cannot be null");
            return this;
        }

        public Geofence.GeofenceBuilder setRadius(Integer radius) {
            this.radius = Objects.requireNonNull(radius, "Required field 'radius' cannot be null");
            return this;
        }

        /**
         * The tag may be set to null to clear it.
         */
        public Geofence.GeofenceBuilder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        /**
         * Checks the fields in the order latitude, longitude, radius. For example, a builder with
         * only radius set reports 'latitude' as missing.
         */
        public Geofence build() {
            if (this.latitude == null) {
                throw new IllegalStateException("Required field 'latitude' is missing");
            } else if (this.longitude == null) {
                throw new IllegalStateException("Required field 'longitude' is missing");
            } else if (this.radius == null) {
                throw new IllegalStateException("Required field 'radius' is missing");
            } else {
                return new Geofence(this);
            }
        }
    }
}
