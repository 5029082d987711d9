/*
 * Holds one immutable Thrift struct for a transport segment: two required i64 times, optional i32
 * and byte measurements, and an optional list of HardEvent2 structs. Values are gathered in the
 * Builder, whose build() rejects a missing start or end time before the constructor copies them
 * over. The nested adapter moves the struct to and from a Protocol. Writing emits field ids 1 to 8
 * in order and leaves out null optionals. Reading fills a fresh Builder field by field and
 * finishes with build(). equals, hashCode and toString cover all eight fields.
 */
package com.dortelor.core.model.thrift;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dortelor.com.microsoft.thrifty.Adapter;
import com.dortelor.com.microsoft.thrifty.Struct;
import com.dortelor.com.microsoft.thrifty.protocol.FieldMetadata;
import com.dortelor.com.microsoft.thrifty.protocol.ListMetadata;
import com.dortelor.com.microsoft.thrifty.protocol.Protocol;
import com.dortelor.com.microsoft.thrifty.util.ProtocolUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class TransportSegment2 implements Struct {
  /**
   * Never null when built through Builder.build(), which is why equals and hashCode dereference
   * startTime and endTime without a check.
   */
  public @NonNull final Long startTime;
  public @NonNull final Long endTime;
  public @Nullable final Integer distance;
  public @Nullable final Integer averageSpeed;
  public @Nullable final Integer topSpeed;
  public @Nullable final Byte speedingEventsCount;
  public @Nullable final List<HardEvent2> hardEvents;
  public @Nullable final Byte mode;

  public TransportSegment2(Builder builder) {
    this.startTime = builder.startTime;
    this.endTime = builder.endTime;
    this.distance = builder.distance;
    this.averageSpeed = builder.averageSpeed;
    this.topSpeed = builder.topSpeed;
    this.speedingEventsCount = builder.speedingEventsCount;
    // This is an unmodifiable view over the builder's list, not a copy, so later changes made to
    // that list through the builder still show here.
    this.hardEvents = builder.hardEvents == null ? null : Collections.unmodifiableList(builder.hardEvents);
    this.mode = builder.mode;
  }

  /**
   * One shared adapter instance; it keeps no state between calls.
   */
  public static final Adapter<TransportSegment2, Builder> ADAPTER = new TransportSegmentAdapter();

  // Thrift type codes: 0 stop, 3 byte, 8 i32, 10 i64, 12 struct, 15 list
  public static final class TransportSegmentAdapter implements Adapter<TransportSegment2, Builder> {
    @Override
    public void write(Protocol protocol, TransportSegment2 struct) throws IOException {
      // The required ids 1 and 2 are written unconditionally with type 10, ahead of every optional
      // field.
      protocol.a(1, (byte) 10);
      protocol.a(struct.startTime);
      protocol.a(2, (byte) 10);
      protocol.a(struct.endTime);
      // Each optional field is written only when non-null, so a null reads back as null because
      // its id never appears.
      if (struct.distance != null) {
        protocol.a(3, (byte) 8);
        protocol.a(struct.distance);
      }
      if (struct.averageSpeed != null) {
        protocol.a(4, (byte) 8);
        protocol.a(struct.averageSpeed);
      }
      if (struct.topSpeed != null) {
        protocol.a(5, (byte) 8);
        protocol.a(struct.topSpeed);
      }
      if (struct.speedingEventsCount != null) {
        protocol.a(6, (byte) 3);
        protocol.a(struct.speedingEventsCount);
      }
      if (struct.hardEvents != null) {
        protocol.a(7, (byte) 15);
        // The list header carries element type 12 and the count, and each element then goes
        // through HardEvent2's adapter in list order. An empty list is still written, with count
        // 0, so it reads back as an empty list rather than null.
        protocol.a((byte) 12, struct.hardEvents.size());
        for( HardEvent2 hardEvent : struct.hardEvents) {
          HardEvent2.ADAPTER.write(protocol, hardEvent);
        }
      }
      if (struct.mode != null) {
        protocol.a(8, (byte) 3);
        protocol.a(struct.mode);
      }
      protocol.a();
    }

    @Override
    public TransportSegment2 read(Protocol protocol) throws IOException {
      Builder builder = new Builder();
      // Fields may arrive in any order, and the loop ends only on a field whose type is 0. A
      // repeated id overwrites the earlier value, since each setter just assigns.
      while (true) {
        FieldMetadata i = protocol.b();
        if (i.typeId == 0) {
          break;
        }
        switch (i.fieldId) {
          case 1:
            // When an id comes with an unexpected type code, its value is skipped rather than
            // read, so that field stays unset; for ids 1 or 2 this makes build() throw.
            if (i.typeId  == 10) {
              builder.setStartTime(protocol.j());
            } else {
              ProtocolUtil.skip(protocol, i.typeId);
            }
            break;
          case 2:
            if (i.typeId  == 10) {
              builder.setEndTime(protocol.j());
            } else {
              ProtocolUtil.skip(protocol, i.typeId);
            }
            break;
          case 3:
            if (i.typeId  == 8) {
              builder.setDistance(protocol.i());
            } else {
              ProtocolUtil.skip(protocol, i.typeId);
            }
            break;
          case 4:
            if (i.typeId  == 8) {
              builder.setAverageSpeed(protocol.i());
            } else {
              ProtocolUtil.skip(protocol, i.typeId);
            }
            break;
          case 5:
            if (i.typeId  == 8) {
              builder.setTopSpeed(protocol.i());
            } else {
              ProtocolUtil.skip(protocol, i.typeId);
            }
            break;
          case 6:
            if (i.typeId  == 3) {
              builder.setSpeedingEventsCount(protocol.g());
            } else {
              ProtocolUtil.skip(protocol, i.typeId);
            }
            break;
          case 7:
            if (i.typeId == 15) {
              ListMetadata mapMeta = protocol.d();
              // Capacity comes from the declared size, and the elements are read one struct at a
              // time in wire order.
              final List<HardEvent2> list = new ArrayList<HardEvent2>(mapMeta.size);
              for (int i1 = 0; i1 < mapMeta.size; i1++) {
                HardEvent2 item = HardEvent2.ADAPTER.read(protocol);
                list.add(item);
                  }
                  builder.setHardEvents(list);
                } else {
                  ProtocolUtil.skip(protocol, i.typeId);
                }
                break;
          case 8:
            if (i.typeId  == 3) {
              builder.setMode(protocol.g());
            } else {
              ProtocolUtil.skip(protocol, i.typeId);
            }
            break;
          // Ids outside 1 to 8 are skipped by their type code and leave the builder unchanged.
          default:
            ProtocolUtil.skip(protocol, i.typeId);
            break;
        }
      }
      // Throws IllegalStateException if start_time or end_time never arrived with type 10.
      return builder.build();
    }
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null) return false;
    if (!(o instanceof TransportSegment2)) return false;
    TransportSegment2 that = (TransportSegment2) o;
    // Each field matches when both references are identical, which covers both being null, or when
    // equals holds. The optional terms guard against this side being null, while the required ones
    // rely on build() having rejected null.
    return (this.startTime == that.startTime
          || this.startTime.equals(that.startTime))
      && (this.endTime == that.endTime
          || this.endTime.equals(that.endTime))
      && (this.distance == that.distance
          || (this.distance != null && this.distance.equals(that.distance)))
      && (this.averageSpeed == that.averageSpeed
          || (this.averageSpeed != null && this.averageSpeed.equals(that.averageSpeed)))
      && (this.topSpeed == that.topSpeed
          || (this.topSpeed != null && this.topSpeed.equals(that.topSpeed)))
      && (this.speedingEventsCount == that.speedingEventsCount
          || (this.speedingEventsCount != null && this.speedingEventsCount.equals(that.speedingEventsCount)))
      && (this.hardEvents == that.hardEvents
          || (this.hardEvents != null && this.hardEvents.equals(that.hardEvents)))
      && (this.mode == that.mode
          || (this.mode != null && this.mode.equals(that.mode)));  }

  @Override
  public int hashCode() {
    // Starts from a fixed seed and, for each field in declaration order, xors in that field's hash
    // and then multiplies by a constant, with int overflow wrapping. A null optional contributes 0
    // but the multiply still runs, so every field keeps its own position in the mix.
    int h = 16777619;
    h ^= this.startTime.hashCode();
    h *= 0x811c9dc5;
    h ^= this.endTime.hashCode();
    h *= 0x811c9dc5;
    h ^= (this.distance != null ? this.distance.hashCode() : 0);
    h *= 0x811c9dc5;
    h ^= (this.averageSpeed != null ? this.averageSpeed.hashCode() : 0);
    h *= 0x811c9dc5;
    h ^= (this.topSpeed != null ? this.topSpeed.hashCode() : 0);
    h *= 0x811c9dc5;
    h ^= (this.speedingEventsCount != null ? this.speedingEventsCount.hashCode() : 0);
    h *= 0x811c9dc5;
    h ^= (this.hardEvents != null ? this.hardEvents.hashCode() : 0);
    h *= 0x811c9dc5;
    h ^= (this.mode != null ? this.mode.hashCode() : 0);
    h *= 0x811c9dc5;
    return h;
  }

  @Override
  public String toString() {
    // Labels use the snake_case field names, and hardEvents prints through List.toString.
    return "TransportSegment{"
        + "start_time=" + startTime
        + ", end_time=" + endTime
        + ", distance=" + distance
        + ", average_speed=" + averageSpeed
        + ", top_speed=" + topSpeed
        + ", speeding_events_count=" + speedingEventsCount
        + ", hard_events=" + hardEvents
        + ", mode=" + mode
        + "}";  }

  /**
   * The fields are public and nullable, so they can also be assigned directly, bypassing the
   * setters' null checks; build() is what enforces the required pair.
   */
  public static final class Builder {
    public @Nullable Long startTime;
    public @Nullable Long endTime;
    public @Nullable Integer distance;
    public @Nullable Integer averageSpeed;
    public @Nullable Integer topSpeed;
    public @Nullable Byte speedingEventsCount;
    public @Nullable List<HardEvent2> hardEvents;
    public @Nullable Byte mode;
    public Builder() {
    }

    /**
     * Required-field setters fail fast with NullPointerException on null, while the optional
     * setters below accept null to clear a value.
     */
    public final Builder setStartTime(@NonNull Long startTime) {
      this.startTime = Objects.requireNonNull(startTime, "Required field 'start_time' cannot be null");
      return this;
    }

    public final Builder setEndTime(@NonNull Long endTime) {
      this.endTime = Objects.requireNonNull(endTime, "Required field 'end_time' cannot be null");
      return this;
    }

    public final Builder setDistance(@Nullable Integer distance) {
      this.distance = distance;
      return this;
    }

    public final Builder setAverageSpeed(@Nullable Integer averageSpeed) {
      this.averageSpeed = averageSpeed;
      return this;
    }

    public final Builder setTopSpeed(@Nullable Integer topSpeed) {
      this.topSpeed = topSpeed;
      return this;
    }

    public final Builder setSpeedingEventsCount(@Nullable Byte speedingEventsCount) {
      this.speedingEventsCount = speedingEventsCount;
      return this;
    }

    /**
     * The list is stored by reference, and every struct built afterwards wraps this same list.
     */
    public final Builder setHardEvents(@Nullable List<HardEvent2> hardEvents) {
      this.hardEvents = hardEvents;
      return this;
    }

    public final Builder setMode(@Nullable Byte mode) {
      this.mode = mode;
      return this;
    }

    /**
     * Can be called more than once, and each call yields a new struct that shares the builder's
     * current hardEvents list.
     */
    public TransportSegment2 build() {
      if (startTime == null) {
        throw new IllegalStateException("Required field 'start_time' is missing");
      }
      if (endTime == null) {
        throw new IllegalStateException("Required field 'end_time' is missing");
      }
      return new TransportSegment2(this);
    }
  }
}
