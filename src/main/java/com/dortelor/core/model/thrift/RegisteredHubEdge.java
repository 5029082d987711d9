/*
 * Links a LocationId to a HubId as an immutable pair with both values required, and converts it to
 * and from a Protocol stream through ADAPTER by delegating each side to the nested type's ADAPTER.
 * Instances come only from Builder.build(), which read() also uses, so neither field is null once
 * built.
 */
package com.dortelor.core.model.thrift;

import com.dortelor.core.model.thrift.Adapter;
import com.dortelor.com.microsoft.thrifty.Struct;
import com.dortelor.com.microsoft.thrifty.protocol.FieldMetadata;
import com.dortelor.com.microsoft.thrifty.protocol.Protocol;
import com.dortelor.com.microsoft.thrifty.util.ProtocolUtil;

import java.io.IOException;
import java.util.Objects;

public final class RegisteredHubEdge implements Struct {
  public static final Adapter<RegisteredHubEdge, RegisteredHubEdge.Builder> ADAPTER =
      new RegisteredHubEdge.RegisteredHubEdgeAdapter();

  public final LocationId location;

  public final HubId hub;

  private RegisteredHubEdge(RegisteredHubEdge.Builder builder) {
    this.location = builder.location;
    this.hub = builder.hub;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    if (o == null) return false;
    if (!(o instanceof RegisteredHubEdge)) return false;
    RegisteredHubEdge that = (RegisteredHubEdge) o;
    // Both sides must match. No null guard is needed because build() forbids nulls.
    return (this.location == that.location || this.location.equals(that.location))
         && (this.hub == that.hub || this.hub.equals(that.hub));
  }

  @Override
  public final int hashCode() {
    int hashCode = 0x1000193;
    // Hashes location before hub. The multiply after each XOR makes order matter, so a pair whose
    // two hashes were swapped gets a different value.
    hashCode ^= location.hashCode();
    hashCode *= 0x811c9dc5;
    hashCode ^= hub.hashCode();
    hashCode *= 0x811c9dc5;
    return hashCode;
  }

  @Override
  public final String toString() {
    return "RegisteredHubEdge{"
         +  "location=" + this.location + ", "
         +  "hub=" + this.hub
         + "}";
  }

  private static final class RegisteredHubEdgeAdapter implements Adapter<RegisteredHubEdge, RegisteredHubEdge.Builder> {
    private RegisteredHubEdgeAdapter() {
    }

    @Override
    public final void write(Protocol writer,
        RegisteredHubEdge struct) throws IOException {
      // Location goes under id 1 and hub under id 2, both with type code 12. read() maps the ids
      // back the same way.
      writer.a((short) 1, (byte) 12);
      LocationId.ADAPTER.write(writer, struct.location);
      writer.a((short) 2, (byte) 12);
      HubId.ADAPTER.write(writer, struct.hub);
      writer.a();
    }

    @Override
    public final RegisteredHubEdge read(Protocol reader) throws IOException {
      Builder builder = new Builder();
      while (true) {
        FieldMetadata field = reader.b();
        if (field.typeId == 0) {
          break;
        }
        // A repeated id replaces the earlier value through the setter. Unknown ids and mismatched
        // type codes are skipped.
        switch (field.fieldId) {
          case 1:
            if (field.typeId == (byte) 12) {
              builder.setLocation(LocationId.ADAPTER.read(reader));
            } else {
              ProtocolUtil.skip(reader, field.typeId);
            }
            break;
          case 2:
            if (field.typeId == (byte) 12) {
              builder.setHub(HubId.ADAPTER.read(reader));
            } else {
              ProtocolUtil.skip(reader, field.typeId);
            }
            break;
          default:
            ProtocolUtil.skip(reader, field.typeId);
        }
      }
      // Fails with IllegalStateException when either side was absent from the stream.
      return builder.build();
    }
  }

  public static final class Builder {
    private LocationId location;

    private HubId hub;

    public final Builder setLocation(LocationId location) {
      // A null argument fails here with NullPointerException rather than later in build().
      this.location = Objects.requireNonNull(location, "Required field 'location' cannot be null");
      return this;
    }

    public final Builder setHub(HubId hub) {
      this.hub = Objects.requireNonNull(hub, "Required field 'hub' cannot be null");
      return this;
    }

    /**
     * Location is checked first, so when both are unset the error names location.
     */
    public final RegisteredHubEdge build() {
      if (location == null) {
        throw new IllegalStateException("Required field 'location' is missing");
      }
      if (hub == null) {
        throw new IllegalStateException("Required field 'hub' is missing");
      }
      return new RegisteredHubEdge(this);
    }
  }
}
