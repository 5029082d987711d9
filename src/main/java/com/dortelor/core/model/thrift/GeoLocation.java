/*
 * Holds an immutable location record and exchanges it with a protocol object through the nested
 * adapter. The record has two required ints, latitude and longitude, plus an optional horizontal
 * accuracy, vertical accuracy, elevation and provider. Instances come from
 * GeoLocationBuilder.build(), which insists only on the two coordinates. The adapter's rebuilding
 * method fills that same builder, so decoded objects obey the same rule. The emitting method skips
 * each null optional, so an absent value stays absent after a round trip. equals, hashCode and
 * toString all cover the same six fields in the same order.
 */
package com.dortelor.core.model.thrift;

import com.dortelor.com.microsoft.thrifty.ThriftException;
import com.dortelor.com.microsoft.thrifty.a_2;
import com.dortelor.com.microsoft.thrifty.b_2;

import java.io.IOException;

public final class GeoLocation implements b_2 {
    /**
     * A single shared adapter serves all calls, since the adapter class has no fields.
     */
    public static final a_2<GeoLocation, GeoLocationBuilder> ADAPTER = new GeoLocationAdapter((byte) 0);
    /**
     * Required, like longitude. build() rejects a builder without it, and the emitting method
     * unboxes it with no null test.
     */
    public final Integer latitude;
    public final Integer longitude;
    /**
     * This value, verticalAccuracy, elevation and provider are optional and may each be null.
     */
    public final Short horizontalAccuracy;
    public final Short verticalAccuracy;
    public final Short elevation;
    public final LocationProvider provider;


    public static final class GeoLocationAdapter implements a_2<GeoLocation, GeoLocationBuilder> {
        public GeoLocationAdapter() {
        }

        public GeoLocationAdapter(byte unused) {
            this();
        }

        /**
         * Hands protocol a number, a type byte and the value for each present field in ascending
         * number order, then one closing call with no arguments. The two ints go out
         * unconditionally; each optional goes out only when it is non-null. The numbers and bytes
         * here must match the checks in the rebuilding method, or those values are dropped on the
         * way back.
         */
        public void a(com.dortelor.com.microsoft.thrifty.a.e protocol, GeoLocation struct) throws IOException {
            protocol.a(1, (byte) 8);
            protocol.a(struct.latitude.intValue());
            protocol.a(2, (byte) 8);
            protocol.a(struct.longitude.intValue());
            if (struct.horizontalAccuracy != null) {
                protocol.a(3, (byte) 6);
                protocol.a(struct.horizontalAccuracy.shortValue());
            }
            if (struct.verticalAccuracy != null) {
                protocol.a(4, (byte) 6);
                protocol.a(struct.verticalAccuracy.shortValue());
            }
            if (struct.elevation != null) {
                protocol.a(5, (byte) 6);
                protocol.a(struct.elevation.shortValue());
            }
            // provider travels as its int value field and is mapped back through
            // LocationProvider.findByValue.
            if (struct.provider != null) {
                protocol.a(6, (byte) 8);
                protocol.a(struct.provider.value);
            }
            protocol.a();
        }

