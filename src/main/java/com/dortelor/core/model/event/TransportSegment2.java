/*
 * Holds one immutable transport segment of a trip and converts it to and from a stream of
 * numbered, type-coded fields. The nested builder collects values, either from callers or from the
 * adapter's reader, and build() checks that start time, end time and type are set before the
 * constructor copies the values into final fields. The adapter's reader fills a builder field by
 * field and decodes each hard event through HardEvent2.ADAPTER. Its writer emits the same field
 * ids in ascending order and leaves out optional fields that are null. equals and hashCode cover
 * all eight fields.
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
 * Transport profile segment.<br/>
 */
public final class TransportSegment2 implements b_2 {

  /**
   * One shared instance serves this class and TripProfileEvent, whose reader and writer call it
   * for every nested segment in its list.
   */
  public static final a_2<TransportSegment2, TransportSegmentBuilder> ADAPTER = new TransportSegmentAdapter();

  /**
   * The timestamp of the start of the segment.
   */
  @androidx.annotation.NonNull
  public final Long startTime;

  /**
   * The timestamp of the end of the segment.
   */
  @androidx.annotation.NonNull
  public final Long endTime;

  /**
   * The activity type
   */
  @androidx.annotation.NonNull
  public final Byte type;

  /**
   * The distance traveled during this segment.
   */
  @androidx.annotation.Nullable
  public final Integer distance;

  /**
   * The average speed.
   */
  @androidx.annotation.Nullable
  public final Integer averageSpeed;

  /**
   * The top speed.
   */
  @androidx.annotation.Nullable
  public final Integer topSpeed;

  /**
   * The number of speeding events.
   */
  @androidx.annotation.Nullable
  public final Byte speedingEventsCount;

  /**
   * List of hard events for this segment.
   */
  @androidx.annotation.Nullable
  public final List<HardEvent2> hardEvents;

  /**
   * build() has already rejected a builder whose start time, end time or type is null, so those
   * three final fields are non-null when reached that way; the other five may stay null.
   */
  public TransportSegment2(TransportSegmentBuilder builder) {
    this.startTime = TransportSegmentBuilder.getStartTime(builder);
    this.endTime = TransportSegmentBuilder.getEndTime(builder);
    this.type = TransportSegmentBuilder.getType(builder);
    this.distance = TransportSegmentBuilder.getDistance(builder);
    this.averageSpeed = TransportSegmentBuilder.getAverageSpeed(builder);
    this.topSpeed = TransportSegmentBuilder.getTopSpeed(builder);
    this.speedingEventsCount = TransportSegmentBuilder.getSpeedingEventsCount(builder);
    // Collections.unmodifiableList wraps rather than copies, so the segment shares the list object
    // the builder holds; a null list stays null and is not turned into an empty one.
    this.hardEvents = TransportSegmentBuilder.getHardEvents(builder) == null ? null : Collections.unmodifiableList(TransportSegmentBuilder.getHardEvents(builder));
  }

  /**
   * Two segments are equal only when every field matches, with two nulls counting as a match for
   * the optional fields.
   */
  @Override
  public final boolean equals(java.lang.Object other) {
    if (this == other) return true;
    if (other == null) return false;
    if (!(other instanceof TransportSegment2)) return false;
    TransportSegment2 that = (TransportSegment2) other;
    // The three required fields are dereferenced without a null check, which relies on build()
    // having set them; for each optional field, a null here and a non-null there fails both the
    // identity test and the guarded equals, giving false.
    return (this.startTime == that.startTime || (this.startTime.equals(that.startTime)))
      && (this.endTime == that.endTime || (this.endTime.equals(that.endTime)))
      && (this.type == that.type || (this.type.equals(that.type)))
      && (this.distance == that.distance || (this.distance != null && this.distance.equals(that.distance)))
      && (this.averageSpeed == that.averageSpeed || (this.averageSpeed != null && this.averageSpeed.equals(that.averageSpeed)))
      && (this.topSpeed == that.topSpeed || (this.topSpeed != null && this.topSpeed.equals(that.topSpeed)))
      && (this.speedingEventsCount == that.speedingEventsCount || (this.speedingEventsCount != null && this.speedingEventsCount.equals(that.speedingEventsCount)))
      && (this.hardEvents == that.hardEvents || (this.hardEvents != null && this.hardEvents.equals(that.hardEvents)));
  }

