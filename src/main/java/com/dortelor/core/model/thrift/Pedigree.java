/*
 * Holds a record made of a required 32-bit seconds value and an OS enum, plus an optional 16-bit
 * offset and an optional 64-bit milliseconds value, and converts it to and from a protocol stream.
 * Builder setters reject null for the two required fields and build rejects their absence, so
 * every instance made through build or read has both. The OS travels as an integer and is mapped
 * back with OS.findByValue; an unknown number stops decoding with a ThriftException instead of
 * being skipped.
 */
package com.dortelor.core.model.thrift;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dortelor.com.microsoft.thrifty.Adapter;
import com.dortelor.com.microsoft.thrifty.Struct;
import com.dortelor.com.microsoft.thrifty.ThriftException;
import com.dortelor.com.microsoft.thrifty.protocol.FieldMetadata;
import com.dortelor.com.microsoft.thrifty.protocol.Protocol;
import com.dortelor.com.microsoft.thrifty.util.ProtocolUtil;

import java.io.IOException;
import java.util.Objects;

public final class Pedigree implements Struct {
  public static final Adapter<Pedigree, Builder> ADAPTER = new PedigreeAdapter();

  public final @NonNull Integer trueAsOfSecs;

  public final @Nullable Short timezoneOffset;

  public final @NonNull OS os;

  /**
   * Same as `true_as_of_secs` but with millisecond resolution.
   */
  public final @Nullable Long trueAsOfMillis;

  /**
   * Copies the builder's references unchecked; the non-null required fields are guaranteed by
   * Builder.build, not here.
   */
  public Pedigree(Builder builder) {
    this.trueAsOfSecs = builder.trueAsOfSecs;
    this.timezoneOffset = builder.timezoneOffset;
    this.os = builder.os;
    this.trueAsOfMillis = builder.trueAsOfMillis;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    if (other == null) return false;
    if (!(other instanceof Pedigree)) return false;
    Pedigree o = (Pedigree) other;
    // After the identity test, the required Integer and OS are compared with equals, because boxed
    // Integers outside the small cached range are usually different objects even when their values
    // are equal. The optional fields match only when both are null or both are equal.
    return (this.trueAsOfSecs == o.trueAsOfSecs || this.trueAsOfSecs.equals(o.trueAsOfSecs))
        && (this.timezoneOffset == o.timezoneOffset || (this.timezoneOffset != null && this.timezoneOffset.equals(o.timezoneOffset)))
        && (this.os == o.os || this.os.equals(o.os))
        && (this.trueAsOfMillis == o.trueAsOfMillis || (this.trueAsOfMillis != null && this.trueAsOfMillis.equals(o.trueAsOfMillis)));
  }

  @Override
  public int hashCode() {
    int hashCode = 16777619;
    hashCode ^= this.trueAsOfSecs.hashCode();
    hashCode *= 0x811c9dc5;
    hashCode ^= (timezoneOffset == null) ? 0 : this.timezoneOffset.hashCode();
    hashCode *= 0x811c9dc5;
    hashCode ^= this.os.hashCode();
    hashCode *= 0x811c9dc5;
    hashCode ^= (trueAsOfMillis == null) ? 0 : this.trueAsOfMillis.hashCode();
    hashCode *= 0x811c9dc5;
    return hashCode;
  }

  @Override
  public String toString() {
    // Labels follow the snake_case names used in the Builder's error messages, except
    // timezoneOffset, which keeps its Java name.
    return "Pedigree{"
        + "true_as_of_secs=" + trueAsOfSecs
        + ", timezoneOffset=" + timezoneOffset
        + ", os=" + os
        + ", true_as_of_millis=" + trueAsOfMillis
        + "}";
  }

  public static final class PedigreeAdapter implements Adapter<Pedigree, Builder> {
    @Override
    public void write(Protocol protocol, Pedigree struct) throws IOException {
      protocol.a(1, (byte) 8);
      protocol.writeI32(struct.trueAsOfSecs);

      if (struct.timezoneOffset != null) {
        protocol.a(2, (byte) 6);
        protocol.writeI16(struct.timezoneOffset);
      }

      protocol.a(3, (byte) 8);
      // Only the enum's int value field is sent; read turns it back into a constant through
      // OS.findByValue.
      protocol.writeI32(struct.os.value);

      if (struct.trueAsOfMillis != null) {
        protocol.a(4, (byte) 10);
        protocol.writeI64(struct.trueAsOfMillis);
      }

      protocol.a();
    }

    @Override
    public Pedigree read(Protocol protocol) throws IOException {
      Builder builder = new Builder();
      while (true) {
        FieldMetadata field = protocol.readFieldBegin();
        // A field of type 0 marks the end of the struct
        if (field.typeId == 0) {
          break;
        }

        switch (field.fieldId) {
          case 1:
            if (field.typeId == 8) {
              Integer trueAsOfSecs = protocol.readI32();

              builder.trueAsOfSecs(trueAsOfSecs);
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          case 2:
            if (field.typeId == 6) {
              Short timezoneOffset = protocol.readI16();

              builder.timezoneOffset(timezoneOffset);
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          case 3:
            if (field.typeId == 8) {
              int value = protocol.readI32();
              OS os = OS.findByValue(value);
              // When findByValue returns null, the whole read fails with a PROTOCOL_ERROR, unlike
              // a wrong type code, which is merely skipped. A sender using a number this enum does
              // not know therefore cannot be decoded at all.
              if (os == null) {  throw new ThriftException(ThriftException.Kind.PROTOCOL_ERROR, "Unexpected value for enum-type OS: " + value);  }
              builder.os(os);
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          case 4:
            if (field.typeId == 10) {
              Long trueAsOfMillis = protocol.readI64();

              builder.trueAsOfMillis(trueAsOfMillis);
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          default:
            ProtocolUtil.skip(protocol, field.typeId);
            break;
        }
      }

      // If field 1 or 3 was absent, or was skipped because its type did not match, build throws
      // IllegalStateException here.
      return builder.build();
    }
  }

  public static final class Builder {
    public @Nullable Integer trueAsOfSecs;

    public @Nullable Short timezoneOffset;

    public @Nullable OS os;

    public @Nullable Long trueAsOfMillis;

    public Builder() {
    }

    public final Builder trueAsOfSecs(@NonNull Integer trueAsOfSecs) {
      Objects.requireNonNull(trueAsOfSecs, "Required field 'true_as_of_secs' cannot be null");
      this.trueAsOfSecs = trueAsOfSecs;
      return this;
    }

    /**
     * Same as `true_as_of_secs` but with millisecond resolution.
     */
    public final Builder trueAsOfMillis(@Nullable Long trueAsOfMillis) {
      this.trueAsOfMillis = trueAsOfMillis;
      return this;
    }

    public final Builder timezoneOffset(@Nullable Short timezoneOffset) {
      this.timezoneOffset = timezoneOffset;
      return this;
    }

    public final Builder os(@NonNull OS os) {
      Objects.requireNonNull(os, "Required field 'os' cannot be null");
      this.os = os;
      return this;
    }

    /**
     * Only seconds and os are required; timezoneOffset and trueAsOfMillis may stay null and are
     * then left out on write.
     */
    public Pedigree build() {
      if (trueAsOfSecs == null) {
        throw new IllegalStateException("Required field 'true_as_of_secs' is missing");
      }

      if (os == null) {
        throw new IllegalStateException("Required field 'os' is missing");
      }

      return new Pedigree(this);
    }
  }
}
