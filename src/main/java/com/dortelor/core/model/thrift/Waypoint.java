/*
 * Represents an immutable point made of a required nested GeoLocation and Long timestamp, plus
 * four optional values: a Long, two Shorts and a nested WifiInfo2. The nested adapter reads fields
 * 1 to 6 into a builder until the header whose b is 0 appears, handing fields 1 and 6 to the
 * GeoLocation and WifiInfo2 adapters. It then calls build(), which requires the location and the
 * timestamp. Writing always emits fields 1 and 2, and emits each optional field only when it is
 * non-null, so absent values stay null after a write and a read.
 */
package com.dortelor.core.model.thrift;

import com.dortelor.com.microsoft.thrifty.a.b;
import com.dortelor.com.microsoft.thrifty.a.e;
import com.dortelor.com.microsoft.thrifty.a_2;
import com.dortelor.com.microsoft.thrifty.b_2;

import java.io.IOException;

public final class Waypoint implements b_2 {
    public static final a_2<Waypoint, WaypointBuilder> ADAPTER = new WaypointAdapter();
    /**
     * Required, like timestamp; the other four fields may be null.
     */
    public final GeoLocation location;
    public final Long timestamp;
    public final Long base;
    public final Short speed;
    public final Short direction;
    public final WifiInfo2 wifiInfo;

    /**
     * Copies the builder's values without checks; going through build() is what guarantees that
     * location and timestamp are set.
     */
    public Waypoint(WaypointBuilder builder) {
        this.location = WaypointBuilder.getLocation(builder);
        this.timestamp = WaypointBuilder.getTimestamp(builder);
        this.base = WaypointBuilder.getBase(builder);
        this.speed = WaypointBuilder.getSpeed(builder);
        this.direction = WaypointBuilder.getDirection(builder);
        this.wifiInfo = WaypointBuilder.getWifiInfo(builder);
    }

    public static final class WaypointAdapter implements a_2<Waypoint, WaypointBuilder> {
        public WaypointAdapter() {
        }

        /**
         * Fields 1 and 6 must carry value 12 and are read by the nested adapters. Fields 2 and 3
         * must carry 10 and are read with protocol.j(); fields 4 and 5 must carry 6 and are read
         * with protocol.h(). A mismatch or an unknown id goes to the skip call, and a repeated id
         * overwrites the earlier value.
         */
        @Override
        public Waypoint a(e protocol) throws IOException {
            WaypointBuilder builder = new WaypointBuilder();

            while (true) {
                b header = protocol.b();
                if (header.b == 0) {
                    return builder.build();
                }

                // Fields with an unknown id or an unexpected type are skipped
                switch (header.c) {
                    case 1:
                        if (header.b == 12) {
                            builder.setLocation(GeoLocation.ADAPTER.a(protocol));
                            break;
                        }
                        com.dortelor.com.microsoft.thrifty.c.a.a(protocol, header.b);
                        break;
                    case 2:
                        if (header.b == 10) {
                            builder.setTimestamp(protocol.j());
                            break;
                        }
                        com.dortelor.com.microsoft.thrifty.c.a.a(protocol, header.b);
                        break;
                    case 3:
                        if (header.b == 10) {
                            builder.setBase(protocol.j());
                            break;
                        }
                        com.dortelor.com.microsoft.thrifty.c.a.a(protocol, header.b);
                        break;
                    case 4:
                        if (header.b == 6) {
                            // The cast to short lets the value box into the Short that setSpeed
                            // takes.
                            builder.setSpeed((short) protocol.h());
                            break;
                        }
                        com.dortelor.com.microsoft.thrifty.c.a.a(protocol, header.b);
                        break;
                    case 5:
                        if (header.b == 6) {
                            builder.setDirection((short) protocol.h());
                            break;
                        }
                        com.dortelor.com.microsoft.thrifty.c.a.a(protocol, header.b);
                        break;
                    case 6:
                        if (header.b == 12) {
                            builder.setWifiInfo(WifiInfo2.ADAPTER.a(protocol));
                            break;
                        }
                        com.dortelor.com.microsoft.thrifty.c.a.a(protocol, header.b);
                        break;
                    default:
                        com.dortelor.com.microsoft.thrifty.c.a.a(protocol, header.b);
                }
            }
        }

