/*
 * Holds an immutable position sample: a required Long timestamp, required Integer latitude and
 * longitude, five optional Short measurements and an optional Byte provider. The Builder enforces
 * the three required values both in their setters and in build, and the private constructor copies
 * all nine into final fields. The ADAPTER writes ids 1 to 9 in order, always the first three and
 * the rest only when non-null. Read dispatches incoming ids back to the matching setter. The other
 * event types embed this struct and delegate to this ADAPTER for their location fields.
 */
package com.dortelor.core.model.event;

import com.dortelor.core.model.event.Adapter;
import com.dortelor.com.microsoft.thrifty.Struct;

import java.io.IOException;
import java.util.Objects;

public final class Location2 implements Struct {
    public static final Adapter<Location2, Builder> ADAPTER = new Location2Adapter();

    /**
     * Required. equals and hashCode dereference it without a null check, which works only because
     * build refuses to run without it.
     */
    public final Long timestamp;

    /**
     * Required; kept as an Integer and written under id 2 with code 8, and longitude likewise
     * under id 3.
     */
    public final Integer latitude;

    public final Integer longitude;

    /**
     * The five Short fields are optional; each stays null when unset, and write then omits it.
     */
    public final Short horizontalAccuracy;

    public final Short verticalAccuracy;

    public final Short elevation;

    public final Short direction;

    public final Short speed;

    /**
     * Optional Byte under id 9 with code 3, the same code HeartbeatEvent uses for its status byte.
     */
    public final Byte provider;

    private Location2(Builder builder) {
        this.timestamp = builder.timestamp;
        this.latitude = builder.latitude;
        this.longitude = builder.longitude;
        this.horizontalAccuracy = builder.horizontalAccuracy;
        this.verticalAccuracy = builder.verticalAccuracy;
        this.elevation = builder.elevation;
        this.direction = builder.direction;
        this.speed = builder.speed;
        this.provider = builder.provider;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (!(o instanceof Location2)) return false;
        Location2 other = (Location2) o;
        // The first three comparisons skip null checks because those fields are required. The six
        // optional ones need both sides null or equal values, so two samples that differ only in
        // speed, say 12 against null, are unequal.
        return (this.timestamp == other.timestamp || this.timestamp.equals(other.timestamp))
            && (this.latitude == other.latitude || this.latitude.equals(other.latitude))
            && (this.longitude == other.longitude || this.longitude.equals(other.longitude))
            && (this.horizontalAccuracy == other.horizontalAccuracy || (this.horizontalAccuracy != null && this.horizontalAccuracy.equals(other.horizontalAccuracy)))
            && (this.verticalAccuracy == other.verticalAccuracy || (this.verticalAccuracy != null && this.verticalAccuracy.equals(other.verticalAccuracy)))
            && (this.elevation == other.elevation || (this.elevation != null && this.elevation.equals(other.elevation)))
            && (this.direction == other.direction || (this.direction != null && this.direction.equals(other.direction)))
            && (this.speed == other.speed || (this.speed != null && this.speed.equals(other.speed)))
            && (this.provider == other.provider || (this.provider != null && this.provider.equals(other.provider)));
    }

    @Override
    public int hashCode() {
        // Mixes all nine fields in declaration order, and each XOR is followed by a multiply that
        // wraps on int overflow. Unset optional fields mix in 0 but still get the multiply, so
        // their place in the order keeps shaping the result.
        int h = 16777619;
        h ^= this.timestamp.hashCode();
        h *= 0x811c9dc5;
        h ^= this.latitude.hashCode();
        h *= 0x811c9dc5;
        h ^= this.longitude.hashCode();
        h *= 0x811c9dc5;
        h ^= (this.horizontalAccuracy == null) ? 0 : this.horizontalAccuracy.hashCode();
        h *= 0x811c9dc5;
        h ^= (this.verticalAccuracy == null) ? 0 : this.verticalAccuracy.hashCode();
        h *= 0x811c9dc5;
        h ^= (this.elevation == null) ? 0 : this.elevation.hashCode();
        h *= 0x811c9dc5;
        h ^= (this.direction == null) ? 0 : this.direction.hashCode();
        h *= 0x811c9dc5;
        h ^= (this.speed == null) ? 0 : this.speed.hashCode();
        h *= 0x811c9dc5;
        h ^= (this.provider == null) ? 0 : this.provider.hashCode();
        h *= 0x811c9dc5;
        return h;
    }

