/*
 * Holds exactly one of a SensorMessage or a SensorInfo, as a union, and converts it to and from a
 * Thrift protocol stream. The Builder's setters accept null freely, and build() counts the
 * non-null alternatives, rejecting any count other than one. The adapter writes whichever
 * alternative is set as field 1 or 2 and reads them back into a Builder. A stream holding both or
 * neither therefore fails at build() instead of producing a value.
 */
package com.dortelor.core.model.thrift;

import com.dortelor.core.model.thrift.Adapter;
import com.dortelor.com.microsoft.thrifty.Struct;
import com.dortelor.com.microsoft.thrifty.protocol.FieldMetadata;
import com.dortelor.com.microsoft.thrifty.protocol.Protocol;
import com.dortelor.com.microsoft.thrifty.util.ProtocolUtil;

import java.io.IOException;

public final class SensorPropertyValue
        implements Struct {
    public static final Adapter<SensorPropertyValue, Builder> ADAPTER = new SensorPropertyValueAdapter();
    /**
     * On a built instance exactly one of message and info is non-null and the other is null.
     */
    public final SensorMessage message;
    public final SensorInfo info;

    private SensorPropertyValue(Builder builder) {
        this.message = Builder.getMessage(builder);
        this.info = Builder.getInfo(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        if (!(other instanceof SensorPropertyValue)) {
            return false;
        }
        SensorPropertyValue that = (SensorPropertyValue) other;
        // Null guards are needed here because either field may be null. When both sides hold null
        // for a field, the identity test makes that field equal.
        return (this.message == that.message || (this.message != null && this.message.equals(that.message))) && (this.info == that.info || (this.info != null && this.info.equals(that.info)));
    }

    @Override
    public int hashCode() {
        int hashCode = 16777619;
        // The unset alternative contributes 0 to the xor, matching equals, which treats two nulls
        // as equal.
        hashCode = (hashCode ^ (this.message == null ? 0 : this.message.hashCode())) * -2128831035;
        return (hashCode ^ (this.info == null ? 0 : this.info.hashCode())) * -2128831035;
    }

    @Override
    public String toString() {
        return "SensorPropertyValue{" + "message=" + this.message + ", info=" + this.info + "}";
    }

    public static final class Builder {
        private SensorMessage message;
        private SensorInfo info;

        private static SensorMessage getMessage(Builder _value) {
            return _value.message;
        }

        private static SensorInfo getInfo(Builder _value) {
            return _value.info;
        }

        /**
         * Accepts null, which clears the alternative; whether the builder is valid is decided only
         * in build().
         */
        public SensorPropertyValue.Builder setMessage(SensorMessage value) {
            this.message = value;
            return this;
        }

        public SensorPropertyValue.Builder setInfo(SensorInfo value) {
            this.info = value;
            return this;
        }

        // A union must have exactly one field set
        public SensorPropertyValue build() {
            int fieldCount = 0;
            if (message != null) {
                fieldCount++;
            }
            if (info != null) {
                fieldCount++;
            }
            // For example, setting both gives fieldCount 2 and the message "Invalid union; 2
            // field(s) were set", while setting neither gives 0.
            if (fieldCount != 1) {
                throw new IllegalStateException("Invalid union; " + fieldCount + " field(s) were set");
            }
            return new SensorPropertyValue(this);
        }
    }

    private static final class SensorPropertyValueAdapter
            implements Adapter<SensorPropertyValue, Builder> {
        private SensorPropertyValueAdapter() {
        }

        @Override
        public void write(Protocol protocol, SensorPropertyValue struct)
                throws IOException {
            // Only a non-null alternative is written; on a built value exactly one of these two
            // branches runs.
            if (struct.message != null) {
                protocol.a(1, (byte) 12);
                SensorMessage.ADAPTER.write(protocol, struct.message);
            }
            if (struct.info != null) {
                protocol.a(2, (byte) 12);
                SensorInfo.ADAPTER.write(protocol, struct.info);
            }
            protocol.a();
        }

        @Override
        public SensorPropertyValue read(Protocol protocol)
                throws IOException {
            SensorPropertyValue.Builder builder = new SensorPropertyValue.Builder();
            while (true) {
                FieldMetadata field = protocol.b();
                if (field.typeId == 0) {
                    break;
                }

                switch (field.fieldId) {
                    case 1:
                        if (field.typeId == 12) {
                            // SensorMessage's own adapter reads the nested struct and applies its
                            // required-field checks, so a malformed inner message throws before
                            // this union is built.
                            SensorMessage message = SensorMessage.ADAPTER.read(protocol);
                            builder.setMessage(message);
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 2:
                        if (field.typeId == 12) {
                            SensorInfo info = SensorInfo.ADAPTER.read(protocol);
                            builder.setInfo(info);
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    default:
                        ProtocolUtil.skip(protocol, field.typeId);
                }
            }
            // If the stream carried both ids, both setters ran and build() throws with a count of
            // 2. A repeated id 1 still counts once, keeping the last value.
            return builder.build();
        }
    }
}
