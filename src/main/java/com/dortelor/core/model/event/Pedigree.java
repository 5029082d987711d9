/*
 * Holds four required values (a user id, an SDK version, an os byte and a timezone short) and
 * converts them to and from a Thrift protocol stream through the static ADAPTER. Instances come
 * only from PedigreeBuilder.build(), which rejects any missing field. Because of that, equals,
 * hashCode and toString read every field without null checks. The adapter's write emits the four
 * fields in id order 1 to 4. Its read rebuilds an instance by feeding each recognised field into a
 * fresh builder until type id 0 ends the struct.
 */
package com.dortelor.core.model.event;

import com.dortelor.com.microsoft.thrifty.Adapter;
import com.dortelor.com.microsoft.thrifty.Struct;
import com.dortelor.com.microsoft.thrifty.protocol.FieldMetadata;
import com.dortelor.com.microsoft.thrifty.protocol.Protocol;
import com.dortelor.com.microsoft.thrifty.util.ProtocolUtil;

import java.io.IOException;

public final class Pedigree implements Struct {
    /**
     * One shared adapter with no fields of its own; callers serialize with ADAPTER.write(protocol,
     * value) and deserialize with ADAPTER.read(protocol).
     */
    public static final Adapter<Pedigree, PedigreeBuilder> ADAPTER = new PedigreeAdapter();
    public final String sdkVersion;
    public final String userId;
    public final Byte os;
    public final Short timezone;

    /**
     * Private so that the only way in is build(), which has already checked that all four builder
     * fields are non-null.
     */
    private Pedigree(PedigreeBuilder builder) {
        this.userId = builder.userId;
        this.sdkVersion = builder.sdkVersion;
        this.os = builder.os;
        this.timezone = builder.timezone;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other == null) {
            return false;
        } else if (!(other instanceof Pedigree)) {
            return false;
        } else {
            Pedigree that = (Pedigree)other;
            // The reference check catches identical or shared instances first; the equals calls
            // that follow cannot meet a null because build() guarantees every field is set.
            return (this.userId == that.userId || this.userId.equals(that.userId)) && (this.sdkVersion == that.sdkVersion || this.sdkVersion.equals(that.sdkVersion)) && (this.os == that.os || this.os.equals(that.os)) && (this.timezone == that.timezone || this.timezone.equals(that.timezone));
        }
    }

    @Override
    public int hashCode() {
        // Folds each field in turn: XOR its hash into the running value, then multiply by the
        // constant, letting int arithmetic overflow; the result depends on the order of the four
        // steps.
        int hashCode = 16777619;
        hashCode = (hashCode ^ this.userId.hashCode()) * -2128831035;
        hashCode = (hashCode ^ this.sdkVersion.hashCode()) * -2128831035;
        hashCode = (hashCode ^ this.os.hashCode()) * -2128831035;
        hashCode = (hashCode ^ this.timezone.hashCode()) * -2128831035;
        return hashCode;
    }

    @Override
    public String toString() {
        // Labels use the snake_case field names, e.g. Pedigree{userid=u1, sdk_version=2.0, os=1,
        // timezone=60}.
        return "Pedigree{userid=" + this.userId + ", sdk_version=" + this.sdkVersion + ", os=" + this.os + ", timezone=" + this.timezone + "}";
    }

    public static final class PedigreeBuilder {
        private String userId;
        private String sdkVersion;
        private Byte os;
        private Short timezone;

        public PedigreeBuilder() {
        }

        /**
         * Each setter rejects null at once with a NullPointerException and returns the builder for
         * chaining; calling it again overwrites the earlier value.
         */
        public Pedigree.PedigreeBuilder setUserId(String userId) {
            if (userId == null) {
                throw new NullPointerException("Required field 'userid' cannot be null");
            } else {
                this.userId = userId;
                return this;
            }
        }

        public Pedigree.PedigreeBuilder setSdkVersion(String sdkVersion) {
            if (sdkVersion == null) {
                throw new NullPointerException("Required field 'sdk_version' cannot be null");
            } else {
                this.sdkVersion = sdkVersion;
                return this;
            }
        }

        public Pedigree.PedigreeBuilder setOs(Byte os) {
            if (os == null) {
                throw new NullPointerException("Required field 'os' cannot be null");
            } else {
                this.os = os;
                return this;
            }
        }

        public Pedigree.PedigreeBuilder setTimezone(Short timezone) {
            if (timezone == null) {
                throw new NullPointerException("Required field 'timezone' cannot be null");
            } else {
                this.timezone = timezone;
                return this;
            }
        }

        /**
         * Checks fields in declaration order and reports only the first one still unset, so a
         * builder missing both userid and os fails on userid.
         */
        public Pedigree build() {
            if (this.userId == null) {
                throw new IllegalStateException("Required field 'userid' is missing");
            } else if (this.sdkVersion == null) {
                throw new IllegalStateException("Required field 'sdk_version' is missing");
            } else if (this.os == null) {
                throw new IllegalStateException("Required field 'os' is missing");
            } else if (this.timezone == null) {
                throw new IllegalStateException("Required field 'timezone' is missing");
            } else {
                return new Pedigree(this);
            }
        }
    }

    private static final class PedigreeAdapter implements Adapter<Pedigree, PedigreeBuilder> {
        private PedigreeAdapter() {
        }

        @Override
        public void write(Protocol protocol, Pedigree struct) throws IOException {
            // The field id and type code passed before each value must match the pair read()
            // checks, e.g. field 1 with code 11 before writeString; changing one side alone makes
            // read skip the field and build() then fail.
            protocol.a(1, (byte)11);
            protocol.writeString(struct.userId);
            protocol.a(2, (byte)11);
            protocol.writeString(struct.sdkVersion);
            protocol.a(3, (byte)3);
            protocol.writeByte(struct.os);
            protocol.a(4, (byte)6);
            protocol.writeI16(struct.timezone);
            protocol.a();
        }

        @Override
        public Pedigree read(Protocol protocol) throws IOException {
            // A fresh builder per call, so nothing carries over between reads.
            PedigreeBuilder builder = new PedigreeBuilder();

            while(true) {
                FieldMetadata field = protocol.readFieldBegin();
                // Type id 0 ends the struct; build() then throws IllegalStateException if any of
                // the four fields never arrived, for example when field 3 was absent or came with
                // another type and was skipped.
                if (field.typeId == 0) {
                    return builder.build();
                }

                // A field id seen twice is applied twice, so the later value wins; ids other than
                // 1 to 4 are skipped whole, so a stream carrying extra fields still parses.
                switch(field.fieldId) {
                case 1:
                    if (field.typeId == 11) {
                        builder.setUserId(protocol.readString());
                    } else {
                        ProtocolUtil.skip(protocol, field.typeId);
                    }
                    break;
                case 2:
                    if (field.typeId == 11) {
                        builder.setSdkVersion(protocol.readString());
                    } else {
                        ProtocolUtil.skip(protocol, field.typeId);
                    }
                    break;
                case 3:
                    if (field.typeId == 3) {
                        builder.setOs(protocol.readByte());
                    } else {
                        ProtocolUtil.skip(protocol, field.typeId);
                    }
                    break;
                case 4:
                    if (field.typeId == 6) {
                        builder.setTimezone(protocol.readI16());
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
