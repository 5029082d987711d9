/*
 * Immutable Thrift struct holding two required 16-bit speed values and an optional map from 16-bit
 * keys to nested peak-check structs. It also holds the adapter that reads and writes the struct
 * over a thrifty Protocol, and the builder that collects fields. Decoding fills a builder field by
 * field, then build() checks that both speeds were set before the constructor copies the builder's
 * values. Encoding always emits the two speeds but emits the map only when it is non-null, handing
 * each map value to CrashDetectionPeakCheckConfiguration.ADAPTER. equals, hashCode and toString
 * cover all three fields.
 */
package com.dortelor.core.model.thrift;

import androidx.annotation.Nullable;

import com.dortelor.com.microsoft.thrifty.Adapter;
import com.dortelor.com.microsoft.thrifty.Struct;
import com.dortelor.com.microsoft.thrifty.protocol.FieldMetadata;
import com.dortelor.com.microsoft.thrifty.protocol.MapMetadata;
import com.dortelor.com.microsoft.thrifty.protocol.Protocol;
import com.dortelor.com.microsoft.thrifty.util.ProtocolUtil;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public final class CrashDetectionConfiguration implements Struct {
    /**
     * Shared adapter instance with no fields of its own; callers encode and decode through
     * ADAPTER.read and ADAPTER.write.
     */
    public static final Adapter<com.dortelor.core.model.thrift.CrashDetectionConfiguration, com.dortelor.core.model.thrift.CrashDetectionConfiguration.CrashDetectionConfigurationBuilder> ADAPTER = new CrashDetectionConfigurationAdapter();

    public final Short maxSpeedAfterCrash;

    public final Short minSpeedBeforeCrash;

    /**
     * Null when field 3 was absent or mistyped on read, or never set on the builder; otherwise a
     * read-only view of the builder's map.
     */
    @Nullable
    public final Map<Short, com.dortelor.core.model.thrift.CrashDetectionPeakCheckConfiguration> peakCheckConfig;

    public CrashDetectionConfiguration(CrashDetectionConfigurationBuilder builder) {
        this.maxSpeedAfterCrash = builder.maxSpeedAfterCrash;
        this.minSpeedBeforeCrash = builder.minSpeedBeforeCrash;
        // Collections.unmodifiableMap wraps the builder's map without copying it, so changes made
        // later through that map reference still show here. A null map stays null, so equals and
        // write can tell an absent map from an empty one.
        this.peakCheckConfig = builder.peakCheckConfig == null ? null : Collections.unmodifiableMap(builder.peakCheckConfig);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (other == null) return false;
        if (!(other instanceof com.dortelor.core.model.thrift.CrashDetectionConfiguration)) return false;
        com.dortelor.core.model.thrift.CrashDetectionConfiguration that = (com.dortelor.core.model.thrift.CrashDetectionConfiguration) other;
        // Both speeds are compared by value with no null check because build() requires them. The
        // maps match only when both are null or both are equal maps.
        return (this.maxSpeedAfterCrash == that.maxSpeedAfterCrash || this.maxSpeedAfterCrash.equals(that.maxSpeedAfterCrash))
            && (this.minSpeedBeforeCrash == that.minSpeedBeforeCrash || this.minSpeedBeforeCrash.equals(that.minSpeedBeforeCrash))
            && (this.peakCheckConfig == that.peakCheckConfig || (this.peakCheckConfig != null && this.peakCheckConfig.equals(that.peakCheckConfig)));
    }

    @Override
    public int hashCode() {
        // Fields are mixed in a fixed order: start from a constant, XOR in each field's hash, then
        // multiply by a second constant, with int overflow wrapping silently. A null map
        // contributes 0 before its multiply.
        int hashCode = 16777619;
        hashCode ^= this.maxSpeedAfterCrash.hashCode();
        hashCode *= 0x811c9dc5;
        hashCode ^= this.minSpeedBeforeCrash.hashCode();
        hashCode *= 0x811c9dc5;
        hashCode ^= (this.peakCheckConfig == null) ? 0 : this.peakCheckConfig.hashCode();
        hashCode *= 0x811c9dc5;
        return hashCode;
    }

    @Override
    public String toString() {
        return "CrashDetectionConfiguration{"
            + "max_speed_after_crash=" + maxSpeedAfterCrash
            + ", min_speed_before_crash=" + minSpeedBeforeCrash
            + ", peak_check_config=" + peakCheckConfig
            + "}";
    }


    public static final class CrashDetectionConfigurationAdapter implements Adapter<com.dortelor.core.model.thrift.CrashDetectionConfiguration, com.dortelor.core.model.thrift.CrashDetectionConfiguration.CrashDetectionConfigurationBuilder> {
        @Override
        public com.dortelor.core.model.thrift.CrashDetectionConfiguration read(Protocol protocol) throws IOException {
            CrashDetectionConfiguration.CrashDetectionConfigurationBuilder builder = new CrashDetectionConfiguration.CrashDetectionConfigurationBuilder();

            // Reads field headers until one has type id 0, the Thrift stop marker; each other
            // header is dispatched on its field id.
            while (true) {
                FieldMetadata field = protocol.readFieldBegin();
                if (field.typeId == 0) {
                    break;
                }

                switch (field.fieldId) {
                    case 1:
                        // Field 1 is accepted only as type 6 (i16). Any other type is skipped,
                        // which leaves the speed unset, so build() throws unless a valid copy
                        // appears later; if the field repeats, the last value wins.
                        if (field.typeId == 6) {
                            builder.setMaxSpeedAfterCrash(protocol.readI16());
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 2:
                        if (field.typeId == 6) {
                            builder.setMinSpeedBeforeCrash(protocol.readI16());
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 3:
                        if (field.typeId == 13) {
                            // The map header's size says how many entries follow, and the HashMap
                            // is pre-sized to it. Each entry is an i16 key followed by a struct
                            // read by the peak-check adapter; a repeated key overwrites the
                            // earlier value. A size of 0 gives an empty, non-null map.
                            MapMetadata mapMetadata = protocol.readMapBegin();
                            Map<Short, CrashDetectionPeakCheckConfiguration> _map = new HashMap<Short, CrashDetectionPeakCheckConfiguration>(mapMetadata.size);
                            for (int _i = 0; _i < mapMetadata.size; ++_i) {
                                short _key1;
                                CrashDetectionPeakCheckConfiguration _value1;
                                _key1 = protocol.readI16();
                                _value1 = CrashDetectionPeakCheckConfiguration.ADAPTER.read(protocol);
                                _map.put(_key1, _value1);
                            }
                            builder.setPeakCheckConfig(_map);
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    // Unknown field ids are skipped whole, so data carrying extra fields still
                    // decodes.
                    default:
                        ProtocolUtil.skip(protocol, field.typeId);
                        break;
                }
            }
            // Throws IllegalStateException if either speed never arrived with type 6.
            return builder.build();
        }

        @Override
        public void write(Protocol protocol, com.dortelor.core.model.thrift.CrashDetectionConfiguration struct) throws IOException {
            // Fields go out in id order with the same type ids the reader checks. writeI16 unboxes
            // each speed, so a null speed would throw NullPointerException; build() rules that
            // out.
            protocol.a(1, (byte) 6);
            protocol.writeI16(struct.maxSpeedAfterCrash);
            protocol.a(2, (byte) 6);
            protocol.writeI16(struct.minSpeedBeforeCrash);
            // peakCheckConfig.
            if (null != struct.peakCheckConfig) {
                protocol.a(3, (byte) 13);
                // The map header declares key type 6 and value type 12 (struct), which matches how
                // read consumes each entry.
                protocol.writeMapBegin((byte) 6, (byte) 12, struct.peakCheckConfig.size());
                for (Map.Entry<Short, CrashDetectionPeakCheckConfiguration> _iter2 : struct.peakCheckConfig.entrySet()) {
                    protocol.writeI16(_iter2.getKey());
                    CrashDetectionPeakCheckConfiguration.ADAPTER.write(protocol, _iter2.getValue());
                }
            }
            protocol.a();
        }
    }

    public static final class CrashDetectionConfigurationBuilder {
        public Short maxSpeedAfterCrash;

        public Short minSpeedBeforeCrash;

        public Map<Short, com.dortelor.core.model.thrift.CrashDetectionPeakCheckConfiguration> peakCheckConfig;

        public CrashDetectionConfigurationBuilder() {
        }

        public final CrashDetectionConfiguration.CrashDetectionConfigurationBuilder setMaxSpeedAfterCrash(Short maxSpeedAfterCrash) {
            // A null argument fails here with NullPointerException, earlier than the
            // IllegalStateException that build() raises for a speed never set.
            this.maxSpeedAfterCrash = Objects.requireNonNull(maxSpeedAfterCrash, "Required field 'max_speed_after_crash' cannot be null");
            return this;
        }

        public final CrashDetectionConfiguration.CrashDetectionConfigurationBuilder setMinSpeedBeforeCrash(Short minSpeedBeforeCrash) {
            this.minSpeedBeforeCrash = Objects.requireNonNull(minSpeedBeforeCrash, "Required field 'min_speed_before_crash' cannot be null");
            return this;
        }

        /**
         * No null check, because null means the optional map is left out on write.
         */
        public final CrashDetectionConfiguration.CrashDetectionConfigurationBuilder setPeakCheckConfig(Map<Short, com.dortelor.core.model.thrift.CrashDetectionPeakCheckConfiguration> peakCheckConfig) {
            this.peakCheckConfig = peakCheckConfig;
            return this;
        }

        /**
         * Only the two speeds are validated; the map may remain null.
         */
        public final com.dortelor.core.model.thrift.CrashDetectionConfiguration build() {
            if (this.maxSpeedAfterCrash == null) {
                throw new IllegalStateException("Required field 'max_speed_after_crash' is missing");
            }
            if (this.minSpeedBeforeCrash == null) {
                throw new IllegalStateException("Required field 'min_speed_before_crash' is missing");
            }
            return new CrashDetectionConfiguration(this);
        }
    }
}
