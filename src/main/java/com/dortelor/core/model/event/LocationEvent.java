/*
 * Holds one required Location2 and moves it between objects and a protocol stream through the
 * static ADAPTER. Writing sends id 1 with type code 12 and hands the nested value to
 * Location2.ADAPTER. Reading loops over incoming fields until one has type code 0, passes a
 * matching field to a Builder, and ends with build(). The Builder checks that a location is
 * present both when it is set and when the object is built.
 */
package com.dortelor.core.model.event;

import com.dortelor.com.microsoft.thrifty.a_2;
import com.dortelor.com.microsoft.thrifty.b_2;
import com.dortelor.com.microsoft.thrifty.a.b;
import com.dortelor.com.microsoft.thrifty.a.e;

import java.io.IOException;

public final class LocationEvent implements b_2 {
   public static final a_2<LocationEvent, LocationEvent.Builder> ADAPTER = new LocationEvent.LocationEventAdapter();
   public final Location2 location;

   public LocationEvent(LocationEvent.Builder builder) {
      this.location = builder.location;
   }

   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(other == null) {
         return false;
      } else if(!(other instanceof LocationEvent)) {
         return false;
      } else {
         LocationEvent that = (LocationEvent)other;
         // Compares location first by reference and then by equals, with no null check on either
         // side; every instance made by build() holds a location.
         return (this.location == that.location || this.location.equals(that.location));
      }
   }

   public int hashCode() {
      // Mixes the location's hash into a fixed seed with XOR, then multiplies by a second
      // constant, letting the product wrap around in 32-bit int arithmetic.
      int hashCode = 16777619;
      hashCode ^= this.location.hashCode();
      hashCode *= -2128831035;
      return hashCode;
   }

   public String toString() {
      return "LocationEvent{location=" + this.location + "}";
   }

   public static final class LocationEventAdapter implements a_2 {
      public LocationEventAdapter() {
      }

      @Override
      public void a(e protocol, Object o) throws IOException {
         LocationEvent struct = (LocationEvent)o;
         protocol.a(1, (byte)12);
         Location2.ADAPTER.a(protocol, struct.location);
         protocol.a();
      }

      @Override
      public Object a(e protocol) throws IOException {
         LocationEvent.Builder builder = new LocationEvent.Builder();

         while(true) {
            b field = protocol.b();
            if(field.b == 0) {
               return builder.build();
            }

            switch(field.c) {
            case 1:
               // Id 1 is read as a Location2 only when its type code is 12, the code the writer
               // uses. Another type code, or any other id, goes to c.a.a with its type code and
               // leaves the builder untouched. A stream with no matching field 1 therefore ends in
               // the IllegalStateException from build().
               if(field.b == 12) {
                  builder.setLocation(Location2.ADAPTER.a(protocol));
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
      public Location2 location;

      public LocationEvent.Builder setLocation(Location2 location) {
         if(location == null) {
            throw new NullPointerException("Required field 'location' cannot be null");
         } else {
            this.location = location;
            return this;
         }
      }

      public LocationEvent build() {
         if(this.location == null) {
            throw new IllegalStateException("Required field 'location' is missing");
         } else {
            return new LocationEvent(this);
         }
      }
   }
}