        /**
         * Reads entries from protocol.b() until one whose b is 0, then returns builder.build().
         * Each entry's c picks the field by the numbers used when emitting, and its b must equal
         * the paired type byte; otherwise the entry goes to c.a.a and that value stays unset.
         * Example: latitude arriving with byte 6 instead of 8 leaves latitude null, so build()
         * throws "Required field 'latitude' is missing". A mismatched optional, by contrast, is
         * lost without any error.
         */
        public GeoLocation a(com.dortelor.com.microsoft.thrifty.a.e protocol) throws IOException {
            GeoLocationBuilder builder = new GeoLocationBuilder();
            while (true) {
                com.dortelor.com.microsoft.thrifty.a.b field = protocol.b();
                if (field.b == (byte) 0) {
                    return builder.build();
                }
                switch (field.c) {
                    case (short) 1:
                        if (field.b != (byte) 8) {
                            com.dortelor.com.microsoft.thrifty.c.a.a(protocol, field.b);
                            break;
                        }
                        // The two ints are boxed with Integer.valueOf, while numbers 3 to 5 are
                        // boxed with Short.valueOf. This mirrors the int and short unboxing on the
                        // emitting side.
                        builder.setLatitude(Integer.valueOf(protocol.i()));
                        break;
                    case (short) 2:
                        if (field.b != (byte) 8) {
                            com.dortelor.com.microsoft.thrifty.c.a.a(protocol, field.b);
                            break;
                        }
                        builder.setLongitude(Integer.valueOf(protocol.i()));
                        break;
                    case (short) 3:
                        if (field.b != (byte) 6) {
                            com.dortelor.com.microsoft.thrifty.c.a.a(protocol, field.b);
                            break;
                        }
                        builder.setHorizontalAccuracy(Short.valueOf(protocol.h()));
                        break;
                    case (short) 4:
                        if (field.b != (byte) 6) {
                            com.dortelor.com.microsoft.thrifty.c.a.a(protocol, field.b);
                            break;
                        }
                        builder.setVerticalAccuracy(Short.valueOf(protocol.h()));
                        break;
                    case (short) 5:
                        if (field.b != (byte) 6) {
                            com.dortelor.com.microsoft.thrifty.c.a.a(protocol, field.b);
                            break;
                        }
                        builder.setElevation(Short.valueOf(protocol.h()));
                        break;
                    case (short) 6:
                        if (field.b != (byte) 8) {
                            com.dortelor.com.microsoft.thrifty.c.a.a(protocol, field.b);
                            break;
                        }
                        // An int without a matching LocationProvider constant stops the decode
                        // with PROTOCOL_ERROR, even though provider is optional. setProvider would
                        // otherwise take the resulting null without complaint, so this check is
                        // the only guard.
                        int providerValue = protocol.i();
                        LocationProvider provider = LocationProvider.findByValue(providerValue);
                        if (provider == null) {
                            throw new ThriftException(ThriftException.Kind.PROTOCOL_ERROR,
                                    "Unexpected value for enum-type LocationProvider: " + providerValue);
                        }
                        builder.setProvider(provider);
                        break;
                    // Numbers other than 1 to 6 never reach a setter and raise no error here.
                    default:
                        com.dortelor.com.microsoft.thrifty.c.a.a(protocol, field.b);
                        break;
                }
            }
        }
    }

    public GeoLocation(GeoLocationBuilder builder, byte unused) {
        this(builder);
    }

    /**
     * Copies the builder's values as they stand. The null checks for latitude and longitude happen
     * in build(), not here, and any optional may be null.
     */
    public GeoLocation(GeoLocationBuilder builder) {
        this.latitude = GeoLocationBuilder.getLatitude(builder);
        this.longitude = GeoLocationBuilder.getLongitude(builder);
        this.horizontalAccuracy = GeoLocationBuilder.getHorizontalAccuracy(builder);
        this.verticalAccuracy = GeoLocationBuilder.getVerticalAccuracy(builder);
        this.elevation = GeoLocationBuilder.getElevation(builder);
        this.provider = GeoLocationBuilder.getProvider(builder);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        if (!(other instanceof GeoLocation)) {
            return false;
        }
        GeoLocation that = (GeoLocation) other;
        // For each field, identical references (including both being null) count as equal;
        // otherwise this side's value must be non-null and equal to the other. latitude and
        // longitude skip the null test because build() guarantees them.
        if ((this.latitude != that.latitude && !this.latitude.equals(that.latitude))
                || ((this.longitude != that.longitude && !this.longitude.equals(that.longitude))
                || ((this.horizontalAccuracy != that.horizontalAccuracy && (this.horizontalAccuracy == null || !this.horizontalAccuracy.equals(that.horizontalAccuracy)))
                || ((this.verticalAccuracy != that.verticalAccuracy && (this.verticalAccuracy == null || !this.verticalAccuracy.equals(that.verticalAccuracy)))
                || ((this.elevation != that.elevation && (this.elevation == null || !this.elevation.equals(that.elevation)))
                || (this.provider != that.provider && (this.provider == null || !this.provider.equals(that.provider))))))))
            return false;
        return true;
    }

