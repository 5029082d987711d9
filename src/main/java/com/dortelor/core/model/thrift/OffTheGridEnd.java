/*
 * Wraps a single required 64-bit stop value as a Thrift-style struct with field id 1. The builder
 * rejects a null stop, and build refuses to run without one, so every instance has a non-null
 * stop. ADAPTER.read takes field 1 only when it arrives as type 10 and skips every other field.
 * write sends the value back under that same id and type.
 */
package com.dortelor.core.model.thrift;

import com.dortelor.com.microsoft.thrifty.Adapter;
import com.dortelor.com.microsoft.thrifty.Struct;
import com.dortelor.com.microsoft.thrifty.protocol.FieldMetadata;
import com.dortelor.com.microsoft.thrifty.protocol.Protocol;
import com.dortelor.com.microsoft.thrifty.util.ProtocolUtil;

import java.io.IOException;

public final class OffTheGridEnd implements Struct {
    public final Long stop;

    private OffTheGridEnd(OffTheGridEndBuilder builder) {
        this.stop = builder.stop;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (other == null) return false;
        if (!(other instanceof OffTheGridEnd)) return false;
        OffTheGridEnd that = (OffTheGridEnd)other;
        // Long.equals compares by value, so two separately boxed stops such as 1000 and 1000 are
        // equal even when they are different objects; the non-null guarantee from build avoids a
        // null receiver.
        return (this.stop == that.stop || this.stop.equals(that.stop));
    }

    public String toString() {
        return "OffTheGridEnd{"
            + "stop=" + stop
            + "}";
    }

    @Override
    public int hashCode() {
        int hashCode = 16777619;
        // XORs the stop's hash into the fixed seed and multiplies once; stop is never null in a
        // built instance.
        hashCode ^= stop.hashCode();
        hashCode *= -2128831035;
        return hashCode;
    }

    public static final Adapter<OffTheGridEnd, OffTheGridEndBuilder> ADAPTER = new OffTheGridEndAdapter();

    private static final class OffTheGridEndAdapter implements Adapter<OffTheGridEnd, OffTheGridEndBuilder> {
        public OffTheGridEnd read(Protocol protocol) throws IOException {
            OffTheGridEndBuilder builder = new OffTheGridEndBuilder();
            while (true) {
                FieldMetadata field = protocol.readFieldBegin();
                // type id 0 marks the end of the struct
                if (field.typeId == 0) {
                    break;
                }
                // Anything other than field 1 with type 10 keeps skip true and is consumed, so
                // extra or mistyped fields do not fail the read.
                boolean skip = true;
                switch (field.fieldId) {
                    case 1:
                        if (field.typeId == 10) {
                            long stop = protocol.readI64();
                            // A repeated field 1 overwrites the earlier stop value.
                            builder.setStop(stop);
                            skip = false;
                        }
                        break;
                    default:
                        break;
                }
                if (skip) {
                    ProtocolUtil.skip(protocol, field.typeId);
                }
            }
            // An empty struct, or one whose field 1 has another type, ends here with
            // IllegalStateException from build.
            return builder.build();
        }

        public void write(Protocol protocol, OffTheGridEnd struct) throws IOException {
            protocol.a(1, (byte) 10);
            // The boxed stop is unboxed for writeI64, which build's non-null check makes possible.
            protocol.writeI64(struct.stop);
            protocol.a();
        }
    }

    public static final class OffTheGridEndBuilder {
        private Long stop;

        public OffTheGridEndBuilder setStop(Long stop) {
            if (stop == null) {
                throw new NullPointerException("Required field 'stop' cannot be null");
            }
            this.stop = stop;
            return this;
        }

        public OffTheGridEnd build() {
            if (this.stop == null) {
                throw new IllegalStateException("Required field 'stop' is missing");
            }
            return new OffTheGridEnd(this);
        }
    }
}