    @Override
    public String toString() {
        // Labels the output Location rather than the class name, with snake_case field names;
        // unset fields print as null.
        return "Location{"
            + "timestamp=" + timestamp + ", "
            + "latitude=" + latitude + ", "
            + "longitude=" + longitude + ", "
            + "horizontal_accuracy=" + horizontalAccuracy + ", "
            + "vertical_accuracy=" + verticalAccuracy + ", "
            + "elevation=" + elevation + ", "
            + "direction=" + direction + ", "
            + "speed=" + speed + ", "
            + "provider=" + provider
            + "}";
    }

    public static final class Builder {
        /**
         * Every builder field starts null; build checks only the first three.
         */
        private Long timestamp;

        private Integer latitude;

        private Integer longitude;

        private Short horizontalAccuracy;

        private Short verticalAccuracy;

        private Short elevation;

        private Short direction;

        private Short speed;

        private Byte provider;

        public Builder() {
        }

        /**
         * The three required setters throw NullPointerException on null.
         */
        public Builder setTimestamp(Long timestamp) {
            Objects.requireNonNull(timestamp, "Required field 'timestamp' cannot be null");
            this.timestamp = timestamp;
            return this;
        }

        public Builder setLatitude(Integer latitude) {
            Objects.requireNonNull(latitude, "Required field 'latitude' cannot be null");
            this.latitude = latitude;
            return this;
        }

        public Builder setLongitude(Integer longitude) {
            Objects.requireNonNull(longitude, "Required field 'longitude' cannot be null");
            this.longitude = longitude;
            return this;
        }

        /**
         * The optional setters accept null, which clears a value set earlier so that write omits
         * that field.
         */
        public Builder setHorizontalAccuracy(Short horizontalAccuracy) {
            this.horizontalAccuracy = horizontalAccuracy;
            return this;
        }

        public Builder setVerticalAccuracy(Short verticalAccuracy) {
            this.verticalAccuracy = verticalAccuracy;
            return this;
        }

        public Builder setElevation(Short elevation) {
            this.elevation = elevation;
            return this;
        }

        public Builder setDirection(Short direction) {
            this.direction = direction;
            return this;
        }

        public Builder setSpeed(Short speed) {
            this.speed = speed;
            return this;
        }

        public Builder setProvider(Byte provider) {
            this.provider = provider;
            return this;
        }

        /**
         * Checks timestamp, latitude and longitude in that order and reports the first one
         * missing.
         */
        public Location2 build() {
            if (timestamp == null) {
                throw new IllegalStateException("Required field 'timestamp' is missing");
            }
            if (latitude == null) {
                throw new IllegalStateException("Required field 'latitude' is missing");
            }
            if (longitude == null) {
                throw new IllegalStateException("Required field 'longitude' is missing");
            }
            return new Location2(this);
        }
    }

    private static final class Location2Adapter implements Adapter<Location2, Builder> {
        @Override
        public void write(com.dortelor.com.microsoft.thrifty.a.e protocol, Location2 struct) throws IOException {
            // Required fields 1 to 3 go out unconditionally. Instances come only from build
            // through the private constructor, so these values are never null here.
            protocol.a(1, (byte) 10);
            protocol.a(struct.timestamp);
            protocol.a(2, (byte) 8);
            protocol.a(struct.latitude);
            protocol.a(3, (byte) 8);
            protocol.a(struct.longitude);
            // Each optional field is written with its id only when non-null, so a sample with only
            // the required values writes fields 1 to 3 and the terminator.
            if (struct.horizontalAccuracy != null) {
                protocol.a(4, (byte) 6);
                protocol.a(struct.horizontalAccuracy);
            }
            if (struct.verticalAccuracy != null) {
                protocol.a(5, (byte) 6);
                protocol.a(struct.verticalAccuracy);
            }
            if (struct.elevation != null) {
                protocol.a(6, (byte) 6);
                protocol.a(struct.elevation);
            }
            if (struct.direction != null) {
                protocol.a(7, (byte) 6);
                protocol.a(struct.direction);
            }
            if (struct.speed != null) {
                protocol.a(8, (byte) 6);
                protocol.a(struct.speed);
            }
            if (struct.provider != null) {
                protocol.a(9, (byte) 3);
                protocol.a(struct.provider);
            }
            // ends the field list
            protocol.a();
        }

