/*
 * Represents a confidence reading as a union of two alternatives: a raw byte in field 1 or a
 * CMMotionActivityConfidence enum in field 2. The builder's setters accept null, and build demands
 * that exactly one alternative is non-null. ADAPTER.read passes each matching field to the builder
 * and skips the rest. write emits only the non-null alternative, so a written value reads back as
 * the same union member. A stream that carries both fields therefore fails at build.
 */
package com.dortelor.core.model.thrift;

import com.dortelor.com.microsoft.thrifty.ThriftException;
import com.dortelor.com.microsoft.thrifty.Adapter;
import com.dortelor.com.microsoft.thrifty.Struct;
import com.dortelor.com.microsoft.thrifty.protocol.FieldMetadata;
import com.dortelor.com.microsoft.thrifty.protocol.Protocol;
import com.dortelor.com.microsoft.thrifty.util.ProtocolUtil;

import java.io.IOException;

public final class MotionActivityConfidence implements Struct {
    /**
     * Non-null only when the byte alternative was chosen, in which case cmConfidence is null.
     */
    public final Byte androidConfidence;
    public final CMMotionActivityConfidence cmConfidence;

    private MotionActivityConfidence(MotionActivityConfidenceBuilder builder) {
        this.androidConfidence = builder.androidConfidence;
        this.cmConfidence = builder.cmConfidence;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (other == null) return false;
        if (!(other instanceof MotionActivityConfidence)) return false;
        MotionActivityConfidence that = (MotionActivityConfidence)other;
        // Null-tolerant comparison is required here, because in any built instance one of the two
        // fields is null.
        return (this.androidConfidence == that.androidConfidence || (this.androidConfidence != null && this.androidConfidence.equals(that.androidConfidence)))
            && (this.cmConfidence == that.cmConfidence || (this.cmConfidence != null && this.cmConfidence.equals(that.cmConfidence)));
    }

    public String toString() {
        return "MotionActivityConfidence{"
            + "android_confidence=" + androidConfidence
            + ", cm_confidence=" + cmConfidence
            + "}";
    }

    @Override
    public int hashCode() {
        int hashCode = 16777619;
        // A null member contributes 0, so the hash depends on which alternative is set and on its
        // value.
        hashCode ^= (androidConfidence == null ? 0 : androidConfidence.hashCode());
        hashCode *= -2128831035;
        hashCode ^= (cmConfidence == null ? 0 : cmConfidence.hashCode());
        hashCode *= -2128831035;
        return hashCode;
    }

    public static final Adapter<MotionActivityConfidence, MotionActivityConfidenceBuilder> ADAPTER = new MotionActivityConfidenceAdapter();

    private static final class MotionActivityConfidenceAdapter implements Adapter<MotionActivityConfidence, MotionActivityConfidenceBuilder> {
        public MotionActivityConfidence read(Protocol protocol) throws IOException {
            MotionActivityConfidenceBuilder builder = new MotionActivityConfidenceBuilder();
            while (true) {
                FieldMetadata field = protocol.readFieldBegin();
                // type id 0 marks the end of the struct
                if (field.typeId == 0) {
                    break;
                }
                // skip stays true for unknown ids and for a known id with the wrong type (not 3
                // for the byte, not 8 for the enum), and those fields are then consumed by
                // ProtocolUtil.skip.
                boolean skip = true;
                switch (field.fieldId) {
                    case 1:
                        if (field.typeId == 3) {
                            byte androidConfidence = protocol.readByte();
                            builder.setAndroidConfidence(androidConfidence);
                            skip = false;
                        }
                        break;
                    case 2:
                        if (field.typeId == 8) {
                            int enumValue = protocol.readI32();
                            CMMotionActivityConfidence cmConfidence = CMMotionActivityConfidence.findByValue(enumValue);
                            // An integer with no matching enum constant aborts the read with
                            // PROTOCOL_ERROR rather than being skipped.
                            if (cmConfidence == null) {
                                throw new ThriftException(ThriftException.Kind.PROTOCOL_ERROR, "Unexpected value for enum-type CMMotionActivityConfidence: " + enumValue);
                            }
                            builder.setCmConfidence(cmConfidence);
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
            // If the stream carried both fields, build counts 2 and throws "Invalid union; 2
            // field(s) were set"; if it carried neither, the message reports 0.
            return builder.build();
        }

        public void write(Protocol protocol, MotionActivityConfidence struct) throws IOException {
            // For a built instance exactly one of these two branches runs, matching the one-member
            // rule that build enforces.
            if (struct.androidConfidence != null) {
                protocol.a(1, (byte) 3);
                protocol.writeByte(struct.androidConfidence);
            }
            if (struct.cmConfidence != null) {
                protocol.a(2, (byte) 8);
                protocol.writeI32(struct.cmConfidence.value);
            }

            protocol.a();
        }
    }

    public static final class MotionActivityConfidenceBuilder {
        private Byte androidConfidence;
        private CMMotionActivityConfidence cmConfidence;

        /**
         * Accepts null, so a caller can clear this alternative before choosing the other; the
         * one-member check happens only in build.
         */
        public MotionActivityConfidenceBuilder setAndroidConfidence(Byte androidConfidence) {
            this.androidConfidence = androidConfidence;
            return this;
        }

        public MotionActivityConfidenceBuilder setCmConfidence(CMMotionActivityConfidence cmConfidence) {
            this.cmConfidence = cmConfidence;
            return this;
        }

        /**
         * Example: setting both alternatives gives setValues 2 and throws. Setting the byte and
         * then calling setAndroidConfidence(null) and setCmConfidence with a constant gives 1 and
         * succeeds.
         */
        public MotionActivityConfidence build() {
            int setValues = 0;
            if (androidConfidence != null) { setValues++; }
            if (cmConfidence != null) { setValues++; }
            if (setValues != 1) {
                throw new IllegalStateException("Invalid union; " + setValues + " field(s) were set");
            }
            return new MotionActivityConfidence(this);
        }
    }
}
