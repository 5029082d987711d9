/*
 * Pairs a PersonID with a PersonPropertyValue, both required, and converts the pair to and from a
 * protocol stream by handing each half to that type's own adapter. Builder setters throw on null
 * and build throws if either is missing, so equals, hashCode and write use both fields without
 * null checks. On read, each nested struct is fully decoded, including PersonID's
 * exactly-one-member check, before it is stored in the builder.
 */
package com.dortelor.core.model.thrift;

import com.dortelor.com.microsoft.thrifty.Adapter;
import com.dortelor.com.microsoft.thrifty.Struct;
import com.dortelor.com.microsoft.thrifty.protocol.FieldMetadata;
import com.dortelor.com.microsoft.thrifty.protocol.Protocol;
import com.dortelor.com.microsoft.thrifty.util.ProtocolUtil;

import java.io.IOException;
import java.util.Objects;

/**
 * Collection of a person ID and one of their properties
 */
public final class PersonProperty implements Struct {
  public static final Adapter<PersonProperty, Builder> ADAPTER = new PersonPropertyAdapter();

  public final PersonID personId;

  public final PersonPropertyValue property;

  public PersonProperty(Builder builder) {
    this.personId = builder.personId;
    this.property = builder.property;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    if (other == null) return false;
    if (!(other instanceof PersonProperty)) return false;
    PersonProperty o = (PersonProperty) other;
    // Both fields are dereferenced without null checks, which depends on build having rejected
    // nulls. Equality then rests on the equals of PersonID and of PersonPropertyValue.
    return (this.personId == o.personId || this.personId.equals(o.personId))
        && (this.property == o.property || this.property.equals(o.property));
  }

  @Override
  public int hashCode() {
    int hashCode = 16777619;
    hashCode ^= this.personId.hashCode();
    hashCode *= 0x811c9dc5;
    hashCode ^= this.property.hashCode();
    hashCode *= 0x811c9dc5;
    return hashCode;
  }

  @Override
  public String toString() {
    return "PersonProperty{"
        + "id=" + personId
        + ", property=" + property
        + "}";
  }

  public static final class PersonPropertyAdapter implements Adapter<PersonProperty, Builder> {
    @Override
    public void write(Protocol protocol, PersonProperty struct) throws IOException {
      // Type code 12 marks both fields as nested structs, which matches what read checks before
      // calling the nested adapters. Because read dispatches by field id, the order of the two
      // fields does not matter to it.
      protocol.a(1, (byte) 12);
      PersonID.ADAPTER.write(protocol, struct.personId);

      protocol.a(2, (byte) 12);
      PersonPropertyValue.ADAPTER.write(protocol, struct.property);

      protocol.a();
    }

    @Override
    public PersonProperty read(Protocol protocol) throws IOException {
      Builder builder = new Builder();
      while (true) {
        FieldMetadata field = protocol.readFieldBegin();
        // A field of type 0 marks the end of the struct
        if (field.typeId == 0) {
          break;
        }

        switch (field.fieldId) {
          case 1:
            if (field.typeId == 12) {
              PersonID personId;
              // A failing nested read, such as a PersonID with no member set, throws out of this
              // method and aborts the outer read.
              personId = PersonID.ADAPTER.read(protocol);

              builder.personId(personId);
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          case 2:
            if (field.typeId == 12) {
              PersonPropertyValue property;
              property = PersonPropertyValue.ADAPTER.read(protocol);

              builder.property(property);
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          default:
            ProtocolUtil.skip(protocol, field.typeId);
            break;
        }
      }

      return builder.build();
    }
  }

  public static final class Builder {
    public PersonID personId;

    public PersonPropertyValue property;

    public Builder() {
    }

    public final Builder personId(PersonID personId) {
      // Error messages use the name 'id', as toString does, although the Java field is called
      // personId.
      Objects.requireNonNull(personId, "Required field 'id' cannot be null");
      this.personId = personId;
      return this;
    }

    public final Builder property(PersonPropertyValue property) {
      Objects.requireNonNull(property, "Required field 'property' cannot be null");
      this.property = property;
      return this;
    }

    /**
     * For example, a stream carrying only field 1 decodes the id and then fails here with
     * "Required field 'property' is missing".
     */
    public PersonProperty build() {
      if (personId == null) {
        throw new IllegalStateException("Required field 'id' is missing");
      }

      if (property == null) {
        throw new IllegalStateException("Required field 'property' is missing");
      }

      return new PersonProperty(this);
    }
  }
}
