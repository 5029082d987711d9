/*
 * Holds one required short value as an immutable struct and converts it to and from a Thrift
 * Protocol as field 1 with type id 6 (i16). The builder rejects null in setTimezone and build()
 * fails if it was never set, so the value is non-null on built instances.
 */
package com.dortelor.core.model.event;

import com.dortelor.com.microsoft.thrifty.Adapter;
import com.dortelor.com.microsoft.thrifty.Struct;
import com.dortelor.com.microsoft.thrifty.protocol.FieldMetadata;
import com.dortelor.com.microsoft.thrifty.protocol.Protocol;
import com.dortelor.com.microsoft.thrifty.util.ProtocolUtil;

import java.io.IOException;

public final class TimezoneChangeEvent implements Struct {
  public static final Adapter<TimezoneChangeEvent, TimezoneChangeEventBuilder> ADAPTER = new TimezoneChangeEventAdapter();

  public final Short timezone;

  public TimezoneChangeEvent(TimezoneChangeEventBuilder builder) {
    this.timezone = builder.timezone;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null) return false;
    if (!(o instanceof TimezoneChangeEvent)) return false;
    TimezoneChangeEvent that = (TimezoneChangeEvent) o;
    // Identity first, then Short.equals; two boxes holding the same value compare equal even when
    // they are different objects.
    return  (this.timezone == that.timezone || this.timezone.equals(that.timezone));
  }

  @Override
  public int hashCode() {
    int code = 16777619;
    // Short.hashCode is the value itself, so for a timezone of 0 the result is 16777619 multiplied
    // by 0x811C9DC5 with int wraparound.
    code ^= this.timezone.hashCode();
    code *= 0x811C9DC5;
    return code;
  }

  @Override
  public String toString() {
    final StringBuilder sb = new StringBuilder("TimezoneChangeEvent{");
    sb.append("timezone=");
    sb.append(this.timezone);
    sb.append('}');
    return sb.toString();
  }

  // Thrift type ids: 0 stop, 6 i16
  public static final class TimezoneChangeEventAdapter implements Adapter<TimezoneChangeEvent, TimezoneChangeEventBuilder> {
    @Override
    public void write(Protocol protocol, TimezoneChangeEvent struct) throws IOException {
      protocol.a(1, (byte) 6);
      protocol.writeI16(struct.timezone);
      protocol.a();
    }

    @Override
    public TimezoneChangeEvent read(Protocol protocol) throws IOException {
      TimezoneChangeEventBuilder builder = new TimezoneChangeEventBuilder();
      // Reads until type id 0; field 1 is accepted only as type 6, so an i32 sent under id 1, for
      // example, is skipped and build() then throws as if the field were missing.
      while (true) {
        FieldMetadata fieldMeta = protocol.readFieldBegin();
        if (fieldMeta.typeId == 0) {
          break;
        }
        switch (fieldMeta.fieldId) {
          case 1:
            if (fieldMeta.typeId == 6) {
              builder.setTimezone(protocol.readI16());
            } else {
              ProtocolUtil.skip(protocol, fieldMeta.typeId);
            }
            break;
          default:
            ProtocolUtil.skip(protocol, fieldMeta.typeId);
            break;
        }
      }
      return builder.build();
    }
  }

  public static final class TimezoneChangeEventBuilder {
    public Short timezone;

    public TimezoneChangeEventBuilder() {
    }

    /**
     * Throws NullPointerException for null instead of leaving the field unset.
     */
    public TimezoneChangeEventBuilder setTimezone(Short required) {
      if (required == null) {
        throw new NullPointerException("Required field 'timezone' cannot be null");
      }
      this.timezone = required;
      return this;
    }

    public TimezoneChangeEvent build() {
      if (timezone == null) {
        throw new IllegalStateException("Required field 'timezone' is missing");
      }
      return new TimezoneChangeEvent(this);
    }
  }
}
