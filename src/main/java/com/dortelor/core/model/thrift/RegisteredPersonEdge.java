/*
 * Records an immutable pairing of a LocationId with a PersonID, with both values required, and
 * converts it to and from a Protocol stream through ADAPTER. Each side's encoding is left to
 * LocationId.ADAPTER and PersonID.ADAPTER. Callers and read() alike must finish with
 * Builder.build(), so no built instance has a null field.
 */
package com.dortelor.core.model.thrift;

import com.dortelor.core.model.thrift.Adapter;
import com.dortelor.com.microsoft.thrifty.Struct;
import com.dortelor.com.microsoft.thrifty.protocol.FieldMetadata;
import com.dortelor.com.microsoft.thrifty.protocol.Protocol;
import com.dortelor.com.microsoft.thrifty.util.ProtocolUtil;

import java.io.IOException;
import java.util.Objects;

public final class RegisteredPersonEdge implements Struct {
  public static final Adapter<RegisteredPersonEdge, RegisteredPersonEdge.Builder> ADAPTER =
      new RegisteredPersonEdge.RegisteredPersonEdgeAdapter();

  public final LocationId location;

  public final PersonID person;

  private RegisteredPersonEdge(RegisteredPersonEdge.Builder builder) {
    this.location = builder.location;
    this.person = builder.person;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    if (o == null) return false;
    if (!(o instanceof RegisteredPersonEdge)) return false;
    RegisteredPersonEdge that = (RegisteredPersonEdge) o;
    // Checks the reference first, then equals. Null never reaches equals because build() refuses
    // it.
    return (this.location == that.location || this.location.equals(that.location))
         && (this.person == that.person || this.person.equals(that.person));
  }

  @Override
  public final int hashCode() {
    int hashCode = 0x1000193;
    // XORs in the location hash and multiplies, then does the same with the person hash. Two edges
    // that differ only by swapping the two hashes still hash differently.
    hashCode ^= location.hashCode();
    hashCode *= 0x811c9dc5;
    hashCode ^= person.hashCode();
    hashCode *= 0x811c9dc5;
    return hashCode;
  }

  @Override
  public final String toString() {
    return "RegisteredPersonEdge{"
         +  "location=" + this.location + ", "
         +  "person=" + this.person
         + "}";
  }

  private static final class RegisteredPersonEdgeAdapter implements Adapter<RegisteredPersonEdge, RegisteredPersonEdge.Builder> {
    private RegisteredPersonEdgeAdapter() {
    }

    @Override
    public final void write(Protocol writer,
        RegisteredPersonEdge struct) throws IOException {
      // Writes both fields unconditionally, location as id 1 and person as id 2, each with type
      // code 12, so the reader can tell them apart by id alone.
      writer.a((short) 1, (byte) 12);
      LocationId.ADAPTER.write(writer, struct.location);
      writer.a((short) 2, (byte) 12);
      PersonID.ADAPTER.write(writer, struct.person);
      writer.a();
    }

    @Override
    public final RegisteredPersonEdge read(Protocol reader) throws IOException {
      Builder builder = new Builder();
      while (true) {
        FieldMetadata field = reader.b();
        if (field.typeId == 0) {
          break;
        }
        // Fields may come in either order. Any id other than 1 or 2 is skipped, as is a known id
        // with a type code other than 12.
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
              builder.setPerson(PersonID.ADAPTER.read(reader));
            } else {
              ProtocolUtil.skip(reader, field.typeId);
            }
            break;
          default:
            ProtocolUtil.skip(reader, field.typeId);
        }
      }
      // Throws IllegalStateException if the stream lacked either side, so a partial edge never
      // escapes read().
      return builder.build();
    }
  }

  public static final class Builder {
    private LocationId location;

    private PersonID person;

    public final Builder setLocation(LocationId location) {
      // Null throws NullPointerException immediately, which keeps build()'s missing check meaning
      // that the setter was never called.
      this.location = Objects.requireNonNull(location, "Required field 'location' cannot be null");
      return this;
    }

    public final Builder setPerson(PersonID person) {
      this.person = Objects.requireNonNull(person, "Required field 'person' cannot be null");
      return this;
    }

    /**
     * When both fields are missing, the location check runs first and its message is the one
     * reported.
     */
    public final RegisteredPersonEdge build() {
      if (location == null) {
        throw new IllegalStateException("Required field 'location' is missing");
      }
      if (person == null) {
        throw new IllegalStateException("Required field 'person' is missing");
      }
      return new RegisteredPersonEdge(this);
    }
  }
}