  /**
   * The hash starts from one constant, and each field in declaration order is XORed in and then
   * multiplied by a second constant, with int overflow wrapping; a null field adds 0 but still
   * gets its multiply, so where a null falls changes the result.
   */
  @Override
  public final int hashCode() {
    // Example: with startTime 5L, Long.hashCode gives 5, and 16777619 XOR 5 is 16777622 before the
    // first multiply.
    int hashCode = 16777619;
    hashCode ^= this.startTime.hashCode();
    hashCode *= 0x811c9dc5;
    hashCode ^= this.endTime.hashCode();
    hashCode *= 0x811c9dc5;
    hashCode ^= this.type.hashCode();
    hashCode *= 0x811c9dc5;
    hashCode ^= (this.distance == null ? 0 : this.distance.hashCode());
    hashCode *= 0x811c9dc5;
    hashCode ^= (this.averageSpeed == null ? 0 : this.averageSpeed.hashCode());
    hashCode *= 0x811c9dc5;
    hashCode ^= (this.topSpeed == null ? 0 : this.topSpeed.hashCode());
    hashCode *= 0x811c9dc5;
    hashCode ^= (this.speedingEventsCount == null ? 0 : this.speedingEventsCount.hashCode());
    hashCode *= 0x811c9dc5;
    hashCode ^= (this.hardEvents == null ? 0 : this.hardEvents.hashCode());
    hashCode *= 0x811c9dc5;
    return hashCode;
  }

  @Override
  public final java.lang.String toString() {
    return "TransportSegment{"
        + "start_time=" + this.startTime + ", "
        + "end_time=" + this.endTime + ", "
        + "type=" + this.type + ", "
        + "distance=" + this.distance + ", "
        + "average_speed=" + this.averageSpeed + ", "
        + "top_speed=" + this.topSpeed + ", "
        + "speeding_events_count=" + this.speedingEventsCount + ", "
        + "hard_events=" + this.hardEvents
        + "}";
  }

  public static final class TransportSegmentAdapter implements a_2 {

