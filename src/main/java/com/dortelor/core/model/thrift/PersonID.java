/*
 * Models a one-member union holding a person id string, with an adapter that converts it to and
 * from a protocol stream. Builder.build counts the members that are set and demands exactly one.
 * So any instance made by build has a non-null personId, even though the field carries no
 * annotation. Reading a stream without field 1 therefore fails in build instead of producing an
 * empty id.
 */
package com.dortelor.core.model.thrift;

import com.dortelor.com.microsoft.thrifty.Adapter;
import com.dortelor.com.microsoft.thrifty.Struct;
import com.dortelor.com.microsoft.thrifty.protocol.FieldMetadata;
import com.dortelor.com.microsoft.thrifty.protocol.Protocol;
import com.dortelor.com.microsoft.thrifty.util.ProtocolUtil;

import java.io.IOException;

public final class PersonID implements Struct {
  public static final Adapter<PersonID, Builder> ADAPTER = new PersonIDAdapter();

  public final String personId;

  public PersonID(Builder builder) {
    this.personId = builder.personId;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    if (other == null) return false;
    if (!(other instanceof PersonID)) return false;
    PersonID o = (PersonID) other;
    return (this.personId == o.personId || (this.personId != null && this.personId.equals(o.personId)));
  }

  @Override
  public int hashCode() {
    int hashCode = 16777619;
    hashCode ^= (personId == null) ? 0 : this.personId.hashCode();
    hashCode *= 0x811c9dc5;
    return hashCode;
  }

  @Override
  public String toString() {
    return "PersonID{"
        + "person_id=" + personId
        + "}";
  }

  public static final class PersonIDAdapter implements Adapter<PersonID, Builder> {
    @Override
    public void write(Protocol protocol, PersonID struct) throws IOException {
      // For an instance made by build this test always passes; it only matters for objects
      // constructed directly from an unchecked Builder.
      if (struct.personId != null) {
        protocol.a(1, (byte) 11);
        protocol.writeString(struct.personId);
      }

      protocol.a();
    }

    @Override
    public PersonID read(Protocol protocol) throws IOException {
      Builder builder = new Builder();
      while (true) {
        FieldMetadata field = protocol.readFieldBegin();
        // A field of type 0 marks the end of the struct
        if (field.typeId == 0) {
          break;
        }

        switch (field.fieldId) {
          case 1:
            if (field.typeId == 11) {
              String personId = protocol.readString();

              builder.personId(personId);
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
    public String personId;

    public Builder() {
    }

    public final Builder personId(String personId) {
      this.personId = personId;
      return this;
    }

    /**
     * Counts the non-null members and requires exactly one. With a single member the count is 0 or
     * 1, so calling personId(null), or never calling it, throws "Invalid union; 0 field(s) were
     * set". Setting it twice still counts 1 and keeps the last value.
     */
    public PersonID build() {
      int count = 0;
      if (personId != null) {
        ++count;
      }

      if (count != 1) {
        throw new IllegalStateException("Invalid union; " + count + " field(s) were set");
      }

      return new PersonID(this);
    }
  }
}
