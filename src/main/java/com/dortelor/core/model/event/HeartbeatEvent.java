/*
 * Holds an immutable heartbeat carrying an optional Location2 and an optional Byte status. Both
 * may be null, so build never fails. The ADAPTER writes only the fields that are set and reads
 * them back by id into a Builder, delegating the location to Location2.ADAPTER. An event built
 * with nothing set is valid and writes just the terminator.
 */
package com.dortelor.core.model.event;

import androidx.annotation.Nullable;

import com.dortelor.core.model.event.Adapter;
import com.dortelor.com.microsoft.thrifty.Struct;

import java.io.IOException;

public final class HeartbeatEvent implements Struct {
    public static final Adapter<HeartbeatEvent, Builder> ADAPTER = new HeartbeatEventAdapter();

    @Nullable
    public final Location2 location;

    @Nullable
    public final Byte wifiStatus;

    private HeartbeatEvent(Builder builder) {
        this.location = builder.location;
        this.wifiStatus = builder.wifiStatus;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (!(o instanceof HeartbeatEvent)) return false;
        HeartbeatEvent other = (HeartbeatEvent) o;
        // Both fields are nullable, so each comparison treats two nulls as equal and one null as
        // unequal. The Byte is compared by value through equals after the identity check.
        return (this.location == other.location || (this.location != null && this.location.equals(other.location)))
            && (this.wifiStatus == other.wifiStatus || (this.wifiStatus != null && this.wifiStatus.equals(other.wifiStatus)));
    }

    @Override
    public int hashCode() {
        // When both fields are null each XOR adds 0, and the result is just the seed multiplied
        // twice by 0x811c9dc5 with int wraparound.
        int h = 16777619;
        h ^= (this.location == null) ? 0 : this.location.hashCode();
        h *= 0x811c9dc5;
        h ^= (this.wifiStatus == null) ? 0 : this.wifiStatus.hashCode();
        h *= 0x811c9dc5;
        return h;
    }

    @Override
    public String toString() {
        return "HeartbeatEvent{"
            + "location=" + location + ", "
            + "wifi_status=" + wifiStatus
            + "}";
    }

    public static final class Builder {
        @Nullable
        private Location2 location;

        @Nullable
        private Byte wifiStatus;

        public Builder() {
        }

        public Builder setLocation(@Nullable Location2 location) {
            this.location = location;
            return this;
        }

        public Builder setWifiStatus(@Nullable Byte wifiStatus) {
            this.wifiStatus = wifiStatus;
            return this;
        }

        /**
         * Has no required-field checks, unlike the other event builders, so it returns an event
         * whatever was set.
         */
        public HeartbeatEvent build() {
            return new HeartbeatEvent(this);
        }
    }

    private static final class HeartbeatEventAdapter implements Adapter<HeartbeatEvent, Builder> {
        @Override
        public void write(com.dortelor.com.microsoft.thrifty.a.e protocol, HeartbeatEvent struct) throws IOException {
            // Unlike the events with a required location, field 1 is written only when a location
            // is present.
            if (struct.location != null) {
                protocol.a(1, (byte) 12);
                Location2.ADAPTER.write(protocol, struct.location);
            }
            if (struct.wifiStatus != null) {
                protocol.a(2, (byte) 3);
                protocol.a(struct.wifiStatus);
            }
            // ends the field list
            protocol.a();
        }

        @Override
        public HeartbeatEvent read(com.dortelor.com.microsoft.thrifty.a.e protocol) throws IOException {
            Builder builder = new Builder();
            while (true) {
                com.dortelor.com.microsoft.thrifty.a.b field = protocol.b();
                // type 0 marks the end of the struct
                if (field.b == (byte) 0) {
                    break;
                }
                switch (field.c) {
                    case 1:
                        if (field.b == (byte) 12) {
                            builder.setLocation(Location2.ADAPTER.read(protocol));
                        } else {
                            com.dortelor.com.microsoft.thrifty.c.a.a(protocol, field.b);
                        }
                        break;
                    case 2:
                        // Status is accepted only with code 3, the one write uses for field 2; any
                        // other code leaves it null.
                        if (field.b == (byte) 3) {
                            builder.setWifiStatus(protocol.g());
                        } else {
                            com.dortelor.com.microsoft.thrifty.c.a.a(protocol, field.b);
                        }
                        break;
                    default:
                        com.dortelor.com.microsoft.thrifty.c.a.a(protocol, field.b);
                }
            }
            // Returns an event even for input holding no fields at all, since nothing is required.
            return builder.build();
        }
    }
}
