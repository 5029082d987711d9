/*
 * Holds exactly one of six nested values, a PersonProperty, SensorProperty or one of four edge
 * types, and converts it to and from a Protocol through the static ADAPTER. Values are set on a
 * DataUnitBuilder, and build() counts the non-null ones, constructing a DataUnit only when that
 * count is one. DataUnitAdapter.read fills a fresh builder from the stream and finishes with
 * build(), so the same one-member rule applies to decoded data. DataUnitAdapter.write emits each
 * non-null member in field id order, delegating each to that member type's own ADAPTER.
 */
package com.dortelor.core.model.thrift;

import com.dortelor.com.microsoft.thrifty.Adapter;
import com.dortelor.com.microsoft.thrifty.Struct;
import com.dortelor.com.microsoft.thrifty.protocol.FieldMetadata;
import com.dortelor.com.microsoft.thrifty.protocol.Protocol;
import com.dortelor.com.microsoft.thrifty.util.ProtocolUtil;

import java.io.IOException;

public final class DataUnit implements Struct {
  /**
   * A single shared instance with no fields of its own, so one adapter serves every read and
   * write.
   */
  public static final Adapter<DataUnit, DataUnit.DataUnitBuilder> ADAPTER = new DataUnit.DataUnitAdapter();

  /**
   * When the object comes from DataUnitBuilder.build(), exactly one of these six fields is
   * non-null; the public constructors copy the builder without that check.
   */
  public final PersonProperty personProperty;

  public final CreatedEdge created;

  public final RegisteredHubEdge registeredHub;

  public final RegisteredPersonEdge registeredPerson;

  public final RegisteredSensorEdge registeredSensor;

  public final SensorProperty sensorProperty;

  /**
   * Delegates to the one-argument constructor and ignores the byte.
   */
  public DataUnit(DataUnit.DataUnitBuilder builder, byte unused) {
    this(builder);
  }

  /**
   * Copies each builder field by reference, so later builder changes do not reach this object,
   * though the nested values themselves are shared.
   */
  public DataUnit(DataUnit.DataUnitBuilder builder) {
    this.personProperty = DataUnit.DataUnitBuilder.getPersonProperty(builder);
    this.created = DataUnit.DataUnitBuilder.getCreated(builder);
    this.registeredHub = DataUnit.DataUnitBuilder.getRegisteredHub(builder);
    this.registeredPerson = DataUnit.DataUnitBuilder.getRegisteredPerson(builder);
    this.registeredSensor = DataUnit.DataUnitBuilder.getRegisteredSensor(builder);
    this.sensorProperty = DataUnit.DataUnitBuilder.getSensorProperty(builder);
  }

  @Override
  public final boolean equals(Object other) {
    if(this == other) {
      return true;
    } else if(other == null) {
      return false;
    } else if(!(other instanceof DataUnit)) {
      return false;
    } else {
      DataUnit that = (DataUnit)other;
      // Each field is compared null-safely: two nulls match, otherwise that field's own equals
      // decides, and all six must match.
      return (this.personProperty == that.personProperty || this.personProperty != null && this.personProperty.equals(that.personProperty))
          && (this.created == that.created || this.created != null && this.created.equals(that.created))
          && (this.registeredHub == that.registeredHub || this.registeredHub != null && this.registeredHub.equals(that.registeredHub))
          && (this.registeredPerson == that.registeredPerson || this.registeredPerson != null && this.registeredPerson.equals(that.registeredPerson))
          && (this.registeredSensor == that.registeredSensor || this.registeredSensor != null && this.registeredSensor.equals(that.registeredSensor))
          && (this.sensorProperty == that.sensorProperty || this.sensorProperty != null && this.sensorProperty.equals(that.sensorProperty));
    }
  }

