/*
 * Holds one immutable sensor record of eleven values and converts it to and from a Thrift protocol
 * stream. Callers fill a Builder whose setters reject null for nine required values, and whose
 * build() refuses to proceed while any of them is unset, so on a built instance only cid and ddid
 * can be null. The shared ADAPTER writes the values in field-id order 1 through 11, handing the
 * nested SensorData to that type's own adapter. It reads fields back into a fresh Builder in
 * whatever order they arrive and then calls build(). equals and hashCode both depend on that null
 * rule.
 */
package com.dortelor.core.model.thrift;

import com.dortelor.core.model.thrift.Adapter;
import com.dortelor.com.microsoft.thrifty.Struct;
import com.dortelor.com.microsoft.thrifty.protocol.FieldMetadata;
import com.dortelor.com.microsoft.thrifty.protocol.Protocol;
import com.dortelor.com.microsoft.thrifty.util.ProtocolUtil;

import java.io.IOException;
import java.util.Objects;

public final class SensorMessage
        implements Struct {
    /**
     * Single shared adapter; the adapter class holds no fields, and SensorPropertyValue uses this
     * instance to nest a message inside its own stream.
     */
    public static final Adapter<SensorMessage, Builder> ADAPTER = new SensorMessageAdapter();
    /**
     * type, mid, uid, sdid, sdtid, mv, data, ts and cts are required and never null on a built
     * instance, because the constructor is reached only through build().
     */
    public final String type;
    public final String mid;
    public final String uid;
    /**
     * cid and ddid are optional: their setters accept null, and the adapter leaves out ids 4 and 5
     * when they are null, so a round trip keeps them absent.
     */
    public final String cid;
    public final String ddid;
    public final String sdid;
    public final String sdtid;
    /**
     * Written with type code 8 and unboxed with intValue(); that cannot fail, since build()
     * already rejected a null mv.
     */
    public final Integer mv;
    /**
     * Nested struct carried under type code 12 and serialized by SensorData.ADAPTER.
     */
    public final SensorData data;
    /**
     * ts and cts both use type code 10; the reader gets a primitive long and boxes it for the
     * setter.
     */
    public final Long ts;
    public final Long cts;

    /**
     * Copies each reference out of an already validated builder. Later setter calls reassign the
     * builder's own fields and do not reach this instance, so one builder can produce several
     * messages.
     */
    private SensorMessage(Builder builder) {
        this.type = Builder.getType(builder);
        this.mid = Builder.getMid(builder);
        this.uid = Builder.getUid(builder);
        this.cid = Builder.getCid(builder);
        this.ddid = Builder.getDdid(builder);
        this.sdid = Builder.getSdid(builder);
        this.sdtid = Builder.getSdtid(builder);
        this.mv = Builder.getMv(builder);
        this.data = Builder.getData(builder);
        this.ts = Builder.getTs(builder);
        this.cts = Builder.getCts(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        if (!(other instanceof SensorMessage)) {
            return false;
        }
        SensorMessage that = (SensorMessage) other;
        // Required fields use a bare equals after the identity test because build() guarantees
        // they are non-null. Only cid and ddid need the extra guard: if both are null the identity
        // test makes them equal, and if only this side is null the result is false.
        return (this.type == that.type || this.type.equals(that.type)) && (this.mid == that.mid || this.mid.equals(that.mid)) && (this.uid == that.uid || this.uid.equals(that.uid)) && (this.cid == that.cid || (this.cid != null && this.cid.equals(that.cid))) && (this.ddid == that.ddid || (this.ddid != null && this.ddid.equals(that.ddid))) && (this.sdid == that.sdid || this.sdid.equals(that.sdid)) && (this.sdtid == that.sdtid || this.sdtid.equals(that.sdtid)) && (this.mv == that.mv || this.mv.equals(that.mv)) && (this.data == that.data || this.data.equals(that.data)) && (this.ts == that.ts || this.ts.equals(that.ts)) && (this.cts == that.cts || this.cts.equals(that.cts));
    }

    // FNV-style hash: each field is xor-ed in, then multiplied by the prime
    @Override
    public int hashCode() {
        int hashCode = 16777619;
        // Field order matters, because swapping two values with different hashes changes the
        // result. Multiplication overflow wraps silently, as Java int arithmetic does.
        hashCode = (hashCode ^ this.type.hashCode()) * -2128831035;
        hashCode = (hashCode ^ this.mid.hashCode()) * -2128831035;
        hashCode = (hashCode ^ this.uid.hashCode()) * -2128831035;
        // A null optional value contributes 0, so the xor leaves the running value unchanged and
        // only the multiplication applies. This keeps hashCode consistent with equals, which
        // treats two nulls as equal.
        hashCode = (hashCode ^ (this.cid == null ? 0 : this.cid.hashCode())) * -2128831035;
        hashCode = (hashCode ^ (this.ddid == null ? 0 : this.ddid.hashCode())) * -2128831035;
        hashCode = (hashCode ^ this.sdid.hashCode()) * -2128831035;
        hashCode = (hashCode ^ this.sdtid.hashCode()) * -2128831035;
        hashCode = (hashCode ^ this.mv.hashCode()) * -2128831035;
        hashCode = (hashCode ^ this.data.hashCode()) * -2128831035;
        hashCode = (hashCode ^ this.ts.hashCode()) * -2128831035;
        return (hashCode ^ this.cts.hashCode()) * -2128831035;
    }

    @Override
    public String toString() {
        // String concatenation prints a null cid or ddid as "null", and the nested data appears
        // through SensorData.toString().
        return "SensorMessage{" + "type=" + this.type + ", mid=" + this.mid + ", uid=" + this.uid + ", cid=" + this.cid + ", ddid=" + this.ddid + ", sdid=" + this.sdid + ", sdtid=" + this.sdtid + ", mv=" + this.mv + ", data=" + this.data + ", ts=" + this.ts + ", cts=" + this.cts + "}";
    }

    /**
     * Mutable and reusable. Each setter returns this for chaining and overwrites any earlier
     * value, so the last call for a field wins. The reader relies on that when a field id appears
     * twice in a stream.
     */
    public static final class Builder {
        private String type;
        private String mid;
        private String uid;
        private String cid;
        private String ddid;
        private String sdid;
        private String sdtid;
        private Integer mv;
        private SensorData data;
        private Long ts;
        private Long cts;

        /**
         * These private static accessors let the outer constructor read builder state without
         * exposing public getters. They return whatever was set, including null for fields never
         * set, which is why the constructor is only called from build().
         */
        private static String getType(Builder _value) {
            return _value.type;
        }

        private static String getMid(Builder _value) {
            return _value.mid;
        }

        private static String getUid(Builder _value) {
            return _value.uid;
        }

        private static String getCid(Builder _value) {
            return _value.cid;
        }

        private static String getDdid(Builder _value) {
            return _value.ddid;
        }

        private static String getSdid(Builder _value) {
            return _value.sdid;
        }

        private static String getSdtid(Builder _value) {
            return _value.sdtid;
        }

        private static Integer getMv(Builder _value) {
            return _value.mv;
        }

        private static SensorData getData(Builder _value) {
            return _value.data;
        }

        private static Long getTs(Builder _value) {
            return _value.ts;
        }

        private static Long getCts(Builder _value) {
            return _value.cts;
        }

        public Builder setType(String value) {
            // requireNonNull throws NullPointerException with this message at once, so an explicit
            // null never reaches the builder. build() still catches required fields that were
            // simply never set.
            type = Objects.requireNonNull(value, "Required field 'type' cannot be null");
            return this;
        }

        public Builder setMid(String value) {
            mid = Objects.requireNonNull(value, "Required field 'mid' cannot be null");
            return this;
        }

        public Builder setUid(String value) {
            uid = Objects.requireNonNull(value, "Required field 'uid' cannot be null");
            return this;
        }

        public Builder setCid(String value) {
            // No null check, because cid is optional; passing null clears a value set earlier.
            cid = value;
            return this;
        }

        public Builder setDdid(String value) {
            ddid = value;
            return this;
        }

        public Builder setSdid(String value) {
            sdid = Objects.requireNonNull(value, "Required field 'sdid' cannot be null");
            return this;
        }

        public Builder setSdtid(String value) {
            sdtid = Objects.requireNonNull(value, "Required field 'sdtid' cannot be null");
            return this;
        }

        public Builder setMv(Integer value) {
            mv = Objects.requireNonNull(value, "Required field 'mv' cannot be null");
            return this;
        }

        public Builder setData(SensorData value) {
            data = Objects.requireNonNull(value, "Required field 'data' cannot be null");
            return this;
        }

        public Builder setTs(Long value) {
            ts = Objects.requireNonNull(value, "Required field 'ts' cannot be null");
            return this;
        }

        public Builder setCts(Long value) {
            cts = Objects.requireNonNull(value, "Required field 'cts' cannot be null");
            return this;
        }

        /**
         * Checks the required fields in declaration order and throws IllegalStateException naming
         * the first one still unset. For example, a builder given everything except sdid and ts
         * reports sdid. cid and ddid are not checked.
         */
        public SensorMessage build() {
            if (type == null) {
                throw new IllegalStateException("Required field 'type' is missing");
            }
            if (mid == null) {
                throw new IllegalStateException("Required field 'mid' is missing");
            }
            if (uid == null) {
                throw new IllegalStateException("Required field 'uid' is missing");
            }
            if (sdid == null) {
                throw new IllegalStateException("Required field 'sdid' is missing");
            }
            if (sdtid == null) {
                throw new IllegalStateException("Required field 'sdtid' is missing");
            }
            if (mv == null) {
                throw new IllegalStateException("Required field 'mv' is missing");
            }
            if (data == null) {
                throw new IllegalStateException("Required field 'data' is missing");
            }
            if (ts == null) {
                throw new IllegalStateException("Required field 'ts' is missing");
            }
            if (cts == null) {
                throw new IllegalStateException("Required field 'cts' is missing");
            }
            return new SensorMessage(this);
        }
    }

    /**
     * The private constructor limits creation to the enclosing class, which creates one instance
     * for ADAPTER.
     */
    private static final class SensorMessageAdapter
            implements Adapter<SensorMessage, Builder> {
        private SensorMessageAdapter() {
        }

        @Override
        public void write(Protocol protocol, SensorMessage struct)
                throws IOException {
            // Fields go out in ascending id order. Each value follows a call carrying its field id
            // and type code: 11 for the string fields, 8 for mv, 12 for data and 10 for ts and
            // cts. These are the same pairs that read() checks before accepting a value.
            protocol.a(1, (byte) 11);
            protocol.a(struct.type);
            protocol.a(2, (byte) 11);
            protocol.a(struct.mid);
            protocol.a(3, (byte) 11);
            protocol.a(struct.uid);
            // Ids 4 and 5 are written only when the value is present, so the reader never calls
            // the setter for them and they stay null.
            if (struct.cid != null) {
                protocol.a(4, (byte) 11);
                protocol.a(struct.cid);
            }
            if (struct.ddid != null) {
                protocol.a(5, (byte) 11);
                protocol.a(struct.ddid);
            }
            protocol.a(6, (byte) 11);
            protocol.a(struct.sdid);
            protocol.a(7, (byte) 11);
            protocol.a(struct.sdtid);
            protocol.a(8, (byte) 8);
            protocol.a(struct.mv.intValue());
            protocol.a(9, (byte) 12);
            // The nested struct is written between ids 9 and 10, so on input the stream must be
            // handed to SensorData.ADAPTER.read at the same point.
            SensorData.ADAPTER.write(protocol, struct.data);
            protocol.a(10, (byte) 10);
            protocol.a(struct.ts.longValue());
            protocol.a(11, (byte) 10);
            protocol.a(struct.cts.longValue());
            protocol.a();
        }

        @Override
        public SensorMessage read(Protocol protocol) throws IOException {
            // A new builder for each call gathers fields in any arrival order; completeness is
            // checked only by build() at the end.
            SensorMessage.Builder builder = new SensorMessage.Builder();
            while (true) {
                FieldMetadata field = protocol.b();
                // Type code 0 ends the field list; any other code is a field to dispatch by its
                // id.
                if (field.typeId == 0) {
                    break;
                }

                switch (field.fieldId) {
                    case 1:
                        // A known id arriving with an unexpected type code is skipped rather than
                        // read, so its value stays unset. For example, id 1 arriving with code 8
                        // leaves type null, and build() then throws "Required field 'type' is
                        // missing".
                        if (field.typeId == 11) {
                            String type = protocol.l();
                            builder.setType(type);
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 2:
                        if (field.typeId == 11) {
                            String mid = protocol.l();
                            builder.setMid(mid);
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 3:
                        if (field.typeId == 11) {
                            String uid = protocol.l();
                            builder.setUid(uid);
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 4:
                        if (field.typeId == 11) {
                            String cid = protocol.l();
                            // cid is optional, so skipping a mistyped id 4 still lets build()
                            // succeed with cid null.
                            builder.setCid(cid);
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 5:
                        if (field.typeId == 11) {
                            String ddid = protocol.l();
                            builder.setDdid(ddid);
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 6:
                        if (field.typeId == 11) {
                            String sdid = protocol.l();
                            builder.setSdid(sdid);
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 7:
                        if (field.typeId == 11) {
                            String sdtid = protocol.l();
                            builder.setSdtid(sdtid);
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 8:
                        if (field.typeId == 8) {
                            int mv = protocol.i();
                            // The primitive int from the stream is boxed to Integer for setMv.
                            builder.setMv(mv);
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 9:
                        if (field.typeId == 12) {
                            // The whole nested SensorData is consumed here, so the next field read
                            // in the loop starts after it.
                            SensorData data = SensorData.ADAPTER.read(protocol);
                            builder.setData(data);
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 10:
                        if (field.typeId == 10) {
                            long ts = protocol.j();
                            builder.setTs(ts);
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 11:
                        if (field.typeId == 10) {
                            long cts = protocol.j();
                            builder.setCts(cts);
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    // Unknown ids are skipped according to their type code, so a stream may carry
                    // fields this class does not model without breaking the read.
                    default:
                        ProtocolUtil.skip(protocol, field.typeId);
                }
            }
            // Throws IllegalStateException if any required field was absent or skipped. A field id
            // seen twice keeps the last value read.
            return builder.build();
        }
    }
}
