/*
 * Holds an immutable detection setting: a required Boolean switch and an optional map from short
 * keys to HardEventDetectionPeakCheckConfiguration values. It exchanges this with a protocol
 * object through the nested adapter. Each map value goes through that class's own ADAPTER, so the
 * adapters nest: each value is emitted or rebuilt in place, right after its key. Instances come
 * from HardEventDetectionConfigurationBuilder.build(), which insists only on enabled. The
 * constructor exposes the map through a read-only view.
 */
package com.dortelor.core.model.thrift;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dortelor.com.microsoft.thrifty.a_2;
import com.dortelor.com.microsoft.thrifty.b_2;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class HardEventDetectionConfiguration implements b_2 {
    public static final a_2<HardEventDetectionConfiguration, HardEventDetectionConfigurationBuilder> ADAPTER = new HardEventDetectionConfigurationAdapter(
            (byte) 0);
    /**
     * Required. build() rejects a builder without it, and the emitting method unboxes it without a
     * null test.
     */
    @NonNull
    public final Boolean enabled;
    /**
     * Null means no map was given, which differs from an empty map. A null map is not emitted at
     * all, while an empty one is emitted with a count of 0.
     */
    @Nullable
    public final Map<Short, HardEventDetectionPeakCheckConfiguration> peakCheckConfig;

    public static final class HardEventDetectionConfigurationAdapter implements
            a_2<HardEventDetectionConfiguration, HardEventDetectionConfigurationBuilder> {
        public HardEventDetectionConfigurationAdapter() {
        }

        public HardEventDetectionConfigurationAdapter(byte unused) {
            this();
        }

        /**
         * Emits enabled under number 1. When a map is present, it goes under number 2 as a header
         * (two type bytes and the entry count) followed by key/value pairs. A single closing call
         * ends the struct.
         */
        public void a(com.dortelor.com.microsoft.thrifty.a.e protocol, HardEventDetectionConfiguration struct)
                throws IOException {
            protocol.a(1, (byte) 2);
            protocol.a(struct.enabled.booleanValue());
            if (struct.peakCheckConfig != null) {
                protocol.a(2, (byte) 13);
                // The count given here must equal the number of pairs that follow, since the
                // rebuilding loop reads exactly that many.
                protocol.a((byte) 6, (byte) 12, struct.peakCheckConfig.size());
                for (Map.Entry<Short, HardEventDetectionPeakCheckConfiguration> entry : struct.peakCheckConfig
                        .entrySet()) {
                    protocol.a(entry.getKey().shortValue());
                    // Each value is handed to the nested class's ADAPTER, so that struct's own
                    // numbered values and closing call sit inside this map.
                    HardEventDetectionPeakCheckConfiguration.ADAPTER.a(protocol, entry.getValue());
                }
            }
            protocol.a();
        }

        /**
         * Loops over entries until one whose b is 0, then calls build(). Number 1 with byte 2 sets
         * enabled, and number 2 with byte 13 rebuilds the map. Any other combination goes to c.a.a
         * and is not stored.
         */
        public HardEventDetectionConfiguration a(com.dortelor.com.microsoft.thrifty.a.e protocol)
                throws IOException {
            HardEventDetectionConfigurationBuilder builder = new HardEventDetectionConfigurationBuilder();
            while (true) {
                com.dortelor.com.microsoft.thrifty.a.b field = protocol.b();
                if (field.b == (byte) 0) {
                    return builder.build();
                }
                short s = field.c;
                if (s != (short) 1) {
                    if (s != (short) 2) {
                        com.dortelor.com.microsoft.thrifty.c.a.a(protocol, field.b);
                    } else if (field.b != (byte) 13) {
                        com.dortelor.com.microsoft.thrifty.c.a.a(protocol, field.b);
                    } else {
                        com.dortelor.com.microsoft.thrifty.a.d readMapBegin = protocol.c();
                        // readMapBegin.c presizes the HashMap and bounds the loop. For example, 3
                        // yields three reads of a short key followed by a nested struct. A
                        // repeated key replaces the earlier value, so the map can end up with
                        // fewer entries than the count.
                        Map<Short, HardEventDetectionPeakCheckConfiguration> map = new HashMap<>(
                            readMapBegin.c);
                        // Any exception from a nested value, such as its missing threshold, leaves
                        // this loop and aborts the whole decode.
                        for (int i = 0; i < readMapBegin.c; i++) {
                            map.put(
                                Short.valueOf(protocol.h()),
                                    HardEventDetectionPeakCheckConfiguration.ADAPTER.a(protocol));
                        }
                        builder.setPeakCheckConfig(map);
                    }
                } else if (field.b != (byte) 2) {
                    com.dortelor.com.microsoft.thrifty.c.a.a(protocol, field.b);
                } else {
                    builder.setEnabled(Boolean.valueOf(protocol.f()));
                }
            }
        }
    }

    public HardEventDetectionConfiguration(HardEventDetectionConfigurationBuilder builder, byte unused) {
        this(builder);
    }

    public HardEventDetectionConfiguration(HardEventDetectionConfigurationBuilder builder) {
        this.enabled = HardEventDetectionConfigurationBuilder.getEnabled(builder);
        // Collections.unmodifiableMap gives a read-only view over the builder's map, so nothing
        // can be put or removed through peakCheckConfig; a null map stays null.
        this.peakCheckConfig = HardEventDetectionConfigurationBuilder.getPeakCheckConfig(builder) == null ? null
                : Collections.unmodifiableMap(HardEventDetectionConfigurationBuilder.getPeakCheckConfig(builder));
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        if (!(other instanceof HardEventDetectionConfiguration)) {
            return false;
        }
        HardEventDetectionConfiguration that = (HardEventDetectionConfiguration) other;
        // enabled is compared without a null test because build() requires it. The map may be null
        // on either side; otherwise it is compared with Map.equals, entry by entry.
        if ((this.enabled != that.enabled && !this.enabled.equals(that.enabled))
                || (this.peakCheckConfig != that.peakCheckConfig
                        && (this.peakCheckConfig == null
                                || !this.peakCheckConfig.equals(that.peakCheckConfig))))
            return false;
        return true;
    }

    public int hashCode() {
        // A null map feeds 0, which is also the hashCode of an empty map. So null and empty hash
        // alike, while equals keeps them apart.
        return (((16777619 ^ this.enabled.hashCode()) * -2128831035)
                ^ (this.peakCheckConfig == null ? 0 : this.peakCheckConfig.hashCode())) * -2128831035;
    }

    public String toString() {
        return "HardEventDetectionConfiguration{enabled=" + this.enabled + ", peak_check_config="
                + this.peakCheckConfig + "}";
    }

    /**
     * Staging object whose public fields start out null.
     */
    public static final class HardEventDetectionConfigurationBuilder {
        @Nullable
        public Boolean enabled;
        @Nullable
        public Map<Short, HardEventDetectionPeakCheckConfiguration> peakCheckConfig;

        public static Boolean getEnabled(HardEventDetectionConfigurationBuilder builder) {
            return builder.enabled;
        }

        public static Map<Short, HardEventDetectionPeakCheckConfiguration> getPeakCheckConfig(
                HardEventDetectionConfigurationBuilder builder) {
            return builder.peakCheckConfig;
        }

        public HardEventDetectionConfigurationBuilder setEnabled(@NonNull Boolean enabled) {
            if (enabled == null) {
                throw new NullPointerException("Required field 'enabled' cannot be null");
            }
            this.enabled = enabled;
            return this;
        }

        /**
         * Accepts null, which leaves the finished object without a map.
         */
        public HardEventDetectionConfigurationBuilder setPeakCheckConfig(
                @Nullable Map<Short, HardEventDetectionPeakCheckConfiguration> peakCheckConfig) {
            this.peakCheckConfig = peakCheckConfig;
            return this;
        }

        /**
         * Only enabled is required. A builder holding a map but no enabled value throws.
         */
        public HardEventDetectionConfiguration build() {
            if (this.enabled != null) {
                return new HardEventDetectionConfiguration(this, (byte) 0);
            }
            throw new IllegalStateException("Required field 'enabled' is missing");
        }
    }
}
