/*
 * Wraps an optional Location2 as a crash event and converts it to and from a Protocol stream. The
 * adapter's read walks field headers into a Builder and hands the nested location to
 * Location2.ADAPTER, and write does the reverse. No field is required, so build() never throws,
 * and a stream with no fields yields an event with a null location.
 */
package com.dortelor.core.model.event;

import com.dortelor.com.microsoft.thrifty.Adapter;
import com.dortelor.com.microsoft.thrifty.Struct;
import com.dortelor.com.microsoft.thrifty.protocol.FieldMetadata;
import com.dortelor.com.microsoft.thrifty.protocol.Protocol;
import com.dortelor.com.microsoft.thrifty.util.ProtocolUtil;

import java.io.IOException;

public final class CrashEvent implements Struct {
  public static final Adapter<CrashEvent, Builder> ADAPTER = new CrashEventAdapter();

  public final Location2 location;

  public CrashEvent(Builder builder) {
    this.location = builder.location;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) return true;
    if (o == null) return false;
    if (!(o instanceof CrashEvent)) return false;
    CrashEvent that = (CrashEvent) o;
    // Null-safe, so two events that both have null locations are equal.
    return (this.location == that.location || (this.location != null && this.location.equals(that.location)));
  }

  @Override
  public final int hashCode() {
    int hash = 16777619;
    // A null location hashes as 0, so every event without a location gets the same hash.
    hash ^= (this.location == null) ? 0 : this.location.hashCode();
    hash *= 0x811c9dc5;
    return hash;
  }

  @Override
  public final String toString() {
    return "CrashEvent{"
      + "location=" + this.location
      + "}";
  }

  public static final class CrashEventAdapter implements Adapter<CrashEvent, Builder> {
    @Override
    public final CrashEvent read(Protocol protocol) throws IOException {
      Builder builder = new Builder();
      while (true) {
        Object field = protocol.readFieldBegin();
        if (((FieldMetadata)field).typeId == (byte) 0) {
          break;
        }
        // Only field id 1 with type id 12 is parsed, by passing the stream to Location2.ADAPTER.
        // Other field ids, and field 1 with any other type id, are skipped.
        switch (((FieldMetadata)field).fieldId) {
          case 1:
              if (((FieldMetadata)field).typeId == (byte) 12) {
                builder.setLocation(Location2.ADAPTER.read(protocol));
              } else {
                ProtocolUtil.skip(protocol, ((FieldMetadata)field).typeId);
              }
            break;
          default:
              ProtocolUtil.skip(protocol, ((FieldMetadata)field).typeId);
            break;
        }
      }
      return builder.build();
    }

    @Override
    public final void write(Protocol protocol, CrashEvent struct) throws IOException {
      // A null location writes no field at all, and read turns that back into a null location.
      if (struct.location != null) {
        protocol.a(1, (byte) 12);
        com.dortelor.core.model.event.Location2.ADAPTER.write(protocol, struct.location);
      }
      protocol.a();
    }
  }

  public static final class Builder {
    public Location2 location;

    public final Builder setLocation(Location2 location) {
      this.location = location;
      return this;
    }

    public final CrashEvent build() {
      return new CrashEvent(this);
    }
  }
}
