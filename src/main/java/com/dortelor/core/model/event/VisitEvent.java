/*
 * Records a visit as an immutable Thrift struct with three required fields: a type byte and
 * integer latitude and longitude. The Builder rejects null in every setter, and build() checks all
 * three in declaration order, reporting the first one that is missing. The adapter always writes
 * field 1 as a byte and fields 2 and 3 as 32-bit integers. Reading dispatches on field id, keeps
 * each field only when its type id matches (3 for type, 8 for the coordinates), and skips the
 * rest. A decoded struct missing any of the three fails with IllegalStateException at the stop
 * header.
 */
package com.dortelor.core.model.event;

import com.dortelor.core.model.event.Adapter;
import com.dortelor.com.microsoft.thrifty.Struct;
import com.dortelor.com.microsoft.thrifty.protocol.FieldMetadata;
import com.dortelor.com.microsoft.thrifty.protocol.Protocol;
import com.dortelor.com.microsoft.thrifty.util.ProtocolUtil;

import java.io.IOException;
import java.util.Objects;

public final class VisitEvent implements Struct {

  public static final Adapter<VisitEvent, Builder> ADAPTER = new VisitEventAdapter();

  /**
   * Required; equals, hashCode and write all dereference it directly.
   */
  public final Byte type;

  /**
   * Required and encoded as a 32-bit integer, as is longitude.
   */
  public final Integer latitude;

  public final Integer longitude;

  public static final class Builder {

    public Byte type;

    public Integer latitude;

    public Integer longitude;

    public final Builder setType(Byte type) {
      this.type = Objects.requireNonNull(type, "Required field 'type' cannot be null");
      return this;
    }

    public final Builder setLatitude(Integer latitude) {
      this.latitude = Objects.requireNonNull(latitude, "Required field 'latitude' cannot be null");
      return this;
    }

    public final Builder setLongitude(Integer longitude) {
      this.longitude = Objects.requireNonNull(longitude, "Required field 'longitude' cannot be null");
      return this;
    }

    /**
     * Checks run for type, then latitude, then longitude, so a builder missing both coordinates
     * reports latitude.
     */
    public final VisitEvent build() {
      if (this.type == null) {
        throw new IllegalStateException("Required field 'type' is missing");
      }
      if (this.latitude == null) {
        throw new IllegalStateException("Required field 'latitude' is missing");
      }
      if (this.longitude == null) {
        throw new IllegalStateException("Required field 'longitude' is missing");
      }
      return new VisitEvent(this);
    }
  }

  public static final class VisitEventAdapter implements Adapter<VisitEvent, Builder> {

    public VisitEventAdapter() {
    }

    @Override
    public final void write(Protocol protocol, VisitEvent struct) throws IOException {
      // field header: id, type
      protocol.a(1, (byte) 3);
      // All three values are unboxed during the write, so each must be non-null here.
      protocol.writeByte(struct.type);
      protocol.a(2, (byte) 8);
      protocol.writeI32(struct.latitude);
      protocol.a(3, (byte) 8);
      protocol.writeI32(struct.longitude);
      protocol.a();
    }

    @Override
    public final VisitEvent read(Protocol protocol) throws IOException {
      Builder builder = new Builder();
      while (true) {
        FieldMetadata field = protocol.readFieldBegin();
        byte typeId = field.typeId;
        if (typeId == 0) {
          return builder.build();
        }
        // Fields may arrive in any order, and a repeated field id overwrites the earlier value.
        switch (field.fieldId) {
          case 1:
            if (typeId == 3) {
              builder.setType(protocol.readByte());
            } else {
              ProtocolUtil.skip(protocol, typeId);
            }
            break;
          case 2:
            if (typeId == 8) {
              // A latitude carrying a non-integer type id is skipped and stays unset, so build()
              // will throw.
              builder.setLatitude(protocol.readI32());
            } else {
              ProtocolUtil.skip(protocol, typeId);
            }
            break;
          case 3:
            if (typeId == 8) {
              builder.setLongitude(protocol.readI32());
            } else {
              ProtocolUtil.skip(protocol, typeId);
            }
            break;
          // Unknown field ids are skipped so extra fields do not break decoding.
          default:
            ProtocolUtil.skip(protocol, typeId);
            break;
        }
      }
    }
  }

  public VisitEvent(Builder builder) {
    this.type = builder.type;
    this.latitude = builder.latitude;
    this.longitude = builder.longitude;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null) {
      return false;
    }
    if (!(o instanceof VisitEvent)) {
      return false;
    }
    VisitEvent that = (VisitEvent) o;
    // All three fields are compared without null guards, relying on build() having set them; the
    // reference test catches identical boxes, and equals compares values otherwise.
    return (this.type == that.type || this.type.equals(that.type))
          && (this.latitude == that.latitude || this.latitude.equals(that.latitude))
          && (this.longitude == that.longitude || this.longitude.equals(that.longitude));
  }

  @Override
  public final int hashCode() {
    int hash = 0x01000193;
    // Fields are mixed in the order type, latitude, longitude, with an XOR and a multiply for
    // each, so swapping the latitude and longitude values generally changes the hash;
    // Integer.hashCode is the int value itself.
    hash ^= this.type.hashCode();
    hash *= -0x7ee3623b;
    hash ^= this.latitude.hashCode();
    hash *= -0x7ee3623b;
    hash ^= this.longitude.hashCode();
    hash *= -0x7ee3623b;
    return hash;
  }

  @Override
  public final String toString() {
    return "VisitEvent{"
          + "type=" + this.type
          + ", latitude=" + this.latitude
          + ", longitude=" + this.longitude
          + "}";
  }
}
