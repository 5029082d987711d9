/*
 * Holds a Thrift struct with two required fields, a 64-bit start value in field 1 and a one-byte
 * reason in field 2, and converts it to and from a Protocol. The adapter reads fields into the
 * builder until type id 0, and build() then rejects the result if either field is missing. Write
 * emits both fields unconditionally. The setters reject null and build() rejects unset fields, so
 * any instance made through the builder has both values, which write, equals and hashCode rely on
 * without null checks.
 */
package com.dortelor.core.model.thrift;

import com.dortelor.com.microsoft.thrifty.Adapter;
import com.dortelor.com.microsoft.thrifty.Struct;
import com.dortelor.com.microsoft.thrifty.protocol.FieldMetadata;
import com.dortelor.com.microsoft.thrifty.protocol.Protocol;
import com.dortelor.com.microsoft.thrifty.util.ProtocolUtil;

import java.io.IOException;
import java.util.Objects;

public final class OffTheGridStart implements Struct {
    public static final Adapter<OffTheGridStart, OffTheGridStartBuilder> ADAPTER = new OffTheGridStartAdapter();
    public final Long start;
    public final Byte reason;

    public static final class OffTheGridStartAdapter implements Adapter<OffTheGridStart, OffTheGridStartBuilder> {
        public OffTheGridStartAdapter() {
        }

        @Override
        public final OffTheGridStart read(Protocol protocol) throws IOException {
            OffTheGridStartBuilder builder = new OffTheGridStartBuilder();
            while (true) {
                FieldMetadata fieldMeta = protocol.readFieldBegin();
                if (fieldMeta.typeId != (byte) 0) {
                    switch (fieldMeta.fieldId) {
                        case (short) 1:
                            // Field 1 is read as an i64 only when its type id is 10. Any other
                            // type is skipped, which leaves start unset and makes build() throw.
                            if (fieldMeta.typeId != (byte) 10) {
                                ProtocolUtil.skip(protocol, fieldMeta.typeId);
                                break;
                            } else {
                                builder.setStart(Long.valueOf(protocol.readI64()));
                                break;
                            }
                        case (short) 2:
                            // Field 2 likewise needs type id 3 and is then read as a single byte.
                            if (fieldMeta.typeId != (byte) 3) {
                                ProtocolUtil.skip(protocol, fieldMeta.typeId);
                                break;
                            } else {
                                builder.setReason(Byte.valueOf(protocol.readByte()));
                                break;
                            }
                        default:
                            ProtocolUtil.skip(protocol, fieldMeta.typeId);
                            break;
                    }
                } else {
                    return builder.build();
                }
            }
        }

        @Override
        public final void write(Protocol protocol, OffTheGridStart struct) throws IOException {
            // Both fields are unboxed without checks, relying on the non-null values that build()
            // guarantees.
            protocol.a(1, (byte) 10);
            protocol.writeI64(struct.start.longValue());
            protocol.a(2, (byte) 3);
            protocol.writeByte(struct.reason.byteValue());
            protocol.a();
        }
    }

    public OffTheGridStart(OffTheGridStartBuilder builder) {
        this.start = builder.start;
        this.reason = builder.reason;
    }

    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || !(o instanceof OffTheGridStart)) {
            return false;
        }
        OffTheGridStart that = (OffTheGridStart) o;
        // Calls equals on this.start and this.reason without a null check, relying on both being
        // set. Long and Byte compare by value, so two structs read from identical fields are
        // equal.
        if ((this.start == that.start || this.start.equals(that.start)) && (this.reason == that.reason || this.reason.equals(that.reason))) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // Mixes the start hash and then the reason hash with the same xor-and-multiply steps as
        // the union type, so equal structs hash equally.
        return (((this.start.hashCode() ^ 16777619) * -2128831035) ^ this.reason.hashCode()) * -2128831035;
    }

    public final String toString() {
        return "OffTheGridStart{start=" + this.start + ", reason=" + this.reason + "}";
    }

    public static final class OffTheGridStartBuilder {
        public Long start;
        public Byte reason;

        public final OffTheGridStartBuilder setStart(Long start) {
            // A null passed in here fails at once with NullPointerException naming the field,
            // while a field that was never set is reported later by build() with
            // IllegalStateException.
            Objects.requireNonNull(start, "Required field 'start' cannot be null");
            this.start = start;
            return this;
        }

        public final OffTheGridStartBuilder setReason(Byte reason) {
            Objects.requireNonNull(reason, "Required field 'reason' cannot be null");
            this.reason = reason;
            return this;
        }

        public final OffTheGridStart build() {
            // Fields are checked in order, so when both are missing the message names start.
            if (start == null) {
                throw new IllegalStateException("Required field 'start' is missing");
            }
            if (reason == null) {
                throw new IllegalStateException("Required field 'reason' is missing");
            }
            return new OffTheGridStart(this);
        }
    }
}
