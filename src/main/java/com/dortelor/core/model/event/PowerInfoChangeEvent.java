/*
 * Carries four optional power-state readings (three Boolean flags and a standby bucket byte) and
 * converts them to and from a Thrift protocol stream through ADAPTER. Any field may be null. The
 * builder accepts null, build() performs no checks, and write() leaves out every null field.
 * read() leaves any field it never sees as null, so a null survives a write-then-read round trip,
 * and equals and hashCode are null-safe to match.
 */
package com.dortelor.core.model.event;

import androidx.annotation.Nullable;

import com.dortelor.com.microsoft.thrifty.Adapter;
import com.dortelor.com.microsoft.thrifty.Struct;
import com.dortelor.com.microsoft.thrifty.protocol.FieldMetadata;
import com.dortelor.com.microsoft.thrifty.protocol.Protocol;
import com.dortelor.com.microsoft.thrifty.util.ProtocolUtil;

import java.io.IOException;

public final class PowerInfoChangeEvent implements Struct {
    /**
     * Single shared adapter used for both directions of serialization.
     */
    public static final Adapter<PowerInfoChangeEvent, PowerInfoChangeEventBuilder> ADAPTER = new PowerInfoChangeEventAdapter();
    /**
     * Null means the value was not supplied; it is distinct from false in equals, hashCode and on
     * the wire.
     */
    @Nullable
    public final Boolean batteryOptimizationEnabled;
    @Nullable
    public final Boolean powerSavingEnabled;
    @Nullable
    public final Boolean isBackgroundRestricted;
    @Nullable
    public final Byte standbyBucket;

