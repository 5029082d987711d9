/*
 * Wraps one trip's profile: a required trip id, an optional list of transport segments and
 * optional start and end times. Callers or the adapter's reader fill the builder, and build()
 * checks only the trip id before the constructor copies the values into final fields. The adapter
 * reads and writes each segment through TransportSegment2.ADAPTER, so segment encoding lives in
 * that class. Its writer leaves out null optional fields and its reader leaves fields it never
 * sees as null.
 */
package com.dortelor.core.model.event;

import com.dortelor.com.microsoft.thrifty.a.b;
import com.dortelor.com.microsoft.thrifty.a.c;
import com.dortelor.com.microsoft.thrifty.a.e;
import com.dortelor.com.microsoft.thrifty.a_2;
import com.dortelor.com.microsoft.thrifty.b_2;
import com.dortelor.com.microsoft.thrifty.c.a;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A wrapper event object for trip profiles.<br/>
 */
public final class TripProfileEvent implements b_2 {

  public static final a_2<TripProfileEvent, TripProfileEventBuilder> ADAPTER = new TripProfileEventAdapter();

  /**
   * The trip_id of this trip.
   */
  @androidx.annotation.NonNull
  public final String tripId;

  /**
   * List of transport segments in this trip.
   */
  @androidx.annotation.Nullable
  public final List<TransportSegment2> transportSegments;

  /**
   * The timestamp when the trip started.
   */
  @androidx.annotation.Nullable
  public final Long startTime;

  /**
   * The timestamp when the trip ended.
   */
  @androidx.annotation.Nullable
  public final Long endTime;

  public TripProfileEvent(TripProfileEventBuilder builder) {
    this.tripId = TripProfileEventBuilder.getTripId(builder);
    // A null list stays null rather than becoming empty; otherwise the unmodifiable wrapper shares
    // the builder's list rather than copying it.
    this.transportSegments = TripProfileEventBuilder.getTransportSegments(builder) == null ? null : Collections.unmodifiableList(TripProfileEventBuilder.getTransportSegments(builder));
    this.startTime = TripProfileEventBuilder.getStartTime(builder);
    this.endTime = TripProfileEventBuilder.getEndTime(builder);
  }

  @Override
  public final boolean equals(java.lang.Object other) {
    if (this == other) return true;
    if (other == null) return false;
    if (!(other instanceof TripProfileEvent)) return false;
    TripProfileEvent that = (TripProfileEvent) other;
    // Only the trip id is compared without a null guard, since build() requires it; for the three
    // optional fields, null matches only null.
    return (this.tripId == that.tripId || (this.tripId.equals(that.tripId)))
      && (this.transportSegments == that.transportSegments || (this.transportSegments != null && this.transportSegments.equals(that.transportSegments)))
      && (this.startTime == that.startTime || (this.startTime != null && this.startTime.equals(that.startTime)))
      && (this.endTime == that.endTime || (this.endTime != null && this.endTime.equals(that.endTime)));
  }

  @Override
  public final int hashCode() {
    // Four fields are mixed in declaration order, each a null-as-0 hash XORed in and then
    // multiplied, so a missing list and a missing start time move the hash differently.
    int hashCode = 16777619;
    hashCode ^= this.tripId.hashCode();
    hashCode *= 0x811c9dc5;
    hashCode ^= (this.transportSegments == null ? 0 : this.transportSegments.hashCode());
    hashCode *= 0x811c9dc5;
    hashCode ^= (this.startTime == null ? 0 : this.startTime.hashCode());
    hashCode *= 0x811c9dc5;
    hashCode ^= (this.endTime == null ? 0 : this.endTime.hashCode());
    hashCode *= 0x811c9dc5;
    return hashCode;
  }

  @Override
  public final java.lang.String toString() {
    return "TripProfileEvent{"
        + "trip_id=" + this.tripId + ", "
        + "transport_segment=" + this.transportSegments + ", "
        + "start_time=" + this.startTime + ", "
        + "end_time=" + this.endTime
        + "}";
  }

  public static final class TripProfileEventAdapter implements a_2 {

