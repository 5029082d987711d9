/*
 * Represents an event with no fields: every instance equals every other, all share one hash code,
 * its adapter's write passes no field data to the protocol, and its read skips whatever fields it
 * meets.
 */
package com.dortelor.core.model.event;

import com.dortelor.com.microsoft.thrifty.Adapter;
import com.dortelor.com.microsoft.thrifty.Struct;
import com.dortelor.com.microsoft.thrifty.protocol.FieldMetadata;
import com.dortelor.com.microsoft.thrifty.protocol.Protocol;
import com.dortelor.com.microsoft.thrifty.util.ProtocolUtil;

import java.io.IOException;

public final class StoppedStateEvent implements Struct {
  public static final Adapter<StoppedStateEvent, StoppedStateEventBuilder> ADAPTER = new StoppedStateEventAdapter();

  public StoppedStateEvent(StoppedStateEventBuilder builder) {
    // The builder carries no state, so it is ignored and this delegates to the no-argument
    // constructor.
    this();
  }

  public StoppedStateEvent() {
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null) return false;
    if (!(o instanceof StoppedStateEvent)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // With no fields to mix in, the starting value 16777619 is returned unchanged for every
    // instance.
    int code = 16777619;
    return code;
  }

  @Override
  public String toString() {
    final StringBuilder sb = new StringBuilder("StoppedStateEvent{");
    sb.append('}');
    return sb.toString();
  }

  public static final class StoppedStateEventAdapter implements Adapter<StoppedStateEvent, StoppedStateEventBuilder> {
    @Override
    public void write(Protocol protocol, StoppedStateEvent struct) throws IOException {
      protocol.a();
    }

    @Override
    public StoppedStateEvent read(Protocol protocol) throws IOException {
      StoppedStateEventBuilder builder = new StoppedStateEventBuilder();
      // Reads field headers until the stop type id (0)
      while (true) {
        FieldMetadata fieldMeta = protocol.readFieldBegin();
        if (fieldMeta.typeId == 0) {
          break;
        }
        // Every field id is skipped whatever its type, so input carrying any fields still yields
        // an empty event.
        ProtocolUtil.skip(protocol, fieldMeta.typeId);
      }
      return builder.build();
    }
  }

  public static final class StoppedStateEventBuilder {
    public StoppedStateEventBuilder() {
    }

    public StoppedStateEvent build() {
      return new StoppedStateEvent(this);
    }
  }
}
