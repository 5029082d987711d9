/*
 * Carries a required string-to-string label map and a required DataAction, read and written as a
 * Thrift-style struct. MetaDataBuilder rejects nulls in its setters, and build refuses to create
 * an instance until both fields are set. Because only build calls the private constructor, every
 * instance has non-null labels and action. ADAPTER.read rebuilds the map entry by entry and turns
 * the action's integer into a constant through DataAction.findByValue. write emits the map and
 * then the action's numeric value.
 */
package com.dortelor.core.model.thrift;

import com.dortelor.com.microsoft.thrifty.ThriftException;
import com.dortelor.com.microsoft.thrifty.Adapter;
import com.dortelor.com.microsoft.thrifty.Struct;
import com.dortelor.com.microsoft.thrifty.protocol.FieldMetadata;
import com.dortelor.com.microsoft.thrifty.protocol.MapMetadata;
import com.dortelor.com.microsoft.thrifty.protocol.Protocol;
import com.dortelor.com.microsoft.thrifty.util.ProtocolUtil;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class MetaData implements Struct {
    public final Map<String, String> labels;
    public final DataAction action;

    private MetaData(MetaDataBuilder builder) {
        // The builder's map is wrapped as a read-only view rather than copied, so later changes to
        // the map passed to setLabels still show through labels.
        this.labels = Collections.unmodifiableMap(builder.labels);
        this.action = builder.action;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (other == null) return false;
        if (!(other instanceof MetaData)) return false;
        MetaData that = (MetaData)other;
        // Calls equals on this object's fields without null checks, which holds because build
        // guarantees both fields are non-null.
        return (this.labels == that.labels || this.labels.equals(that.labels))
            && (this.action == that.action || this.action.equals(that.action));
    }

    @Override
    public String toString() {
        return "MetaData{"
            + "labels=" + labels
            + ", action=" + action
            + "}";
    }

    @Override
    public int hashCode() {
        // Folds labels and then action into the seed, XORing and multiplying for each, so the
        // order of the fields affects the result.
        int hashCode = 16777619;
        hashCode ^= labels.hashCode();
        hashCode *= -2128831035;
        hashCode ^= action.hashCode();
        hashCode *= -2128831035;
        return hashCode;
    }

    public static final Adapter<MetaData, MetaDataBuilder> ADAPTER = new MetaDataAdapter();

    private static final class MetaDataAdapter implements Adapter<MetaData, MetaDataBuilder> {
        @Override
        public MetaData read(Protocol protocol) throws IOException {
            MetaDataBuilder builder = new MetaDataBuilder();
            while (true) {
                FieldMetadata field = protocol.readFieldBegin();
                // type id 0 marks the end of the struct
                if (field.typeId == 0) {
                    break;
                }
                // Each case skips a mismatched type in its own else branch instead of setting a
                // flag; unknown field ids fall to default and are skipped there.
                switch (field.fieldId) {
                    case 1: {
                        if (field.typeId == 13) {
                            MapMetadata mapMetadata = protocol.readMapBegin();
                            // Sized from the declared entry count; duplicate keys in the stream
                            // keep the last value read, so the map can end up with fewer than
                            // mapMetadata.size entries.
                            Map<String, String> labels = new HashMap<>(mapMetadata.size);
                            for (int i_labels = 0; i_labels < mapMetadata.size; i_labels++) {
                                String labels_key = protocol.readString();
                                String labels_value = protocol.readString();
                                labels.put(labels_key, labels_value);
                            }
                            builder.setLabels(labels);
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    }
                    case 2: {
                        if (field.typeId == 8) {
                            int enumValue = protocol.readI32();
                            DataAction action = DataAction.findByValue(enumValue);
                            // An integer that findByValue cannot resolve stops the whole read with
                            // a PROTOCOL_ERROR instead of being skipped like an unknown field.
                            if (action == null) {
                                throw new ThriftException(ThriftException.Kind.PROTOCOL_ERROR, "Unexpected value for enum-type DataAction: " + enumValue);
                            }
                            builder.setAction(action);
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    }
                    default:
                        ProtocolUtil.skip(protocol, field.typeId);
                        break;
                }
            }
            // Throws IllegalStateException when field 1 or field 2 was absent or arrived with the
            // wrong type, because both cases leave the builder field null.
            return builder.build();
        }

        @Override
        public void write(Protocol protocol, MetaData struct) throws IOException {
            protocol.a(1, (byte) 13);
            // Declares string keys and values (type 11) and the entry count ahead of the pairs;
            // read uses that count to know how many pairs follow. Entries go out in the map's
            // iteration order.
            protocol.writeMapBegin((byte) 11, (byte) 11, struct.labels.size());
            for (Map.Entry<String, String> entry_labels : struct.labels.entrySet()) {
                String labels_key = entry_labels.getKey();
                String labels_value = entry_labels.getValue();
                protocol.writeString(labels_key);
                protocol.writeString(labels_value);
            }
            protocol.a(2, (byte) 8);
            // Writes the enum's numeric value, which findByValue maps back to a constant on read.
            protocol.writeI32(struct.action.value);
            protocol.a();
        }
    }

    public static final class MetaDataBuilder {
        private Map<String, String> labels;
        private DataAction action;

        public MetaDataBuilder setLabels(Map<String, String> labels) {
            if (labels == null) {
                throw new NullPointerException("Required field 'labels' cannot be null");
            }
            this.labels = labels;
            return this;
        }

        public MetaDataBuilder setAction(DataAction action) {
            if (action == null) {
                throw new NullPointerException("Required field 'action' cannot be null");
            }
            this.action = action;
            return this;
        }

        /**
         * Checks labels before action, so a builder missing both reports the labels error.
         */
        public MetaData build() {
            if (this.labels == null) {
                throw new IllegalStateException("Required field 'labels' is missing");
            }
            if (this.action == null) {
                throw new IllegalStateException("Required field 'action' is missing");
            }
            return new MetaData(this);
        }
    }
}
