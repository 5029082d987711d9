/*
 * Carries an immutable record of a byte type, a long base timestamp, a list of int offsets, a list
 * of int lists and an optional byte-to-long map, and converts it to and from a Thrift Protocol.
 * Values are gathered in the mutable SensorDataEventBuilder, whose build() rejects any missing
 * required field before the constructor wraps the collections read-only. The shared ADAPTER writes
 * fields 1 to 5 in id order and leaves out field 5 when the map is null. Its read loop fills a
 * fresh builder from whatever field ids arrive, so reading and writing meet only through the
 * builder and the public final fields.
 */
package com.dortelor.core.model.event;

import com.dortelor.com.microsoft.thrifty.Adapter;
import com.dortelor.com.microsoft.thrifty.Struct;
import com.dortelor.com.microsoft.thrifty.protocol.FieldMetadata;
import com.dortelor.com.microsoft.thrifty.protocol.ListMetadata;
import com.dortelor.com.microsoft.thrifty.protocol.MapMetadata;
import com.dortelor.com.microsoft.thrifty.protocol.Protocol;
import com.dortelor.com.microsoft.thrifty.util.ProtocolUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class SensorDataEvent implements Struct {
  /**
   * The adapter class has no fields, so this one instance can serve every read and write of this
   * type.
   */
  public static final Adapter<SensorDataEvent, SensorDataEventBuilder> ADAPTER = new SensorDataEventAdapter();

  public final Byte type;

  public final Long baseTimestamp;

  public final List<Integer> baseOffsets;

  public final List<List<Integer>> i32Measurements;

  /**
   * Null when field 5 was absent, and the only field that may be null after build().
   */
  public final Map<Byte, Long> androidSensorTimestampReferencePoints;

  public SensorDataEvent(SensorDataEventBuilder builder) {
    this.type = builder.type;
    this.baseTimestamp = builder.baseTimestamp;
    // Collections.unmodifiableList returns a read-only view, not a copy, so later changes to the
    // builder's list show through here; a null list would throw NullPointerException, which
    // build() prevents by checking first.
    this.baseOffsets = Collections.unmodifiableList(builder.baseOffsets);
    this.i32Measurements = Collections.unmodifiableList(builder.i32Measurements);
    // The map alone is optional, hence the null check before wrapping it.
    this.androidSensorTimestampReferencePoints = builder.androidSensorTimestampReferencePoints == null ? null : Collections.unmodifiableMap(builder.androidSensorTimestampReferencePoints);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null) return false;
    if (!(o instanceof SensorDataEvent)) return false;
    SensorDataEvent that = (SensorDataEvent) o;
    // Each field is compared by identity first, which also covers two nulls, then by equals; only
    // the map side guards against null, because build() guarantees the other four are set.
    return  (this.type == that.type || this.type.equals(that.type))
         && (this.baseTimestamp == that.baseTimestamp || this.baseTimestamp.equals(that.baseTimestamp))
         && (this.baseOffsets == that.baseOffsets || this.baseOffsets.equals(that.baseOffsets))
         && (this.i32Measurements == that.i32Measurements || this.i32Measurements.equals(that.i32Measurements))
         && (this.androidSensorTimestampReferencePoints == that.androidSensorTimestampReferencePoints || (this.androidSensorTimestampReferencePoints != null && this.androidSensorTimestampReferencePoints.equals(that.androidSensorTimestampReferencePoints)));
  }

  @Override
  public int hashCode() {
    // Each field's hash is XORed in and the result multiplied by 0x811C9DC5, with int overflow
    // wrapping silently, so swapping two field values usually changes the result; a null map
    // contributes 0 before its multiply.
    int code = 16777619;
    code ^= this.type.hashCode();
    code *= 0x811C9DC5;
    code ^= this.baseTimestamp.hashCode();
    code *= 0x811C9DC5;
    code ^= this.baseOffsets.hashCode();
    code *= 0x811C9DC5;
    code ^= this.i32Measurements.hashCode();
    code *= 0x811C9DC5;
    code ^= (this.androidSensorTimestampReferencePoints == null) ? 0 : this
            .androidSensorTimestampReferencePoints.hashCode();
    code *= 0x811C9DC5;
    return code;
  }

  @Override
  public String toString() {
    final StringBuilder sb = new StringBuilder("SensorDataEvent{");
    sb.append("type=");
    sb.append(this.type);
    sb.append(", base_timestamp=");
    sb.append(this.baseTimestamp);
    sb.append(", base_offsets=");
    sb.append(this.baseOffsets);
    sb.append(", i32_measurements=");
    sb.append(this.i32Measurements);
    sb.append(", android_sensor_timestamp_reference_points=");
    sb.append(this.androidSensorTimestampReferencePoints);
    sb.append('}');
    return sb.toString();
  }

  // Thrift type ids: 0 stop, 3 byte, 8 i32, 10 i64, 13 map, 15 list
  public static final class SensorDataEventAdapter implements Adapter<SensorDataEvent, SensorDataEventBuilder> {
    @Override
    public void write(Protocol protocol, SensorDataEvent struct) throws IOException {
      // Field 1 is passed with type id 3 (byte) and field 2 below with 10 (i64), matching the ids
      // read() expects.
      protocol.a(1, (byte) 3);
      protocol.writeByte(struct.type);
      protocol.a(2, (byte) 10);
      protocol.writeI64(struct.baseTimestamp);
      protocol.a(3, (byte) 15);
      // Declares element type 8 (i32) and the count; each Integer element is then written in
      // order.
      protocol.writeListBegin((byte) 8, struct.baseOffsets.size());
      for (Integer iter2 : struct.baseOffsets) {
        protocol.writeI32(iter2);
      }
      protocol.a(4, (byte) 15);
      // A list of lists: the outer header gives element type 15 (list), and each inner row gets
      // its own i32 list header followed by its values.
      protocol.writeListBegin((byte) 15, struct.i32Measurements.size());
      for (List<Integer> iter6 : struct.i32Measurements) {
        protocol.writeListBegin((byte) 8, iter6.size());
        for (Integer iter8 : iter6) {
          protocol.writeI32(iter8);
        }
      }
      // Field 5 is left out entirely when the map is null, which read() turns back into null
      // because it never calls the setter.
      if (struct.androidSensorTimestampReferencePoints != null) {
        protocol.a(5, (byte) 13);
        protocol.writeMapBegin((byte) 3, (byte) 10, struct.androidSensorTimestampReferencePoints.size());
        // Entries go out in the map's own iteration order; a HashMap built by read() has no fixed
        // order, but the reader rebuilds a map, so order does not matter.
        for (Map.Entry<Byte, Long> iter12 : struct.androidSensorTimestampReferencePoints.entrySet()) {
          protocol.writeByte(iter12.getKey());
          protocol.writeI64(iter12.getValue());
        }
      }
      protocol.a();
    }

    @Override
    public SensorDataEvent read(Protocol protocol) throws IOException {
      SensorDataEventBuilder builder = new SensorDataEventBuilder();
      // Loops over field headers until type id 0; unknown ids and known ids with an unexpected
      // type are skipped, and a repeated id overwrites the earlier value through its setter.
      while (true) {
        FieldMetadata fieldMeta = protocol.readFieldBegin();
        if (fieldMeta.typeId == 0) {
          break;
        }
        switch (fieldMeta.fieldId) {
          case 1:
            if (fieldMeta.typeId == 3) {
              builder.setType(protocol.readByte());
            } else {
              ProtocolUtil.skip(protocol, fieldMeta.typeId);
            }
            break;
          case 2:
            if (fieldMeta.typeId == 10) {
              builder.setBaseTimestamp(protocol.readI64());
            } else {
              ProtocolUtil.skip(protocol, fieldMeta.typeId);
            }
            break;
          case 3:
            if (fieldMeta.typeId == 15) {
              ListMetadata iter14 = protocol.readListBegin();
              // Presized from the header count; a negative count would make the ArrayList
              // constructor throw IllegalArgumentException.
              List<Integer> list16 = new ArrayList<Integer>(iter14.size);
              for (int i = 0; i < iter14.size; i++) {
                int iter15;
                iter15 = protocol.readI32();
                list16.add(iter15);
              }
              builder.setBaseOffsets(list16);
            } else {
              ProtocolUtil.skip(protocol, fieldMeta.typeId);
            }
            break;
          case 4:
            if (fieldMeta.typeId == 15) {
              ListMetadata iter19 = protocol.readListBegin();
              List<List<Integer>> list21 = new ArrayList<List<Integer>>(iter19.size);
              for (int i = 0; i < iter19.size; i++) {
                List<Integer> iter18;
                {
                  // Each inner row carries its own list header, so rows may differ in length; for
                  // example [[1,2],[3]] reads two inner headers of sizes 2 and 1.
                  ListMetadata iter20 = protocol.readListBegin();
                  iter18 = new ArrayList<Integer>(iter20.size);
                  for (int j = 0; j < iter20.size; j++) {
                    int iter21;
                    iter21 = protocol.readI32();
                    iter18.add(iter21);
                  }
                }
                list21.add(iter18);
              }
              builder.setI32Measurements(list21);
            } else {
              ProtocolUtil.skip(protocol, fieldMeta.typeId);
            }
            break;
          case 5:
            if (fieldMeta.typeId == 13) {
              MapMetadata iter26 = protocol.readMapBegin();
              // A repeated key in the stream keeps the last value read, since put replaces it.
              Map<Byte, Long> map29 = new HashMap<Byte, Long>(iter26.size);
              for (int i = 0; i < iter26.size; i++) {
                byte iter28;
                long iter29;
                iter28 = protocol.readByte();
                iter29 = protocol.readI64();
                map29.put(iter28, iter29);
              }
              builder.setAndroidSensorTimestampReferencePoints(map29);
            } else {
              ProtocolUtil.skip(protocol, fieldMeta.typeId);
            }
            break;
          default:
            ProtocolUtil.skip(protocol, fieldMeta.typeId);
            break;
        }
      }
      // Throws IllegalStateException if any of fields 1 to 4 never arrived.
      return builder.build();
    }
  }

  /**
   * Its public fields can also be set directly, bypassing the null checks in setType and
   * setBaseTimestamp, but build() still checks them.
   */
  public static final class SensorDataEventBuilder {
    public Byte type;

    public Long baseTimestamp;

    public List<Integer> baseOffsets;

    public List<List<Integer>> i32Measurements;

    public Map<Byte, Long> androidSensorTimestampReferencePoints;

    public SensorDataEventBuilder() {
    }

    public SensorDataEventBuilder setType(Byte required) {
      if (required == null) {
        throw new NullPointerException("Required field 'type' cannot be null");
      }
      this.type = required;
      return this;
    }

    public SensorDataEventBuilder setI32Measurements(List<List<Integer>> i32Measurements) {
      this.i32Measurements = i32Measurements;
      return this;
    }

    public SensorDataEventBuilder setBaseTimestamp(Long required) {
      if (required == null) {
        throw new NullPointerException("Required field 'base_timestamp' cannot be null");
      }
      this.baseTimestamp = required;
      return this;
    }

    /**
     * Accepts null without complaint; the check is left to build().
     */
    public SensorDataEventBuilder setBaseOffsets(List<Integer> baseOffsets) {
      this.baseOffsets = baseOffsets;
      return this;
    }

    public SensorDataEventBuilder setAndroidSensorTimestampReferencePoints(Map<Byte, Long> androidSensorTimestampReferencePoints) {
      this.androidSensorTimestampReferencePoints = androidSensorTimestampReferencePoints;
      return this;
    }

    /**
     * Checks run in field order, so the message names the lowest-numbered missing field.
     */
    public SensorDataEvent build() {
      if (type == null) {
        throw new IllegalStateException("Required field 'type' is missing");
      }
      if (baseTimestamp == null) {
        throw new IllegalStateException("Required field 'base_timestamp' is missing");
      }
      if (baseOffsets == null) {
        throw new IllegalStateException("Required field 'base_offsets' is missing");
      }
      if (i32Measurements == null) {
        throw new IllegalStateException("Required field 'i32_measurements' is missing");
      }
      return new SensorDataEvent(this);
    }
  }
}