        @Override
        public Location2 read(com.dortelor.com.microsoft.thrifty.a.e protocol) throws IOException {
            // Fields can arrive in any order, and a repeated id overwrites the earlier value in
            // the builder.
            Builder builder = new Builder();
            while (true) {
                com.dortelor.com.microsoft.thrifty.a.b field = protocol.b();
                // type 0 marks the end of the struct
                if (field.b == (byte) 0) {
                    break;
                }
                switch (field.c) {
                    case 1:
                        // Every case accepts only the code that write pairs with that id: 10 for
                        // the timestamp, 8 for the coordinates, 6 for the five Short fields and 3
                        // for provider. A mismatch goes to the fallback call; for an optional
                        // field that leaves it null, and for a required one it makes build fail.
                        if (field.b == (byte) 10) {
                            builder.setTimestamp(protocol.j());
                        } else {
                            com.dortelor.com.microsoft.thrifty.c.a.a(protocol, field.b);
                        }
                        break;
                    case 2:
                        if (field.b == (byte) 8) {
                            builder.setLatitude(protocol.i());
                        } else {
                            com.dortelor.com.microsoft.thrifty.c.a.a(protocol, field.b);
                        }
                        break;
                    case 3:
                        if (field.b == (byte) 8) {
                            builder.setLongitude(protocol.i());
                        } else {
                            com.dortelor.com.microsoft.thrifty.c.a.a(protocol, field.b);
                        }
                        break;
                    case 4:
                        // Ids 4 to 8 share code 6 and the same reading call, so only the id tells
                        // horizontal accuracy, vertical accuracy, elevation, direction and speed
                        // apart. Mixing up these case numbers would silently swap values.
                        if (field.b == (byte) 6) {
                            builder.setHorizontalAccuracy(protocol.h());
                        } else {
                            com.dortelor.com.microsoft.thrifty.c.a.a(protocol, field.b);
                        }
                        break;
                    case 5:
                        if (field.b == (byte) 6) {
                            builder.setVerticalAccuracy(protocol.h());
                        } else {
                            com.dortelor.com.microsoft.thrifty.c.a.a(protocol, field.b);
                        }
                        break;
                    case 6:
                        if (field.b == (byte) 6) {
                            builder.setElevation(protocol.h());
                        } else {
                            com.dortelor.com.microsoft.thrifty.c.a.a(protocol, field.b);
                        }
                        break;
                    case 7:
                        if (field.b == (byte) 6) {
                            builder.setDirection(protocol.h());
                        } else {
                            com.dortelor.com.microsoft.thrifty.c.a.a(protocol, field.b);
                        }
                        break;
                    case 8:
                        if (field.b == (byte) 6) {
                            builder.setSpeed(protocol.h());
                        } else {
                            com.dortelor.com.microsoft.thrifty.c.a.a(protocol, field.b);
                        }
                        break;
                    case 9:
                        if (field.b == (byte) 3) {
                            builder.setProvider(protocol.g());
                        } else {
                            com.dortelor.com.microsoft.thrifty.c.a.a(protocol, field.b);
                        }
                        break;
                    // Unknown ids, such as any above 9, pass to the fallback call and never reach
                    // the builder, so input with extra fields still reads.
                    default:
                        com.dortelor.com.microsoft.thrifty.c.a.a(protocol, field.b);
                }
            }
            // Throws IllegalStateException naming the first required field that never arrived with
            // a matching code.
            return builder.build();
        }
    }
}
