/*
 * Carries a required stack-trace string and an optional debugger-connected flag, and writes and
 * reads them as fields 1 and 2 of a Thrifty struct. ExceptionEventBuilder gathers the values,
 * rejecting a null stack trace both in its setter and in build(). The event constructor then
 * copies the values from the builder. The adapter's read drives the same builder, so a stream
 * without field 1 fails at build() with IllegalStateException.
 */
package com.dortelor.core.model.event;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dortelor.com.microsoft.thrifty.Adapter;
import com.dortelor.com.microsoft.thrifty.Struct;
import com.dortelor.com.microsoft.thrifty.protocol.FieldMetadata;
import com.dortelor.com.microsoft.thrifty.protocol.Protocol;
import com.dortelor.com.microsoft.thrifty.util.ProtocolUtil;

import java.io.IOException;
import java.util.Objects;

public final class ExceptionEvent implements Struct {
    public static final Adapter<ExceptionEvent, ExceptionEvent.ExceptionEventBuilder> ADAPTER = new ExceptionEventAdapter();

    /**
     * Non-null whenever the event came from build(); equals and hashCode rely on that.
     */
    @NonNull
    public final String stacktrace;

    /**
     * Null means the flag was never set. write omits field 2 in that case and read then leaves it
     * null, so Boolean.FALSE and null stay distinct after a round trip.
     */
    @Nullable
    public final Boolean isDebuggerConnected;

    public ExceptionEvent(ExceptionEvent.ExceptionEventBuilder builder) {
        this.stacktrace = ExceptionEvent.ExceptionEventBuilder.getStacktrace(builder);
        this.isDebuggerConnected = ExceptionEvent.ExceptionEventBuilder.getIsDebuggerConnected(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other == null) {
            return false;
        } else if (!(other instanceof ExceptionEvent)) {
            return false;
        } else {
            ExceptionEvent that = (ExceptionEvent) other;
            // Two null flags compare equal through the reference check. A null flag against a set
            // one gives false through the null guard.
            return (this.stacktrace == that.stacktrace || this.stacktrace.equals(that.stacktrace)) &&
                    (this.isDebuggerConnected == that.isDebuggerConnected || this.isDebuggerConnected != null && this.isDebuggerConnected.equals(that.isDebuggerConnected));
        }
    }

    @Override
    public int hashCode() {
        // Same seed, XOR and multiply scheme as the other events: stack trace first, then the
        // flag, with a null flag hashing as 0.
        int hashCode = 16777619;
        hashCode ^= this.stacktrace.hashCode();
        hashCode *= -2128831035;
        hashCode ^= this.isDebuggerConnected == null ? 0 : this.isDebuggerConnected.hashCode();
        hashCode *= -2128831035;
        return hashCode;
    }

    @Override
    public String toString() {
        return "ExceptionEvent{stacktrace=" + this.stacktrace + ", is_debugger_connected=" + this.isDebuggerConnected + "}";
    }

    public static final class ExceptionEventAdapter implements Adapter<ExceptionEvent, ExceptionEvent.ExceptionEventBuilder> {
        public ExceptionEventAdapter() {
        }

        @Override
        public void write(Protocol protocol, ExceptionEvent struct) throws IOException {
            // Type id 11 accompanies the string and type id 2 the boolean; read expects exactly
            // these pairs and skips anything else.
            protocol.a(1, (byte) 11);
            protocol.writeString(struct.stacktrace);
            if (struct.isDebuggerConnected != null) {
                protocol.a(2, (byte) 2);
                protocol.writeBool(struct.isDebuggerConnected);
            }

            protocol.a();
        }

        @Override
        public ExceptionEvent read(Protocol protocol) throws IOException {
            ExceptionEvent.ExceptionEventBuilder builder = new ExceptionEvent.ExceptionEventBuilder();

            while (true) {
                FieldMetadata field = protocol.readFieldBegin();
                // End of struct: build() now enforces that field 1 arrived.
                if (field.typeId == 0) {
                    return builder.build();
                }

                switch (field.fieldId) {
                    case 1:
                        if (field.typeId == 11) {
                            builder.setStacktrace(protocol.readString());
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 2:
                        if (field.typeId == 2) {
                            builder.setIsDebuggerConnected(protocol.readBool());
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    // Unrecognised ids are skipped, so extra fields in the stream don't break
                    // decoding.
                    default:
                        ProtocolUtil.skip(protocol, field.typeId);
                }
            }
        }
    }

    public static final class ExceptionEventBuilder {
        @Nullable
        public String stacktrace;
        @Nullable
        public Boolean isDebuggerConnected;

        public ExceptionEventBuilder() {
        }

        public static String getStacktrace(ExceptionEvent.ExceptionEventBuilder builder) {
            return builder.stacktrace;
        }

        public static Boolean getIsDebuggerConnected(ExceptionEvent.ExceptionEventBuilder builder) {
            return builder.isDebuggerConnected;
        }

        /**
         * Rejects null immediately with NullPointerException, whereas the flag setter below
         * accepts null.
         */
        public ExceptionEvent.ExceptionEventBuilder setStacktrace(@NonNull String stacktrace) {
            this.stacktrace = Objects.requireNonNull(stacktrace, "Required field 'stacktrace' cannot be null");
            return this;
        }

        public ExceptionEvent.ExceptionEventBuilder setIsDebuggerConnected(@Nullable Boolean isDebuggerConnected) {
            this.isDebuggerConnected = isDebuggerConnected;
            return this;
        }

        /**
         * A builder with only the flag set fails here with 'stacktrace' named as missing.
         */
        public ExceptionEvent build() {
            if (this.stacktrace == null) {
                throw new IllegalStateException("Required field 'stacktrace' is missing");
            } else {
                return new ExceptionEvent(this);
            }
        }
    }
}