    /**
     * Assignment order differs from declaration order but has no effect; each field is copied
     * straight from the builder.
     */
    private PowerInfoChangeEvent(PowerInfoChangeEventBuilder builder) {
        this.batteryOptimizationEnabled = builder.batteryOptimizationEnabled;
        this.powerSavingEnabled = builder.powerSavingEnabled;
        this.standbyBucket = builder.standbyBucket;
        this.isBackgroundRestricted = builder.isBackgroundRestricted;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other == null) {
            return false;
        } else if (!(other instanceof PowerInfoChangeEvent)) {
            return false;
        } else {
            PowerInfoChangeEvent that = (PowerInfoChangeEvent)other;
            // Each pair matches when both are the same reference, which includes both being null,
            // or when this side is non-null and equal; this side null and the other set yields
            // false without a NullPointerException.
            return (this.batteryOptimizationEnabled == that.batteryOptimizationEnabled || this.batteryOptimizationEnabled != null && this.batteryOptimizationEnabled.equals(that.batteryOptimizationEnabled)) && (this.powerSavingEnabled == that.powerSavingEnabled || this.powerSavingEnabled != null && this.powerSavingEnabled.equals(that.powerSavingEnabled)) && (this.standbyBucket == that.standbyBucket || this.standbyBucket != null && this.standbyBucket.equals(that.standbyBucket)) && (this.isBackgroundRestricted == that.isBackgroundRestricted || this.isBackgroundRestricted != null && this.isBackgroundRestricted.equals(that.isBackgroundRestricted));
        }
    }

    @Override
    public int hashCode() {
        int hashCode = 16777619;
        // A null field contributes 0 before the multiply, so null and Boolean.FALSE (whose hash is
        // 1237) give different results; the order of the four steps also affects the result.
        hashCode = (hashCode ^ (this.batteryOptimizationEnabled == null ? 0 : this.batteryOptimizationEnabled.hashCode())) * -2128831035;
        hashCode = (hashCode ^ (this.powerSavingEnabled == null ? 0 : this.powerSavingEnabled.hashCode())) * -2128831035;
        hashCode = (hashCode ^ (this.standbyBucket == null ? 0 : this.standbyBucket.hashCode())) * -2128831035;
        hashCode = (hashCode ^ (this.isBackgroundRestricted == null ? 0 : this.isBackgroundRestricted.hashCode())) * -2128831035;
        return hashCode;
    }

    @Override
    public String toString() {
        // Null fields print as null, e.g. PowerInfoChangeEvent{battery_optimization_enabled=true,
        // power_saving_enabled=null, standby_bucket=10, is_background_restricted=false}.
        return "PowerInfoChangeEvent{battery_optimization_enabled=" + this.batteryOptimizationEnabled + ", power_saving_enabled=" + this.powerSavingEnabled + ", standby_bucket=" + this.standbyBucket + ", is_background_restricted=" + this.isBackgroundRestricted + "}";
    }

    public static final class PowerInfoChangeEventBuilder {
        @Nullable
        private Boolean batteryOptimizationEnabled;
        @Nullable
        private Boolean powerSavingEnabled;
        @Nullable
        private Byte standbyBucket;
        @Nullable
        private Boolean isBackgroundRestricted;

        public PowerInfoChangeEventBuilder() {
        }

        /**
         * Unlike the required-field builders, these setters accept null and simply overwrite, so
         * passing null clears a value set earlier.
         */
        public PowerInfoChangeEvent.PowerInfoChangeEventBuilder setBatteryOptimizationEnabled(@Nullable Boolean batteryOptimizationEnabled) {
            this.batteryOptimizationEnabled = batteryOptimizationEnabled;
            return this;
        }

        public PowerInfoChangeEvent.PowerInfoChangeEventBuilder setPowerSavingEnabled(@Nullable Boolean powerSavingEnabled) {
            this.powerSavingEnabled = powerSavingEnabled;
            return this;
        }

        public PowerInfoChangeEvent.PowerInfoChangeEventBuilder setStandbyBucket(@Nullable Byte standbyBucket) {
            this.standbyBucket = standbyBucket;
            return this;
        }

        public PowerInfoChangeEvent.PowerInfoChangeEventBuilder setIsBackgroundRestricted(@Nullable Boolean isBackgroundRestricted) {
            this.isBackgroundRestricted = isBackgroundRestricted;
            return this;
        }

        /**
         * No validation: an empty builder yields an event with all four fields null, and write()
         * then emits none of them.
         */
        public PowerInfoChangeEvent build() {
            return new PowerInfoChangeEvent(this);
        }
    }

    private static final class PowerInfoChangeEventAdapter implements Adapter<PowerInfoChangeEvent, PowerInfoChangeEventBuilder> {
        private PowerInfoChangeEventAdapter() {
        }

        @Override
        public void write(Protocol protocol, PowerInfoChangeEvent struct) throws IOException {
            // Each field is written only when non-null, in id order 1 to 4; the three Boolean
            // fields use type code 2 and the byte field uses code 3, the same codes read() checks.
            if (struct.batteryOptimizationEnabled != null) {
                protocol.a(1, (byte)2);
                protocol.writeBool(struct.batteryOptimizationEnabled);
            }

            if (struct.powerSavingEnabled != null) {
                protocol.a(2, (byte)2);
                protocol.writeBool(struct.powerSavingEnabled);
            }

            if (struct.standbyBucket != null) {
                protocol.a(3, (byte)3);
                protocol.writeByte(struct.standbyBucket);
            }

            if (struct.isBackgroundRestricted != null) {
                protocol.a(4, (byte)2);
                protocol.writeBool(struct.isBackgroundRestricted);
            }

            protocol.a();
        }

        @Override
        public PowerInfoChangeEvent read(Protocol protocol) throws IOException {
            PowerInfoChangeEventBuilder builder = new PowerInfoChangeEventBuilder();

            while(true) {
                FieldMetadata field = protocol.readFieldBegin();
                // Type id 0 ends the struct; build() cannot fail here, so fields that never
                // arrived just stay null.
                if (field.typeId == 0) {
                    return builder.build();
                }

                // Field ids 1, 2 and 4 expect type code 2 and field 3 expects code 3; a mismatched
                // type or unknown id is skipped, leaving that field null or at its last read
                // value, and a repeated id overwrites.
                switch(field.fieldId) {
                case 1:
                    if (field.typeId == 2) {
                        builder.setBatteryOptimizationEnabled(protocol.readBool());
                    } else {
                        ProtocolUtil.skip(protocol, field.typeId);
                    }
                    break;
                case 2:
                    if (field.typeId == 2) {
                        builder.setPowerSavingEnabled(protocol.readBool());
                    } else {
                        ProtocolUtil.skip(protocol, field.typeId);
                    }
                    break;
                case 3:
                    if (field.typeId == 3) {
                        builder.setStandbyBucket(protocol.readByte());
                    } else {
                        ProtocolUtil.skip(protocol, field.typeId);
                    }
                    break;
                case 4:
                    if (field.typeId == 2) {
                        builder.setIsBackgroundRestricted(protocol.readBool());
                    } else {
                        ProtocolUtil.skip(protocol, field.typeId);
                    }
                    break;
                default:
                    ProtocolUtil.skip(protocol, field.typeId);
                }
            }
        }
    }
}
