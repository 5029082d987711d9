/*
 * Represents an event with no payload as an empty Thrift struct with a Builder. Writing emits no
 * fields. Reading throws away every field up to the stop header and returns builder.build(), so
 * any well-formed input yields an instance. Instances are equal whenever the types match, and all
 * of them hash to the same seed value.
 */
package com.dortelor.core.model.event;

import com.dortelor.core.model.event.Adapter;
import com.dortelor.com.microsoft.thrifty.Struct;
import com.dortelor.com.microsoft.thrifty.protocol.FieldMetadata;
import com.dortelor.com.microsoft.thrifty.protocol.Protocol;
import com.dortelor.com.microsoft.thrifty.util.ProtocolUtil;

import java.io.IOException;

public final class UnknownStateEvent implements Struct {

  public static final Adapter<UnknownStateEvent, Builder> ADAPTER = new UnknownStateEventAdapter();

  public static final class Builder {

    /**
     * With no required fields, build() always succeeds.
     */
    public final UnknownStateEvent build() {
      return new UnknownStateEvent(this);
    }
  }

  public static final class UnknownStateEventAdapter implements Adapter<UnknownStateEvent, Builder> {

    public UnknownStateEventAdapter() {
    }

    @Override
    public final void write(Protocol protocol, UnknownStateEvent struct) throws IOException {
      protocol.a();
    }

    @Override
    public final UnknownStateEvent read(Protocol protocol) throws IOException {
      Builder builder = new Builder();
      // Reads field headers up to the stop field and skips each field value.
      FieldMetadata field;
      // Each value is skipped according to its type id so the following header is read from the
      // right position.
      while ((field = protocol.readFieldBegin()).typeId != 0) {
        ProtocolUtil.skip(protocol, field.typeId);
      }
      // The builder carries no state, so the decoded fields have no effect on the result.
      return builder.build();
    }
  }

  public UnknownStateEvent(Builder builder) {
    // The builder argument is ignored, because there is nothing to copy.
    this();
  }

  public UnknownStateEvent() {
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null) {
      return false;
    }
    if (!(o instanceof UnknownStateEvent)) {
      return false;
    }
    // Any two instances of this type compare equal.
    return true;
  }

  @Override
  public final int hashCode() {
    // Returns the seed as a constant, matching the type-only equality.
    int hash = 0x01000193;
    return hash;
  }

  @Override
  public final String toString() {
    return "UnknownStateEvent{"
           + "}";
  }
}
