/*
 * Pairs a SensorID with a SensorPropertyValue as an immutable record and converts it to and from a
 * Thrift protocol stream. Both values are required: the Builder's setters reject null and build()
 * refuses an incomplete builder, so equals and hashCode dereference both without guards. The
 * ADAPTER writes id as field 1 and property as field 2, delegating each to the nested type's own
 * adapter. read() routes fields back into a Builder in any order before building.
 */
package com.dortelor.core.model.thrift;

import com.dortelor.core.model.thrift.Adapter;
import com.dortelor.com.microsoft.thrifty.Struct;
import com.dortelor.com.microsoft.thrifty.protocol.FieldMetadata;
import com.dortelor.com.microsoft.thrifty.protocol.Protocol;
import com.dortelor.com.microsoft.thrifty.util.ProtocolUtil;

import java.io.IOException;
import java.util.Objects;

public final class SensorProperty
        implements Struct {
    /**
     * Single shared adapter instance, created once when the class is initialized.
     */
    public static final Adapter<SensorProperty, SensorProperty.Builder> ADAPTER = new SensorPropertyAdapter();
    public final SensorID id;
    public final SensorPropertyValue property;

    private SensorProperty(Builder builder) {
        this.id = Builder.getId(builder);
        this.property = Builder.getProperty(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        if (!(other instanceof SensorProperty)) {
            return false;
        }
        SensorProperty that = (SensorProperty) other;
        // Both fields are non-null on any built instance, so equals is called without a null
        // guard, and equality is decided by SensorID and SensorPropertyValue themselves.
        return (this.id == that.id || this.id.equals(that.id)) && (this.property == that.property || this.property.equals(that.property));
    }

    @Override
    public int hashCode() {
        int hashCode = 16777619;
        // id is mixed in before property, so swapping values with different hashes changes the
        // result.
        hashCode = (hashCode ^ this.id.hashCode()) * -2128831035;
        return (hashCode ^ this.property.hashCode()) * -2128831035;
    }

    @Override
    public String toString() {
        return "SensorProperty{" + "id=" + this.id + ", property=" + this.property + "}";
    }

    /**
     * Setters overwrite earlier values, so when a field id repeats in the stream the last one read
     * is kept.
     */
    public static final class Builder {
        private SensorID id;
        private SensorPropertyValue property;

        private static SensorID getId(Builder _value) {
            return _value.id;
        }

        private static SensorPropertyValue getProperty(Builder _value) {
            return _value.property;
        }

        public SensorProperty.Builder setId(SensorID value) {
            this.id = Objects.requireNonNull(value, "Required field 'id' cannot be null");
            return this;
        }

        public SensorProperty.Builder setProperty(SensorPropertyValue value) {
            this.property = Objects.requireNonNull(value, "Required field 'property' cannot be null");
            return this;
        }

        /**
         * When both fields are unset, id is reported first.
         */
        public SensorProperty build() {
            if (id == null) {
                throw new IllegalStateException("Required field 'id' is missing");
            }
            if (property == null) {
                throw new IllegalStateException("Required field 'property' is missing");
            }
            return new SensorProperty(this);
        }
    }

    private static final class SensorPropertyAdapter
            implements Adapter<SensorProperty, SensorProperty.Builder> {
        private SensorPropertyAdapter() {
        }

        @Override
        public void write(Protocol protocol, SensorProperty struct)
                throws IOException {
            // Both fields use type code 12, the only code read() accepts for ids 1 and 2.
            protocol.a(1, (byte) 12);
            SensorID.ADAPTER.write(protocol, struct.id);
            protocol.a(2, (byte) 12);
            SensorPropertyValue.ADAPTER.write(protocol, struct.property);
            protocol.a();
        }

        @Override
        public SensorProperty read(Protocol protocol)
                throws IOException {
            SensorProperty.Builder builder = new SensorProperty.Builder();
            while (true) {
                FieldMetadata field = protocol.b();
                if (field.typeId == 0) {
                    break;
                }

                switch (field.fieldId) {
                    case 1:
                        // On a mismatched type code the field is skipped and id stays null, so
                        // build() later throws IllegalStateException.
                        if (field.typeId == 12) {
                            SensorID id = SensorID.ADAPTER.read(protocol);
                            builder.setId(id);
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 2:
                        if (field.typeId == 12) {
                            SensorPropertyValue property = SensorPropertyValue.ADAPTER.read(protocol);
                            builder.setProperty(property);
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    // Unknown ids are skipped by their type code, so extra fields in the stream do
                    // not stop the read.
                    default:
                        ProtocolUtil.skip(protocol, field.typeId);
                }
            }
            return builder.build();
        }
    }
}
