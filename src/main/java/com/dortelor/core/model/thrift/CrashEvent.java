/*
 * Immutable Thrift struct for a crash record: a required 64-bit timestamp, an optional Waypoint,
 * and a required TimeSeries of sensor data. The adapter decodes field 1 as an i64 and fields 2 and
 * 3 as nested structs, handing each nested struct to that type's own ADAPTER. build() then checks
 * the two required fields. Encoding always writes the timestamp and sensor data but writes the
 * waypoint only when present, so decoding what was written gives back a null waypoint when there
 * was none. equals and hashCode treat a null waypoint as an ordinary value.
 */
package com.dortelor.core.model.thrift;

import com.dortelor.com.microsoft.thrifty.Adapter;
import com.dortelor.com.microsoft.thrifty.Struct;
import com.dortelor.com.microsoft.thrifty.protocol.FieldMetadata;
import com.dortelor.com.microsoft.thrifty.protocol.Protocol;
import com.dortelor.com.microsoft.thrifty.util.ProtocolUtil;

import java.io.IOException;
import java.util.Objects;

public final class CrashEvent implements Struct {
    public static final Adapter<com.dortelor.core.model.thrift.CrashEvent, com.dortelor.core.model.thrift.CrashEvent.CrashEventBuilder> ADAPTER = new CrashEventAdapter();

    public final Long timestamp;

    /**
     * Optional; null when field 2 was absent or arrived with a type other than 12.
     */
    public final com.dortelor.core.model.thrift.Waypoint waypoint;

    public final com.dortelor.core.model.thrift.TimeSeries sensorData;

    public CrashEvent(CrashEventBuilder builder) {
        this.timestamp = builder.timestamp;
        this.waypoint = builder.waypoint;
        this.sensorData = builder.sensorData;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (other == null) return false;
        if (!(other instanceof com.dortelor.core.model.thrift.CrashEvent)) return false;
        com.dortelor.core.model.thrift.CrashEvent that = (com.dortelor.core.model.thrift.CrashEvent) other;
        // Timestamp and sensor data are compared without null checks because build() requires
        // them. Waypoints match when both are null or both are equal.
        return (this.timestamp == that.timestamp || this.timestamp.equals(that.timestamp))
            && (this.waypoint == that.waypoint || (this.waypoint != null && this.waypoint.equals(that.waypoint)))
            && (this.sensorData == that.sensorData || this.sensorData.equals(that.sensorData));
    }

    @Override
    public int hashCode() {
        int hashCode = 16777619;
        hashCode ^= this.timestamp.hashCode();
        hashCode *= 0x811c9dc5;
        // A null waypoint contributes 0 before the multiply, the same as a waypoint whose hash is
        // 0.
        hashCode ^= (this.waypoint == null) ? 0 : this.waypoint.hashCode();
        hashCode *= 0x811c9dc5;
        hashCode ^= this.sensorData.hashCode();
        hashCode *= 0x811c9dc5;
        return hashCode;
    }

    @Override
    public String toString() {
        return "CrashEvent{"
            + "timestamp=" + timestamp
            + ", waypoint=" + waypoint
            + ", sensor_data=" + sensorData
            + "}";
    }


    public static final class CrashEventAdapter implements Adapter<com.dortelor.core.model.thrift.CrashEvent, com.dortelor.core.model.thrift.CrashEvent.CrashEventBuilder> {
        @Override
        public com.dortelor.core.model.thrift.CrashEvent read(Protocol protocol) throws IOException {
            CrashEvent.CrashEventBuilder builder = new CrashEvent.CrashEventBuilder();

            // Loops until the type-0 stop marker. The nested Waypoint and TimeSeries adapters read
            // from the same protocol, and this loop continues from wherever they stop.
            while (true) {
                FieldMetadata field = protocol.readFieldBegin();
                if (field.typeId == 0) {
                    break;
                }

                switch (field.fieldId) {
                    case 1:
                        // Field 1 must be type 10 (i64); any other type is skipped, and build()
                        // then fails for the missing timestamp.
                        if (field.typeId == 10) {
                            builder.setTimestamp(protocol.readI64());
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 2:
                        // Type 12 marks a nested struct, which Waypoint.ADAPTER reads from the
                        // current protocol position.
                        if (field.typeId == 12) {
                            builder.setWaypoint(Waypoint.ADAPTER.read(protocol));
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 3:
                        if (field.typeId == 12) {
                            // Sensor data is required, so if it arrives with the wrong type it is
                            // skipped and build() throws.
                            builder.setSensorData(TimeSeries.ADAPTER.read(protocol));
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    default:
                        ProtocolUtil.skip(protocol, field.typeId);
                        break;
                }
            }
            return builder.build();
        }

        @Override
        public void write(Protocol protocol, com.dortelor.core.model.thrift.CrashEvent struct) throws IOException {
            // Writes fields in order 1, 2, 3. writeI64 unboxes the timestamp, which build() has
            // ensured is non-null.
            protocol.a(1, (byte) 10);
            protocol.writeI64(struct.timestamp);
            // waypoint.
            if (null != struct.waypoint) {
                protocol.a(2, (byte) 12);
                Waypoint.ADAPTER.write(protocol, struct.waypoint);
            }
            protocol.a(3, (byte) 12);
            TimeSeries.ADAPTER.write(protocol, struct.sensorData);
            protocol.a();
        }
    }

    public static final class CrashEventBuilder {
        public Long timestamp;

        public Waypoint waypoint;

        public TimeSeries sensorData;

        public CrashEventBuilder() {
        }

        public final CrashEvent.CrashEventBuilder setTimestamp(Long timestamp) {
            this.timestamp = Objects.requireNonNull(timestamp, "Required field 'timestamp' cannot be null");
            return this;
        }

        /**
         * No null check, because the waypoint is optional.
         */
        public final CrashEvent.CrashEventBuilder setWaypoint(Waypoint waypoint) {
            this.waypoint = waypoint;
            return this;
        }

        public final CrashEvent.CrashEventBuilder setSensorData(TimeSeries sensorData) {
            this.sensorData = Objects.requireNonNull(sensorData, "Required field 'sensor_data' cannot be null");
            return this;
        }

        /**
         * Only the timestamp and sensor data are checked; the waypoint may be null.
         */
        public final com.dortelor.core.model.thrift.CrashEvent build() {
            if (this.timestamp == null) {
                throw new IllegalStateException("Required field 'timestamp' is missing");
            }
            if (this.sensorData == null) {
                throw new IllegalStateException("Required field 'sensor_data' is missing");
            }
            return new CrashEvent(this);
        }
    }
}
