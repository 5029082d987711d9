/*
 * Holds an immutable pair of a Long timestamp and an Integer magnitude, both required, and
 * exchanges it with a protocol object through the nested adapter. Values are staged in
 * HardEventBuilder, whose build() refuses to finish without both. The adapter's rebuilding method
 * uses that same builder, so decoded objects also carry both values.
 */
package com.dortelor.core.model.thrift;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dortelor.com.microsoft.thrifty.a_2;
import com.dortelor.com.microsoft.thrifty.b_2;

import java.io.IOException;

public final class HardEvent2 implements b_2 {
    public static final a_2<HardEvent2, HardEventBuilder> ADAPTER = new HardEventAdapter((byte) 0);
    @NonNull
    public final Long timestamp;
    @NonNull
    public final Integer magnitude;

    public static final class HardEventAdapter implements a_2<HardEvent2, HardEventBuilder> {
        public HardEventAdapter() {
        }

        public HardEventAdapter(byte unused) {
            this();
        }

        /**
         * Emits both values unconditionally, number 1 with byte 10 and number 2 with byte 8, then
         * the closing call with no arguments. The rebuilding method checks for those same pairs.
         */
        public void a(com.dortelor.com.microsoft.thrifty.a.e protocol, HardEvent2 struct) throws IOException {
            protocol.a(1, (byte) 10);
            protocol.a(struct.timestamp.longValue());
            protocol.a(2, (byte) 8);
            protocol.a(struct.magnitude.intValue());
            protocol.a();
        }

        /**
         * Acts like a switch on each entry's c: it is tested against 1, then 2, and b must equal
         * the paired byte. Anything else goes to c.a.a and never reaches a setter. Example:
         * magnitude arriving with byte 10 leaves it null, so build() throws for magnitude once an
         * entry with b equal to 0 ends the loop. A repeated number overwrites the earlier value.
         */
        public HardEvent2 a(com.dortelor.com.microsoft.thrifty.a.e protocol) throws IOException {
            HardEventBuilder builder = new HardEventBuilder();
            while (true) {
                com.dortelor.com.microsoft.thrifty.a.b field = protocol.b();
                if (field.b == (byte) 0) {
                    return builder.build();
                }
                short s = field.c;
                if (s != (short) 1) {
                    if (s != (short) 2) {
                        com.dortelor.com.microsoft.thrifty.c.a.a(protocol, field.b);
                    } else if (field.b != (byte) 8) {
                        com.dortelor.com.microsoft.thrifty.c.a.a(protocol, field.b);
                    } else {
                        builder.setMagnitude(Integer.valueOf(protocol.i()));
                    }
                } else if (field.b != (byte) 10) {
                    com.dortelor.com.microsoft.thrifty.c.a.a(protocol, field.b);
                } else {
                    builder.setTimestamp(Long.valueOf(protocol.j()));
                }
            }
        }
    }

    public HardEvent2(HardEventBuilder builder, byte unused) {
        this(builder);
    }

    public HardEvent2(HardEventBuilder builder) {
        this.timestamp = HardEventBuilder.getTimestamp(builder);
        this.magnitude = HardEventBuilder.getMagnitude(builder);
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (!(o instanceof HardEvent2)) {
            return false;
        }
        HardEvent2 that = (HardEvent2) o;
        // Compares references first, then calls equals on this side's value. Neither field gets a
        // null test, since build() requires both.
        if ((this.timestamp != that.timestamp && !this.timestamp.equals(that.timestamp)) || (this.magnitude != that.magnitude && !this.magnitude.equals(that.magnitude)))
            return false;
        return true;
    }

    public int hashCode() {
        // Two XOR-and-multiply steps with int wraparound, over the same fields as equals, so equal
        // events hash alike.
        return (((16777619 ^ this.timestamp.hashCode()) * -2128831035) ^ this.magnitude.hashCode()) * -2128831035;
    }

    public String toString() {
        // The printed name is HardEvent, not the class name HardEvent2.
        return "HardEvent{timestamp=" + this.timestamp + ", magnitude=" + this.magnitude + "}";
    }

    public static final class HardEventBuilder {
        @Nullable
        public Long timestamp;
        @Nullable
        public Integer magnitude;

        public static Long getTimestamp(HardEventBuilder builder) {
            return builder.timestamp;
        }

        public static Integer getMagnitude(HardEventBuilder builder) {
            return builder.magnitude;
        }

        public HardEventBuilder setTimestamp(@NonNull Long timestamp) {
            if (timestamp == null) {
                throw new NullPointerException("Required field 'timestamp' cannot be null");
            }
            this.timestamp = timestamp;
            return this;
        }

        public HardEventBuilder setMagnitude(@NonNull Integer magnitude) {
            if (magnitude == null) {
                throw new NullPointerException("Required field 'magnitude' cannot be null");
            }
            this.magnitude = magnitude;
            return this;
        }

        /**
         * Checks timestamp first, then magnitude, so a builder with neither set reports timestamp.
         */
        public HardEvent2 build() {
            if (this.timestamp == null) {
                throw new IllegalStateException("Required field 'timestamp' is missing");
            } else if (this.magnitude != null) {
                return new HardEvent2(this, (byte) 0);
            } else {
                throw new IllegalStateException("Required field 'magnitude' is missing");
            }
        }
    }
}
