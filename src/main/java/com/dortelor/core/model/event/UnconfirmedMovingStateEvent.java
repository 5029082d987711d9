/*
 * Marks an unconfirmed change of the moving state and carries no data. Every instance equals every
 * other, and every instance hashes to the same constant. The adapter's reader consumes and
 * discards whatever fields the data holds, and its writer emits only the closing call, so any
 * instance reads back equal to the one written.
 */
package com.dortelor.core.model.event;

import com.dortelor.com.microsoft.thrifty.a.b;
import com.dortelor.com.microsoft.thrifty.a.e;
import com.dortelor.com.microsoft.thrifty.a_2;
import com.dortelor.com.microsoft.thrifty.b_2;

import java.io.IOException;

/**
 * Event for an unconfirmed change of the moving state.
 */
public final class UnconfirmedMovingStateEvent implements b_2 {

  public static final a_2<UnconfirmedMovingStateEvent, UnconfirmedMovingStateEventBuilder> ADAPTER = new UnconfirmedMovingStateEventAdapter();

  public UnconfirmedMovingStateEvent(UnconfirmedMovingStateEventBuilder builder) {
    this();
  }

  public UnconfirmedMovingStateEvent() {
  }

  @Override
  public final boolean equals(java.lang.Object other) {
    if (this == other) return true;
    if (other == null) return false;
    if (!(other instanceof UnconfirmedMovingStateEvent)) return false;
    // With no fields, any two instances are equal once the type check passes.
    return true;
  }

  @Override
  public final int hashCode() {
    int hashCode = 16777619;
    // There are no fields to mix in, so every instance hashes to 16777619, which agrees with
    // equals.
    return hashCode;
  }

  @Override
  public final java.lang.String toString() {
    return "UnconfirmedMovingStateEvent{"
        + "}";
  }

  public static final class UnconfirmedMovingStateEventAdapter implements a_2 {

    @Override
    public final Object a(e protocol) throws IOException {
      UnconfirmedMovingStateEventBuilder builder = new UnconfirmedMovingStateEventBuilder();
      // Field headers are read until the stop marker, and each field value is skipped.
      while (true) {
        b field = protocol.b();
        if (field.b == (byte) 0) {
          break;
        }
        com.dortelor.com.microsoft.thrifty.c.a.a(protocol, field.b);
      }
      return builder.build();
    }

    @Override
    public final void a(e protocol, Object struct) throws IOException {
      // Nothing but the closing call is written, so the reader's loop sees code 0 on its first
      // header.
      protocol.a();
    }
  }

  /**
   * Builder for UnconfirmedMovingStateEvent.
   */
  public static final class UnconfirmedMovingStateEventBuilder {
    public final UnconfirmedMovingStateEvent build() {
      // The builder holds nothing; build() never throws, and the constructor it calls passes
      // straight on to the no-argument one.
      return new UnconfirmedMovingStateEvent(this);
    }
  }
}
