/*
 * Records that a trip profile is complete, with a trip id and start and end times, all three
 * required. Callers or the adapter's reader fill the builder, and build() throws unless every
 * field has been set before the constructor copies them into final fields. The writer always emits
 * all three fields as ids 1 to 3, and the reader accepts them in any order, skipping ids it does
 * not know or values with an unexpected code. Because no field can be null, equals and hashCode
 * dereference every field directly.
 */
package com.dortelor.core.model.event;

import com.dortelor.com.microsoft.thrifty.a.b;
import com.dortelor.com.microsoft.thrifty.a.e;
import com.dortelor.com.microsoft.thrifty.a_2;
import com.dortelor.com.microsoft.thrifty.b_2;
import com.dortelor.com.microsoft.thrifty.c.a;

import java.io.IOException;

/**
 * Event signalling that a trip profile is complete.<br/>
 */
public final class TripProfileCompleteEvent implements b_2 {

  public static final a_2<TripProfileCompleteEvent, TripProfileCompleteEventBuilder> ADAPTER = new TripProfileCompleteEventAdapter();

  /**
   * The trip_id of this trip.
   */
  @androidx.annotation.NonNull
  public final String tripId;

  /**
   * The timestamp when the trip started.
   */
  @androidx.annotation.NonNull
  public final Long startTime;

  /**
   * The timestamp when the trip ended.
   */
  @androidx.annotation.NonNull
  public final Long endTime;

  public TripProfileCompleteEvent(TripProfileCompleteEventBuilder builder) {
    this.tripId = TripProfileCompleteEventBuilder.getTripId(builder);
    this.startTime = TripProfileCompleteEventBuilder.getStartTime(builder);
    this.endTime = TripProfileCompleteEventBuilder.getEndTime(builder);
  }

  @Override
  public final boolean equals(java.lang.Object other) {
    if (this == other) return true;
    if (other == null) return false;
    if (!(other instanceof TripProfileCompleteEvent)) return false;
    TripProfileCompleteEvent that = (TripProfileCompleteEvent) other;
    // No null guards are needed, because an event built through build() has every field set;
    // identity is tried first and then equals.
    return (this.tripId == that.tripId || (this.tripId.equals(that.tripId)))
      && (this.startTime == that.startTime || (this.startTime.equals(that.startTime)))
      && (this.endTime == that.endTime || (this.endTime.equals(that.endTime)));
  }

  @Override
  public final int hashCode() {
    // Each of the three fields is XORed in and then multiplied, in order, so swapping the start
    // and end times generally changes the hash.
    int hashCode = 16777619;
    hashCode ^= this.tripId.hashCode();
    hashCode *= 0x811c9dc5;
    hashCode ^= this.startTime.hashCode();
    hashCode *= 0x811c9dc5;
    hashCode ^= this.endTime.hashCode();
    hashCode *= 0x811c9dc5;
    return hashCode;
  }

  @Override
  public final java.lang.String toString() {
    return "TripProfileCompleteEvent{"
        + "trip_id=" + this.tripId + ", "
        + "start_time=" + this.startTime + ", "
        + "end_time=" + this.endTime
        + "}";
  }

  public static final class TripProfileCompleteEventAdapter implements a_2 {

    @Override
    public final Object a(e protocol) throws IOException {
      TripProfileCompleteEventBuilder builder = new TripProfileCompleteEventBuilder();
      while (true) {
        // The loop runs until a header with code 0; every other header is followed by a value that
        // is decoded or skipped, so the next read starts at a header.
        b field = protocol.b();
        if (field.b == (byte) 0) {
          break;
        }
        switch (field.c) {
          case 1:
            // The trip id is taken only when the code is 11; any other code is skipped, the id
            // stays null, and build() then throws IllegalStateException.
            if (field.b == (byte) 11) {
              builder.setTripId(protocol.l());
            } else {
              a.a(protocol, field.b);
            }
            break;
          case 2:
            // Start and end time (ids 2 and 3) both use code 10, so the id alone decides which one
            // is set.
            if (field.b == (byte) 10) {
              builder.setStartTime(protocol.j());
            } else {
              a.a(protocol, field.b);
            }
            break;
          case 3:
            if (field.b == (byte) 10) {
              builder.setEndTime(protocol.j());
            } else {
              a.a(protocol, field.b);
            }
            break;
          // Unknown ids are skipped by code, so data carrying extra fields still reads.
          default:
            a.a(protocol, field.b);
        }
      }
      return builder.build();
    }

    @Override
    public final void a(e protocol, Object o) throws IOException {
      TripProfileCompleteEvent struct = (TripProfileCompleteEvent) o;
      // There are no null checks, so every event written has all three fields, and the reader's
      // build() succeeds on it.
      protocol.a(1, (byte) 11);
      protocol.a(struct.tripId);
      protocol.a(2, (byte) 10);
      protocol.a(struct.startTime);
      protocol.a(3, (byte) 10);
      protocol.a(struct.endTime);
      protocol.a();
    }
  }

  /**
   * Builder for TripProfileCompleteEvent.
   */
  public static final class TripProfileCompleteEventBuilder {
    @androidx.annotation.Nullable
    public String tripId;

    @androidx.annotation.Nullable
    public Long startTime;

    @androidx.annotation.Nullable
    public Long endTime;

    /**
     * The trip_id of this trip.
     */
    public final TripProfileCompleteEventBuilder setTripId(@androidx.annotation.NonNull String tripId) {
      // Null is refused here with NullPointerException, while build() reports a field that was
      // never set with IllegalStateException.
      this.tripId = java.util.Objects.requireNonNull(tripId, "Required field 'trip_id' cannot be null");
      return this;
    }

    /**
     * The timestamp when the trip started.
     */
    public final TripProfileCompleteEventBuilder setStartTime(@androidx.annotation.NonNull Long startTime) {
      this.startTime = java.util.Objects.requireNonNull(startTime, "Required field 'start_time' cannot be null");
      return this;
    }

    /**
     * The timestamp when the trip ended.
     */
    public final TripProfileCompleteEventBuilder setEndTime(@androidx.annotation.NonNull Long endTime) {
      this.endTime = java.util.Objects.requireNonNull(endTime, "Required field 'end_time' cannot be null");
      return this;
    }

    /**
     * Checks the trip id, then the start time, then the end time, so the message names the first
     * missing one.
     */
    public final TripProfileCompleteEvent build() {
      if (this.tripId == null) {
        throw new java.lang.IllegalStateException("Required field 'trip_id' is missing");
      }
      if (this.startTime == null) {
        throw new java.lang.IllegalStateException("Required field 'start_time' is missing");
      }
      if (this.endTime == null) {
        throw new java.lang.IllegalStateException("Required field 'end_time' is missing");
      }
      return new TripProfileCompleteEvent(this);
    }

    public static String getTripId(TripProfileCompleteEventBuilder builder) {
      return builder.tripId;
    }

    public static Long getStartTime(TripProfileCompleteEventBuilder builder) {
      return builder.startTime;
    }

    public static Long getEndTime(TripProfileCompleteEventBuilder builder) {
      return builder.endTime;
    }
  }
}