        /**
         * Fields are written in id order. The nested structs at ids 1 and 6 are written by their
         * own adapters right after their field headers.
         */
        @Override
        public void a(e protocol, Waypoint struct) throws IOException {
            protocol.a(1, (byte) 12);
            GeoLocation.ADAPTER.a(protocol, struct.location);
            protocol.a(2, (byte) 10);
            protocol.a(struct.timestamp);
            // An optional field that is null is left out rather than written, so the reading
            // builder keeps null for it.
            if (struct.base != null) {
                protocol.a(3, (byte) 10);
                protocol.a(struct.base);
            }

            if (struct.speed != null) {
                protocol.a(4, (byte) 6);
                protocol.a(struct.speed);
            }

            if (struct.direction != null) {
                protocol.a(5, (byte) 6);
                protocol.a(struct.direction);
            }

            if (struct.wifiInfo != null) {
                protocol.a(6, (byte) 12);
                WifiInfo2.ADAPTER.a(protocol, struct.wifiInfo);
            }

            protocol.a();
        }
    }

    public static final class WaypointBuilder {
        public GeoLocation location;
        public Long timestamp;
        public Long base;
        public Short speed;
        public Short direction;
        public WifiInfo2 wifiInfo;

        public WaypointBuilder() {
        }

        public static GeoLocation getLocation(WaypointBuilder builder) {
            return builder.location;
        }

        public static Long getTimestamp(WaypointBuilder builder) {
            return builder.timestamp;
        }

        public static Long getBase(WaypointBuilder builder) {
            return builder.base;
        }

        public static Short getSpeed(WaypointBuilder builder) {
            return builder.speed;
        }

        public static Short getDirection(WaypointBuilder builder) {
            return builder.direction;
        }

        public static WifiInfo2 getWifiInfo(WaypointBuilder builder) {
            return builder.wifiInfo;
        }

        public final WaypointBuilder setLocation(GeoLocation location) {

            if (location == null) {
                throw new NullPointerException("Required field 'location' cannot be null");
            } else {
                this.location = location;
                return this;
            }
        }

        /**
         * The optional setters (base, direction, speed, wifiInfo) accept null, which clears the
         * value.
         */
        public final WaypointBuilder setBase(Long base) {
            this.base = base;
            return this;
        }

        public final WaypointBuilder setTimestamp(Long timestamp) {

            if (timestamp == null) {
                throw new NullPointerException("Required field 'timestamp' cannot be null");
            } else {
                this.timestamp = timestamp;
                return this;
            }
        }

        public final WaypointBuilder setDirection(Short direction) {
            this.direction = direction;
            return this;
        }

        public final WaypointBuilder setSpeed(Short speed) {
            this.speed = speed;
            return this;
        }

        public final WaypointBuilder setWifiInfo(WifiInfo2 wifiInfo) {
            this.wifiInfo = wifiInfo;
            return this;
        }

        /**
         * Only location and timestamp are checked, location first, so a builder missing both
         * reports 'location'.
         */
        public final Waypoint build() {
            if (this.location == null) {
                throw new IllegalStateException("Required field 'location' is missing");
            } else if (this.timestamp == null) {
                throw new IllegalStateException("Required field 'timestamp' is missing");
            } else {
                return new Waypoint(this);
            }
        }
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other == null) {
            return false;
        } else if (!(other instanceof Waypoint)) {
            return false;
        } else {
            Waypoint that = (Waypoint) other;
            // location and timestamp are dereferenced directly because build() ensures they are
            // non-null. Each optional field uses a != null guard, so a null equals only another
            // null.
            return (this.location == that.location || this.location.equals(that.location)) && (this.timestamp == that.timestamp || this.timestamp.equals(that.timestamp)) && (this.base == that.base || this.base != null && this.base.equals(that.base)) && (this.speed == that.speed || this.speed != null && this.speed.equals(that.speed)) && (this.direction == that.direction || this.direction != null && this.direction.equals(that.direction)) && (this.wifiInfo == that.wifiInfo || this.wifiInfo != null && this.wifiInfo.equals(that.wifiInfo));
        }
    }

    public int hashCode() {
        int hash = 16777619;
        hash ^= this.location.hashCode();
        hash *= -2128831035;
        hash ^= this.timestamp.hashCode();
        hash *= -2128831035;
        // A null optional XORs in 0, so a null base and a base of 0L add the same amount, since
        // Long.hashCode(0L) is 0. equals still tells the two apart.
        hash ^= this.base == null ? 0 : this.base.hashCode();
        hash *= -2128831035;
        hash ^= this.speed == null ? 0 : this.speed.hashCode();
        hash *= -2128831035;
        hash ^= this.direction == null ? 0 : this.direction.hashCode();
        hash *= -2128831035;
        hash ^= this.wifiInfo == null ? 0 : this.wifiInfo.hashCode();
        hash *= -2128831035;
        return hash;
    }

    public String toString() {
        // The nested location and wifiInfo print through their own toString, and a null optional
        // prints as the text null.
        return "Waypoint{location=" + this.location + ", timestamp=" + this.timestamp + ", base=" + this.base + ", speed=" + this.speed + ", direction=" + this.direction + ", wifi_info=" + this.wifiInfo + "}";
    }
}
