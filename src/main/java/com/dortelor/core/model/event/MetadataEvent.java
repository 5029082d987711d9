/*
 * Pairs a string-to-string metadata map with a byte action and serializes both through the static
 * ADAPTER. The writer emits id 1 with type code 13, then a header holding key and value code 11
 * and the entry count, then each key and value. After that it emits id 2 with type code 3 for the
 * action. The reader rebuilds the map into a HashMap and fills a Builder until type code 0
 * appears. build() needs both fields before constructing the immutable-looking event.
 */
package com.dortelor.core.model.event;

import com.dortelor.com.microsoft.thrifty.a_2;
import com.dortelor.com.microsoft.thrifty.b_2;
import com.dortelor.com.microsoft.thrifty.a.b;
import com.dortelor.com.microsoft.thrifty.a.d;
import com.dortelor.com.microsoft.thrifty.a.e;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class MetadataEvent implements b_2 {
   public static final a_2<MetadataEvent, MetadataEvent.Builder> ADAPTER = new MetadataEvent.MetadataEventAdapter();
   public final Map<String, String> metadata;
   public final Byte action;

   public MetadataEvent(MetadataEvent.Builder builder) {
      // Collections.unmodifiableMap gives a read-only view: callers cannot put or remove entries
      // through metadata, but the view still reflects the map object handed to setMetadata.
      this.metadata = Collections.unmodifiableMap(builder.metadata);
      this.action = builder.action;
   }

   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(other == null) {
         return false;
      } else if(!(other instanceof MetadataEvent)) {
         return false;
      } else {
         MetadataEvent that = (MetadataEvent)other;
         // Both fields must match. Map equality compares entries, so two maps with the same pairs
         // are equal whatever their iteration order.
         return (this.metadata == that.metadata || this.metadata.equals(that.metadata)) && (this.action == that.action || this.action.equals(that.action));
      }
   }

   public int hashCode() {
      int hashCode = 16777619;
      hashCode ^= this.metadata.hashCode();
      hashCode *= -2128831035;
      hashCode ^= this.action.hashCode();
      hashCode *= -2128831035;
      return hashCode;
   }

   public String toString() {
      return "MetadataEvent{metadata=" + this.metadata + ", action=" + this.action + "}";
   }

   public static final class MetadataEventAdapter implements a_2 {
      public MetadataEventAdapter() {
      }

      @Override
      public void a(e protocol, Object o) throws IOException {
         MetadataEvent struct = (MetadataEvent)o;
         protocol.a(1, (byte)13);
         // The entry count written here must equal the number of key and value pairs that follow,
         // since the reader loops exactly that many times.
         protocol.a((byte)11, (byte)11, struct.metadata.size());

         // Pairs go out in the map's own iteration order; for a HashMap that order is not fixed,
         // so two equal events can produce different byte sequences.
         for(Map.Entry<String, String> entry : struct.metadata.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            protocol.a(key);
            protocol.a(value);
         }

         // The action follows the whole map as id 2; the reader accepts the two fields in either
         // order.
         protocol.a(2, (byte)3);
         protocol.a(struct.action.byteValue());
         protocol.a();
      }

      @Override
      public Object a(e protocol) throws IOException {
         MetadataEvent.Builder builder = new MetadataEvent.Builder();

         while(true) {
            b field = protocol.b();
            if(field.b == 0) {
               return builder.build();
            }

            switch(field.c) {
            case 1:
               if(field.b == 13) {
                  d mapMetadata = protocol.c();
                  // The map is presized to the announced count. Duplicate keys in the stream are
                  // collapsed by put, the later value winning, so the map can end up smaller than
                  // the count. Example: a count of 3 with keys x, y, x yields 2 entries.
                  Map<String, String> map = new HashMap<>(mapMetadata.c);

                  for(int i = 0; i < mapMetadata.c; ++i) {
                     String key = protocol.l();
                     String value = protocol.l();
                     map.put(key, value);
                  }

                  // A count of 0 skips the loop and stores an empty map, which still passes
                  // build(), since only null is refused.
                  builder.setMetadata(map);
               } else {
                  com.dortelor.com.microsoft.thrifty.c.a.a(protocol, field.b);
               }
               break;
            case 2:
               if(field.b == 3) {
                  builder.setAction(Byte.valueOf(protocol.g()));
               } else {
                  com.dortelor.com.microsoft.thrifty.c.a.a(protocol, field.b);
               }
               break;
            default:
               com.dortelor.com.microsoft.thrifty.c.a.a(protocol, field.b);
            }
         }
      }
   }

   public static final class Builder {
      public Map<String, String> metadata;
      public Byte action;

      public MetadataEvent.Builder setMetadata(Map<String, String> metadata) {
         if(metadata == null) {
            throw new NullPointerException("Required field 'metadata' cannot be null");
         } else {
            this.metadata = metadata;
            return this;
         }
      }

      public MetadataEvent.Builder setAction(Byte action) {
         if(action == null) {
            throw new NullPointerException("Required field 'action' cannot be null");
         } else {
            this.action = action;
            return this;
         }
      }

      /**
       * Metadata is checked before action, so when both are missing the exception names metadata.
       */
      public MetadataEvent build() {
         if(this.metadata == null) {
            throw new IllegalStateException("Required field 'metadata' is missing");
         } else if(this.action == null) {
            throw new IllegalStateException("Required field 'action' is missing");
         } else {
            return new MetadataEvent(this);
         }
      }
   }
}
