/*
 * Carries one required byte-valued location mode and converts it to and from a protocol stream
 * through its static ADAPTER. The writer sends id 1 with type code 3, followed by the byte from
 * byteValue(). The reader scans field headers until it meets type code 0, hands a matching id 1 to
 * the Builder, and calls build(). Both the setter and build() reject a null mode, so a built
 * instance always holds one, as the @NonNull mark on the field states.
 */
package com.dortelor.core.model.event;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dortelor.com.microsoft.thrifty.a_2;
import com.dortelor.com.microsoft.thrifty.b_2;
import com.dortelor.com.microsoft.thrifty.a.b;
import com.dortelor.com.microsoft.thrifty.a.e;

import java.io.IOException;

public final class LocationModeChangeEvent implements b_2 {
   public static final a_2<LocationModeChangeEvent, LocationModeChangeEvent.Builder> ADAPTER = new LocationModeChangeEvent.LocationModeChangeEventAdapter();
   @NonNull
   public final Byte locationMode;

   public LocationModeChangeEvent(LocationModeChangeEvent.Builder builder) {
      this.locationMode = builder.locationMode;
   }

   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(other == null) {
         return false;
      } else if(!(other instanceof LocationModeChangeEvent)) {
         return false;
      } else {
         LocationModeChangeEvent that = (LocationModeChangeEvent)other;
         // Boxed Byte values can be distinct objects with the same value, so equals decides
         // whenever the references differ; locationMode is not null-checked because build()
         // refuses a missing mode.
         return (this.locationMode == that.locationMode || this.locationMode.equals(that.locationMode));
      }
   }

   public int hashCode() {
      // Example: a mode of 2 has hashCode 2, so the seed 16777619 becomes 16777617 after the XOR,
      // and is then multiplied by -2128831035 with int wraparound.
      int hashCode = 16777619;
      hashCode ^= this.locationMode.hashCode();
      hashCode *= -2128831035;
      return hashCode;
   }

   public String toString() {
      return "LocationModeChangeEvent{location_mode=" + this.locationMode + "}";
   }

   public static final class LocationModeChangeEventAdapter implements a_2 {
      public LocationModeChangeEventAdapter() {
      }

      @Override
      public void a(e protocol, Object o) throws IOException {
         LocationModeChangeEvent struct = (LocationModeChangeEvent)o;
         protocol.a(1, (byte)3);
         protocol.a(struct.locationMode.byteValue());
         protocol.a();
      }

      @Override
      public Object a(e protocol) throws IOException {
         LocationModeChangeEvent.Builder builder = new LocationModeChangeEvent.Builder();

         while(true) {
            b field = protocol.b();
            if(field.b == 0) {
               return builder.build();
            }

            switch(field.c) {
            case 1:
               if(field.b == 3) {
                  // The value from protocol.g() is boxed with Byte.valueOf before it reaches the
                  // setter. A repeated id 1 overwrites the earlier mode, and an id 1 with a type
                  // code other than 3 is passed to c.a.a instead.
                  builder.setLocationMode(Byte.valueOf(protocol.g()));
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
      @Nullable
      public Byte locationMode;

      public LocationModeChangeEvent.Builder setLocationMode(@NonNull Byte locationMode) {
         if(locationMode == null) {
            throw new NullPointerException("Required field 'location_mode' cannot be null");
         } else {
            this.locationMode = locationMode;
            return this;
         }
      }

      public LocationModeChangeEvent build() {
         if(this.locationMode == null) {
            throw new IllegalStateException("Required field \'location_mode\' is missing");
         } else {
            return new LocationModeChangeEvent(this);
         }
      }
   }
}
