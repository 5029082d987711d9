/*
 * Holds an immutable event made of a required Location2, an optional WifiInfo2 and an optional
 * second Location2, and it can only be created through the nested Builder because the constructor
 * is private. The shared ADAPTER converts instances to and from a thrifty protocol object. Its
 * write emits numbered fields 1 to 3 and hands each nested value to Location2.ADAPTER or
 * WifiInfo2.ADAPTER. Its read loops over incoming fields, feeds the recognised ones to a fresh
 * Builder and calls build at the end. equals and hashCode cover the same three fields, so they
 * agree with each other.
 */
package com.dortelor.core.model.event;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dortelor.core.model.event.Adapter;
import com.dortelor.com.microsoft.thrifty.Struct;

import java.io.IOException;
import java.util.Objects;

public final class GeofencelessStationaryStateEvent implements Struct {
    /**
     * One adapter instance is shared by all callers; the adapter class has no fields, so sharing
     * it carries no state from one call to the next.
     */
    public static final Adapter<GeofencelessStationaryStateEvent, Builder> ADAPTER = new GeofencelessStationaryStateEventAdapter();

    @NonNull
    public final Location2 location;

    @Nullable
    public final WifiInfo2 wifiInfo;

    /**
     * Optional second location, written under field id 3; it stays null unless set, and a null
     * here mixes 0 into the hash.
     */
    @Nullable
    public final Location2 stationaryCausingLocation;

    private GeofencelessStationaryStateEvent(Builder builder) {
        this.location = builder.location;
        this.wifiInfo = builder.wifiInfo;
        this.stationaryCausingLocation = builder.stationaryCausingLocation;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (!(o instanceof GeofencelessStationaryStateEvent)) return false;
        GeofencelessStationaryStateEvent other = (GeofencelessStationaryStateEvent) o;
        // location is compared without a null check because build refuses to create an event
        // without it. The two optional fields count as equal when both are null, and a null on
        // only one side makes the events unequal.
        return (this.location == other.location || this.location.equals(other.location))
            && (this.wifiInfo == other.wifiInfo || (this.wifiInfo != null && this.wifiInfo.equals(other.wifiInfo)))
            && (this.stationaryCausingLocation == other.stationaryCausingLocation || (this.stationaryCausingLocation != null && this.stationaryCausingLocation.equals(other.stationaryCausingLocation)));
    }

    @Override
    public int hashCode() {
        // Starts from a fixed seed, then for each field in declaration order XORs in its hash and
        // multiplies by a second constant, letting int overflow wrap. A null optional field
        // contributes 0, so only the multiply happens. Order matters: swapping the values of
        // location and stationaryCausingLocation generally changes the result.
        int h = 16777619;
        h ^= this.location.hashCode();
        h *= 0x811c9dc5;
        h ^= (this.wifiInfo == null) ? 0 : this.wifiInfo.hashCode();
        h *= 0x811c9dc5;
        h ^= (this.stationaryCausingLocation == null) ? 0 : this.stationaryCausingLocation.hashCode();
        h *= 0x811c9dc5;
        return h;
    }

    @Override
    public String toString() {
        return "GeofencelessStationaryStateEvent{"
            + "location=" + location + ", "
            + "wifi_info=" + wifiInfo + ", "
            + "stationary_causing_location=" + stationaryCausingLocation
            + "}";
    }

    public static final class Builder {
        private Location2 location;

        private WifiInfo2 wifiInfo;

        private Location2 stationaryCausingLocation;

        public Builder() {
        }

        /**
         * Rejects null at once with a NullPointerException, so location can only be missing if
         * this setter is never called, and build catches that case.
         */
        public Builder setLocation(Location2 location) {
            Objects.requireNonNull(location, "Required field 'location' cannot be null");
            this.location = location;
            return this;
        }

        public Builder setWifiInfo(WifiInfo2 wifiInfo) {
            this.wifiInfo = wifiInfo;
            return this;
        }

        public Builder setStationaryCausingLocation(Location2 stationaryCausingLocation) {
            this.stationaryCausingLocation = stationaryCausingLocation;
            return this;
        }

        /**
         * The constructor copies the three references, so calling setters on this builder after
         * build does not alter the returned event.
         */
        public GeofencelessStationaryStateEvent build() {
            if (location == null) {
                throw new IllegalStateException("Required field 'location' is missing");
            }
            return new GeofencelessStationaryStateEvent(this);
        }
    }

    private static final class GeofencelessStationaryStateEventAdapter implements Adapter<GeofencelessStationaryStateEvent, Builder> {
        @Override
        public void write(com.dortelor.com.microsoft.thrifty.a.e protocol,
            GeofencelessStationaryStateEvent struct) throws IOException {
            // Field 1 is always written because location is required. Fields 2 and 3 follow only
            // when non-null, so an event with neither optional value produces only field 1 and the
            // terminator.
            protocol.a(1, (byte) 12);
            Location2.ADAPTER.write(protocol, struct.location);
            if (struct.wifiInfo != null) {
                protocol.a(2, (byte) 12);
                WifiInfo2.ADAPTER.write(protocol, struct.wifiInfo);
            }
            if (struct.stationaryCausingLocation != null) {
                protocol.a(3, (byte) 12);
                Location2.ADAPTER.write(protocol, struct.stationaryCausingLocation);
            }
            // ends the field list
            protocol.a();
        }

        @Override
        public GeofencelessStationaryStateEvent read(com.dortelor.com.microsoft.thrifty.a.e protocol) throws IOException {
            // Fields may arrive in any order since each is dispatched by its id; if an id repeats,
            // the later value replaces the earlier one in the builder.
            Builder builder = new Builder();
            while (true) {
                com.dortelor.com.microsoft.thrifty.a.b field = protocol.b();
                // type 0 marks the end of the struct
                if (field.b == (byte) 0) {
                    break;
                }
                switch (field.c) {
                    case 1:
                        // A field id 1 whose code differs from the 12 that write uses goes to the
                        // same fallback call as unknown ids. In that case location stays unset and
                        // build throws IllegalStateException.
                        if (field.b == (byte) 12) {
                            builder.setLocation(Location2.ADAPTER.read(protocol));
                        } else {
                            com.dortelor.com.microsoft.thrifty.c.a.a(protocol, field.b);
                        }
                        break;
                    case 2:
                        if (field.b == (byte) 12) {
                            builder.setWifiInfo(WifiInfo2.ADAPTER.read(protocol));
                        } else {
                            com.dortelor.com.microsoft.thrifty.c.a.a(protocol, field.b);
                        }
                        break;
                    case 3:
                        if (field.b == (byte) 12) {
                            builder.setStationaryCausingLocation(Location2.ADAPTER.read(protocol));
                        } else {
                            com.dortelor.com.microsoft.thrifty.c.a.a(protocol, field.b);
                        }
                        break;
                    // Ids other than 1 to 3 are passed to the fallback call and never reach the
                    // builder.
                    default:
                        com.dortelor.com.microsoft.thrifty.c.a.a(protocol, field.b);
                }
            }
            // Throws IllegalStateException when the input held no usable field 1; missing optional
            // fields simply stay null.
            return builder.build();
        }
    }
}