  @Override
  public final int hashCode() {
    // Starts at 16777619, then for each field in declaration order XORs in its hash (0 for null)
    // and multiplies by -2128831035 with 32-bit wraparound. The step order affects the result, so
    // reordering the lines changes every hash. With all fields null each XOR adds nothing, and the
    // result is 16777619 multiplied by -2128831035 six times.
    int h$ = 16777619;
    h$ ^= this.personProperty == null?0:this.personProperty.hashCode();
    h$ *= -2128831035;
    h$ ^= this.created == null?0:this.created.hashCode();
    h$ *= -2128831035;
    h$ ^= this.registeredHub == null?0:this.registeredHub.hashCode();
    h$ *= -2128831035;
    h$ ^= this.registeredPerson == null?0:this.registeredPerson.hashCode();
    h$ *= -2128831035;
    h$ ^= this.registeredSensor == null?0:this.registeredSensor.hashCode();
    h$ *= -2128831035;
    h$ ^= this.sensorProperty == null?0:this.sensorProperty.hashCode();
    h$ *= -2128831035;
    return h$;
  }

  @Override
  public final String toString() {
    // Unset members print as null, so a valid union shows five nulls beside its one value.
    return "DataUnit{person_property=" + this.personProperty + ", created=" + this.created + ", registered_hub=" + this.registeredHub + ", registered_person=" + this.registeredPerson + ", registered_sensor=" + this.registeredSensor + ", sensor_property=" + this.sensorProperty + "}";
  }

  public static final class DataUnitAdapter implements Adapter<DataUnit, DataUnit.DataUnitBuilder> {
    public DataUnitAdapter() {}

    @Override
    public final void write(Protocol protocol, DataUnit struct) throws IOException {
      // Only non-null members are written. Each one is preceded by protocol.a with its field id
      // and type code 12, and the ids 1 to 6 used here must match the cases in read.
      if(struct.personProperty != null) {
        protocol.a(1, (byte)12);
        PersonProperty.ADAPTER.write(protocol, struct.personProperty);
      }

      if(struct.created != null) {
        protocol.a(2, (byte)12);
        CreatedEdge.ADAPTER.write(protocol, struct.created);
      }

      if(struct.registeredHub != null) {
        protocol.a(3, (byte)12);
        RegisteredHubEdge.ADAPTER.write(protocol, struct.registeredHub);
      }

      if(struct.registeredPerson != null) {
        protocol.a(4, (byte)12);
        RegisteredPersonEdge.ADAPTER.write(protocol, struct.registeredPerson);
      }

      if(struct.registeredSensor != null) {
        protocol.a(5, (byte)12);
        RegisteredSensorEdge.ADAPTER.write(protocol, struct.registeredSensor);
      }

      if(struct.sensorProperty != null) {
        protocol.a(6, (byte)12);
        SensorProperty.ADAPTER.write(protocol, struct.sensorProperty);
      }

      // Called once after all members, with no arguments, whether or not any member was written.
      protocol.a();
    }

    @Override
    public final DataUnit read(Protocol protocol) throws IOException {
      // A new builder per call, so nothing carries over between reads.
      DataUnit.DataUnitBuilder builder = new DataUnit.DataUnitBuilder();

      while(true) {
        FieldMetadata field = protocol.b();
        // Type id 0 ends the loop. Because build() then enforces the one-member rule, a stream
        // with no member, or with two different members, makes read throw IllegalStateException.
        if(field.typeId == 0) {
          return builder.build();
        }

        // A known id arriving with a type other than 12, or an unknown id, goes to
        // ProtocolUtil.skip and leaves no trace in the result. A repeated id replaces the earlier
        // value and still counts once.
        switch(field.fieldId) {
        case 1:
          if(field.typeId == 12) {
            builder.setPersonProperty(PersonProperty.ADAPTER.read(protocol));
          } else {
            ProtocolUtil.skip(protocol, field.typeId);
          }
          break;
        case 2:
          if(field.typeId == 12) {
            builder.setCreated(CreatedEdge.ADAPTER.read(protocol));
          } else {
            ProtocolUtil.skip(protocol, field.typeId);
          }
          break;
        case 3:
          if(field.typeId == 12) {
            builder.setRegisteredHub(RegisteredHubEdge.ADAPTER.read(protocol));
          } else {
            ProtocolUtil.skip(protocol, field.typeId);
          }
          break;
        case 4:
          if(field.typeId == 12) {
            builder.setRegisteredPerson(RegisteredPersonEdge.ADAPTER.read(protocol));
          } else {
            ProtocolUtil.skip(protocol, field.typeId);
          }
          break;
        case 5:
          if(field.typeId == 12) {
            builder.setRegisteredSensor(RegisteredSensorEdge.ADAPTER.read(protocol));
          } else {
            ProtocolUtil.skip(protocol, field.typeId);
          }
          break;
        case 6:
          if(field.typeId == 12) {
            builder.setSensorProperty(SensorProperty.ADAPTER.read(protocol));
          } else {
            ProtocolUtil.skip(protocol, field.typeId);
          }
          break;
        default:
          ProtocolUtil.skip(protocol, field.typeId);
        }
      }
    }