    /**
     * Reads field headers in a loop and dispatches on field.c, the same ids 1 to 8 that the writer
     * passes, so fields may arrive in any order; if an id appears twice, the later value
     * overwrites the earlier one in the builder.
     */
    @Override
    public final Object a(e protocol) throws IOException {
      TransportSegmentBuilder builder = new TransportSegmentBuilder();
      while (true) {
        b field = protocol.b();
        // A header whose code is 0 ends the segment; until then, every header is followed by a
        // value that is either decoded or skipped, which keeps the reader aligned for the next
        // header.
        if (field.b == (byte) 0) {
          break;
        }
        switch (field.c) {
          case 1:
            // A value is decoded only when its code matches the one the writer uses for that id
            // (10 here); any other code is passed to a.a with the header code and the setter is
            // not called, so the field stays unset.
            if (field.b == (byte) 10) {
              builder.setStartTime(protocol.j());
            } else {
              a.a(protocol, field.b);
            }
            break;
          case 2:
            if (field.b == (byte) 10) {
              builder.setEndTime(protocol.j());
            } else {
              a.a(protocol, field.b);
            }
            break;
          case 3:
            if (field.b == (byte) 3) {
              // The value is stored as a Byte, so it holds only -128 to 127.
              builder.setType(protocol.g());
            } else {
              a.a(protocol, field.b);
            }
            break;
          case 4:
            if (field.b == (byte) 8) {
              builder.setDistance(protocol.i());
            } else {
              a.a(protocol, field.b);
            }
            break;
          case 5:
            if (field.b == (byte) 8) {
              builder.setAverageSpeed(protocol.i());
            } else {
              a.a(protocol, field.b);
            }
            break;
          case 6:
            if (field.b == (byte) 8) {
              builder.setTopSpeed(protocol.i());
            } else {
              a.a(protocol, field.b);
            }
            break;
          case 7:
            if (field.b == (byte) 3) {
              builder.setSpeedingEventsCount(protocol.g());
            } else {
              a.a(protocol, field.b);
            }
            break;
          case 8:
            if (field.b == (byte) 15) {
              // listMetadata.b is taken as the element count; with a count of 0 the builder gets
              // an empty, non-null list, which differs from a segment where field 8 never appeared
              // and hardEvents stays null.
              c listMetadata = protocol.d();
              List<HardEvent2> list = new ArrayList<>();
              for (int i = 0; i < listMetadata.b; i++) {
                // Each element is decoded in turn by HardEvent2.ADAPTER, so an exception from a
                // nested event stops this whole segment from being built.
                list.add(HardEvent2.ADAPTER.a(protocol));
              }
              builder.setHardEvents(list);
            } else {
              a.a(protocol, field.b);
            }
            break;
          // Ids this reader does not know are handed to a.a with their code, so data carrying
          // extra fields still reads.
          default:
            a.a(protocol, field.b);
        }
      }
      // Throws IllegalStateException when field 1, 2 or 3 was missing or carried an unexpected
      // code, since those setters were then never called.
      return builder.build();
    }

    /**
     * Writes ids 1 to 8 in ascending order, each paired with the same code that the reader checks
     * for that id.
     */
    @Override
    public final void a(e protocol, Object o) throws IOException {
      TransportSegment2 struct = (TransportSegment2) o;
      // The required fields are written unconditionally; a segment built through build() has them
      // non-null.
      protocol.a(1, (byte) 10);
      protocol.a(struct.startTime);
      protocol.a(2, (byte) 10);
      protocol.a(struct.endTime);
      protocol.a(3, (byte) 3);
      protocol.a(struct.type);
      // Optional fields are written only when non-null, so a null field is absent from the output
      // and reads back as null.
      if (struct.distance != null) {
        protocol.a(4, (byte) 8);
        protocol.a(struct.distance);
      }
      if (struct.averageSpeed != null) {
        protocol.a(5, (byte) 8);
        protocol.a(struct.averageSpeed);
      }
      if (struct.topSpeed != null) {
        protocol.a(6, (byte) 8);
        protocol.a(struct.topSpeed);
      }
      if (struct.speedingEventsCount != null) {
        protocol.a(7, (byte) 3);
        protocol.a(struct.speedingEventsCount);
      }
      if (struct.hardEvents != null) {
        protocol.a(8, (byte) 15);
        // The list header pairs element code 12 with the element count, and exactly that many
        // elements follow, each written by HardEvent2.ADAPTER.
        protocol.a((byte) 12, struct.hardEvents.size());
        for (HardEvent2 level_1 : struct.hardEvents) {
          HardEvent2.ADAPTER.a(protocol, level_1);
        }
      }
      // The closing call comes after every field, including an optional list, and follows the
      // order the reader expects: all field headers first, then the code 0 that ends its loop.
      protocol.a();
    }
  }

  /**
   * Builder for TransportSegment2.
   */
  public static final class TransportSegmentBuilder {
    /**
     * Every builder field starts null and is public, so it can be set directly without the
     * setters' null checks; build() is the only place the required ones are checked.
     */
    @androidx.annotation.Nullable
    public Long startTime;

    @androidx.annotation.Nullable
    public Long endTime;

    @androidx.annotation.Nullable
    public Byte type;

    @androidx.annotation.Nullable
    public Integer distance;

