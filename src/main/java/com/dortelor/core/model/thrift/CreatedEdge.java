/*
 * Immutable Thrift struct pairing a required AppID with a required PersonID, both nested structs.
 * The adapter reads fields 1 and 2, each expected as type 12, through AppID.ADAPTER and
 * PersonID.ADAPTER and skips anything else. build() fails unless both were set. Writing emits the
 * same two fields in order through the same adapters, and equals and hashCode cover both members.
 */
package com.dortelor.core.model.thrift;

import com.dortelor.com.microsoft.thrifty.Adapter;
import com.dortelor.com.microsoft.thrifty.Struct;
import com.dortelor.com.microsoft.thrifty.protocol.FieldMetadata;
import com.dortelor.com.microsoft.thrifty.protocol.Protocol;
import com.dortelor.com.microsoft.thrifty.util.ProtocolUtil;

import java.io.IOException;
import java.util.Objects;

public final class CreatedEdge implements Struct {
    public static final Adapter<com.dortelor.core.model.thrift.CreatedEdge, com.dortelor.core.model.thrift.CreatedEdge.CreatedEdgeBuilder> ADAPTER = new CreatedEdgeAdapter();

    public final com.dortelor.core.model.thrift.AppID app;

    public final com.dortelor.core.model.thrift.PersonID person;

    /**
     * Copies references directly; the null checks are in the builder's setters and in build().
     */
    public CreatedEdge(CreatedEdgeBuilder builder) {
        this.app = builder.app;
        this.person = builder.person;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (other == null) return false;
        if (!(other instanceof com.dortelor.core.model.thrift.CreatedEdge)) return false;
        com.dortelor.core.model.thrift.CreatedEdge that = (com.dortelor.core.model.thrift.CreatedEdge) other;
        // app and person are not null-checked because build() requires both. Equality then depends
        // on the equals methods of AppID and PersonID.
        return (this.app == that.app || this.app.equals(that.app))
            && (this.person == that.person || this.person.equals(that.person));
    }

    @Override
    public int hashCode() {
        // XORs each member's hash into the running value and multiplies after each step, app first
        // and then person, with int overflow wrapping.
        int hashCode = 16777619;
        hashCode ^= this.app.hashCode();
        hashCode *= 0x811c9dc5;
        hashCode ^= this.person.hashCode();
        hashCode *= 0x811c9dc5;
        return hashCode;
    }

    @Override
    public String toString() {
        return "CreatedEdge{"
            + "app=" + app
            + ", person=" + person
            + "}";
    }


    public static final class CreatedEdgeAdapter implements Adapter<com.dortelor.core.model.thrift.CreatedEdge, com.dortelor.core.model.thrift.CreatedEdge.CreatedEdgeBuilder> {
        @Override
        public com.dortelor.core.model.thrift.CreatedEdge read(Protocol protocol) throws IOException {
            CreatedEdge.CreatedEdgeBuilder builder = new CreatedEdge.CreatedEdgeBuilder();

            // The read loop ends at the type-0 stop marker; both members are expected as nested
            // structs (type 12).
            while (true) {
                FieldMetadata field = protocol.readFieldBegin();
                if (field.typeId == 0) {
                    break;
                }

                switch (field.fieldId) {
                    case 1:
                        // A field 1 with any other type is skipped, which leaves app unset so
                        // build() throws.
                        if (field.typeId == 12) {
                            builder.setApp(AppID.ADAPTER.read(protocol));
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 2:
                        if (field.typeId == 12) {
                            builder.setPerson(PersonID.ADAPTER.read(protocol));
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    // Unknown field ids are skipped, so extra fields do not stop decoding.
                    default:
                        ProtocolUtil.skip(protocol, field.typeId);
                        break;
                }
            }
            return builder.build();
        }

        @Override
        public void write(Protocol protocol, com.dortelor.core.model.thrift.CreatedEdge struct) throws IOException {
            // Both fields are always written because both are required; the two nested adapters
            // write to the same protocol one after the other.
            protocol.a(1, (byte) 12);
            AppID.ADAPTER.write(protocol, struct.app);
            protocol.a(2, (byte) 12);
            PersonID.ADAPTER.write(protocol, struct.person);
            protocol.a();
        }
    }

    public static final class CreatedEdgeBuilder {
        public com.dortelor.core.model.thrift.AppID app;

        public com.dortelor.core.model.thrift.PersonID person;

        public CreatedEdgeBuilder() {
        }

        public final CreatedEdge.CreatedEdgeBuilder setApp(com.dortelor.core.model.thrift.AppID app) {
            // Null fails here with NullPointerException, while never calling the setter fails
            // later in build() with IllegalStateException.
            this.app = Objects.requireNonNull(app, "Required field 'app' cannot be null");
            return this;
        }

        public final CreatedEdge.CreatedEdgeBuilder setPerson(com.dortelor.core.model.thrift.PersonID person) {
            this.person = Objects.requireNonNull(person, "Required field 'person' cannot be null");
            return this;
        }

        /**
         * app is checked before person, so when both are missing the message names app.
         */
        public final com.dortelor.core.model.thrift.CreatedEdge build() {
            if (this.app == null) {
                throw new IllegalStateException("Required field 'app' is missing");
            }
            if (this.person == null) {
                throw new IllegalStateException("Required field 'person' is missing");
            }
            return new CreatedEdge(this);
        }
    }
}
