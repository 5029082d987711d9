/*
 * Stores a start and stop pair of long values as an immutable record and converts it to and from a
 * Thrift protocol stream. Both values are required: setters reject null, and build() rejects a
 * builder where either was never set. equals and hashCode therefore dereference both fields
 * directly. The ADAPTER writes start as field 1 and stop as field 2, both with type code 10, and
 * read() fills a Builder from those ids in any order.
 */
package com.dortelor.core.model.thrift;

import com.dortelor.core.model.thrift.Adapter;
import com.dortelor.com.microsoft.thrifty.Struct;
import com.dortelor.com.microsoft.thrifty.protocol.FieldMetadata;
import com.dortelor.com.microsoft.thrifty.protocol.Protocol;
import com.dortelor.com.microsoft.thrifty.util.ProtocolUtil;

import java.io.IOException;
import java.util.Objects;

public final class Sleep
        implements Struct {
    public static final Adapter<Sleep, Sleep.Builder> ADAPTER = new SleepAdapter();
    /**
     * Boxed Long, but never null on a built instance, since the constructor is only reached
     * through build().
     */
    public final Long start;
    public final Long stop;

    private Sleep(Builder builder) {
        this.start = Builder.getStart(builder);
        this.stop = Builder.getStop(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        if (!(other instanceof Sleep)) {
            return false;
        }
        Sleep that = (Sleep) other;
        // Long.equals compares numeric values, so separately boxed equal numbers still match when
        // the identity test fails.
        return (this.start == that.start || this.start.equals(that.start)) && (this.stop == that.stop || this.stop.equals(that.stop));
    }

    @Override
    public int hashCode() {
        int hashCode = 16777619;
        hashCode = (hashCode ^ this.start.hashCode()) * -2128831035;
        // start is mixed in before stop, so swapping two different values changes the hash.
        return (hashCode ^ this.stop.hashCode()) * -2128831035;
    }

    @Override
    public String toString() {
        return "Sleep{" + "start=" + this.start + ", stop=" + this.stop + "}";
    }


    public static final class Builder {
        private Long start;
        private Long stop;

        public Builder() {
        }

        private static Long getStart(Builder _value) {
            return _value.start;
        }

        private static Long getStop(Builder _value) {
            return _value.stop;
        }

        /**
         * A null argument throws NullPointerException at once; calling again replaces the earlier
         * value.
         */
        public Builder setStart(Long value) {
            this.start = Objects.requireNonNull(value, "Required field 'start' cannot be null");
            return this;
        }

        public Builder setStop(Long value) {
            this.stop = Objects.requireNonNull(value, "Required field 'stop' cannot be null");
            return this;
        }

        /**
         * Checks start before stop, so a builder with neither set reports start.
         */
        public Sleep build() {
            if (start == null) {
                throw new IllegalStateException("Required field 'start' is missing");
            }
            if (stop == null) {
                throw new IllegalStateException("Required field 'stop' is missing");
            }
            return new Sleep(this);
        }
    }

    private static final class SleepAdapter
            implements Adapter<Sleep, Builder> {
        private SleepAdapter() {
        }

        @Override
        public void write(Protocol protocol, Sleep struct)
                throws IOException {
            // Each value follows a call carrying its id and type code 10, the pair that read()
            // checks before accepting it.
            protocol.a(1, (byte) 10);
            protocol.a(struct.start.longValue());
            protocol.a(2, (byte) 10);
            protocol.a(struct.stop.longValue());
            protocol.a();
        }

        @Override
        public Sleep read(Protocol protocol)
                throws IOException {
            Sleep.Builder builder = new Sleep.Builder();
            while (true) {
                FieldMetadata field = protocol.b();
                if (field.typeId == 0) {
                    break;
                }

                switch (field.fieldId) {
                    case 1:
                        if (field.typeId == 10) {
                            // The primitive long from the stream is boxed for the setter. A
                            // mismatched type code skips the field instead, leaving start null so
                            // that build() throws.
                            builder.setStart(protocol.j());
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 2:
                        if (field.typeId == 10) {
                            builder.setStop(protocol.j());
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    default:
                        // Unknown ids are skipped by type code, so extra fields in the stream do
                        // not break the read.
                        ProtocolUtil.skip(protocol, field.typeId);
                }
            }
            // Throws IllegalStateException if either id was missing or skipped; a repeated id
            // keeps its last value.
            return builder.build();
        }
    }
}
