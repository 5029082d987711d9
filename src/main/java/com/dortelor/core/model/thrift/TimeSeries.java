/*
 * Carries one time series: a required type enum plus an optional base timestamp, a list of int
 * offsets, a list of rows of short measurements and a map from byte keys to long values.
 * TimeSeriesAdapter writes the type on every call and each optional field only when it is
 * non-null. Each collection is passed as its element type bytes and count, followed by the
 * elements. Reading mirrors that, rebuilding ArrayList and HashMap containers sized from the
 * decoded counts, and finishes with Builder.build, which demands the type. The constructor wraps
 * the collections in unmodifiable views, so the public fields cannot be changed through them.
 */
package com.dortelor.core.model.thrift;

import com.dortelor.com.microsoft.thrifty.ThriftException;
import com.dortelor.com.microsoft.thrifty.a.b;
import com.dortelor.com.microsoft.thrifty.a.c;
import com.dortelor.com.microsoft.thrifty.a.d;
import com.dortelor.com.microsoft.thrifty.a.e;
import com.dortelor.com.microsoft.thrifty.a_2;
import com.dortelor.com.microsoft.thrifty.b_2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class TimeSeries implements b_2 {
    public static final a_2<TimeSeries, Builder> ADAPTER = new TimeSeriesAdapter((byte) 0);
    public final TimeSeriesType type;
    public final Long baseTimestamp;
    public final List<Integer> baseOffsets;
    /**
     * Each row is its own list with its own count, so rows may differ in length.
     */
    public final List<List<Short>> i16Measurements;
    /**
     * Keys are single bytes and values are longs; on write the map is described with key byte 3
     * and value byte 10.
     */
    public final Map<Byte, Long> androidSensorTimestampReferencePoints;

    public TimeSeries(Builder builder, byte unused) {
        this(builder);
    }

    public static final class TimeSeriesAdapter implements a_2 {
        public TimeSeriesAdapter() {
        }

        @Override
        public final void a(e protocol, Object struct) throws IOException {
            TimeSeries timeSeries = (TimeSeries) struct;
            protocol.a(1, (byte) 8);
            // The enum's numeric value goes out under type byte 8, and the read side maps it back
            // with findByValue. type must be non-null, which build guarantees.
            protocol.a(timeSeries.type.value);
            if (timeSeries.baseTimestamp != null) {
                protocol.a(2, (byte) 10);
                protocol.a(timeSeries.baseTimestamp.longValue());
            }
            if (timeSeries.baseOffsets != null) {
                protocol.a(3, (byte) 15);
                // Element byte 8 and the size are passed before the elements, and each element
                // then goes through the same int write used for the type. Every offset must be
                // non-null, or intValue throws NullPointerException.
                protocol.a((byte) 8, timeSeries.baseOffsets.size());
                for (Integer offset : timeSeries.baseOffsets) {
                    protocol.a(offset.intValue());
                }
            }
            if (timeSeries.i16Measurements != null) {
                protocol.a(4, (byte) 15);
                // The outer list is passed with element byte 15, then each row with element byte 6
                // and its own size, followed by its shorts. For example, rows [1, 2] and [] give
                // outer count 2, a row count of 2 with two shorts, then a row count of 0 with
                // nothing after it.
                protocol.a((byte) 15, timeSeries.i16Measurements.size());
                for (List<Short> measurementRow : timeSeries.i16Measurements) {
                    protocol.a((byte) 6, measurementRow.size());
                    for (Short measurement : measurementRow) {
                        protocol.a(measurement.shortValue());
                    }
                }
            }
            if (timeSeries.androidSensorTimestampReferencePoints != null) {
                protocol.a(5, (byte) 13);
                // Key byte 3, value byte 10 and the entry count come first. Entries follow key
                // then value in the map's iteration order, which for a HashMap is not tied to the
                // order entries were read or added.
                protocol.a((byte) 3, (byte) 10, timeSeries.androidSensorTimestampReferencePoints.size());
                for (Map.Entry<Byte, Long> entry : timeSeries.androidSensorTimestampReferencePoints.entrySet()) {
                    protocol.a(entry.getKey().byteValue());
                    protocol.a(entry.getValue().longValue());
                }
            }
            protocol.a();
        }

        public TimeSeriesAdapter(byte unused) {
            this();
        }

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
                        if (fieldType != 8) {
                            com.dortelor.com.microsoft.thrifty.c.a.a(protocol, fieldType);
                            break;
                        } else {
                            // An enum value that findByValue does not map stops decoding with a
                            // PROTOCOL_ERROR ThriftException instead of being skipped. For
                            // example, an unmapped 99 would give "Unexpected value for enum-type
                            // TimeSeriesType: 99".
                            int value = protocol.i();
                            TimeSeriesType type = TimeSeriesType.findByValue(value);
                            if (type != null) {
                                builder.setType(type);
                                break;
                            } else {
                                throw new ThriftException(ThriftException.Kind.PROTOCOL_ERROR, "Unexpected value for enum-type TimeSeriesType: " + value);
                            }
                        }
                    case 2:
                        if (fieldType != 10) {
                            com.dortelor.com.microsoft.thrifty.c.a.a(protocol, fieldType);
                            break;
                        } else {
                            builder.setBaseTimestamp(Long.valueOf(protocol.j()));
                            break;
                        }
                    case 3:
                        if (fieldType != 15) {
                            com.dortelor.com.microsoft.thrifty.c.a.a(protocol, fieldType);
                            break;
                        } else {
                            // The decoded count sets both the initial capacity and the number of
                            // int reads. A count of 0 yields an empty list rather than null, and a
                            // negative count makes the ArrayList constructor throw
                            // IllegalArgumentException.
                            c offsetsList = protocol.d();
                            List<Integer> offsets = new ArrayList(offsetsList.b);
                            for (int i = 0; i < offsetsList.b; i++) {
                                offsets.add(Integer.valueOf(protocol.i()));
                            }
                            builder.setBaseOffsets(offsets);
                            break;
                        }
                    case 4:
                        if (fieldType != 15) {
                            com.dortelor.com.microsoft.thrifty.c.a.a(protocol, fieldType);
                            break;
                        } else {
                            c outerList = protocol.d();
                            List<List<Short>> measurements = new ArrayList(outerList.b);
                            for (int i = 0; i < outerList.b; i++) {
                                // Every row's count is read just before that row's shorts, so rows
                                // are decoded strictly one after another.
                                c innerList = protocol.d();
                                List<Short> measurementRow = new ArrayList(innerList.b);
                                for (int j = 0; j < innerList.b; j++) {
                                    measurementRow.add(Short.valueOf(protocol.h()));
                                }
                                measurements.add(measurementRow);
                            }
                            builder.setI16Measurements(measurements);
                            break;
                        }
                    case 5:
                        if (fieldType != 13) {
                            com.dortelor.com.microsoft.thrifty.c.a.a(protocol, fieldType);
                            break;
                        } else {
                            d mapInfo = protocol.c();
                            // Duplicate keys collapse because put overwrites, so the last
                            // timestamp read for a key wins and the map can hold fewer entries
                            // than the count.
                            Map<Byte, Long> referencePoints = new HashMap(mapInfo.c);
                            for (int i = 0; i < mapInfo.c; i++) {
                                // Key and value are read in the same order the write side passes
                                // them, key first.
                                byte key = protocol.g();
                                long timestamp = protocol.j();
                                referencePoints.put(key, timestamp);
                            }
                            builder.setAndroidSensorTimestampReferencePoints(referencePoints);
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
     * Only type is required. The other setters take null, which leaves that field absent so the
     * adapter skips it on write.
     */
    public static final class Builder {
        public TimeSeriesType type;
        public Long baseTimestamp;
        public List<Integer> baseOffsets;
        public List<List<Short>> i16Measurements;
        public Map<Byte, Long> androidSensorTimestampReferencePoints;

        public static TimeSeriesType getType(Builder builder) {
            return builder.type;
        }

        public static Long getBaseTimestamp(Builder builder) {
            return builder.baseTimestamp;
        }

        public static List<Integer> getBaseOffsets(Builder builder) {
            return builder.baseOffsets;
        }

        public static List<List<Short>> getI16Measurements(Builder builder) {
            return builder.i16Measurements;
        }

        public static Map<Byte, Long> getAndroidSensorTimestampReferencePoints(Builder builder) {
            return builder.androidSensorTimestampReferencePoints;
        }

        public final Builder setI16Measurements(List<List<Short>> i16Measurements) {
            this.i16Measurements = i16Measurements;
            return this;
        }

        public final Builder setType(TimeSeriesType type) {
            if (type != null) {
                this.type = type;
                return this;
            }
            throw new NullPointerException("Required field 'type' cannot be null");
        }

        public final Builder setBaseTimestamp(Long baseTimestamp) {
            this.baseTimestamp = baseTimestamp;
            return this;
        }

        public final Builder setBaseOffsets(List<Integer> baseOffsets) {
            this.baseOffsets = baseOffsets;
            return this;
        }

        public final Builder setAndroidSensorTimestampReferencePoints(Map<Byte, Long> androidSensorTimestampReferencePoints) {
            this.androidSensorTimestampReferencePoints = androidSensorTimestampReferencePoints;
            return this;
        }

        /**
         * Presence of type is the only check. Null and empty collections are both accepted, and
         * they differ on the wire: null is not written at all, while empty is written with count
         * 0.
         */
        public final TimeSeries build() {
            if (this.type != null) {
                return new TimeSeries(this, (byte) 0);
            }
            throw new IllegalStateException("Required field 'type' is missing");
        }
    }

    @Override
    public final String toString() {
        return "TimeSeries{type=" + this.type + ", base_timestamp=" + this.baseTimestamp + ", base_offsets=" + this.baseOffsets + ", i16_measurements=" + this.i16Measurements + ", android_sensor_timestamp_reference_points=" + this.androidSensorTimestampReferencePoints + "}";
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || !(o instanceof TimeSeries)) {
            return false;
        }
        TimeSeries that = (TimeSeries) o;
        // type is compared with equals directly because build never leaves it null. Each optional
        // field matches when both are null or both are equal, and List.equals and Map.equals
        // compare contents, so an absent list does not equal an empty one.
        if ((this.type == that.type || this.type.equals(that.type)) && ((this.baseTimestamp == that.baseTimestamp || (this.baseTimestamp != null && this.baseTimestamp.equals(that.baseTimestamp))) && ((this.baseOffsets == that.baseOffsets || (this.baseOffsets != null && this.baseOffsets.equals(that.baseOffsets))) && ((this.i16Measurements == that.i16Measurements || (this.i16Measurements != null && this.i16Measurements.equals(that.i16Measurements))) && (this.androidSensorTimestampReferencePoints == that.androidSensorTimestampReferencePoints || (this.androidSensorTimestampReferencePoints != null && this.androidSensorTimestampReferencePoints.equals(that.androidSensorTimestampReferencePoints))))))) {
            return true;
        }
        return false;
    }

    // FNV-style mixing of the field hashes
    @Override
    public final int hashCode() {
        // The five field hashes are folded in declaration order, with null optional fields
        // counting as 0. List.hashCode and Map.hashCode depend on contents, so equal contents give
        // equal hashes, as equals requires.
        return (((((((((this.type.hashCode() ^ 16777619) * -2128831035) ^ (this.baseTimestamp == null ? 0 : this.baseTimestamp.hashCode())) * -2128831035) ^ (this.baseOffsets == null ? 0 : this.baseOffsets.hashCode())) * -2128831035) ^ (this.i16Measurements == null ? 0 : this.i16Measurements.hashCode())) * -2128831035) ^ (this.androidSensorTimestampReferencePoints == null ? 0 : this.androidSensorTimestampReferencePoints.hashCode())) * -2128831035;
    }

    public TimeSeries(Builder builder) {
        this.type = Builder.getType(builder);
        this.baseTimestamp = Builder.getBaseTimestamp(builder);
        // Collections.unmodifiableList returns a view over the builder's list, not a copy, so
        // later changes to that list through the builder show up here. The getter is called twice:
        // once for the null test and once for the wrapped value.
        this.baseOffsets = Builder.getBaseOffsets(builder) == null ? null : Collections.unmodifiableList(Builder.getBaseOffsets(builder));
        // Only the outer list is wrapped; the row lists inside it are kept as given, without their
        // own unmodifiable view.
        this.i16Measurements = Builder.getI16Measurements(builder) == null ? null : Collections.unmodifiableList(Builder.getI16Measurements(builder));
        // The map gets the same view wrapping, and a null map stays null rather than becoming
        // empty.
        this.androidSensorTimestampReferencePoints = Builder.getAndroidSensorTimestampReferencePoints(builder) == null ? null : Collections.unmodifiableMap(Builder.getAndroidSensorTimestampReferencePoints(builder));
    }
}
