/*
 * Holds a Thrift union with two struct-valued alternatives: an OffTheGridStart in field 1 or an
 * OffTheGridEnd in field 2. The adapter converts it to and from a Protocol. Its read loop collects
 * fields into the builder until a field with type id 0 ends the struct, then build() checks that
 * exactly one alternative was set. Write emits only the non-null alternative. Instances copy both
 * fields from a builder and never change them, and equals, hashCode and toString treat a null
 * alternative as an absent value.
 */
package com.dortelor.core.model.thrift;

import com.dortelor.com.microsoft.thrifty.Adapter;
import com.dortelor.com.microsoft.thrifty.Struct;
import com.dortelor.com.microsoft.thrifty.protocol.FieldMetadata;
import com.dortelor.com.microsoft.thrifty.protocol.Protocol;
import com.dortelor.com.microsoft.thrifty.util.ProtocolUtil;

import java.io.IOException;

public final class OffTheGridEventProperty implements Struct {
    /**
     * Shared adapter with no state; read and write pass the chosen field's struct to the ADAPTER
     * of OffTheGridStart or OffTheGridEnd.
     */
    public static final Adapter<OffTheGridEventProperty, OffTheGridEventPropertyBuilder> ADAPTER = new OffTheGridEventPropertyAdapter();
    public final OffTheGridStart start;
    public final OffTheGridEnd end;

    public static final class OffTheGridEventPropertyAdapter implements Adapter<OffTheGridEventProperty, OffTheGridEventPropertyBuilder> {
        public OffTheGridEventPropertyAdapter() {
        }

        @Override
        public final OffTheGridEventProperty read(Protocol protocol) throws IOException {
            OffTheGridEventPropertyBuilder builder = new OffTheGridEventPropertyBuilder();
            while (true) {
                FieldMetadata fieldMeta = protocol.readFieldBegin();
                // Type id 0 marks the end of the field list, so the else branch finishes and
                // validates the union. An empty struct reaches build() with nothing set and throws
                // IllegalStateException.
                if (fieldMeta.typeId != (byte) 0) {
                    switch (fieldMeta.fieldId) {
                        case (short) 1:
                            // A field 1 whose type id is not 12 is skipped instead of rejected,
                            // leaving start unset. If field 1 appears twice, the later value
                            // replaces the earlier one.
                            if (fieldMeta.typeId != (byte) 12) {
                                ProtocolUtil.skip(protocol, fieldMeta.typeId);
                                break;
                            } else {
                                builder.setStart(OffTheGridStart.ADAPTER.read(protocol));
                                break;
                            }
                        case (short) 2:
                            if (fieldMeta.typeId != (byte) 12) {
                                ProtocolUtil.skip(protocol, fieldMeta.typeId);
                                break;
                            } else {
                                builder.setEnd(OffTheGridEnd.ADAPTER.read(protocol));
                                break;
                            }
                        // Unknown field ids are skipped, so input carrying extra fields still
                        // parses.
                        default:
                            ProtocolUtil.skip(protocol, fieldMeta.typeId);
                            break;
                    }
                } else {
                    return builder.build();
                }
            }
        }

        @Override
        public final void write(Protocol protocol, OffTheGridEventProperty struct) throws IOException {
            // The null checks make write emit just the one alternative a built union holds; an
            // instance made through the constructor directly is written with whatever it holds.
            if (struct.start != null) {
                protocol.a(1, (byte) 12);
                OffTheGridStart.ADAPTER.write(protocol, struct.start);
            }
            if (struct.end != null) {
                protocol.a(2, (byte) 12);
                OffTheGridEnd.ADAPTER.write(protocol, struct.end);
            }
            protocol.a();
        }
    }

    /**
     * Copies without validation; only build() enforces the one-field rule.
     */
    public OffTheGridEventProperty(OffTheGridEventPropertyBuilder builder) {
        this.start = builder.start;
        this.end = builder.end;
    }

    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || !(o instanceof OffTheGridEventProperty)) {
            return false;
        }
        OffTheGridEventProperty that = (OffTheGridEventProperty) o;
        if ((this.start == that.start || (this.start != null && this.start.equals(that.start))) && (this.end == that.end || (this.end != null && this.end.equals(that.end)))) {
            return true;
        }
        return false;
    }

    /**
     * Folds start and then end into the result with the same xor-and-multiply steps, a null
     * alternative contributing 0, so unions that are equal by equals get the same hash.
     */
    public final int hashCode() {
        return ((((this.start == null ? 0 : this.start.hashCode()) ^ 16777619) * -2128831035) ^ (this.end != null ? this.end.hashCode() : 0)) * -2128831035;
    }

    public final String toString() {
        return "OffTheGridEventProperty{offthegrid_start=" + this.start + ", offthegrid_end=" + this.end + "}";
    }

    public static final class OffTheGridEventPropertyBuilder {
        public OffTheGridStart start;
        public OffTheGridEnd end;

        public final OffTheGridEventPropertyBuilder setStart(OffTheGridStart start) {
            this.start = start;
            return this;
        }

        public final OffTheGridEventPropertyBuilder setEnd(OffTheGridEnd end) {
            this.end = end;
            return this;
        }

        /**
         * Counts the non-null alternatives. Start only or end only gives 1 and succeeds. Both
         * gives 2 and neither gives 0, and each of those throws IllegalStateException naming the
         * count.
         */
        public final OffTheGridEventProperty build() {
            int setCount;
            if (start != null) {
                setCount = 1;
            } else {
                setCount = 0;
            }
            if (end != null) {
                setCount++;
            }
            // A union must have exactly one field set
            if (setCount != 1) {
                throw new IllegalStateException("Invalid union; " + setCount + " field(s) were set");
            }
            return new OffTheGridEventProperty(this);
        }
    }
}