    @androidx.annotation.Nullable
    public Integer averageSpeed;

    @androidx.annotation.Nullable
    public Integer topSpeed;

    @androidx.annotation.Nullable
    public Byte speedingEventsCount;

    @androidx.annotation.Nullable
    public List<HardEvent2> hardEvents;

    /**
     * The timestamp of the start of the segment.
     */
    public final TransportSegmentBuilder setStartTime(@androidx.annotation.NonNull Long startTime) {
      // Passing null throws NullPointerException at once, unlike the optional setters, which
      // accept null to clear a field.
      this.startTime = java.util.Objects.requireNonNull(startTime, "Required field 'start_time' cannot be null");
      return this;
    }

    /**
     * The timestamp of the end of the segment.
     */
    public final TransportSegmentBuilder setEndTime(@androidx.annotation.NonNull Long endTime) {
      this.endTime = java.util.Objects.requireNonNull(endTime, "Required field 'end_time' cannot be null");
      return this;
    }

    /**
     * The activity type
     */
    public final TransportSegmentBuilder setType(@androidx.annotation.NonNull Byte type) {
      this.type = java.util.Objects.requireNonNull(type, "Required field 'type' cannot be null");
      return this;
    }

    /**
     * The distance traveled during this segment.
     */
    public final TransportSegmentBuilder setDistance(@androidx.annotation.Nullable Integer distance) {
      // Accepts null, which leaves distance out of both equals and the written output.
      this.distance = distance;
      return this;
    }

    /**
     * The average speed.
     */
    public final TransportSegmentBuilder setAverageSpeed(@androidx.annotation.Nullable Integer averageSpeed) {
      this.averageSpeed = averageSpeed;
      return this;
    }

    /**
     * The top speed.
     */
    public final TransportSegmentBuilder setTopSpeed(@androidx.annotation.Nullable Integer topSpeed) {
      this.topSpeed = topSpeed;
      return this;
    }

    /**
     * The number of speeding events.
     */
    public final TransportSegmentBuilder setSpeedingEventsCount(@androidx.annotation.Nullable Byte speedingEventsCount) {
      this.speedingEventsCount = speedingEventsCount;
      return this;
    }

    /**
     * List of hard events for this segment.
     */
    public final TransportSegmentBuilder setHardEvents(@androidx.annotation.Nullable List<HardEvent2> hardEvents) {
      this.hardEvents = hardEvents;
      return this;
    }

    /**
     * Checks start time, end time and type in that order, so the exception names the first missing
     * one; optional fields are never checked.
     */
    public final TransportSegment2 build() {
      if (this.startTime == null) {
        throw new java.lang.IllegalStateException("Required field 'start_time' is missing");
      }
      if (this.endTime == null) {
        throw new java.lang.IllegalStateException("Required field 'end_time' is missing");
      }
      if (this.type == null) {
        throw new java.lang.IllegalStateException("Required field 'type' is missing");
      }
      return new TransportSegment2(this);
    }

    /**
     * These static getters are what the constructor reads from; each returns the builder's field
     * as it stands.
     */
    public static Long getStartTime(TransportSegmentBuilder builder) {
      return builder.startTime;
    }

    public static Long getEndTime(TransportSegmentBuilder builder) {
      return builder.endTime;
    }

    public static Byte getType(TransportSegmentBuilder builder) {
      return builder.type;
    }

    public static Integer getDistance(TransportSegmentBuilder builder) {
      return builder.distance;
    }

    public static Integer getAverageSpeed(TransportSegmentBuilder builder) {
      return builder.averageSpeed;
    }

    public static Integer getTopSpeed(TransportSegmentBuilder builder) {
      return builder.topSpeed;
    }

    public static Byte getSpeedingEventsCount(TransportSegmentBuilder builder) {
      return builder.speedingEventsCount;
    }

    public static List getHardEvents(TransportSegmentBuilder builder) {
      return builder.hardEvents;
    }
  }
}
