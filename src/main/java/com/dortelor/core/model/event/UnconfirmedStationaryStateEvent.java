/*
 * Wraps one required nested Location2 struct as an immutable Thrift struct. The Builder rejects
 * null when the value is set and checks presence in build(). Writing marks field 1 with struct
 * type id 12 and hands the nested body to Location2.ADAPTER. Reading does the reverse: it passes
 * the protocol to Location2.ADAPTER.read when field 1 arrives with type id 12 and skips any other
 * field. Equality and hashing defer to Location2's own equals and hashCode.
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

public final class UnconfirmedStationaryStateEvent implements Struct {

  public static final Adapter<UnconfirmedStationaryStateEvent, Builder> ADAPTER = new UnconfirmedStationaryStateEventAdapter();

  @NonNull
  public final Location2 location;

  public static final class Builder {

    @Nullable
    public Location2 location;

    public final Builder setLocation(@NonNull Location2 location) {
      // Null is rejected at set time, and a later call replaces the earlier location.
      this.location = Objects.requireNonNull(location, "Required field 'location' cannot be null");
      return this;
    }

    public final UnconfirmedStationaryStateEvent build() {
      // Catches a builder that never received a location, including a decoded stream lacking a
      // usable field 1.
      if (this.location == null) {
        throw new IllegalStateException("Required field 'location' is missing");
      }
      return new UnconfirmedStationaryStateEvent(this);
    }
  }

  public static final class UnconfirmedStationaryStateEventAdapter implements Adapter<UnconfirmedStationaryStateEvent, Builder> {

    public UnconfirmedStationaryStateEventAdapter() {
    }

    @Override
    public final void write(Protocol protocol, UnconfirmedStationaryStateEvent struct) throws IOException {
      // field header: id, type
      protocol.a(1, (byte) 12);
      // The nested body is produced entirely by Location2.ADAPTER, so any change to how a location
      // is encoded belongs there.
      Location2.ADAPTER.write(protocol, struct.location);
      protocol.a();
    }

    @Override
    public final UnconfirmedStationaryStateEvent read(Protocol protocol) throws IOException {
      Builder builder = new Builder();
      while (true) {
        FieldMetadata field = protocol.readFieldBegin();
        byte typeId = field.typeId;
        // Stop header; build() throws IllegalStateException if field 1 never arrived with type id
        // 12.
        if (typeId == 0) {
          return builder.build();
        }
        short fieldId = field.fieldId;
        // Other field ids are skipped so extra fields do not break decoding.
        if (fieldId != 1) {
          ProtocolUtil.skip(protocol, typeId);
        } else if (typeId == 12) {
          // Control returns to this loop only after the nested read has finished; an exception
          // from it propagates out of read.
          builder.setLocation(Location2.ADAPTER.read(protocol));
        } else {
          // Field 1 with a non-struct type id is skipped, leaving location unset.
          ProtocolUtil.skip(protocol, typeId);
        }
      }
    }
  }

  public UnconfirmedStationaryStateEvent(Builder builder) {
    this.location = builder.location;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null) {
      return false;
    }
    if (!(o instanceof UnconfirmedStationaryStateEvent)) {
      return false;
    }
    UnconfirmedStationaryStateEvent that = (UnconfirmedStationaryStateEvent) o;
    // Relies on Location2.equals, and dereferences location without a null check because build()
    // has set it.
    return (this.location == that.location || this.location.equals(that.location));
  }

  @Override
  public final int hashCode() {
    int hash = 0x01000193;
    // Mixes Location2.hashCode into the seed, so equal events hash alike only as long as Location2
    // keeps equals and hashCode consistent.
    hash ^= this.location.hashCode();
    hash *= -0x7ee3623b;
    return hash;
  }

  @Override
  public final String toString() {
    return "UnconfirmedStationaryStateEvent{"
          + "location=" + this.location
          + "}";
  }
}
