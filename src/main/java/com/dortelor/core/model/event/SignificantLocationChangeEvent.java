/*
 * Wraps a single required Location2 value in an immutable struct that is written to and read from
 * a Thrift Protocol as field 1 with type id 12 (struct), handing the nested encoding to
 * Location2.ADAPTER. The builder refuses null in its setter and again in build(), so every
 * instance built that way has a non-null location.
 */
package com.dortelor.core.model.event;

import com.dortelor.com.microsoft.thrifty.Adapter;
import com.dortelor.com.microsoft.thrifty.Struct;
import com.dortelor.com.microsoft.thrifty.protocol.FieldMetadata;
import com.dortelor.com.microsoft.thrifty.protocol.Protocol;
import com.dortelor.com.microsoft.thrifty.util.ProtocolUtil;

import java.io.IOException;

public final class SignificantLocationChangeEvent implements Struct {
  public static final Adapter<SignificantLocationChangeEvent, SignificantLocationChangeEventBuilder> ADAPTER = new SignificantLocationChangeEventAdapter();

  public final Location2 location;

  public SignificantLocationChangeEvent(SignificantLocationChangeEventBuilder builder) {
    this.location = builder.location;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null) return false;
    if (!(o instanceof SignificantLocationChangeEvent)) return false;
    SignificantLocationChangeEvent that = (SignificantLocationChangeEvent) o;
    // Identity first, then Location2.equals; location is taken to be non-null, as build() ensures.
    return  (this.location == that.location || this.location.equals(that.location));
  }

  @Override
  public int hashCode() {
    int code = 16777619;
    // The one field's hash is XORed into 16777619 and the result multiplied by 0x811C9DC5 with int
    // wraparound.
    code ^= this.location.hashCode();
    code *= 0x811C9DC5;
    return code;
  }

  @Override
  public String toString() {
    final StringBuilder sb = new StringBuilder("SignificantLocationChangeEvent{");
    sb.append("location=");
    sb.append(this.location);
    sb.append('}');
    return sb.toString();
  }

  // Thrift type ids: 0 stop, 12 struct
  public static final class SignificantLocationChangeEventAdapter implements Adapter<SignificantLocationChangeEvent, SignificantLocationChangeEventBuilder> {
    @Override
    public void write(Protocol protocol, SignificantLocationChangeEvent struct) throws IOException {
      protocol.a(1, (byte) 12);
      // The nested content is handed to Location2.ADAPTER on the same protocol.
      Location2.ADAPTER.write(protocol, struct.location);
      protocol.a();
    }

    @Override
    public SignificantLocationChangeEvent read(Protocol protocol) throws IOException {
      SignificantLocationChangeEventBuilder builder = new SignificantLocationChangeEventBuilder();
      // Reads field headers until type id 0, skipping any id other than 1 and field 1 when it is
      // not a struct; if field 1 appears twice, the later value wins.
      while (true) {
        FieldMetadata fieldMeta = protocol.readFieldBegin();
        if (fieldMeta.typeId == 0) {
          break;
        }
        switch (fieldMeta.fieldId) {
          case 1:
            if (fieldMeta.typeId == 12) {
              builder.setLocation(Location2.ADAPTER.read(protocol));
            } else {
              ProtocolUtil.skip(protocol, fieldMeta.typeId);
            }
            break;
          default:
            ProtocolUtil.skip(protocol, fieldMeta.typeId);
            break;
        }
      }
      // Throws IllegalStateException when no field 1 of type 12 was found.
      return builder.build();
    }
  }

  public static final class SignificantLocationChangeEventBuilder {
    public Location2 location;

    public SignificantLocationChangeEventBuilder() {
    }

    /**
     * Null is rejected here with NullPointerException, while build() reports a never-set location
     * with IllegalStateException.
     */
    public SignificantLocationChangeEventBuilder setLocation(Location2 required) {
      if (required == null) {
        throw new NullPointerException("Required field 'location' cannot be null");
      }
      this.location = required;
      return this;
    }

    public SignificantLocationChangeEvent build() {
      if (location == null) {
        throw new IllegalStateException("Required field 'location' is missing");
      }
      return new SignificantLocationChangeEvent(this);
    }
  }
}
