/*
 * Records the end of a stationary period: a required Long stop and an optional Byte closeReason.
 * ADAPTER reads them from a Thrift field stream through StationaryEndBuilder.build(), which
 * rejects a missing stop, and writes stop every time but closeReason only when set. equals and
 * hashCode depend on stop being non-null, which build() and setStop enforce.
 */
package com.dortelor.core.model.thrift;

import com.dortelor.com.microsoft.thrifty.a_2;
import com.dortelor.com.microsoft.thrifty.b_2;

import java.io.IOException;

public final class StationaryEnd implements b_2 {
  public static final a_2<StationaryEnd, StationaryEndBuilder> ADAPTER =
      new StationaryEndAdapter();

  /**
   * Required field, id 1 with type code 10. The builder never lets it be null through build().
   */
  public final Long stop;

  public final Byte closeReason;

  public StationaryEnd(StationaryEndBuilder builder) {
    this.stop = builder.stop;
    this.closeReason = builder.closeReason;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (other == null) {
      return false;
    }
    if (!(other instanceof StationaryEnd)) {
      return false;
    }
    StationaryEnd that = (StationaryEnd) other;
    // Compares stop without a null check, so the comparison depends on stop being set as build()
    // requires. closeReason is compared with null in mind.
    return (this.stop == that.stop || (this.stop.equals(that.stop))) && (this.closeReason == that.closeReason || (this.closeReason != null && this.closeReason.equals(that.closeReason)));
  }

  @Override
  public int hashCode() {
    // FNV-style hash over all fields
    int r = 16777619;
    // Calls stop.hashCode with no null guard, for the same reason as in equals. A null closeReason
    // contributes 0.
    r ^= this.stop.hashCode();
    r *= 0x811c9dc5;
    r ^= (this.closeReason == null ? 0 : this.closeReason.hashCode());
    r *= 0x811c9dc5;
    return r;
  }

  @Override
  public String toString() {
    return "StationaryEnd{"
        + "stop=" + stop + ", "
        + "close_reason=" + closeReason
        + "}";
  }

  public static final class StationaryEndAdapter implements a_2 {
    @Override
    public Object a(com.dortelor.com.microsoft.thrifty.a.e protocol) throws IOException {
      StationaryEndBuilder builder = new StationaryEndBuilder();
      while (true) {
        com.dortelor.com.microsoft.thrifty.a.b field = protocol.b();
        if (field.b == 0) {
          break;
        }
        // unknown fields and fields of an unexpected type are skipped
        switch (field.c) {
          case 1: {
            if (field.b == 10) {
              builder.setStop(protocol.j());
            } else {
              com.dortelor.com.microsoft.thrifty.c.a.a(protocol, field.b);
            }
            break;
          }
          case 2: {
            if (field.b == 3) {
              builder.setCloseReason(protocol.g());
            } else {
              com.dortelor.com.microsoft.thrifty.c.a.a(protocol, field.b);
            }
            break;
          }
          default: {
            com.dortelor.com.microsoft.thrifty.c.a.a(protocol, field.b);
            break;
          }
        }
      }
      // Unlike the optional-only structs, this reader calls build(), so a stream without a valid
      // id 1 throws IllegalStateException instead of returning an instance.
      return builder.build();
    }

    @Override
    public void a(com.dortelor.com.microsoft.thrifty.a.e protocol, Object value) throws IOException {
      StationaryEnd struct = (StationaryEnd) value;
      // Stop is written with no null check because it is required. closeReason follows under id 2
      // only when it is non-null.
      protocol.a(1, (byte) 10);
      protocol.a(struct.stop.longValue());
      if (struct.closeReason != null) {
        protocol.a(2, (byte) 3);
        protocol.a(struct.closeReason.byteValue());
      }
      protocol.a();
    }
  }

  /**
   * Builds StationaryEnd objects. Initialize this
   * by calling {@link StationaryEndBuilder#StationaryEndBuilder()} and
   * call {@link #build} to finish.
   */
  public static final class StationaryEndBuilder {
    public Long stop;

    public Byte closeReason;

    /**
     * Sets the value of the {@code stop} field.
     *
     * @param stop
     * @return This builder instance
     */
    public final StationaryEndBuilder setStop(Long stop) {
      // Rejects null at the moment it is set, while build() separately catches a stop that was
      // never set at all.
      if (stop == null) {
        throw new NullPointerException("Required field 'stop' cannot be null");
      }

      this.stop = stop;
      return this;
    }

    /**
     * Sets the value of the {@code close_reason} field.
     *
     * @param closeReason
     * @return This builder instance
     */
    public final StationaryEndBuilder setCloseReason(Byte closeReason) {
      this.closeReason = closeReason;
      return this;
    }

    /**
     * Builds a new {@link StationaryEnd} object.
     *
     * @return A new StationaryEnd
     */
    public StationaryEnd build() {
      // Gate that every instance the adapter reads passes through. A missing stop fails here with
      // IllegalStateException.
      if (stop == null) {
        throw new IllegalStateException("Required field 'stop' is missing");
      }

      StationaryEnd result = new StationaryEnd(this);
      return result;
    }
  }
}
