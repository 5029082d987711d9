/*
 * Represents an event with no payload as an empty Thrift struct. Writing emits no fields. Reading
 * consumes and discards every field until the stop header, so input carrying any fields still
 * yields a fresh instance. Equality depends only on the type, and every instance shares one hash
 * code.
 */
package com.dortelor.core.model.event;

import com.dortelor.core.model.event.Adapter;
import com.dortelor.com.microsoft.thrifty.Struct;
import com.dortelor.com.microsoft.thrifty.protocol.FieldMetadata;
import com.dortelor.com.microsoft.thrifty.protocol.Protocol;
import com.dortelor.com.microsoft.thrifty.util.ProtocolUtil;

import java.io.IOException;

public final class BackgroundEvent implements Struct {

  public static final Adapter<BackgroundEvent, Builder> ADAPTER = new BackgroundEventAdapter();

  public static final class Builder {
  }

  public static final class BackgroundEventAdapter implements Adapter<BackgroundEvent, Builder> {

    public BackgroundEventAdapter() {
    }

    @Override
    public final void write(Protocol protocol, BackgroundEvent struct) throws IOException {
      protocol.a();
    }

    @Override
    public final BackgroundEvent read(Protocol protocol) throws IOException {
      Builder builder = new Builder();
      // Reads field headers up to the stop field and skips each field value.
      FieldMetadata field;
      // Each value is skipped according to its type id so the following header is read from the
      // right position.
      while ((field = protocol.readFieldBegin()).typeId != 0) {
        ProtocolUtil.skip(protocol, field.typeId);
      }
      // The Builder has no build method, so the instance comes from the Builder-taking
      // constructor, which ignores its argument.
      return new BackgroundEvent(builder);
    }
  }

  public BackgroundEvent(Builder builder) {
    this();
  }

  public BackgroundEvent() {
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null) {
      return false;
    }
    if (!(o instanceof BackgroundEvent)) {
      return false;
    }
    // With no fields to compare, any two instances are equal once the type check passes.
    return true;
  }

  @Override
  public final int hashCode() {
    // Returns the seed unchanged, consistent with all instances being equal.
    int hash = 0x01000193;
    return hash;
  }

  @Override
  public final String toString() {
    return "BackgroundEvent{"
          + "}";
  }
}
