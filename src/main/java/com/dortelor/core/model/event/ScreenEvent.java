/*
 * Carries one required byte, type, and converts it to and from a Thrift protocol stream through
 * ADAPTER. The builder refuses null and build() refuses an unset value, so equals, hashCode and
 * toString read type without null checks. write emits it as field 1, and read accepts it only with
 * type code 3.
 */
package com.dortelor.core.model.event;

import com.dortelor.com.microsoft.thrifty.Adapter;
import com.dortelor.com.microsoft.thrifty.Struct;
import com.dortelor.com.microsoft.thrifty.protocol.FieldMetadata;
import com.dortelor.com.microsoft.thrifty.protocol.Protocol;
import com.dortelor.com.microsoft.thrifty.util.ProtocolUtil;

import java.io.IOException;

public final class ScreenEvent implements Struct {
    public static final Adapter<ScreenEvent, ScreenEventBuilder> ADAPTER = new ScreenEventAdapter();
    public final Byte type;

    /**
     * Copies the builder's value as is; the non-null guarantee comes from build(), which checks
     * type before calling here.
     */
    public ScreenEvent(ScreenEventBuilder builder) {
        this.type = builder.type;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other == null) {
            return false;
        } else if (!(other instanceof ScreenEvent)) {
            return false;
        } else {
            ScreenEvent that = (ScreenEvent)other;
            // The reference check is a shortcut; otherwise Byte.equals decides, and type is
            // non-null for any instance made by build().
            return this.type == that.type || this.type.equals(that.type);
        }
    }

    @Override
    public int hashCode() {
        int hashCode = 16777619;
        // Worked example: for type 1, Byte.hashCode is 1, so the result is (16777619 ^ 1) *
        // -2128831035 in overflowing int arithmetic.
        hashCode = (hashCode ^ this.type.hashCode()) * -2128831035;
        return hashCode;
    }

    @Override
    public String toString() {
        return "ScreenEvent{type=" + this.type + "}";
    }

    public static final class ScreenEventBuilder {
        private Byte type;

        public ScreenEventBuilder() {
        }

        public ScreenEvent.ScreenEventBuilder setType(Byte type) {
            if (type == null) {
                throw new NullPointerException("Required field 'type' cannot be null");
            } else {
                this.type = type;
                return this;
            }
        }

        /**
         * Fails with IllegalStateException when setType was never called, which is how read() ends
         * if field 1 never arrives with type code 3.
         */
        public ScreenEvent build() {
            if (this.type == null) {
                throw new IllegalStateException("Required field 'type' is missing");
            } else {
                return new ScreenEvent(this);
            }
        }
    }

    private static final class ScreenEventAdapter implements Adapter<ScreenEvent, ScreenEventBuilder> {
        private ScreenEventAdapter() {
        }

        @Override
        public void write(Protocol protocol, ScreenEvent struct) throws IOException {
            protocol.a(1, (byte)3);
            protocol.writeByte(struct.type);
            protocol.a();
        }

        @Override
        public ScreenEvent read(Protocol protocol) throws IOException {
            ScreenEventBuilder builder = new ScreenEventBuilder();

            while(true) {
                FieldMetadata field = protocol.readFieldBegin();
                if (field.typeId == 0) {
                    return builder.build();
                }

                // A field 1 of another type is skipped rather than rejected, which then makes
                // build() fail; unknown ids are skipped and a repeated field 1 keeps the last
                // value.
                switch(field.fieldId) {
                case 1:
                    if (field.typeId == 3) {
                        builder.setType(protocol.readByte());
                    } else {
                        ProtocolUtil.skip(protocol, field.typeId);
                    }
                    break;
                default:
                    ProtocolUtil.skip(protocol, field.typeId);
                }
            }
        }
    }
}
