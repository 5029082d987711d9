/*
 * Carries two optional Short delay settings and converts them to and from a Thrift field stream
 * through ADAPTER. The fields use ids 5 and 6, both under type code 6. Reading fills a
 * StationaryConfigurationBuilder that the constructor copies without checks. Writing emits only
 * the fields that are set, so an absent setting stays null on both sides.
 */
package com.dortelor.core.model.thrift;

import androidx.annotation.Nullable;

import com.dortelor.com.microsoft.thrifty.a_2;
import com.dortelor.com.microsoft.thrifty.b_2;

import java.io.IOException;

public final class StationaryConfiguration implements b_2 {
  public static final a_2<StationaryConfiguration, StationaryConfigurationBuilder>
          ADAPTER = new StationaryConfigurationAdapter();
  /**
   * Null means the setting was absent in the stream. Callers must check for null before unboxing.
   */
  @Nullable
  public final Short androidStationaryConfirmDelay;

  @Nullable
  public final Short androidInaccurateStationaryConfirmDelay;

  /**
   * Copies both builder fields as they are; no field is required.
   */
  public StationaryConfiguration(StationaryConfigurationBuilder builder) {
    this.androidStationaryConfirmDelay = builder.androidStationaryConfirmDelay;
    this.androidInaccurateStationaryConfirmDelay = builder.androidInaccurateStationaryConfirmDelay;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (other == null) {
      return false;
    }
    if (!(other instanceof StationaryConfiguration)) {
      return false;
    }
    StationaryConfiguration that = (StationaryConfiguration) other;
    // Null-safe comparison of both Shorts by value: two nulls are equal, and null against any
    // value, including 0, is not.
    return (this.androidStationaryConfirmDelay == that.androidStationaryConfirmDelay
            || (this.androidStationaryConfirmDelay != null
            && this.androidStationaryConfirmDelay.equals(that.androidStationaryConfirmDelay)))
            && (this.androidInaccurateStationaryConfirmDelay == that.androidInaccurateStationaryConfirmDelay
            || (this.androidInaccurateStationaryConfirmDelay != null
            && this.androidInaccurateStationaryConfirmDelay
            .equals(that.androidInaccurateStationaryConfirmDelay)));
  }

  @Override
  public int hashCode() {
    // FNV-style hash over all fields
    int r = 16777619;
    // For a Short, hashCode is its int value, so a delay of 0 and an absent delay both XOR in 0.
    // The two cases still differ under equals.
    r ^= (this.androidStationaryConfirmDelay == null ? 0 : this.androidStationaryConfirmDelay.hashCode());
    r *= 0x811c9dc5;
    r ^= (this.androidInaccurateStationaryConfirmDelay == null ? 0 : this.androidInaccurateStationaryConfirmDelay.hashCode());
    r *= 0x811c9dc5;
    return r;
  }

  @Override
  public String toString() {
    return "StationaryConfiguration{"
            + "android_stationary_confirm_delay=" + androidStationaryConfirmDelay + ", "
            + "android_inaccurate_stationary_confirm_delay=" + androidInaccurateStationaryConfirmDelay
            + "}";
  }

  public static final class StationaryConfigurationAdapter implements a_2 {
    @Override
    public Object a(com.dortelor.com.microsoft.thrifty.a.e protocol) throws IOException {
      StationaryConfigurationBuilder builder = new StationaryConfigurationBuilder();
      while (true) {
        com.dortelor.com.microsoft.thrifty.a.b field = protocol.b();
        if (field.b == 0) {
          break;
        }
        // unknown fields and fields of an unexpected type are skipped
        switch (field.c) {
          case 5: {
            // Id 5 is accepted only with type code 6, the code the writer uses for these Shorts.
            // Any other code sends the field to c.a.a rather than to the setter.
            if (field.b == 6) {
              builder.setAndroidStationaryConfirmDelay(protocol.h());
            } else {
              com.dortelor.com.microsoft.thrifty.c.a.a(protocol, field.b);
            }
            break;
          }
          case 6: {
            if (field.b == 6) {
              builder.setAndroidInaccurateStationaryConfirmDelay(protocol.h());
            } else {
              com.dortelor.com.microsoft.thrifty.c.a.a(protocol, field.b);
            }
            break;
          }
          default: {
            com.dortelor.com.microsoft.thrifty.c.a.a(protocol, field.b);
            break;
          }
        }
      }
      // No validation runs, so an empty stream gives an instance with both delays null.
      return new StationaryConfiguration(builder);
    }

    @Override
    public void a(com.dortelor.com.microsoft.thrifty.a.e protocol, Object value) throws IOException {
      StationaryConfiguration struct = (StationaryConfiguration) value;
      if (struct.androidStationaryConfirmDelay != null) {
        protocol.a(5, (byte) 6);
        protocol.a(struct.androidStationaryConfirmDelay.shortValue());
      }
      if (struct.androidInaccurateStationaryConfirmDelay != null) {
        protocol.a(6, (byte) 6);
        protocol.a(struct.androidInaccurateStationaryConfirmDelay.shortValue());
      }
      protocol.a();
    }
  }

  public static final class StationaryConfigurationBuilder {
    @Nullable
    public Short androidStationaryConfirmDelay;

    @Nullable
    public Short androidInaccurateStationaryConfirmDelay;

    /**
     * Both fields start null, meaning absent until a setter is called.
     */
    public StationaryConfigurationBuilder() {
    }

    public final StationaryConfigurationBuilder setAndroidStationaryConfirmDelay(@Nullable Short
                                                                                         androidStationaryConfirmDelay) {
      this.androidStationaryConfirmDelay = androidStationaryConfirmDelay;
      return this;
    }

    public final StationaryConfigurationBuilder setAndroidInaccurateStationaryConfirmDelay(@Nullable Short
                                                                                                   androidInaccurateStationaryConfirmDelay) {
      this.androidInaccurateStationaryConfirmDelay = androidInaccurateStationaryConfirmDelay;
      return this;
    }
  }
}
