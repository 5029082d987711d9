/*
 * Holds a call event with a required type byte and an optional protocol byte, and converts it to
 * and from a Protocol stream. Instances are built through Builder.build(), which rejects a missing
 * type. The adapter's read fills a Builder field by field before building it, and write emits the
 * fields in id order. Equality and hashing cover both fields, with a null protocol treated as its
 * own value.
 */
package com.dortelor.core.model.event;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dortelor.com.microsoft.thrifty.Adapter;
import com.dortelor.com.microsoft.thrifty.Struct;
import com.dortelor.com.microsoft.thrifty.protocol.FieldMetadata;
import com.dortelor.com.microsoft.thrifty.protocol.Protocol;
import com.dortelor.com.microsoft.thrifty.util.ProtocolUtil;

import java.io.IOException;
import java.util.Objects;

public final class CallEvent implements Struct {
  public static final Adapter<CallEvent, Builder> ADAPTER = new CallEventAdapter();

  @NonNull
  public final Byte type;

  @Nullable
  public final Byte callProtocol;

  public CallEvent(Builder builder) {
    this.type = builder.type;
    this.callProtocol = builder.callProtocol;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) return true;
    if (o == null) return false;
    if (!(o instanceof CallEvent)) return false;
    CallEvent that = (CallEvent) o;
    // type is compared without a null check because build() guarantees it is set; callProtocol
    // matches when both are null or both are equal.
    return (this.type == that.type || this.type.equals(that.type))
        && (this.callProtocol == that.callProtocol || (this.callProtocol != null && this.callProtocol.equals(that.callProtocol)));
  }

  @Override
  public final int hashCode() {
    // Each field is XORed in and then multiplied by the constant, so the order of fields changes
    // the result; a null callProtocol contributes 0 before its multiply.
    int hash = 16777619;
    hash ^= this.type.hashCode();
    hash *= 0x811c9dc5;
    hash ^= (this.callProtocol == null) ? 0 : this.callProtocol.hashCode();
    hash *= 0x811c9dc5;
    return hash;
  }

  @Override
  public final String toString() {
    return "CallEvent{"
      + "type=" + this.type
      + ", call_protocol=" + this.callProtocol
      + "}";
  }

  public static final class CallEventAdapter implements Adapter<CallEvent, Builder> {
    @Override
    public final CallEvent read(Protocol protocol) throws IOException {
      Builder builder = new Builder();
      // Reads field headers until one with type id 0 ends the struct. A field whose id is unknown,
      // or whose type id is not 3, is skipped, and a repeated field id keeps the last value read.
      while (true) {
        Object field = protocol.readFieldBegin();
        if (((FieldMetadata)field).typeId == (byte) 0) {
          break;
        }
        switch (((FieldMetadata)field).fieldId) {
          case 1:
              if (((FieldMetadata)field).typeId == (byte) 3) {
                builder.setType(Byte.valueOf(protocol.readByte()));
              } else {
                ProtocolUtil.skip(protocol, ((FieldMetadata)field).typeId);
              }
            break;
          case 2:
              if (((FieldMetadata)field).typeId == (byte) 3) {
                builder.setCallProtocol(Byte.valueOf(protocol.readByte()));
              } else {
                ProtocolUtil.skip(protocol, ((FieldMetadata)field).typeId);
              }
            break;
          default:
              ProtocolUtil.skip(protocol, ((FieldMetadata)field).typeId);
            break;
        }
      }
      // Throws IllegalStateException if no field 1 with type id 3 was read.
      return builder.build();
    }

    @Override
    public final void write(Protocol protocol, CallEvent struct) throws IOException {
      // Field 1 is always written, so type must be non-null here. Field 2 is left out entirely
      // when it is null, and read then leaves it null.
      protocol.a(1, (byte) 3);
      protocol.writeByte(struct.type.byteValue());
      if (struct.callProtocol != null) {
        protocol.a(2, (byte) 3);
        protocol.writeByte(struct.callProtocol.byteValue());
      }
      protocol.a();
    }
  }

  public static final class Builder {
    @Nullable
    public Byte type;

    @Nullable
    public Byte callProtocol;

    public final Builder setType(@NonNull Byte type) {
      this.type = Objects.requireNonNull(type, "Required field 'type' cannot be null");
      return this;
    }

    public final Builder setCallProtocol(@Nullable Byte callProtocol) {
      this.callProtocol = callProtocol;
      return this;
    }

    public final CallEvent build() {
      if (this.type == null) {
        throw new IllegalStateException("Required field 'type' is missing");
      }
      return new CallEvent(this);
    }
  }
}
