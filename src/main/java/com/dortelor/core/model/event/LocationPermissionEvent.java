/*
 * Wraps a single required byte status and serializes it through the static ADAPTER as id 1 with
 * type code 3. Deserializing reads field headers until type code 0, keeps id 1 only when its type
 * code is 3, and builds the result through the Builder. The Builder throws on a null status and
 * also throws if the stream never supplied one, so each built event has a status.
 */
package com.dortelor.core.model.event;

import com.dortelor.com.microsoft.thrifty.a_2;
import com.dortelor.com.microsoft.thrifty.b_2;
import com.dortelor.com.microsoft.thrifty.a.b;
import com.dortelor.com.microsoft.thrifty.a.e;

import java.io.IOException;

public final class LocationPermissionEvent implements b_2 {
   public static final a_2<LocationPermissionEvent, LocationPermissionEvent.Builder> ADAPTER = new LocationPermissionEvent.LocationPermissionEventAdapter();
   public final Byte status;

   public LocationPermissionEvent(LocationPermissionEvent.Builder builder) {
      this.status = builder.status;
   }

   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(other == null) {
         return false;
      } else if(!(other instanceof LocationPermissionEvent)) {
         return false;
      } else {
         LocationPermissionEvent that = (LocationPermissionEvent)other;
         // A status is never null on a built instance, so after the reference check it is compared
         // by value with Byte.equals.
         return (this.status == that.status || this.status.equals(that.status));
      }
   }

   public int hashCode() {
      // Byte.hashCode is the byte's own value. A status of 0 leaves the seed 16777619 unchanged
      // after the XOR, so the result is that seed times -2128831035, wrapped to 32 bits.
      int hashCode = 16777619;
      hashCode ^= this.status.hashCode();
      hashCode *= -2128831035;
      return hashCode;
   }

   public String toString() {
      return "LocationPermissionEvent{status=" + this.status + "}";
   }

   public static final class LocationPermissionEventAdapter implements a_2 {
      public LocationPermissionEventAdapter() {
      }

      @Override
      public void a(e protocol, Object o) throws IOException {
         LocationPermissionEvent struct = (LocationPermissionEvent)o;
         protocol.a(1, (byte)3);
         protocol.a(struct.status.byteValue());
         protocol.a();
      }

      @Override
      public Object a(e protocol) throws IOException {
         LocationPermissionEvent.Builder builder = new LocationPermissionEvent.Builder();

         while(true) {
            b field = protocol.b();
            if(field.b == 0) {
               return builder.build();
            }

            switch(field.c) {
            case 1:
               if(field.b == 3) {
                  // Field order in the stream does not matter, because the switch keys on the id;
                  // the last id 1 with type code 3 wins. Fields with other ids or type codes go to
                  // c.a.a, and the loop carries on to the next header.
                  builder.setStatus(Byte.valueOf(protocol.g()));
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
      public Byte status;

      public LocationPermissionEvent.Builder setStatus(Byte status) {
         if(status == null) {
            throw new NullPointerException("Required field 'status' cannot be null");
         } else {
            this.status = status;
            return this;
         }
      }

      public LocationPermissionEvent build() {
         if(this.status == null) {
            throw new IllegalStateException("Required field 'status' is missing");
         } else {
            return new LocationPermissionEvent(this);
         }
      }
   }
}
