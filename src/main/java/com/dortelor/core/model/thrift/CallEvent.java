/*
 * Represents an immutable record with a required Byte, a required Long and an optional Byte. A
 * nested adapter reads and writes it through a protocol object, and a nested builder collects the
 * values. Reading sets whichever of fields 1 to 3 arrive with the expected value, and on the
 * header whose b is 0 it calls build(), which demands fields 1 and 2. Writing always emits fields
 * 1 and 2 but emits field 3 only when it is non-null, so a null callProtocol comes back as null
 * after a write and a read.
 */
package com.dortelor.core.model.thrift;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dortelor.com.microsoft.thrifty.a.b;
import com.dortelor.com.microsoft.thrifty.a.e;
import com.dortelor.com.microsoft.thrifty.a_2;
import com.dortelor.com.microsoft.thrifty.b_2;

import java.io.IOException;

public final class CallEvent implements b_2
{
    public static final a_2<CallEvent, CallEventBuilder> ADAPTER = new CallEventAdapter();
    @NonNull
    public final Byte callEventType;
    @NonNull
    public final Long timestamp;
    @Nullable
    public final Byte callProtocol;

    /**
     * Takes the builder's values as they are; only build() enforces that the two required fields
     * are present.
     */
    public CallEvent(CallEventBuilder builder) {
        this.callEventType = CallEventBuilder.getCallEventType(builder);
        this.timestamp = CallEventBuilder.getTimestamp(builder);
        this.callProtocol = CallEventBuilder.getCallProtocol(builder);
    }

    public static final class CallEventAdapter implements a_2<CallEvent, CallEventBuilder> {
        public CallEventAdapter() {
        }

        /**
         * Field 2 must carry value 10 and is read with protocol.j(); fields 1 and 3 must carry 3
         * and are read with protocol.g(). A mismatched value goes to the skip call, and a repeated
         * id keeps the last value read.
         */
        @Override
        public CallEvent a(e protocol) throws IOException {
            CallEventBuilder builder = new CallEventBuilder();

            while(true) {
                b header = protocol.b();
                if (header.b == 0) {
                    return builder.build();
                }

                // Fields with an unknown id or an unexpected type are skipped
                switch(header.c) {
                    case 1:
                        if (header.b == 3) {
                            builder.setCallEventType(protocol.g());
                            break;
                        }
                        com.dortelor.com.microsoft.thrifty.c.a.a(protocol, header.b);
                        break;
                    case 2:
                        if (header.b == 10) {
                            builder.setTimestamp(protocol.j());
                            break;
                        }
                        com.dortelor.com.microsoft.thrifty.c.a.a(protocol, header.b);
                        break;
                    case 3:
                        if (header.b == 3) {
                            builder.setCallProtocol(protocol.g());
                            break;
                        }
                        com.dortelor.com.microsoft.thrifty.c.a.a(protocol, header.b);
                        break;
                    default:
                        com.dortelor.com.microsoft.thrifty.c.a.a(protocol, header.b);
                }
            }
        }

        @Override
        public void a(e protocol, CallEvent struct) throws IOException {
            protocol.a(1, (byte)3);
            protocol.a(struct.callEventType);
            protocol.a(2, (byte)10);
            protocol.a(struct.timestamp);
            // Field 3 is left out entirely rather than written as null; that absence is what
            // leaves callProtocol null on the reading side.
            if (struct.callProtocol != null) {
                protocol.a(3, (byte)3);
                protocol.a(struct.callProtocol);
            }

            protocol.a();
        }
    }

    public static final class CallEventBuilder {
        @Nullable
        public Byte callEventType;
        @Nullable
        public Long timestamp;
        @Nullable
        public Byte callProtocol;

        public CallEventBuilder() {
        }

        public static Byte getCallEventType(CallEventBuilder builder) {
            return builder.callEventType;
        }

        public static Long getTimestamp(CallEventBuilder builder) {
            return builder.timestamp;
        }

        public static Byte getCallProtocol(CallEventBuilder builder) {
            return builder.callProtocol;
        }

        public final CallEventBuilder setCallEventType(@NonNull Byte call_event_type) {
            if (call_event_type == null) {
                throw new NullPointerException("Required field 'call_event_type' cannot be null");
            } else {
                this.callEventType = call_event_type;
                return this;
            }
        }

        /**
         * No null check here, because field 3 is optional; passing null clears it.
         */
        public final CallEventBuilder setCallProtocol(@Nullable Byte call_protocol) {
            this.callProtocol = call_protocol;
            return this;
        }

        public final CallEventBuilder setTimestamp(@NonNull Long timestamp) {
            if (timestamp == null) {
                throw new NullPointerException("Required field 'timestamp' cannot be null");
            } else {
                this.timestamp = timestamp;
                return this;
            }
        }

        /**
         * callProtocol is not checked. With neither required field set, the message names
         * 'call_event_type', because that check runs first.
         */
        public final CallEvent build() {
            if (this.callEventType == null) {
                throw new IllegalStateException("Required field 'call_event_type' is missing");
            } else if (this.timestamp == null) {
                throw new IllegalStateException("Required field 'timestamp' is missing");
            } else {
                return new CallEvent(this);
            }
        }
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other == null) {
            return false;
        } else if (!(other instanceof CallEvent)) {
            return false;
        } else {
            CallEvent that = (CallEvent)other;
            // For the optional field, the != null guard keeps a null this.callProtocol from being
            // dereferenced. Null against non-null compares unequal, and two nulls already match
            // through ==.
            return (this.callEventType == that.callEventType || this.callEventType.equals(that.callEventType)) && (this.timestamp == that.timestamp || this.timestamp.equals(that.timestamp)) && (this.callProtocol == that.callProtocol || this.callProtocol != null && this.callProtocol.equals(that.callProtocol));
        }
    }

    public int hashCode() {
        int hash = 16777619;
        hash ^= this.callEventType.hashCode();
        hash *= -2128831035;
        hash ^= this.timestamp.hashCode();
        hash *= -2128831035;
        // A null callProtocol XORs in 0, but the multiply after it still runs. This is consistent
        // with equals treating two nulls as equal.
        hash ^= this.callProtocol == null ? 0 : this.callProtocol.hashCode();
        hash *= -2128831035;
        return hash;
    }

    public String toString() {
        return "CallEvent{call_event_type=" + this.callEventType + ", timestamp=" + this.timestamp + ", call_protocol=" + this.callProtocol + "}";
    }
}
