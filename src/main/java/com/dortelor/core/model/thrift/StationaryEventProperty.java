/*
 * Models a union of three alternatives: a StationaryStart, a StationaryEnd or a Waypoint, where
 * Builder.build accepts exactly one present member. The adapter writes only the non-null members,
 * each as a nested struct under ids 1, 2 and 3 through that type's own ADAPTER. It reads them back
 * into a Builder until the stop byte, so the union check also runs on decoded data. equals,
 * hashCode and toString treat every member as nullable, since in a value from build two of the
 * three are null.
 */
package com.dortelor.core.model.thrift;

import com.dortelor.com.microsoft.thrifty.a.b;
import com.dortelor.com.microsoft.thrifty.a.e;
import com.dortelor.com.microsoft.thrifty.a_2;
import com.dortelor.com.microsoft.thrifty.b_2;

import java.io.IOException;

public final class StationaryEventProperty implements b_2 {
    /**
     * The byte passed here is ignored by the adapter constructor, and the adapter keeps no state.
     */
    public static final a_2<StationaryEventProperty, Builder> ADAPTER = new StationaryEventPropertyAdapter((byte) 0);
    public final StationaryStart stationaryStart;
    public final StationaryEnd stationaryEnd;
    public final Waypoint waypoint;

    public StationaryEventProperty(Builder builder, byte unused) {
        this(builder);
    }

    public static final class StationaryEventPropertyAdapter implements a_2 {
        public StationaryEventPropertyAdapter() {
        }

        @Override
        public final void a(e protocol, Object struct) throws IOException {
            StationaryEventProperty eventProperty = (StationaryEventProperty) struct;
            if (eventProperty.stationaryStart != null) {
                protocol.a(1, (byte) 12);
                StationaryStart.ADAPTER.a(protocol, eventProperty.stationaryStart);
            }
            if (eventProperty.stationaryEnd != null) {
                protocol.a(2, (byte) 12);
                StationaryEnd.ADAPTER.a(protocol, eventProperty.stationaryEnd);
            }
            if (eventProperty.waypoint != null) {
                protocol.a(3, (byte) 12);
                Waypoint.ADAPTER.a(protocol, eventProperty.waypoint);
            }
            protocol.a();
        }

        public StationaryEventPropertyAdapter(byte unused) {
            this();
        }

        @Override
        public final Object a(e protocol) throws IOException {
            Builder builder = new Builder();
            while (true) {
                b field = protocol.b();
                byte fieldType = field.b;
                // A stop field ends the struct
                if (fieldType == 0) {
                    return builder.build();
                }
                // Unknown fields and fields of an unexpected type are skipped
                switch (field.c) {
                    case 1:
                        if (fieldType != 12) {
                            com.dortelor.com.microsoft.thrifty.c.a.a(protocol, fieldType);
                            break;
                        } else {
                            // Decoding is delegated to StationaryStart.ADAPTER; this loop resumes
                            // with the next field after that call returns.
                            builder.setStationaryStart(StationaryStart.ADAPTER.a(protocol));
                            break;
                        }
                    case 2:
                        if (fieldType != 12) {
                            com.dortelor.com.microsoft.thrifty.c.a.a(protocol, fieldType);
                            break;
                        } else {
                            builder.setStationaryEnd(StationaryEnd.ADAPTER.a(protocol));
                            break;
                        }
                    case 3:
                        if (fieldType != 12) {
                            com.dortelor.com.microsoft.thrifty.c.a.a(protocol, fieldType);
                            break;
                        } else {
                            builder.setWaypoint(Waypoint.ADAPTER.a(protocol));
                            break;
                        }
                    default:
                        com.dortelor.com.microsoft.thrifty.c.a.a(protocol, fieldType);
                        break;
                }
            }
        }
    }

    /**
     * The setters accept null, which clears a member, so switching alternatives needs the old
     * member set back to null before build.
     */
    public static final class Builder {
        public StationaryStart stationaryStart;
        public StationaryEnd stationaryEnd;
        public Waypoint waypoint;

        public static StationaryStart getStationaryStart(Builder builder) {
            return builder.stationaryStart;
        }

        public static StationaryEnd getStationaryEnd(Builder builder) {
            return builder.stationaryEnd;
        }

        public static Waypoint getWaypoint(Builder builder) {
            return builder.waypoint;
        }

        public final Builder setStationaryStart(StationaryStart stationaryStart) {
            this.stationaryStart = stationaryStart;
            return this;
        }

        public final Builder setStationaryEnd(StationaryEnd stationaryEnd) {
            this.stationaryEnd = stationaryEnd;
            return this;
        }

        public final Builder setWaypoint(Waypoint waypoint) {
            this.waypoint = waypoint;
            return this;
        }

        // A union needs exactly one member set
        public final StationaryEventProperty build() {
            // Counts the non-null members. For example, start and waypoint set gives 1 + 0 + 1 =
            // 2, so build throws "Invalid union; 2 field(s) were set"; an empty builder gives 0
            // and fails the same way.
            int count = (this.stationaryStart == null ? 0 : 1) + (this.stationaryEnd == null ? 0 : 1) + (this.waypoint == null ? 0 : 1);
            if (count == 1) {
                return new StationaryEventProperty(this, (byte) 0);
            }
            throw new IllegalStateException("Invalid union; " + count + " field(s) were set");
        }
    }

    @Override
    public final String toString() {
        // Prints all three members, so a valid value shows two of them as null.
        return "StationaryEventProperty{stationary_start=" + this.stationaryStart + ", stationary_end=" + this.stationaryEnd + ", waypoint=" + this.waypoint + "}";
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || !(o instanceof StationaryEventProperty)) {
            return false;
        }
        StationaryEventProperty that = (StationaryEventProperty) o;
        // Each member matches when both references are the same, including both null, or when this
        // side is non-null and equals the other side. A null on this side against a non-null other
        // side gives false.
        if ((this.stationaryStart == that.stationaryStart || (this.stationaryStart != null && this.stationaryStart.equals(that.stationaryStart))) && ((this.stationaryEnd == that.stationaryEnd || (this.stationaryEnd != null && this.stationaryEnd.equals(that.stationaryEnd))) && (this.waypoint == that.waypoint || (this.waypoint != null && this.waypoint.equals(that.waypoint))))) {
            return true;
        }
        return false;
    }

    // FNV-style mixing of the field hashes
    @Override
    public final int hashCode() {
        // Absent members contribute 0. The member hashes are folded in the order start, end,
        // waypoint, each followed by a multiply by -2128831035 in wrapping int arithmetic.
        return ((((((this.stationaryStart == null ? 0 : this.stationaryStart.hashCode()) ^ 16777619) * -2128831035) ^ (this.stationaryEnd == null ? 0 : this.stationaryEnd.hashCode())) * -2128831035) ^ (this.waypoint == null ? 0 : this.waypoint.hashCode())) * -2128831035;
    }

    /**
     * Copies the three members without the union check; build performs that check before calling
     * here.
     */
    public StationaryEventProperty(Builder builder) {
        this.stationaryStart = Builder.getStationaryStart(builder);
        this.stationaryEnd = Builder.getStationaryEnd(builder);
        this.waypoint = Builder.getWaypoint(builder);
    }
}
