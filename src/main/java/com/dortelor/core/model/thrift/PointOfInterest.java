/*
 * Pairs a required PoiAddress with a required PoiLocation in an immutable struct and converts it
 * to and from a Protocol stream through ADAPTER, which hands each part to that type's own ADAPTER.
 * Both the setters and build() refuse a missing part, and read() goes through build(). Every
 * PointOfInterest therefore has both fields non-null, which equals and hashCode depend on.
 */
package com.dortelor.core.model.thrift;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dortelor.core.model.thrift.Adapter;
import com.dortelor.com.microsoft.thrifty.Struct;
import com.dortelor.com.microsoft.thrifty.protocol.FieldMetadata;
import com.dortelor.com.microsoft.thrifty.protocol.Protocol;
import com.dortelor.com.microsoft.thrifty.util.ProtocolUtil;

import java.io.IOException;
import java.util.Objects;

public final class PointOfInterest implements Struct {
  public static final Adapter<PointOfInterest, PointOfInterest.Builder> ADAPTER =
      new PointOfInterest.PointOfInterestAdapter();

  @NonNull public final PoiAddress address;

  @NonNull public final PoiLocation location;

  private PointOfInterest(PointOfInterest.Builder builder) {
    this.address = builder.address;
    this.location = builder.location;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    if (o == null) return false;
    if (!(o instanceof PointOfInterest)) return false;
    PointOfInterest that = (PointOfInterest) o;
    // Calls equals on this side's fields with no null guard, relying on build() having rejected
    // nulls.
    return (this.address == that.address || this.address.equals(that.address))
         && (this.location == that.location || this.location.equals(that.location));
  }

  @Override
  public final int hashCode() {
    // Uses the same seed, XOR and multiply steps over address and then location. Swapping the two
    // hashes would give a different result.
    int hashCode = 0x1000193;
    hashCode ^= address.hashCode();
    hashCode *= 0x811c9dc5;
    hashCode ^= location.hashCode();
    hashCode *= 0x811c9dc5;
    return hashCode;
  }

  @Override
  public final String toString() {
    return "PointOfInterest{"
         +  "poi_address=" + this.address + ", "
         +  "poi_location=" + this.location
         + "}";
  }

  private static final class PointOfInterestAdapter implements Adapter<PointOfInterest, PointOfInterest.Builder> {
    private PointOfInterestAdapter() {
    }

    @Override
    public final void write(Protocol writer,
        PointOfInterest struct) throws IOException {
      // Both fields are written every time without a null check, id 1 and then id 2, each under
      // type code 12 followed by the nested struct's own encoding.
      writer.a((short) 1, (byte) 12);
      PoiAddress.ADAPTER.write(writer, struct.address);
      writer.a((short) 2, (byte) 12);
      PoiLocation.ADAPTER.write(writer, struct.location);
      writer.a();
    }

    @Override
    public final PointOfInterest read(Protocol reader) throws IOException {
      Builder builder = new Builder();
      while (true) {
        FieldMetadata field = reader.b();
        if (field.typeId == 0) {
          break;
        }
        switch (field.fieldId) {
          case 1:
            // The nested adapter consumes the whole inner struct before the loop asks for the next
            // field.
            if (field.typeId == (byte) 12) {
              builder.setAddress(PoiAddress.ADAPTER.read(reader));
            } else {
              ProtocolUtil.skip(reader, field.typeId);
            }
            break;
          case 2:
            if (field.typeId == (byte) 12) {
              builder.setLocation(PoiLocation.ADAPTER.read(reader));
            } else {
              ProtocolUtil.skip(reader, field.typeId);
            }
            break;
          // Unknown ids are skipped. A known id with the wrong type code is skipped as well, which
          // leaves that part unset and makes build() throw below.
          default:
            ProtocolUtil.skip(reader, field.typeId);
        }
      }
      // Throws IllegalStateException if id 1 or id 2 never arrived with type code 12.
      return builder.build();
    }
  }

  public static final class Builder {
    @Nullable
    private PoiAddress address;

    @Nullable
    private PoiLocation location;

    /** Poi address. */
    public final Builder setAddress(@NonNull PoiAddress address) {
      // Rejects null at once with NullPointerException, so build() sees null only when the setter
      // was never called.
      this.address = Objects.requireNonNull(address, "Required field 'poi_address' cannot be null");
      return this;
    }

    /** Poi location. */
    public final Builder setLocation(@NonNull PoiLocation location) {
      this.location = Objects.requireNonNull(location, "Required field 'poi_location' cannot be null");
      return this;
    }

    /**
     * Checks address before location, so when both are missing the message names poi_address.
     */
    public final PointOfInterest build() {
      if (address == null) {
        throw new IllegalStateException("Required field 'poi_address' is missing");
      }
      if (location == null) {
        throw new IllegalStateException("Required field 'poi_location' is missing");
      }
      return new PointOfInterest(this);
    }
  }
}
