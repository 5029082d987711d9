/*
 * Stores a required one-byte event type and a required Long timestamp as an immutable struct, and
 * converts it to and from a Protocol stream through ADAPTER. Values enter through Builder, whose
 * setters reject null and whose build() rejects unset fields. read() also goes through build(), so
 * both fields are non-null in every instance.
 */
package com.dortelor.core.model.thrift;

import com.dortelor.core.model.thrift.Adapter;
import com.dortelor.com.microsoft.thrifty.Struct;
import com.dortelor.com.microsoft.thrifty.protocol.FieldMetadata;
import com.dortelor.com.microsoft.thrifty.protocol.Protocol;
import com.dortelor.com.microsoft.thrifty.util.ProtocolUtil;

import java.io.IOException;
import java.util.Objects;

public final class ScreenEvent implements Struct {
  public static final Adapter<ScreenEvent, ScreenEvent.Builder> ADAPTER =
      new ScreenEvent.ScreenEventAdapter();

  public final Byte screenEventType;

  public final Long timestamp;

  private ScreenEvent(ScreenEvent.Builder builder) {
    this.screenEventType = builder.screenEventType;
    this.timestamp = builder.timestamp;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    if (o == null) return false;
    if (!(o instanceof ScreenEvent)) return false;
    ScreenEvent that = (ScreenEvent) o;
    // The reference check alone would not be enough for Long, because equal values outside the
    // small cached range of Long.valueOf are distinct objects. Those cases fall through to equals.
    return (this.screenEventType == that.screenEventType || this.screenEventType.equals(that.screenEventType))
         && (this.timestamp == that.timestamp || this.timestamp.equals(that.timestamp));
  }

  @Override
  public final int hashCode() {
    int hashCode = 0x1000193;
    // Byte.hashCode is the byte value and Long.hashCode folds the high and low 32 bits together. A
    // type of 1, for example, XORs 1 into the seed before the first multiply.
    hashCode ^= screenEventType.hashCode();
    hashCode *= 0x811c9dc5;
    hashCode ^= timestamp.hashCode();
    hashCode *= 0x811c9dc5;
    return hashCode;
  }

  @Override
  public final String toString() {
    return "ScreenEvent{"
         +  "screen_event_type=" + this.screenEventType + ", "
         +  "timestamp=" + this.timestamp
         + "}";
  }

  private static final class ScreenEventAdapter implements Adapter<ScreenEvent, ScreenEvent.Builder> {
    private ScreenEventAdapter() {
    }

    @Override
    public final void write(Protocol writer,
        ScreenEvent struct) throws IOException {
      // The type goes under id 1 with code 3 and the timestamp under id 2 with code 10. writeByte
      // and writeI64 unbox the values, which build() guarantees are non-null.
      writer.a((short) 1, (byte) 3);
      writer.writeByte(struct.screenEventType);
      writer.a((short) 2, (byte) 10);
      writer.writeI64(struct.timestamp);
      writer.a();
    }

    @Override
    public final ScreenEvent read(Protocol reader) throws IOException {
      Builder builder = new Builder();
      while (true) {
        FieldMetadata field = reader.b();
        if (field.typeId == 0) {
          break;
        }
        // The two fields may arrive in either order. Unknown ids, and known ids with a different
        // type code, are skipped, and a repeated id overwrites the earlier value.
        switch (field.fieldId) {
          case 1:
            if (field.typeId == (byte) 3) {
              builder.setScreenEventType(reader.g());
            } else {
              ProtocolUtil.skip(reader, field.typeId);
            }
            break;
          case 2:
            if (field.typeId == (byte) 10) {
              builder.setTimestamp(reader.j());
            } else {
              ProtocolUtil.skip(reader, field.typeId);
            }
            break;
          default:
            ProtocolUtil.skip(reader, field.typeId);
        }
      }
      // Throws IllegalStateException when the stream did not carry both fields with their expected
      // type codes.
      return builder.build();
    }
  }

  public static final class Builder {
    private Byte screenEventType;

    private Long timestamp;

    public final Builder setScreenEventType(Byte screenEventType) {
      // A null argument throws NullPointerException here, so build() only ever reports a field
      // that was never set.
      this.screenEventType = Objects.requireNonNull(screenEventType, "Required field 'screen_event_type' cannot be null");
      return this;
    }

    public final Builder setTimestamp(Long timestamp) {
      this.timestamp = Objects.requireNonNull(timestamp, "Required field 'timestamp' cannot be null");
      return this;
    }

    /**
     * The type is checked before the timestamp, so when both are missing the message names
     * screen_event_type.
     */
    public final ScreenEvent build() {
      if (screenEventType == null) {
        throw new IllegalStateException("Required field 'screen_event_type' is missing");
      }
      if (timestamp == null) {
        throw new IllegalStateException("Required field 'timestamp' is missing");
      }
      return new ScreenEvent(this);
    }
  }
}