    @Override
    public final Object a(e protocol) throws IOException {
      TripProfileEventBuilder builder = new TripProfileEventBuilder();
      while (true) {
        // Headers are read until one with code 0; the switch on field.c matches ids 1 to 4 as
        // written by the writer, in any order.
        b field = protocol.b();
        if (field.b == (byte) 0) {
          break;
        }
        switch (field.c) {
          case 1:
            if (field.b == (byte) 11) {
              builder.setTripId(protocol.l());
            } else {
              a.a(protocol, field.b);
            }
            break;
          case 2:
            // The list is decoded only under code 15; listMetadata.b gives the segment count, and
            // a count of 0 yields an empty list rather than null.
            if (field.b == (byte) 15) {
              c listMetadata = protocol.d();
              List<TransportSegment2> list = new ArrayList<>();
              for (int i = 0; i < listMetadata.b; i++) {
                // Each segment is read by the TransportSegment2 reader, which throws when a
                // segment lacks a start time, end time or type, ending this read as well.
                list.add(TransportSegment2.ADAPTER.a(protocol));
              }
              builder.setTransportSegments(list);
            } else {
              a.a(protocol, field.b);
            }
            break;
          case 3:
            if (field.b == (byte) 10) {
              // Start and end time share code 10 and are told apart only by their ids, 3 and 4.
              builder.setStartTime(protocol.j());
            } else {
              a.a(protocol, field.b);
            }
            break;
          case 4:
            if (field.b == (byte) 10) {
              builder.setEndTime(protocol.j());
            } else {
              a.a(protocol, field.b);
            }
            break;
          // Unknown ids are skipped by their code, so extra fields in the data do not stop the
          // read.
          default:
            a.a(protocol, field.b);
        }
      }
      return builder.build();
    }

    @Override
    public final void a(e protocol, Object o) throws IOException {
      TripProfileEvent struct = (TripProfileEvent) o;
      // The trip id is written unconditionally; the three optional fields that follow are written
      // only when non-null.
      protocol.a(1, (byte) 11);
      protocol.a(struct.tripId);
      if (struct.transportSegments != null) {
        protocol.a(2, (byte) 15);
        // The header pairs element code 12 with the segment count, then each segment is written by
        // TransportSegment2.ADAPTER, so the count always matches the elements that follow.
        protocol.a((byte) 12, struct.transportSegments.size());
        for (TransportSegment2 level_1 : struct.transportSegments) {
          TransportSegment2.ADAPTER.a(protocol, level_1);
        }
      }
      if (struct.startTime != null) {
        protocol.a(3, (byte) 10);
        protocol.a(struct.startTime);
      }
      if (struct.endTime != null) {
        protocol.a(4, (byte) 10);
        protocol.a(struct.endTime);
      }
      protocol.a();
    }
  }

  /**
   * Builder for TripProfileEvent.
   */
  public static final class TripProfileEventBuilder {
    @androidx.annotation.Nullable
    public String tripId;

    @androidx.annotation.Nullable
    public List<TransportSegment2> transportSegments;

    @androidx.annotation.Nullable
    public Long startTime;

    @androidx.annotation.Nullable
    public Long endTime;

    /**
     * The trip_id of this trip.
     */
    public final TripProfileEventBuilder setTripId(@androidx.annotation.NonNull String tripId) {
      // Null is refused with NullPointerException, while the other three setters accept null to
      // leave their field out.
      this.tripId = java.util.Objects.requireNonNull(tripId, "Required field 'trip_id' cannot be null");
      return this;
    }

    /**
     * List of transport segments in this trip.
     */
    public final TripProfileEventBuilder setTransportSegments(@androidx.annotation.Nullable List<TransportSegment2> transportSegments) {
      this.transportSegments = transportSegments;
      return this;
    }

    /**
     * The timestamp when the trip started.
     */
    public final TripProfileEventBuilder setStartTime(@androidx.annotation.Nullable Long startTime) {
      this.startTime = startTime;
      return this;
    }

    /**
     * The timestamp when the trip ended.
     */
    public final TripProfileEventBuilder setEndTime(@androidx.annotation.Nullable Long endTime) {
      this.endTime = endTime;
      return this;
    }

    /**
     * Only the trip id is required, so an event with no segments and no times builds successfully.
     */
    public final TripProfileEvent build() {
      if (this.tripId == null) {
        throw new java.lang.IllegalStateException("Required field 'trip_id' is missing");
      }
      return new TripProfileEvent(this);
    }

    public static String getTripId(TripProfileEventBuilder builder) {
      return builder.tripId;
    }

    public static List getTransportSegments(TripProfileEventBuilder builder) {
      return builder.transportSegments;
    }

    public static Long getStartTime(TripProfileEventBuilder builder) {
      return builder.startTime;
    }

    public static Long getEndTime(TripProfileEventBuilder builder) {
      return builder.endTime;
    }
  }
}
