/*
 * Holds one required String, ssid, which the nested adapter reads and writes as field 1 with value
 * 11. The nested builder must receive the value before build() succeeds. Reading loops until the
 * header whose b is 0, and any other field goes to the skip call.
 */
package com.dortelor.core.model.thrift;

import com.dortelor.com.microsoft.thrifty.a.b;
import com.dortelor.com.microsoft.thrifty.a.e;
import com.dortelor.com.microsoft.thrifty.a_2;
import com.dortelor.com.microsoft.thrifty.b_2;

import java.io.IOException;

public final class WifiInfo2 implements b_2
{
    public static final a_2<WifiInfo2, WifiInfoBuilder> ADAPTER = new WifiInfoAdapter();
    public final String ssid;

    public WifiInfo2(WifiInfoBuilder builder) {
        // The fully qualified name refers to the same nested builder getter as
        // WifiInfoBuilder.getSsid(builder).
        this.ssid = com.dortelor.core.model.thrift.WifiInfo2.WifiInfoBuilder.getSsid(builder);
    }

    public static final class WifiInfoAdapter implements a_2<WifiInfo2, WifiInfoBuilder> {
        public WifiInfoAdapter() {
        }

        @Override
        public WifiInfo2 a(e protocol) throws IOException {
            WifiInfoBuilder builder = new WifiInfoBuilder();

            while(true) {
                b header = protocol.b();
                if (header.b == 0) {
                    return builder.build();
                }

                // Fields with an unknown id or an unexpected type are skipped
                switch(header.c) {
                    // A failed value check has no break, so field 1 with another value falls into
                    // default and is skipped. A second field 1 replaces the first ssid.
                    case 1:
                        if (header.b == 11) {
                            String ssid = protocol.l();
                            builder.setSsid(ssid);
                            break;
                        }
                    default:
                        com.dortelor.com.microsoft.thrifty.c.a.a(protocol, header.b);
                }
            }
        }

        @Override
        public void a(e protocol, WifiInfo2 struct) throws IOException {
            // ssid is always written, since it is required and never null on a built instance.
            protocol.a(1, (byte)11);
            protocol.a(struct.ssid);
            protocol.a();
        }
    }

    public static final class WifiInfoBuilder {
        public String ssid;

        public WifiInfoBuilder() {
        }

        public static String getSsid(WifiInfoBuilder builder) {
            return builder.ssid;
        }

        public final WifiInfoBuilder setSsid(String ssid) {
            if (ssid == null) {
                throw new NullPointerException("Required field 'ssid' cannot be null");
            } else {
                this.ssid = ssid;
                return this;
            }
        }

        public final WifiInfo2 build() {
            if (this.ssid == null) {
                throw new IllegalStateException("Required field 'ssid' is missing");
            } else {
                return new WifiInfo2(this);
            }
        }
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other == null) {
            return false;
        } else if (!(other instanceof WifiInfo2)) {
            return false;
        } else {
            WifiInfo2 that = (WifiInfo2) other;
            // ssid is non-null on any built instance, so equals is called on it directly.
            return this.ssid == that.ssid || this.ssid.equals(that.ssid);
        }
    }

    /**
     * For ssid "a", whose hashCode is 97, the XOR gives 16777619 ^ 97 = 16777714 before the
     * multiply, which wraps in int.
     */
    public int hashCode() {
        int hash = 16777619;
        hash ^= this.ssid.hashCode();
        hash *= -2128831035;
        return hash;
    }

    public String toString() {
        // The label printed is WifiInfo, not the class name WifiInfo2.
        return "WifiInfo{ssid=" + this.ssid + "}";
    }
}