    public int hashCode() {
        // Six XOR-and-multiply steps over the fields in the same order as equals, with int
        // overflow wrapping around. Each null optional contributes 0, so a null elevation and an
        // elevation of 0 give the same hash, though equals still tells them apart.
        return (((((((((((16777619 ^ this.latitude.hashCode()) * -2128831035)
                ^ this.longitude.hashCode()) * -2128831035)
                ^ (this.horizontalAccuracy == null ? 0 : this.horizontalAccuracy.hashCode())) * -2128831035)
                ^ (this.verticalAccuracy == null ? 0 : this.verticalAccuracy.hashCode())) * -2128831035)
                ^ (this.elevation == null ? 0 : this.elevation.hashCode())) * -2128831035)
                ^ (this.provider == null ? 0 : this.provider.hashCode())) * -2128831035;
    }

    public String toString() {
        // The text uses underscore-separated names for the accuracy fields rather than the Java
        // field names.
        return "GeoLocation{latitude=" + this.latitude + ", longitude=" + this.longitude + ", horizontal_accuracy=" + this.horizontalAccuracy + ", vertical_accuracy=" + this.verticalAccuracy + ", elevation=" + this.elevation + ", provider=" + this.provider + "}";
    }

    /**
     * Mutable staging object with public fields. Direct field writes skip the setters' null
     * checks, and build() checks only latitude and longitude again.
     */
    public static final class GeoLocationBuilder {
        public Integer latitude;
        public Integer longitude;
        public Short horizontalAccuracy;
        public Short verticalAccuracy;
        public Short elevation;
        public LocationProvider provider;

        public static Integer getLatitude(GeoLocationBuilder builder) {
            return builder.latitude;
        }

        public static Integer getLongitude(GeoLocationBuilder builder) {
            return builder.longitude;
        }

        public static Short getHorizontalAccuracy(GeoLocationBuilder builder) {
            return builder.horizontalAccuracy;
        }

        public static Short getVerticalAccuracy(GeoLocationBuilder builder) {
            return builder.verticalAccuracy;
        }

        public static Short getElevation(GeoLocationBuilder builder) {
            return builder.elevation;
        }

        public static LocationProvider getProvider(GeoLocationBuilder builder) {
            return builder.provider;
        }

        /**
         * The two required setters throw NullPointerException on null at once, so the message
         * names the field before build() is reached.
         */
        public GeoLocationBuilder setLatitude(Integer latitude) {
            if (latitude == null) {
                throw new NullPointerException("Required field 'latitude' cannot be null");
            }
            this.latitude = latitude;
            return this;
        }

        public GeoLocationBuilder setLongitude(Integer longitude) {
            if (longitude == null) {
                throw new NullPointerException("Required field 'longitude' cannot be null");
            }
            this.longitude = longitude;
            return this;
        }

        /**
         * The optional setters accept null, which clears an earlier value.
         */
        public GeoLocationBuilder setHorizontalAccuracy(Short horizontalAccuracy) {
            this.horizontalAccuracy = horizontalAccuracy;
            return this;
        }

        public GeoLocationBuilder setVerticalAccuracy(Short verticalAccuracy) {
            this.verticalAccuracy = verticalAccuracy;
            return this;
        }

        public GeoLocationBuilder setElevation(Short elevation) {
            this.elevation = elevation;
            return this;
        }

        public GeoLocationBuilder setProvider(LocationProvider provider) {
            this.provider = provider;
            return this;
        }

        /**
         * Checks latitude before longitude and reports the first one missing. For example, a
         * builder with only longitude set throws for latitude. No other field is checked.
         */
        public GeoLocation build() {
            if (this.latitude == null) {
                throw new IllegalStateException("Required field 'latitude' is missing");
            } else if (this.longitude != null) {
                return new GeoLocation(this, (byte) 0);
            } else {
                throw new IllegalStateException("Required field 'longitude' is missing");
            }
        }
    }
}
