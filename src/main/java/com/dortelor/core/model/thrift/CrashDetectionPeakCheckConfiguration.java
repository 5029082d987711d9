/*
 * Immutable Thrift struct with two required 16-bit values, a threshold and a timespan, used as the
 * value type of CrashDetectionConfiguration's peak-check map. Its adapter decodes fields 1 and 2
 * into a builder, skips anything else, and encodes the two values back in that order. build()
 * refuses to produce an instance unless both values were set. equals and hashCode compare and mix
 * both values, and the outer struct's map equality and hashing rely on them.
 */
package com.dortelor.core.model.thrift;

import com.dortelor.com.microsoft.thrifty.Adapter;
import com.dortelor.com.microsoft.thrifty.Struct;
import com.dortelor.com.microsoft.thrifty.protocol.FieldMetadata;
import com.dortelor.com.microsoft.thrifty.protocol.Protocol;
import com.dortelor.com.microsoft.thrifty.util.ProtocolUtil;

import java.io.IOException;
import java.util.Objects;

public final class CrashDetectionPeakCheckConfiguration implements Struct {
    /**
     * Shared adapter with no fields; the outer configuration's adapter calls it once for each map
     * entry.
     */
    public static final Adapter<com.dortelor.core.model.thrift.CrashDetectionPeakCheckConfiguration, com.dortelor.core.model.thrift.CrashDetectionPeakCheckConfiguration.CrashDetectionPeakCheckConfigurationBuilder> ADAPTER = new CrashDetectionPeakCheckConfigurationAdapter();

    public final Short peakThreshold;

    public final Short minPeakTimespan;

    /**
     * Copies the builder's values as they are; required-field validation happens only in build().
     */
    public CrashDetectionPeakCheckConfiguration(CrashDetectionPeakCheckConfigurationBuilder builder) {
        this.peakThreshold = builder.peakThreshold;
        this.minPeakTimespan = builder.minPeakTimespan;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (other == null) return false;
        if (!(other instanceof com.dortelor.core.model.thrift.CrashDetectionPeakCheckConfiguration)) return false;
        com.dortelor.core.model.thrift.CrashDetectionPeakCheckConfiguration that = (com.dortelor.core.model.thrift.CrashDetectionPeakCheckConfiguration) other;
        // Checks reference identity first, then value equality on the boxed Shorts. There is no
        // null guard because build() requires both values.
        return (this.peakThreshold == that.peakThreshold || this.peakThreshold.equals(that.peakThreshold))
            && (this.minPeakTimespan == that.minPeakTimespan || this.minPeakTimespan.equals(that.minPeakTimespan));
    }

    @Override
    public int hashCode() {
        // Uses the same fixed-order mix as the other structs here: XOR each field hash into the
        // running value, then multiply, with int overflow wrapping.
        int hashCode = 16777619;
        hashCode ^= this.peakThreshold.hashCode();
        hashCode *= 0x811c9dc5;
        hashCode ^= this.minPeakTimespan.hashCode();
        hashCode *= 0x811c9dc5;
        return hashCode;
    }

    @Override
    public String toString() {
        return "CrashDetectionPeakCheckConfiguration{"
            + "peak_threshold=" + peakThreshold
            + ", min_peak_timespan=" + minPeakTimespan
            + "}";
    }


    public static final class CrashDetectionPeakCheckConfigurationAdapter implements Adapter<com.dortelor.core.model.thrift.CrashDetectionPeakCheckConfiguration, com.dortelor.core.model.thrift.CrashDetectionPeakCheckConfiguration.CrashDetectionPeakCheckConfigurationBuilder> {
        @Override
        public com.dortelor.core.model.thrift.CrashDetectionPeakCheckConfiguration read(Protocol protocol) throws IOException {
            CrashDetectionPeakCheckConfiguration.CrashDetectionPeakCheckConfigurationBuilder builder = new CrashDetectionPeakCheckConfiguration.CrashDetectionPeakCheckConfigurationBuilder();

            // Reads headers until the type-0 stop marker. Because this adapter is also called
            // inside the outer map loop, it has to consume exactly its own struct so that the next
            // key read starts in the right place.
            while (true) {
                FieldMetadata field = protocol.readFieldBegin();
                if (field.typeId == 0) {
                    break;
                }

                switch (field.fieldId) {
                    case 1:
                        // Accepted only as i16 (type 6). A mismatched type is skipped, which
                        // leaves the value unset and makes build() throw unless a valid repeat
                        // follows.
                        if (field.typeId == 6) {
                            builder.setPeakThreshold(protocol.readI16());
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 2:
                        if (field.typeId == 6) {
                            builder.setMinPeakTimespan(protocol.readI16());
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    // Unknown field ids are skipped, so extra fields do not stop decoding.
                    default:
                        ProtocolUtil.skip(protocol, field.typeId);
                        break;
                }
            }
            return builder.build();
        }

        @Override
        public void write(Protocol protocol, com.dortelor.core.model.thrift.CrashDetectionPeakCheckConfiguration struct) throws IOException {
            // Writes field 1 and then field 2, each with type id 6, matching what read accepts.
            protocol.a(1, (byte) 6);
            protocol.writeI16(struct.peakThreshold);
            protocol.a(2, (byte) 6);
            protocol.writeI16(struct.minPeakTimespan);
            protocol.a();
        }
    }

    public static final class CrashDetectionPeakCheckConfigurationBuilder {
        public Short peakThreshold;

        public Short minPeakTimespan;

        public CrashDetectionPeakCheckConfigurationBuilder() {
        }

        public final CrashDetectionPeakCheckConfiguration.CrashDetectionPeakCheckConfigurationBuilder setPeakThreshold(Short peakThreshold) {
            // Null is rejected at once with NullPointerException; a value that is never set fails
            // later in build().
            this.peakThreshold = Objects.requireNonNull(peakThreshold, "Required field 'peak_threshold' cannot be null");
            return this;
        }

        public final CrashDetectionPeakCheckConfiguration.CrashDetectionPeakCheckConfigurationBuilder setMinPeakTimespan(Short minPeakTimespan) {
            this.minPeakTimespan = Objects.requireNonNull(minPeakTimespan, "Required field 'min_peak_timespan' cannot be null");
            return this;
        }

        /**
         * Both values are required, and the exception message names the Thrift field that was
         * missing.
         */
        public final com.dortelor.core.model.thrift.CrashDetectionPeakCheckConfiguration build() {
            if (this.peakThreshold == null) {
                throw new IllegalStateException("Required field 'peak_threshold' is missing");
            }
            if (this.minPeakTimespan == null) {
                throw new IllegalStateException("Required field 'min_peak_timespan' is missing");
            }
            return new CrashDetectionPeakCheckConfiguration(this);
        }
    }
}
