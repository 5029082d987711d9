/*
 * Represents an event whose two members, a string-to-string metadata map and a byte transport
 * hint, are both optional, and serializes them as Thrifty field 1 (a map of strings) and field 2
 * (a byte). The builder performs no validation, so build() always succeeds, even with nothing set.
 * The constructor wraps a non-null metadata map with Collections.unmodifiableMap and keeps null as
 * null. The adapter writes each field only when it is non-null, and read rebuilds the map entry by
 * entry before handing it to the builder.
 */
package com.dortelor.core.model.event;

import com.dortelor.com.microsoft.thrifty.Adapter;
import com.dortelor.com.microsoft.thrifty.Struct;
import com.dortelor.com.microsoft.thrifty.protocol.FieldMetadata;
import com.dortelor.com.microsoft.thrifty.protocol.MapMetadata;
import com.dortelor.com.microsoft.thrifty.protocol.Protocol;
import com.dortelor.com.microsoft.thrifty.util.ProtocolUtil;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class ForcedMovingStateEvent implements Struct {
    public static final Adapter<ForcedMovingStateEvent, ForcedMovingStateEvent.ForcedMovingStateEventBuilder> ADAPTER = new ForcedMovingStateEventAdapter();
    /**
     * Null when absent. An empty map is a different value, and equals treats null and empty as
     * unequal.
     */
    public final Map<String, String> metadata;
    public final Byte transportModeHint;

    public ForcedMovingStateEvent(ForcedMovingStateEvent.ForcedMovingStateEventBuilder builder) {
        // getMetadata is called twice, once for the null test and once to wrap. The unmodifiable
        // wrapper blocks writes through this field but shares the builder's map, so later changes
        // made to that map through the builder show up here.
        this.metadata = ForcedMovingStateEvent.ForcedMovingStateEventBuilder.getMetadata(builder) == null ? null : Collections.unmodifiableMap(ForcedMovingStateEvent.ForcedMovingStateEventBuilder.getMetadata(builder));
        this.transportModeHint = ForcedMovingStateEvent.ForcedMovingStateEventBuilder.getTransportModeHint(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other == null) {
            return false;
        } else if (!(other instanceof ForcedMovingStateEvent)) {
            return false;
        } else {
            ForcedMovingStateEvent that = (ForcedMovingStateEvent) other;
            // Map contents are compared through Map.equals, which goes by entries, so insertion
            // order and the concrete map class make no difference.
            return (this.metadata == that.metadata || this.metadata != null && this.metadata.equals(that.metadata)) &&
                    (this.transportModeHint == that.transportModeHint || this.transportModeHint != null && this.transportModeHint.equals(that.transportModeHint));
        }
    }

    @Override
    public int hashCode() {
        int hashCode = 16777619;
        hashCode ^= this.metadata == null ? 0 : this.metadata.hashCode();
        hashCode *= -2128831035;
        hashCode ^= this.transportModeHint == null ? 0 : this.transportModeHint.hashCode();
        hashCode *= -2128831035;
        return hashCode;
    }

    @Override
    public String toString() {
        return "ForcedMovingStateEvent{metadata=" + this.metadata + ", transport_mode_hint=" + this.transportModeHint + "}";
    }

    public static final class ForcedMovingStateEventAdapter implements Adapter<ForcedMovingStateEvent, ForcedMovingStateEvent.ForcedMovingStateEventBuilder> {
        public ForcedMovingStateEventAdapter() {
        }

        @Override
        public void write(Protocol protocol, ForcedMovingStateEvent struct) throws IOException {
            // Type id 13 marks the map field. writeMapBegin declares type id 11 for both keys and
            // values along with the entry count, and read trusts that count, so it must equal the
            // number of string pairs that follow.
            if (struct.metadata != null) {
                protocol.a(1, (byte) 13);
                protocol.writeMapBegin((byte) 11, (byte) 11, struct.metadata.size());
                Iterator<Map.Entry<String, String>> iterator = struct.metadata.entrySet().iterator();

                // Entries go out in the map's iteration order. For a HashMap that order is
                // unspecified, so two equal events may serialize to different bytes.
                while (iterator.hasNext()) {
                    Map.Entry<String, String> entry = iterator.next();
                    String key = entry.getKey();
                    String value = entry.getValue();
                    protocol.writeString(key);
                    protocol.writeString(value);
                }
            }

            // Type id 3 accompanies the single byte.
            if (struct.transportModeHint != null) {
                protocol.a(2, (byte) 3);
                protocol.writeByte(struct.transportModeHint);
            }

            protocol.a();
        }

        @Override
        public ForcedMovingStateEvent read(Protocol protocol) throws IOException {
            ForcedMovingStateEvent.ForcedMovingStateEventBuilder builder = new ForcedMovingStateEvent.ForcedMovingStateEventBuilder();

            while (true) {
                FieldMetadata field = protocol.readFieldBegin();
                if (field.typeId == 0) {
                    return builder.build();
                }

                switch (field.fieldId) {
                    case 1:
                        if (field.typeId == 13) {
                            // The declared size sizes the HashMap and bounds the loop; a size of 0
                            // still yields an empty, non-null map.
                            MapMetadata mapMetadata = protocol.readMapBegin();
                            Map<String, String> result = new HashMap<>(mapMetadata.size);

                            for (int i = 0; i < mapMetadata.size; ++i) {
                                String key = protocol.readString();
                                String value = protocol.readString();
                                // A key repeated in the stream keeps the last value read.
                                result.put(key, value);
                            }

                            builder.setMetadata(result);
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 2:
                        if (field.typeId == 3) {
                            builder.setTransportModeHint(protocol.readByte());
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

    /**
     * No field is required, so any combination of set fields builds, including none.
     */
    public static final class ForcedMovingStateEventBuilder {
        public Map<String, String> metadata;
        public Byte transportModeHint;

        public ForcedMovingStateEventBuilder() {
        }

        /**
         * Returns the raw Map type, so the constructor's use of the result as Map<String, String>
         * is an unchecked conversion.
         */
        public static Map getMetadata(ForcedMovingStateEvent.ForcedMovingStateEventBuilder builder) {
            return builder.metadata;
        }

        public static Byte getTransportModeHint(ForcedMovingStateEvent.ForcedMovingStateEventBuilder builder) {
            return builder.transportModeHint;
        }

        /**
         * Stores the caller's map as given, with no copy; null clears it.
         */
        public ForcedMovingStateEvent.ForcedMovingStateEventBuilder setMetadata(Map<String, String> metadata) {
            this.metadata = metadata;
            return this;
        }

        public ForcedMovingStateEvent.ForcedMovingStateEventBuilder setTransportModeHint(Byte transportModeHint) {
            this.transportModeHint = transportModeHint;
            return this;
        }

        public ForcedMovingStateEvent build() {
            return new ForcedMovingStateEvent(this);
        }
    }
}
