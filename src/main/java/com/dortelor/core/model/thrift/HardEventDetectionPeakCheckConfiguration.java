/*
 * Holds one immutable, required Short threshold and exchanges it with a protocol object through
 * the nested adapter. It is the value type of the map in HardEventDetectionConfiguration, whose
 * adapter calls this ADAPTER once for every entry. Both directions here must therefore consume
 * exactly what the other emits, or the entries that follow in that map are misread. Instances come
 * from the builder's build(), which requires the threshold.
 */
package com.dortelor.core.model.thrift;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dortelor.com.microsoft.thrifty.a_2;
import com.dortelor.com.microsoft.thrifty.b_2;

import java.io.IOException;

public final class HardEventDetectionPeakCheckConfiguration implements b_2 {
    /**
     * Shared adapter instance, also called by the enclosing configuration's adapter; the adapter
     * class has no fields.
     */
    public static final a_2<HardEventDetectionPeakCheckConfiguration, HardEventDetectionPeakCheckConfigurationBuilder> ADAPTER = new HardEventDetectionPeakCheckConfigurationAdapter(
            (byte) 0);
    @NonNull
    public final Short peakThreshold;

    public static final class HardEventDetectionPeakCheckConfigurationAdapter implements
            a_2<HardEventDetectionPeakCheckConfiguration, HardEventDetectionPeakCheckConfigurationBuilder> {
        public HardEventDetectionPeakCheckConfigurationAdapter() {
        }

        public HardEventDetectionPeakCheckConfigurationAdapter(byte unused) {
            this();
        }

        /**
         * Emits the threshold as number 1 with byte 6, then the closing call. There are no
         * optional fields, so the output shape never varies.
         */
        public void a(com.dortelor.com.microsoft.thrifty.a.e protocol, HardEventDetectionPeakCheckConfiguration struct) throws IOException {
            protocol.a(1, (byte) 6);
            protocol.a(struct.peakThreshold.shortValue());
            protocol.a();
        }

        /**
         * Loops until an entry whose b is 0. Only number 1 with byte 6 is stored; everything else
         * goes to c.a.a. Example: the threshold arriving with byte 8 leaves it unset, so build()
         * throws "Required field 'peak_threshold' is missing", which also aborts the enclosing map
         * decode. A repeated number 1 keeps the last value.
         */
        public HardEventDetectionPeakCheckConfiguration a(com.dortelor.com.microsoft.thrifty.a.e protocol) throws IOException {
            HardEventDetectionPeakCheckConfigurationBuilder builder = new HardEventDetectionPeakCheckConfigurationBuilder();
            while (true) {
                com.dortelor.com.microsoft.thrifty.a.b field = protocol.b();
                if (field.b == (byte) 0) {
                    return builder.build();
                }
                if (field.c != (short) 1) {
                    com.dortelor.com.microsoft.thrifty.c.a.a(protocol, field.b);
                } else if (field.b != (byte) 6) {
                    com.dortelor.com.microsoft.thrifty.c.a.a(protocol, field.b);
                } else {
                    builder.setPeakThreshold(Short.valueOf(protocol.h()));
                }
            }
        }
    }

    public HardEventDetectionPeakCheckConfiguration(HardEventDetectionPeakCheckConfigurationBuilder builder, byte unused) {
        this(builder);
    }

    /**
     * Copies the threshold without a check; build() is where a missing value is rejected.
     */
    public HardEventDetectionPeakCheckConfiguration(HardEventDetectionPeakCheckConfigurationBuilder builder) {
        this.peakThreshold = HardEventDetectionPeakCheckConfigurationBuilder.getPeakThreshold(builder);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        if (!(other instanceof HardEventDetectionPeakCheckConfiguration)) {
            return false;
        }
        HardEventDetectionPeakCheckConfiguration that = (HardEventDetectionPeakCheckConfiguration) other;
        // Compares references first, then calls equals on this side, which build() guarantees is
        // non-null.
        if (this.peakThreshold != that.peakThreshold && !this.peakThreshold.equals(that.peakThreshold))
            return false;
        return true;
    }

    public int hashCode() {
        // One XOR-and-multiply step over the threshold with int wraparound, so equal thresholds
        // hash alike.
        return (16777619 ^ this.peakThreshold.hashCode()) * -2128831035;
    }

    public String toString() {
        // The printed name uses peak_threshold, matching the builder's error messages.
        return "HardEventDetectionPeakCheckConfiguration{peak_threshold=" + this.peakThreshold + "}";
    }

    /**
     * Public-field staging object whose threshold stays null until it is set.
     */
    public static final class HardEventDetectionPeakCheckConfigurationBuilder {
        @Nullable
        public Short peakThreshold;

        public static Short getPeakThreshold(HardEventDetectionPeakCheckConfigurationBuilder builder) {
            return builder.peakThreshold;
        }

        /**
         * Throws on null at once, so a bad value is caught here rather than in build().
         */
        public HardEventDetectionPeakCheckConfigurationBuilder setPeakThreshold(@NonNull Short peakThreshold) {
            if (peakThreshold == null) {
                throw new NullPointerException("Required field 'peak_threshold' cannot be null");
            }
            this.peakThreshold = peakThreshold;
            return this;
        }

        /**
         * Throws unless the threshold was set, either through the setter or by a direct write to
         * the public field.
         */
        public HardEventDetectionPeakCheckConfiguration build() {
            if (this.peakThreshold != null) {
                return new HardEventDetectionPeakCheckConfiguration(this, (byte) 0);
            }
            throw new IllegalStateException("Required field 'peak_threshold' is missing");
        }
    }
}
