/*
 * Carries one optional Long, expiresOn, and converts it to and from a Thrift protocol stream
 * through ADAPTER. When expiresOn is null, write emits no field; read, finding none, leaves it
 * null, so absence survives a round trip. equals and hashCode treat null as a value of its own.
 */
package com.dortelor.core.model.event;

import androidx.annotation.Nullable;

import com.dortelor.com.microsoft.thrifty.Adapter;
import com.dortelor.com.microsoft.thrifty.Struct;
import com.dortelor.com.microsoft.thrifty.protocol.FieldMetadata;
import com.dortelor.com.microsoft.thrifty.protocol.Protocol;
import com.dortelor.com.microsoft.thrifty.util.ProtocolUtil;

import java.io.IOException;

public final class SdkStartedEvent implements Struct {
    public static final Adapter<SdkStartedEvent, SdkStartedEventBuilder> ADAPTER = new SdkStartedEventAdapter();
    /**
     * Null means not supplied; 0 is a real value and is written to the stream.
     */
    @Nullable
    public final Long expiresOn;

    private SdkStartedEvent(SdkStartedEventBuilder builder) {
        this.expiresOn = builder.expiresOn;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other == null) {
            return false;
        } else if (!(other instanceof SdkStartedEvent)) {
            return false;
        } else {
            SdkStartedEvent that = (SdkStartedEvent)other;
            // Equal when both are null or both hold equal Long values; a null on this side against
            // a set value gives false without dereferencing.
            return this.expiresOn == that.expiresOn || this.expiresOn != null && this.expiresOn.equals(that.expiresOn);
        }
    }

    @Override
    public int hashCode() {
        int hashCode = 16777619;
        // Null contributes 0, and Long 0 also hashes to 0, so those two cases hash alike even
        // though equals tells them apart.
        hashCode = (hashCode ^ (this.expiresOn == null ? 0 : this.expiresOn.hashCode())) * -2128831035;
        return hashCode;
    }

    @Override
    public String toString() {
        return "SdkStartedEvent{expires_on=" + this.expiresOn + "}";
    }

    public static final class SdkStartedEventBuilder {
        @Nullable
        private Long expiresOn;

        public SdkStartedEventBuilder() {
        }

        /**
         * Accepts null, which clears any earlier value.
         */
        public SdkStartedEvent.SdkStartedEventBuilder setExpiresOn(@Nullable Long expiresOn) {
            this.expiresOn = expiresOn;
            return this;
        }

        public SdkStartedEvent build() {
            return new SdkStartedEvent(this);
        }
    }

    private static final class SdkStartedEventAdapter implements Adapter<SdkStartedEvent, SdkStartedEventBuilder> {
        private SdkStartedEventAdapter() {
        }

        @Override
        public void write(Protocol protocol, SdkStartedEvent struct) throws IOException {
            // Field 1 is written with type code 10 through writeI64 only when set; read() expects
            // the same pair.
            if (struct.expiresOn != null) {
                protocol.a(1, (byte)10);
                protocol.writeI64(struct.expiresOn);
            }

            protocol.a();
        }

        @Override
        public SdkStartedEvent read(Protocol protocol) throws IOException {
            SdkStartedEventBuilder builder = new SdkStartedEventBuilder();

            while(true) {
                FieldMetadata field = protocol.readFieldBegin();
                if (field.typeId == 0) {
                    return builder.build();
                }

                switch(field.fieldId) {
                case 1:
                    // Any other type for field 1 is skipped, leaving expiresOn null or at its last
                    // read value; a repeated field 1 keeps the last value.
                    if (field.typeId == 10) {
                        builder.setExpiresOn(protocol.readI64());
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
