/*
 * Holds a confidence byte under one of two ids, one for each platform, and requires that exactly
 * one of them is set. The writer emits only the non-null field, as id 1 or id 2 with type code 3.
 * The reader fills whichever ids arrive until type code 0. build() then counts the set fields and
 * refuses any total other than one. Unlike the other events here, the setters accept null, and
 * equals and hashCode allow for null fields.
 */
package com.dortelor.core.model.event;

import com.dortelor.com.microsoft.thrifty.a_2;
import com.dortelor.com.microsoft.thrifty.b_2;
import com.dortelor.com.microsoft.thrifty.a.b;
import com.dortelor.com.microsoft.thrifty.a.e;

import java.io.IOException;

public final class MotionActivityConfidence implements b_2 {
   public static final a_2<MotionActivityConfidence, MotionActivityConfidence.Builder> ADAPTER = new MotionActivityConfidence.MotionActivityConfidenceAdapter();
   public final Byte iosConfidence;
   public final Byte androidConfidence;

   public MotionActivityConfidence(MotionActivityConfidence.Builder builder) {
      this.iosConfidence = builder.iosConfidence;
      this.androidConfidence = builder.androidConfidence;
   }

   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(other == null) {
         return false;
      } else if(!(other instanceof MotionActivityConfidence)) {
         return false;
      } else {
         MotionActivityConfidence that = (MotionActivityConfidence)other;
         // Each field is equal when both are null or both hold the same value. For a built
         // instance one side is always null, so this compares which platform is set as well as the
         // value.
         return (this.iosConfidence == that.iosConfidence || this.iosConfidence != null && this.iosConfidence.equals(that.iosConfidence)) && (this.androidConfidence == that.androidConfidence || this.androidConfidence != null && this.androidConfidence.equals(that.androidConfidence));
      }
   }

   public int hashCode() {
      int hashCode = 16777619;
      // A null field contributes 0 to the XOR. Example: with iosConfidence 0 and androidConfidence
      // null, both XOR steps add 0, so only the two multiplications change the seed.
      hashCode ^= this.iosConfidence == null?0:this.iosConfidence.hashCode();
      hashCode *= -2128831035;
      hashCode ^= this.androidConfidence == null?0:this.androidConfidence.hashCode();
      hashCode *= -2128831035;
      return hashCode;
   }

   public String toString() {
      return "MotionActivityConfidence{ios_confidence=" + this.iosConfidence + ", android_confidence=" + this.androidConfidence + "}";
   }

   public static final class MotionActivityConfidenceAdapter implements a_2 {
      public MotionActivityConfidenceAdapter() {
      }

      @Override
      public void a(e protocol, Object o) throws IOException {
         MotionActivityConfidence struct = (MotionActivityConfidence)o;
         // Only non-null fields are written. A union produced by build() therefore writes exactly
         // one field, and the reader sees the other id absent.
         if(struct.iosConfidence != null) {
            protocol.a(1, (byte)3);
            protocol.a(struct.iosConfidence.byteValue());
         }

         if(struct.androidConfidence != null) {
            protocol.a(2, (byte)3);
            protocol.a(struct.androidConfidence.byteValue());
         }

         protocol.a();
      }

      @Override
      public Object a(e protocol) throws IOException {
         MotionActivityConfidence.Builder builder = new MotionActivityConfidence.Builder();

         while(true) {
            b field = protocol.b();
            if(field.b == 0) {
               return builder.build();
            }

            switch(field.c) {
            case 1:
               if(field.b == 3) {
                  // Ids 1 and 2 are handled independently, so a stream carrying both sets both
                  // fields. build() then rejects it with a count of 2. A stream carrying neither
                  // id reaches build() with a count of 0.
                  builder.setIosConfidence(Byte.valueOf(protocol.g()));
               } else {
                  com.dortelor.com.microsoft.thrifty.c.a.a(protocol, field.b);
               }
               break;
            case 2:
               if(field.b == 3) {
                  builder.setAndroidConfidence(Byte.valueOf(protocol.g()));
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
      public Byte iosConfidence;
      public Byte androidConfidence;

      /**
       * Null is accepted here, so passing null clears a field that was set earlier. This lets a
       * caller switch the union from one platform to the other before build().
       */
      public MotionActivityConfidence.Builder setIosConfidence(Byte iosConfidence) {
         this.iosConfidence = iosConfidence;
         return this;
      }

      public MotionActivityConfidence.Builder setAndroidConfidence(Byte androidConfidence) {
         this.androidConfidence = androidConfidence;
         return this;
      }

      public MotionActivityConfidence build() {
         // This is a union: exactly one field must be set
         int setFields = this.iosConfidence != null?1:0;
         setFields += this.androidConfidence != null?1:0;
         // Example: iosConfidence 5 and androidConfidence null give 1 + 0 = 1 and the union is
         // built. Both set gives 2, neither gives 0, and each of those throws with its count in
         // the message.
         if(setFields != 1) {
            throw new IllegalStateException("Invalid union; " + setFields + " field(s) were set");
         } else {
            return new MotionActivityConfidence(this);
         }
      }
   }
}
