/*
 * Represents an event with no payload as an empty Thrift struct with a Builder. Writing emits no
 * fields. Reading discards every field up to the stop header and then returns builder.build(), so
 * any well-formed struct decodes to an instance. All instances are equal to each other and share
 * the seed as their hash code.
 */
package com.dortelor.core.model.event;

import com.dortelor.core.model.event.Adapter;
import com.dortelor.com.microsoft.thrifty.Struct;
import com.dortelor.com.microsoft.thrifty.protocol.FieldMetadata;
import com.dortelor.com.microsoft.thrifty.protocol.Protocol;
import com.dortelor.com.microsoft.thrifty.util.ProtocolUtil;

import java.io.IOException;

public final class BootCompleteEvent implements Struct {

  public static final Adapter<BootCompleteEvent, Builder> ADAPTER = new BootCompleteEventAdapter();

  public static final class Builder {

    /**
     * Nothing is required, so build() never throws.
     */
    public final BootCompleteEvent build() {
      return new BootCompleteEvent(this);
    }
  }

  public static final class BootCompleteEventAdapter implements Adapter<BootCompleteEvent, Builder> {

    public BootCompleteEventAdapter() {
    }

    @Override
    public final void write(Protocol protocol, BootCompleteEvent struct) throws IOException {
      protocol.a();
    }

    @Override
    public final BootCompleteEvent read(Protocol protocol) throws IOException {
      Builder builder = new Builder();
      // Reads field headers up to the stop field, skipping each field value.
      FieldMetadata field;
      // Each field's value is skipped by its type id so the stream stays aligned for the next
      // header.
      while ((field = protocol.readFieldBegin()).typeId != 0) {
        ProtocolUtil.skip(protocol, field.typeId);
      }
      return builder.build();
    }
  }

  public BootCompleteEvent(Builder builder) {
    // Delegates to the no-argument constructor, since the builder carries no state to copy.
    this();
  }

  public BootCompleteEvent() {
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null) {
      return false;
    }
    if (!(o instanceof BootCompleteEvent)) {
      return false;
    }
    // With no fields, passing the type check is enough for equality.
    return true;
  }

  @Override
  public final int hashCode() {
    // A constant hash matches the type-only equality.
    int hash = 0x01000193;
    return hash;
  }

  @Override
  public final String toString() {
    return "BootCompleteEvent{"
          + "}";
  }
}