    public DataUnitAdapter(byte unused) {
      this();
    }
  }

  /**
   * Mutable, with public fields; nothing is checked until build().
   */
  public static final class DataUnitBuilder {
    public PersonProperty personProperty;
    public CreatedEdge created;
    public RegisteredHubEdge registeredHub;
    public RegisteredPersonEdge registeredPerson;
    public RegisteredSensorEdge registeredSensor;
    public SensorProperty sensorProperty;

    /**
     * These static getters are how the DataUnit constructor reads the builder's fields.
     */
    public static PersonProperty getPersonProperty(DataUnit.DataUnitBuilder builder) {
      return builder.personProperty;
    }

    public final DataUnit.DataUnitBuilder setPersonProperty(PersonProperty value) {
      this.personProperty = value;
      return this;
    }

    public static CreatedEdge getCreated(DataUnit.DataUnitBuilder builder) {
      return builder.created;
    }

    public final DataUnit.DataUnitBuilder setCreated(CreatedEdge value) {
      this.created = value;
      return this;
    }

    public static RegisteredHubEdge getRegisteredHub(DataUnit.DataUnitBuilder builder) {
      return builder.registeredHub;
    }

    public final DataUnit.DataUnitBuilder setRegisteredHub(RegisteredHubEdge value) {
      this.registeredHub = value;
      return this;
    }

    public static RegisteredPersonEdge getRegisteredPerson(DataUnit.DataUnitBuilder builder) {
      return builder.registeredPerson;
    }

    public final DataUnit.DataUnitBuilder setRegisteredPerson(RegisteredPersonEdge value) {
      this.registeredPerson = value;
      return this;
    }

    public static RegisteredSensorEdge getRegisteredSensor(DataUnit.DataUnitBuilder builder) {
      return builder.registeredSensor;
    }

    public final DataUnit.DataUnitBuilder setRegisteredSensor(RegisteredSensorEdge value) {
      this.registeredSensor = value;
      return this;
    }

    public static SensorProperty getSensorProperty(DataUnit.DataUnitBuilder builder) {
      return builder.sensorProperty;
    }

    public final DataUnit.DataUnitBuilder setSensorProperty(SensorProperty value) {
      this.sensorProperty = value;
      return this;
    }

    public final DataUnit build() {
      // A union must have exactly one member set
      int setFields = 0;
      if(this.personProperty != null) {
        ++setFields;
      }

      if(this.created != null) {
        ++setFields;
      }

      if(this.registeredHub != null) {
        ++setFields;
      }

      if(this.registeredPerson != null) {
        ++setFields;
      }

      if(this.registeredSensor != null) {
        ++setFields;
      }

      if(this.sensorProperty != null) {
        ++setFields;
      }

      // For example, calling setCreated alone gives setFields 1 and returns a DataUnit. Setting
      // both created and sensorProperty gives 2 and throws "Invalid union; 2 field(s) were set".
      // Passing null to a setter takes that member out of the count again.
      if(setFields != 1) {
        throw new IllegalStateException("Invalid union; " + setFields + " field(s) were set");
      } else {
        return new DataUnit(this);
      }
    }
  }
}
