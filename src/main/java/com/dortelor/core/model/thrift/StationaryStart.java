/*
 * Records a required start value held as a Long and an optional WifiInfo2, with an ADAPTER that
 * writes and reads them as ids 1 and 2. The write side passes id 1 on every call and id 2 only
 * when wifiInfo is present. The read side collects fields into a Builder whose build rejects a
 * missing start. WifiInfo2 is handled in both directions through its own ADAPTER.
 */
package com.dortelor.core.model.thrift;

import com.dortelor.com.microsoft.thrifty.a.b;
import com.dortelor.com.microsoft.thrifty.a.e;
import com.dortelor.com.microsoft.thrifty.a_2;
import com.dortelor.com.microsoft.thrifty.b_2;

import java.io.IOException;

public final class StationaryStart implements b_2 {
    public static final a_2<StationaryStart, Builder> ADAPTER = new StationaryStartAdapter((byte) 0);
    public final Long start;
    public final WifiInfo2 wifiInfo;

    public StationaryStart(Builder builder, byte unused) {
        this(builder);
    }

    public static final class StationaryStartAdapter implements a_2 {
        public StationaryStartAdapter() {
        }

        @Override
        public final void a(e protocol, Object struct) throws IOException {
            StationaryStart stationaryStart = (StationaryStart) struct;
            protocol.a(1, (byte) 10);
            // longValue needs a non-null start, which build guarantees. The unboxed value goes out
            // under type byte 10, the byte the read side requires for id 1.
            protocol.a(stationaryStart.start.longValue());
            if (stationaryStart.wifiInfo != null) {
                protocol.a(2, (byte) 12);
                WifiInfo2.ADAPTER.a(protocol, stationaryStart.wifiInfo);
            }
            protocol.a();
        }

        public StationaryStartAdapter(byte unused) {
            this();
        }

        /**
         * A struct with only id 2 reaches the stop byte with start unset, so build throws
         * IllegalStateException "Required field 'start' is missing". An id 1 arriving with any
         * other type byte leads to the same failure, because it never reaches setStart.
         */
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
                        if (fieldType != 10) {
                            com.dortelor.com.microsoft.thrifty.c.a.a(protocol, fieldType);
                            break;
                        } else {
                            // The primitive long read here is boxed, so setStart never sees null
                            // on this path.
                            builder.setStart(Long.valueOf(protocol.j()));
                            break;
                        }
                    case 2:
                        if (fieldType != 12) {
                            com.dortelor.com.microsoft.thrifty.c.a.a(protocol, fieldType);
                            break;
                        } else {
                            builder.setWifiInfo(WifiInfo2.ADAPTER.a(protocol));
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
     * start is required: setStart rejects null and build rejects an unset value. wifiInfo is
     * optional, and its setter accepts null.
     */
    public static final class Builder {
        public Long start;
        public WifiInfo2 wifiInfo;

        public static Long getStart(Builder builder) {
            return builder.start;
        }

        public static WifiInfo2 getWifiInfo(Builder builder) {
            return builder.wifiInfo;
        }

        public final Builder setStart(Long start) {
            if (start != null) {
                this.start = start;
                return this;
            }
            throw new NullPointerException("Required field 'start' cannot be null");
        }

        public final Builder setWifiInfo(WifiInfo2 wifiInfo) {
            this.wifiInfo = wifiInfo;
            return this;
        }

        public final StationaryStart build() {
            if (this.start != null) {
                return new StationaryStart(this, (byte) 0);
            }
            throw new IllegalStateException("Required field 'start' is missing");
        }
    }

    @Override
    public final String toString() {
        return "StationaryStart{start=" + this.start + ", wifi_info=" + this.wifiInfo + "}";
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || !(o instanceof StationaryStart)) {
            return false;
        }
        StationaryStart that = (StationaryStart) o;
        // start is compared with Long.equals, which compares numeric values, since two distinct
        // Long objects holding the same number are not ==. wifiInfo may be null on either side.
        if ((this.start == that.start || this.start.equals(that.start)) && (this.wifiInfo == that.wifiInfo || (this.wifiInfo != null && this.wifiInfo.equals(that.wifiInfo)))) {
            return true;
        }
        return false;
    }

    // FNV-style mixing of the field hashes
    @Override
    public final int hashCode() {
        // A missing wifiInfo contributes 0, and the start hash comes from Long.hashCode, so equal
        // numbers give equal hashes.
        return (((this.start.hashCode() ^ 16777619) * -2128831035) ^ (this.wifiInfo == null ? 0 : this.wifiInfo.hashCode())) * -2128831035;
    }

    /**
     * Copies the builder fields unchecked; build runs the start check first.
     */
    public StationaryStart(Builder builder) {
        this.start = Builder.getStart(builder);
        this.wifiInfo = Builder.getWifiInfo(builder);
    }
}
