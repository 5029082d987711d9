/*
 * Pairs a required byte type with an optional Geofence and an optional Location2, and serializes
 * them as Thrifty fields 1 to 3. The two nested values are written and read as structs by their
 * own adapters. GeofenceEventBuilder requires only the type, and build() throws
 * IllegalStateException without it. During read, a nested struct that fails its own build(), such
 * as a Geofence missing its radius, makes this read throw as well.
 */
package com.dortelor.core.model.event;

import androidx.annotation.Nullable;

import com.dortelor.com.microsoft.thrifty.Adapter;
import com.dortelor.com.microsoft.thrifty.Struct;
import com.dortelor.com.microsoft.thrifty.protocol.FieldMetadata;
import com.dortelor.com.microsoft.thrifty.protocol.Protocol;
import com.dortelor.com.microsoft.thrifty.util.ProtocolUtil;

import java.io.IOException;
import java.util.Objects;

public final class GeofenceEvent implements Struct {
    public static final Adapter<GeofenceEvent, GeofenceEvent.GeofenceEventBuilder> ADAPTER = new GeofenceEventAdapter();
    /**
     * Required; the builder guarantees it is non-null, so equals and hashCode call it directly.
     */
    public final Byte type;
    /**
     * Optional even though it carries no annotation: it is null-guarded in equals and hashCode and
     * left out of the stream when null.
     */
    public final Geofence geofence;

    /**
     * Optional. This class uses only Location2's own equals, hashCode and adapter on it.
     */
    @Nullable
    public final Location2 location;

    public GeofenceEvent(GeofenceEvent.GeofenceEventBuilder builder) {
        this.type = GeofenceEvent.GeofenceEventBuilder.getType(builder);
        this.geofence = GeofenceEvent.GeofenceEventBuilder.getGeofence(builder);
        this.location = GeofenceEvent.GeofenceEventBuilder.getLocation(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other == null) {
            return false;
        } else if (!(other instanceof GeofenceEvent)) {
            return false;
        } else {
            GeofenceEvent that = (GeofenceEvent) other;
            // Nested values compare through Geofence.equals and Location2.equals, so two events
            // match when their geofences hold equal values even if they are different objects.
            return (this.type == that.type || this.type.equals(that.type)) &&
                    (this.geofence == that.geofence || this.geofence != null && this.geofence.equals(that.geofence)) &&
                    (this.location == that.location || this.location != null && this.location.equals(that.location));
        }
    }

    @Override
    public int hashCode() {
        int hashCode = 16777619;
        hashCode ^= this.type.hashCode();
        hashCode *= -2128831035;
        hashCode ^= this.geofence == null ? 0 : this.geofence.hashCode();
        hashCode *= -2128831035;
        hashCode ^= this.location == null ? 0 : this.location.hashCode();
        hashCode *= -2128831035;
        return hashCode;
    }

    @Override
    public String toString() {
        return "GeofenceEvent{type=" + this.type + ", geofence=" + this.geofence + ", location=" + this.location + "}";
    }

    public static final class GeofenceEventAdapter implements Adapter<GeofenceEvent, GeofenceEvent.GeofenceEventBuilder> {
        public GeofenceEventAdapter() {
        }

        @Override
        public void write(Protocol protocol, GeofenceEvent struct) throws IOException {
            // The type byte is always written first, with type id 3. The nested structs follow
            // with type id 12, each only when present.
            protocol.a(1, (byte) 3);
            protocol.writeByte(struct.type);
            if (struct.geofence != null) {
                protocol.a(2, (byte) 12);
                // The nested adapter writes the Geofence's own fields inside this field.
                Geofence.ADAPTER.write(protocol, struct.geofence);
            }

            if (struct.location != null) {
                protocol.a(3, (byte) 12);
                Location2.ADAPTER.write(protocol, struct.location);
            }

            protocol.a();
        }

        @Override
        public GeofenceEvent read(Protocol protocol) throws IOException {
            GeofenceEvent.GeofenceEventBuilder builder = new GeofenceEvent.GeofenceEventBuilder();

            while (true) {
                FieldMetadata field = protocol.readFieldBegin();
                // End of struct: only a missing type makes build() fail.
                if (field.typeId == 0) {
                    return builder.build();
                }

                switch (field.fieldId) {
                    case 1:
                        if (field.typeId == 3) {
                            builder.setType(protocol.readByte());
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 2:
                        if (field.typeId == 12) {
                            // Delegates to the nested adapter, which consumes the inner struct's
                            // fields up to its own type id 0 before this loop continues with the
                            // next outer field.
                            builder.setGeofence(Geofence.ADAPTER.read(protocol));
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 3:
                        if (field.typeId == 12) {
                            builder.setLocation(Location2.ADAPTER.read(protocol));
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

    public static final class GeofenceEventBuilder {
        public Byte type;
        public Geofence geofence;
        public Location2 location;

        public GeofenceEventBuilder() {
        }

        public static Byte getType(GeofenceEvent.GeofenceEventBuilder builder) {
            return builder.type;
        }

        public static Geofence getGeofence(GeofenceEvent.GeofenceEventBuilder builder) {
            return builder.geofence;
        }

        public static Location2 getLocation(GeofenceEvent.GeofenceEventBuilder builder) {
            return builder.location;
        }

        /**
         * Rejects null with NullPointerException, while the other two setters accept null.
         */
        public GeofenceEvent.GeofenceEventBuilder setType(Byte type) {
            this.type = Objects.requireNonNull(type, "Required field 'type' cannot be null");
            return this;
        }

        public GeofenceEvent.GeofenceEventBuilder setGeofence(Geofence geofence) {
            this.geofence = geofence;
            return this;
        }

        public GeofenceEvent.GeofenceEventBuilder setLocation(Location2 location) {
            this.location = location;
            return this;
        }

        public GeofenceEvent build() {
            if (this.type == null) {
                throw new IllegalStateException("Required field 'type' is missing");
            } else {
                return new GeofenceEvent(this);
            }
        }
    }
}
