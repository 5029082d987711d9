/*
 * Wraps a string-to-string map of trip metadata as an immutable event and reads and writes it as a
 * single numbered field. The map is required: the builder's setter and build() both refuse null,
 * but an empty map is allowed. The reader rebuilds the map into a HashMap and the writer emits
 * every entry as a key followed by its value.
 */
package com.dortelor.core.model.event;

import com.dortelor.com.microsoft.thrifty.a.b;
import com.dortelor.com.microsoft.thrifty.a.d;
import com.dortelor.com.microsoft.thrifty.a.e;
import com.dortelor.com.microsoft.thrifty.a_2;
import com.dortelor.com.microsoft.thrifty.b_2;
import com.dortelor.com.microsoft.thrifty.c.a;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Metadata of a trip.
 */
public final class TripMetadataEvent implements b_2 {

  public static final a_2<TripMetadataEvent, TripMetadataEventBuilder> ADAPTER = new TripMetadataEventAdapter();

  /**
   * Metadata of the trip
   */
  @androidx.annotation.NonNull
  public final Map<String, String> metadata;

  public TripMetadataEvent(TripMetadataEventBuilder builder) {
    // The unmodifiable wrapper is a view of the builder's map, so it shares that map rather than
    // copying it.
    this.metadata = Collections.unmodifiableMap(TripMetadataEventBuilder.getMetadata(builder));
  }

  @Override
  public final boolean equals(java.lang.Object other) {
    if (this == other) return true;
    if (other == null) return false;
    if (!(other instanceof TripMetadataEvent)) return false;
    TripMetadataEvent that = (TripMetadataEvent) other;
    return (this.metadata == that.metadata || (this.metadata.equals(that.metadata)));
  }

  @Override
  public final int hashCode() {
    int hashCode = 16777619;
    // An empty map has hashCode 0, so such an event hashes to 16777619 multiplied by 0x811c9dc5,
    // wrapped to an int.
    hashCode ^= this.metadata.hashCode();
    hashCode *= 0x811c9dc5;
    return hashCode;
  }

  @Override
  public final java.lang.String toString() {
    return "TripMetadataEvent{"
        + "metadata=" + this.metadata
        + "}";
  }

  public static final class TripMetadataEventAdapter implements a_2 {

    @Override
    public final Object a(e protocol) throws IOException {
      TripMetadataEventBuilder builder = new TripMetadataEventBuilder();
      while (true) {
        b field = protocol.b();
        if (field.b == (byte) 0) {
          break;
        }
        switch (field.c) {
          case 1:
            // Field 1 is decoded only when its code is 13; any other code is skipped, leaving
            // metadata null, and build() then throws.
            if (field.b == (byte) 13) {
              d mapMetadata = protocol.c();
              Map<String, String> map = new HashMap<>();
              for (int i = 0; i < mapMetadata.c; i++) {
                // Java evaluates the two arguments left to right, so the first string read is the
                // key and the second the value, matching the writer's order; a repeated key keeps
                // the last value, giving fewer entries than the count.
                map.put(protocol.l(), protocol.l());
              }
              builder.setMetadata(map);
            } else {
              a.a(protocol, field.b);
            }
            break;
          default:
            a.a(protocol, field.b);
        }
      }
      return builder.build();
    }

    @Override
    public final void a(e protocol, Object o) throws IOException {
      TripMetadataEvent struct = (TripMetadataEvent) o;
      protocol.a(1, (byte) 13);
      // The header gives the key and value codes (11 each) and the entry count; the entries follow
      // in the map's iteration order.
      protocol.a((byte) 11, (byte) 11, struct.metadata.size());
      for (Map.Entry<String, String> item : struct.metadata.entrySet()) {
        protocol.a(item.getKey());
        protocol.a(item.getValue());
      }
      protocol.a();
    }
  }

  /**
   * Builder for TripMetadataEvent.
   */
  public static final class TripMetadataEventBuilder {
    @androidx.annotation.Nullable
    public Map<String, String> metadata;

    /**
     * Metadata of the trip
     */
    public final TripMetadataEventBuilder setMetadata(@androidx.annotation.NonNull Map<String, String> metadata) {
      this.metadata = java.util.Objects.requireNonNull(metadata, "Required field 'metadata' cannot be null");
      return this;
    }

    public final TripMetadataEvent build() {
      if (this.metadata == null) {
        throw new java.lang.IllegalStateException("Required field 'metadata' is missing");
      }
      return new TripMetadataEvent(this);
    }

    public static Map getMetadata(TripMetadataEventBuilder builder) {
      return builder.metadata;
    }
  }
}
