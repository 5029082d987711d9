/*
 * Holds one required byte, activity, as an immutable Thrift struct, with a Builder that checks the
 * value is present and an adapter that encodes and decodes it. Writing sends activity as a byte
 * under field id 1. Reading loops over field headers, keeps field 1 only when its type id is 3,
 * skips every other field, and builds once the stop header (type id 0) arrives. The constructor
 * that takes a Builder copies the value without checking it, so build() is where the presence rule
 * is enforced.
 */
package com.dortelor.core.model.event;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dortelor.core.model.event.Adapter;
import com.dortelor.com.microsoft.thrifty.Struct;
import com.dortelor.com.microsoft.thrifty.protocol.FieldMetadata;
import com.dortelor.com.microsoft.thrifty.protocol.Protocol;
import com.dortelor.com.microsoft.thrifty.util.ProtocolUtil;

import java.io.IOException;
import java.util.Objects;

public final class ActivityTransitionEvent implements Struct {

  public static final Adapter<ActivityTransitionEvent, Builder> ADAPTER = new ActivityTransitionEventAdapter();

  @NonNull
  public final Byte activity;

  public static final class Builder {

    @Nullable
    public Byte activity;

    public final Builder setActivity(@NonNull Byte activity) {
      // Null is rejected when the value is set, and a second call simply replaces the earlier
      // value.
      this.activity = Objects.requireNonNull(activity, "Required field 'activity' cannot be null");
      return this;
    }

    public final ActivityTransitionEvent build() {
      // Covers a builder where setActivity was never called, including a decoded stream without
      // field 1, which then surfaces from read as IllegalStateException.
      if (this.activity == null) {
        throw new IllegalStateException("Required field 'activity' is missing");
      }
      return new ActivityTransitionEvent(this);
    }
  }

  public static final class ActivityTransitionEventAdapter implements Adapter<ActivityTransitionEvent, Builder> {

    public ActivityTransitionEventAdapter() {
    }

    @Override
    public final void write(Protocol protocol, ActivityTransitionEvent struct) throws IOException {
      // field header: id, type
      protocol.a(1, (byte) 3);
      // The Byte is unboxed here, so activity must be non-null when the struct is written.
      protocol.writeByte(struct.activity);
      protocol.a();
    }

    @Override
    public final ActivityTransitionEvent read(Protocol protocol) throws IOException {
      Builder builder = new Builder();
      while (true) {
        FieldMetadata field = protocol.readFieldBegin();
        byte typeId = field.typeId;
        // Type id 0 marks the stop header, and the required-field check in build() runs only here,
        // after every field has been consumed.
        if (typeId == 0) {
          return builder.build();
        }
        short fieldId = field.fieldId;
        // Unknown field ids are skipped rather than rejected, so data carrying extra fields still
        // decodes.
        if (fieldId != 1) {
          ProtocolUtil.skip(protocol, typeId);
        } else if (typeId == 3) {
          builder.setActivity(protocol.readByte());
        } else {
          // Field 1 with an unexpected type id is skipped as well, which leaves activity unset and
          // makes build() throw.
          ProtocolUtil.skip(protocol, typeId);
        }
      }
    }
  }

  public ActivityTransitionEvent(Builder builder) {
    this.activity = builder.activity;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null) {
      return false;
    }
    if (!(o instanceof ActivityTransitionEvent)) {
      return false;
    }
    ActivityTransitionEvent that = (ActivityTransitionEvent) o;
    // Dereferences activity without a null guard, relying on build() having set it; the reference
    // test catches identical boxes before equals compares values.
    return (this.activity == that.activity || this.activity.equals(that.activity));
  }

  @Override
  public final int hashCode() {
    int hash = 0x01000193;
    // Byte.hashCode is the byte value itself, so activity 5 XORs 5 into the seed before the
    // multiply, and int overflow wraps silently.
    hash ^= this.activity.hashCode();
    hash *= -0x7ee3623b;
    return hash;
  }

  @Override
  public final String toString() {
    return "ActivityTransitionEvent{"
          + "activity=" + this.activity
          + "}";
  }
}
