/*
 * Holds an immutable record of a place with an optional name, probability, latitude, longitude and
 * list of category strings, and converts it to and from a Protocol stream through the shared
 * ADAPTER. read() fills a Builder field by field and then calls the private constructor. No field
 * is required, so any of them may be null. write() emits each set field under its own id from 1 to
 * 5, and read() takes the values back by the same id and type pairs, so the two methods must
 * change together.
 */
package com.dortelor.core.model.thrift;

import androidx.annotation.Nullable;

import com.dortelor.core.model.thrift.Adapter;
import com.dortelor.com.microsoft.thrifty.Struct;
import com.dortelor.com.microsoft.thrifty.protocol.FieldMetadata;
import com.dortelor.com.microsoft.thrifty.protocol.ListMetadata;
import com.dortelor.com.microsoft.thrifty.protocol.Protocol;
import com.dortelor.com.microsoft.thrifty.util.ProtocolUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PoiPlace implements Struct {
  public static final Adapter<PoiPlace, PoiPlace.Builder> ADAPTER =
      new PoiPlace.PoiPlaceAdapter();

  @Nullable public final String name;

  @Nullable public final Double probability;

  @Nullable public final Double latitude;

  @Nullable public final Double longitude;

  /**
   * Read-only once the constructor has run; null when field 5 was never set or never arrived in
   * the stream.
   */
  @Nullable public final List<String> categoryHierarchy;

  private PoiPlace(PoiPlace.Builder builder) {
    this.name = builder.name;
    this.probability = builder.probability;
    this.latitude = builder.latitude;
    this.longitude = builder.longitude;
    // Wraps the list so holders of this struct cannot add or remove entries through it. A null
    // list stays null rather than becoming empty, so equals still tells an absent field apart from
    // an empty one.
    this.categoryHierarchy = builder.categoryHierarchy == null ? null : Collections.unmodifiableList(builder.categoryHierarchy);
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    if (o == null) return false;
    if (!(o instanceof PoiPlace)) return false;
    PoiPlace that = (PoiPlace) o;
    // A field matches when both sides are the same reference, including both null, or when this
    // side is non-null and equals the other. A null on one side only makes the structs unequal.
    // The Doubles compare by Double.equals, so 0.0 and -0.0 differ while NaN equals NaN.
    return (this.name == that.name || (this.name != null && this.name.equals(that.name)))
         && (this.probability == that.probability || (this.probability != null && this.probability.equals(that.probability)))
         && (this.latitude == that.latitude || (this.latitude != null && this.latitude.equals(that.latitude)))
         && (this.longitude == that.longitude || (this.longitude != null && this.longitude.equals(that.longitude)))
         && (this.categoryHierarchy == that.categoryHierarchy || (this.categoryHierarchy != null && this.categoryHierarchy.equals(that.categoryHierarchy)));
  }

  @Override
  public final int hashCode() {
    // Starts from a fixed seed, then for each field in declaration order XORs in its hash and
    // multiplies by a constant, with int overflow wrapping. A null field XORs in 0, so with every
    // field null the result is the seed multiplied by the constant five times. Reordering the
    // steps changes the value.
    int hashCode = 0x1000193;
    hashCode ^= (this.name == null ? 0 : this.name.hashCode());
    hashCode *= 0x811c9dc5;
    hashCode ^= (this.probability == null ? 0 : this.probability.hashCode());
    hashCode *= 0x811c9dc5;
    hashCode ^= (this.latitude == null ? 0 : this.latitude.hashCode());
    hashCode *= 0x811c9dc5;
    hashCode ^= (this.longitude == null ? 0 : this.longitude.hashCode());
    hashCode *= 0x811c9dc5;
    hashCode ^= (this.categoryHierarchy == null ? 0 : this.categoryHierarchy.hashCode());
    hashCode *= 0x811c9dc5;
    return hashCode;
  }

  @Override
  public final String toString() {
    return "PoiPlace{"
         +  "name=" + this.name + ", "
         +  "probability=" + this.probability + ", "
         +  "latitude=" + this.latitude + ", "
         +  "longitude=" + this.longitude + ", "
         +  "category_hierarchy=" + this.categoryHierarchy
         + "}";
  }

  private static final class PoiPlaceAdapter implements Adapter<PoiPlace, PoiPlace.Builder> {
    private PoiPlaceAdapter() {
    }

    @Override
    public final void write(Protocol writer,
        PoiPlace struct) throws IOException {
      // Only non-null fields are emitted, so an unset value leaves nothing in the stream and reads
      // back as null.
      if (struct.name != null) {
        writer.a((short) 1, (byte) 11);
        writer.a(struct.name);
      }
      if (struct.probability != null) {
        // Probability, latitude and longitude all use type code 4 and differ only by ids 2, 3 and
        // 4. The null check above keeps the unboxing in writeDouble from throwing.
        writer.a((short) 2, (byte) 4);
        writer.writeDouble(struct.probability);
      }
      if (struct.latitude != null) {
        writer.a((short) 3, (byte) 4);
        writer.writeDouble(struct.latitude);
      }
      if (struct.longitude != null) {
        writer.a((short) 4, (byte) 4);
        writer.writeDouble(struct.longitude);
      }
      if (struct.categoryHierarchy != null) {
        writer.a((short) 5, (byte) 15);
        // The element code and the size go ahead of the elements. An empty list writes a size of 0
        // and no strings.
        writer.a((byte) 11, struct.categoryHierarchy.size());
        for (String _item0 : struct.categoryHierarchy) {
          writer.a(_item0);
        }
      }
      writer.a();
    }

    @Override
    public final PoiPlace read(Protocol reader) throws IOException {
      Builder builder = new Builder();
      while (true) {
        FieldMetadata field = reader.b();
        // A type id of 0 ends the loop. Fields before it may come in any order, and a repeated id
        // overwrites the value taken earlier.
        if (field.typeId == 0) {
          break;
        }
        switch (field.fieldId) {
          case 1:
            // A known id that arrives with an unexpected type code is skipped rather than failing,
            // which leaves that field null.
            if (field.typeId == (byte) 11) {
              builder.setName(reader.l());
            } else {
              ProtocolUtil.skip(reader, field.typeId);
            }
            break;
          case 2:
            if (field.typeId == (byte) 4) {
              builder.setProbability(reader.k());
            } else {
              ProtocolUtil.skip(reader, field.typeId);
            }
            break;
          case 3:
            if (field.typeId == (byte) 4) {
              builder.setLatitude(reader.k());
            } else {
              ProtocolUtil.skip(reader, field.typeId);
            }
            break;
          case 4:
            if (field.typeId == (byte) 4) {
              builder.setLongitude(reader.k());
            } else {
              ProtocolUtil.skip(reader, field.typeId);
            }
            break;
          case 5:
            if (field.typeId == (byte) 15) {
              ListMetadata _list0 = reader.d();
              // Sized from the list header, so the loop adds exactly _list0.size strings. A size
              // of 0 yields an empty list, not null.
              List<String> _list0i = new ArrayList<>(_list0.size);
              for (int i = 0; i < _list0.size; i++) {
                String _item0;
                _item0 = reader.l();
                _list0i.add(_item0);
              }
              builder.setCategoryHierarchy(_list0i);
            } else {
              ProtocolUtil.skip(reader, field.typeId);
            }
            break;
          // Unknown ids are skipped, so a stream that carries extra fields still reads.
          default:
            ProtocolUtil.skip(reader, field.typeId);
        }
      }
      // Uses the constructor directly because no field is required, so there is nothing to check
      // before building.
      return new PoiPlace(builder);
    }
  }

  public static final class Builder {
    @Nullable
    private String name;

    @Nullable
    private Double probability;

    @Nullable
    private Double latitude;

    @Nullable
    private Double longitude;

    @Nullable
    private List<String> categoryHierarchy;

    /** Place name. */
    public final Builder setName(@Nullable String name) {
      this.name = name;
      return this;
    }

    /** Probability of the place. */
    public final Builder setProbability(@Nullable Double probability) {
      this.probability = probability;
      return this;
    }

    /** Latitude of the place location. */
    public final Builder setLatitude(@Nullable Double latitude) {
      this.latitude = latitude;
      return this;
    }

    /** Longitude of the place location. */
    public final Builder setLongitude(@Nullable Double longitude) {
      this.longitude = longitude;
      return this;
    }

    /**
     * Stores the caller's list as given. The struct built later wraps this same list rather than a
     * copy.
     */
    public final Builder setCategoryHierarchy(@Nullable List<String> categoryHierarchy) {
      this.categoryHierarchy = categoryHierarchy;
      return this;
    }
  }
}
