/*
 * Ties a HubId to a SensorID as an immutable pair in which both values are required, and converts
 * it to and from a Protocol stream through ADAPTER. Each nested value is written and read by its
 * own type's ADAPTER. read() ends in Builder.build(), the same check that callers must pass, so a
 * built edge always has both fields set.
 */
package com.dortelor.core.model.thrift;

import com.dortelor.core.model.thrift.Adapter;
import com.dortelor.com.microsoft.thrifty.Struct;
import com.dortelor.com.microsoft.thrifty.protocol.FieldMetadata;
import com.dortelor.com.microsoft.thrifty.protocol.Protocol;
import com.dortelor.com.microsoft.thrifty.util.ProtocolUtil;

import java.io.IOException;
import java.util.Objects;

public final class RegisteredSensorEdge implements Struct {
  public static final Adapter<RegisteredSensorEdge, RegisteredSensorEdge.Builder> ADAPTER =
      new RegisteredSensorEdge.RegisteredSensorEdgeAdapter();

  public final HubId hub;

  public final SensorID sensor;

  private RegisteredSensorEdge(RegisteredSensorEdge.Builder builder) {
    this.hub = builder.hub;
    this.sensor = builder.sensor;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    if (o == null) return false;
    if (!(o instanceof RegisteredSensorEdge)) return false;
    RegisteredSensorEdge that = (RegisteredSensorEdge) o;
    // Compares hub then sensor, with no null check, since a built instance cannot hold null.
    return (this.hub == that.hub || this.hub.equals(that.hub))
         && (this.sensor == that.sensor || this.sensor.equals(that.sensor));
  }

  @Override
  public final int hashCode() {
    int hashCode = 0x1000193;
    // Mixes the hub hash in first and the sensor hash second, multiplying after each XOR with int
    // overflow wrapping, so order affects the result.
    hashCode ^= hub.hashCode();
    hashCode *= 0x811c9dc5;
    hashCode ^= sensor.hashCode();
    hashCode *= 0x811c9dc5;
    return hashCode;
  }

  @Override
  public final String toString() {
    return "RegisteredSensorEdge{"
         +  "hub=" + this.hub + ", "
         +  "sensor=" + this.sensor
         + "}";
  }

  private static final class RegisteredSensorEdgeAdapter implements Adapter<RegisteredSensorEdge, RegisteredSensorEdge.Builder> {
    private RegisteredSensorEdgeAdapter() {
    }

    @Override
    public final void write(Protocol writer,
        RegisteredSensorEdge struct) throws IOException {
      // Hub is written as id 1 and sensor as id 2, both with type code 12, and both are always
      // present.
      writer.a((short) 1, (byte) 12);
      HubId.ADAPTER.write(writer, struct.hub);
      writer.a((short) 2, (byte) 12);
      SensorID.ADAPTER.write(writer, struct.sensor);
      writer.a();
    }

    @Override
    public final RegisteredSensorEdge read(Protocol reader) throws IOException {
      Builder builder = new Builder();
      while (true) {
        FieldMetadata field = reader.b();
        if (field.typeId == 0) {
          break;
        }
        // A field whose id is unknown, or whose type code is not 12, is skipped. A repeated id
        // keeps the last value read.
        switch (field.fieldId) {
          case 1:
            if (field.typeId == (byte) 12) {
              builder.setHub(HubId.ADAPTER.read(reader));
            } else {
              ProtocolUtil.skip(reader, field.typeId);
            }
            break;
          case 2:
            if (field.typeId == (byte) 12) {
              builder.setSensor(SensorID.ADAPTER.read(reader));
            } else {
              ProtocolUtil.skip(reader, field.typeId);
            }
            break;
          default:
            ProtocolUtil.skip(reader, field.typeId);
        }
      }
      // Throws IllegalStateException if either id was missing from the stream.
      return builder.build();
    }
  }

  public static final class Builder {
    private HubId hub;

    private SensorID sensor;

    public final Builder setHub(HubId hub) {
      // Refuses null with NullPointerException, so only an unset field can fail in build().
      this.hub = Objects.requireNonNull(hub, "Required field 'hub' cannot be null");
      return this;
    }

    public final Builder setSensor(SensorID sensor) {
      this.sensor = Objects.requireNonNull(sensor, "Required field 'sensor' cannot be null");
      return this;
    }

    /**
     * Checks hub before sensor, so with both unset the message names hub.
     */
    public final RegisteredSensorEdge build() {
      if (hub == null) {
        throw new IllegalStateException("Required field 'hub' is missing");
      }
      if (sensor == null) {
        throw new IllegalStateException("Required field 'sensor' is missing");
      }
      return new RegisteredSensorEdge(this);
    }
  }
}
