/*
 * Immutable Thrift struct combining a required Pedigree with a required DataUnit. Decoding reads
 * fields 1 and 2 as nested structs through those types' adapters into a builder, skipping unknown
 * or mistyped fields, and build() rejects the result if either member is missing. Encoding writes
 * both fields in id order through the same adapters. equals and hashCode cover both members.
 */
package com.dortelor.core.model.thrift;

import com.dortelor.com.microsoft.thrifty.Adapter;
import com.dortelor.com.microsoft.thrifty.Struct;
import com.dortelor.com.microsoft.thrifty.protocol.FieldMetadata;
import com.dortelor.com.microsoft.thrifty.protocol.Protocol;
import com.dortelor.com.microsoft.thrifty.util.ProtocolUtil;

import java.io.IOException;
import java.util.Objects;

public final class Data implements Struct {
    public static final Adapter<com.dortelor.core.model.thrift.Data, com.dortelor.core.model.thrift.Data.DataBuilder> ADAPTER = new DataAdapter();

    public final com.dortelor.core.model.thrift.Pedigree pedigree;

    public final com.dortelor.core.model.thrift.DataUnit dataUnit;

    /**
     * Takes the builder's references directly; the required checks happen in build().
     */
    public Data(DataBuilder builder) {
        this.pedigree = builder.pedigree;
        this.dataUnit = builder.dataUnit;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (other == null) return false;
        if (!(other instanceof com.dortelor.core.model.thrift.Data)) return false;
        com.dortelor.core.model.thrift.Data that = (com.dortelor.core.model.thrift.Data) other;
        // Neither field is null-checked because build() requires both. A DataUnit mismatch on its
        // own is enough to make two Data values unequal.
        return (this.pedigree == that.pedigree || this.pedigree.equals(that.pedigree))
            && (this.dataUnit == that.dataUnit || this.dataUnit.equals(that.dataUnit));
    }

    @Override
    public int hashCode() {
        // Mixes pedigree and then dataUnit by XOR followed by multiply, with int overflow
        // wrapping, the same scheme as the other structs here.
        int hashCode = 16777619;
        hashCode ^= this.pedigree.hashCode();
        hashCode *= 0x811c9dc5;
        hashCode ^= this.dataUnit.hashCode();
        hashCode *= 0x811c9dc5;
        return hashCode;
    }

    @Override
    public String toString() {
        // The label uses "dataunit", the Thrift field name, rather than the Java field name.
        return "Data{"
            + "pedigree=" + pedigree
            + ", dataunit=" + dataUnit
            + "}";
    }


    public static final class DataAdapter implements Adapter<com.dortelor.core.model.thrift.Data, com.dortelor.core.model.thrift.Data.DataBuilder> {
        @Override
        public com.dortelor.core.model.thrift.Data read(Protocol protocol) throws IOException {
            Data.DataBuilder builder = new Data.DataBuilder();

            // Stops at the type-0 stop marker. A field with id 1 or 2 but a type other than 12 is
            // skipped instead of raising an error, so the failure shows up later in build().
            while (true) {
                FieldMetadata field = protocol.readFieldBegin();
                if (field.typeId == 0) {
                    break;
                }

                switch (field.fieldId) {
                    case 1:
                        if (field.typeId == 12) {
                            builder.setPedigree(Pedigree.ADAPTER.read(protocol));
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 2:
                        if (field.typeId == 12) {
                            builder.setDataUnit(DataUnit.ADAPTER.read(protocol));
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    default:
                        ProtocolUtil.skip(protocol, field.typeId);
                        break;
                }
            }
            return builder.build();
        }

        @Override
        public void write(Protocol protocol, com.dortelor.core.model.thrift.Data struct) throws IOException {
            // Fields are written in id order with type 12, the same type the reader requires.
            protocol.a(1, (byte) 12);
            Pedigree.ADAPTER.write(protocol, struct.pedigree);
            protocol.a(2, (byte) 12);
            DataUnit.ADAPTER.write(protocol, struct.dataUnit);
            protocol.a();
        }
    }

    public static final class DataBuilder {
        public com.dortelor.core.model.thrift.Pedigree pedigree;

        public com.dortelor.core.model.thrift.DataUnit dataUnit;

        public DataBuilder() {
        }

        public final DataBuilder setPedigree(com.dortelor.core.model.thrift.Pedigree pedigree) {
            this.pedigree = Objects.requireNonNull(pedigree, "Required field 'pedigree' cannot be null");
            return this;
        }

        public final DataBuilder setDataUnit(com.dortelor.core.model.thrift.DataUnit dataunit) {
            // Rejects null when set; the parameter name and error message use the Thrift spelling
            // "dataunit".
            this.dataUnit = Objects.requireNonNull(dataunit, "Required field 'dataunit' cannot be null");
            return this;
        }

        /**
         * Pedigree is checked first, so when both are missing the message names pedigree.
         */
        public final com.dortelor.core.model.thrift.Data build() {
            if (this.pedigree == null) {
                throw new IllegalStateException("Required field 'pedigree' is missing");
            }
            if (this.dataUnit == null) {
                throw new IllegalStateException("Required field 'dataunit' is missing");
            }
            return new Data(this);
        }
    }
}
