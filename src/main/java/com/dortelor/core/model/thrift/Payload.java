/*
 * Wraps an optional list of Data records and converts it to and from a protocol stream, encoding
 * each element with Data's own adapter. The builder keeps whatever list it is given, the
 * constructor exposes it read-only, and read rebuilds the list element by element before passing
 * it to the builder. A null list and an empty list stay distinct: only the null one is left out
 * when writing.
 */
package com.dortelor.core.model.thrift;

import com.dortelor.com.microsoft.thrifty.Adapter;
import com.dortelor.com.microsoft.thrifty.Struct;
import com.dortelor.com.microsoft.thrifty.protocol.FieldMetadata;
import com.dortelor.com.microsoft.thrifty.protocol.ListMetadata;
import com.dortelor.com.microsoft.thrifty.protocol.Protocol;
import com.dortelor.com.microsoft.thrifty.util.ProtocolUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Payload implements Struct {
  public static final Adapter<Payload, Builder> ADAPTER = new PayloadAdapter();

  public final List<Data> facts;

  public Payload(Builder builder) {
    // Null stays null instead of becoming an empty list, so equals and write can tell an absent
    // field from an empty one. A non-null list is wrapped so that callers cannot add or remove
    // items through facts.
    this.facts = builder.facts == null ? null : Collections.unmodifiableList(builder.facts);
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    if (other == null) return false;
    if (!(other instanceof Payload)) return false;
    Payload o = (Payload) other;
    return (this.facts == o.facts || (this.facts != null && this.facts.equals(o.facts)));
  }

  @Override
  public int hashCode() {
    int hashCode = 16777619;
    // The list's own hashCode covers element order and each element's hash; a null list
    // contributes 0.
    hashCode ^= (facts == null) ? 0 : this.facts.hashCode();
    hashCode *= 0x811c9dc5;
    return hashCode;
  }

  @Override
  public String toString() {
    return "Payload{"
        + "facts=" + facts
        + "}";
  }

  public static final class PayloadAdapter implements Adapter<Payload, Builder> {
    @Override
    public void write(Protocol protocol, Payload struct) throws IOException {
      if (struct.facts != null) {
        protocol.a(1, (byte) 15);
        // Element type code 12 matches the structs that read decodes with Data.ADAPTER. The size
        // given here must equal the number of items written after it, because the reader's counted
        // loop consumes exactly that many.
        protocol.writeListBegin((byte) 12, struct.facts.size());
        for (Data item : struct.facts) {
          Data.ADAPTER.write(protocol, item);
        }

      }

      protocol.a();
    }

    @Override
    public Payload read(Protocol protocol) throws IOException {
      Builder builder = new Builder();
      while (true) {
        FieldMetadata field = protocol.readFieldBegin();
        // A field of type 0 marks the end of the struct
        if (field.typeId == 0) {
          break;
        }

        switch (field.fieldId) {
          case 1:
            // Preallocates to the declared size and reads exactly that many Data structs. A
            // declared size of 0 yields an empty ArrayList, which is stored as a non-null, empty
            // facts.
            if (field.typeId == 15) {
              ListMetadata listMetadata = protocol.readListBegin();
              List<Data> list = new ArrayList<>(listMetadata.size);
              for (int i = 0; i < listMetadata.size; i++) {
                Data item;
                item = Data.ADAPTER.read(protocol);
                list.add(item);
              }

              builder.facts(list);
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
    public List<Data> facts;

    public Builder() {
    }

    public final Builder facts(List<Data> facts) {
      this.facts = facts;
      return this;
    }

    public Payload build() {
      return new Payload(this);
    }
  }
}
