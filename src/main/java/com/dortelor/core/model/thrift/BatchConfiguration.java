/*
 * Holds three required Byte values and one required list of Byte values as an immutable struct. A
 * nested adapter reads it from a protocol object and writes it back, and a nested builder gathers
 * the fields before construction. Reading creates a builder and fills it field by field in a loop
 * until a header whose b is 0 appears, then calls build(), which rejects any field that never
 * arrived. Writing emits all four fields in id order 1 to 4; the list goes out as a header
 * carrying its size, then one element per entry.
 */
package com.dortelor.core.model.thrift;

import com.dortelor.com.microsoft.thrifty.a.b;
import com.dortelor.com.microsoft.thrifty.a.c;
import com.dortelor.com.microsoft.thrifty.a.e;
import com.dortelor.com.microsoft.thrifty.a_2;
import com.dortelor.com.microsoft.thrifty.b_2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class BatchConfiguration implements b_2 {
    /**
     * Single shared adapter instance; the adapter class has no fields, so one instance can serve
     * every read and write.
     */
    public static final a_2<BatchConfiguration, BatchConfigurationBuilder> ADAPTER = new BatchConfigurationAdapter();
    public final Byte initialDelay;
    public final Byte stepSize;
    public final Byte cap;
    /**
     * Read-only view of the list the builder held; on any instance made through build() it is
     * non-null, though it may be empty.
     */
    public final List<Byte> batchablePayloads;

    /**
     * build() calls this after its checks. unmodifiableList wraps the builder's list without
     * copying, so later changes made through that list reference still show through this view. If
     * the builder's list is null, unmodifiableList throws NullPointerException.
     */
    public BatchConfiguration(BatchConfigurationBuilder builder) {
        this.initialDelay = BatchConfigurationBuilder.getInitialDelay(builder);
        this.stepSize = BatchConfigurationBuilder.getStepSize(builder);
        this.cap = BatchConfigurationBuilder.getCap(builder);
        this.batchablePayloads = Collections.unmodifiableList(BatchConfigurationBuilder.getBatchablePayloads(builder));
    }

    public static final class BatchConfigurationAdapter implements a_2<BatchConfiguration, BatchConfigurationBuilder> {
        public BatchConfigurationAdapter() {
        }

        /**
         * header.c selects the field, and header.b must equal the value that field expects;
         * otherwise the header goes to the skip call. Each setter overwrites, so an id seen twice
         * keeps the later value. If any of the four fields never arrives, build() throws
         * IllegalStateException once the terminating header is read.
         */
        @Override
        public BatchConfiguration a(e protocol) throws IOException {
            BatchConfigurationBuilder builder = new BatchConfigurationBuilder();

            while (true) {
                b header = protocol.b();
                if (header.b == 0) {
                    return builder.build();
                }

                // Fields with an unknown id or an unexpected type are skipped
                switch (header.c) {

                    case 1:
                        // Fields 1 to 3 are accepted only with value 3, and each is read with
                        // protocol.g() into a Byte.
                        if (header.b == 3) {
                            builder.setInitialDelay(protocol.g());
                            break;
                        }
                        com.dortelor.com.microsoft.thrifty.c.a.a(protocol, header.b);
                        break;
                    case 2:
                        if (header.b == 3) {
                            builder.setStepSize(protocol.g());
                            break;
                        }
                        com.dortelor.com.microsoft.thrifty.c.a.a(protocol, header.b);
                        break;
                    case 3:
                        if (header.b == 3) {
                            builder.setCap(protocol.g());
                            break;
                        }
                        com.dortelor.com.microsoft.thrifty.c.a.a(protocol, header.b);
                        break;
                    case 4:
                        if (header.b == 15) {
                            // The loop runs listMetadata.b times, one protocol.g() call per
                            // element, so a count of 3 yields a three-element list.
                            c listMetadata = protocol.d();
                            // Sizing the ArrayList to the count up front lets the loop add every
                            // element without the backing array regrowing.
                            List batchable_payloads = new ArrayList(listMetadata.b);

                            for (int i_batchable_payloads = 0; i_batchable_payloads < listMetadata.b; ++i_batchable_payloads) {
                                Byte elem_batchable_payloads = protocol.g();
                                batchable_payloads.add(elem_batchable_payloads);
                            }
                            // The finished list replaces any list set by an earlier field 4 in the
                            // same struct.
                            builder.setBatchablePayloads(batchable_payloads);
                            break;
                        }
                        com.dortelor.com.microsoft.thrifty.c.a.a(protocol, header.b);
                        break;
                    default:
                        com.dortelor.com.microsoft.thrifty.c.a.a(protocol, header.b);
                }
            }
        }

        /**
         * Every field is written without a null check because all four are required. Each field
         * starts with protocol.a(id, value), using the same values the reader checks: 3 for the
         * Byte fields and 15 for the list. The list header pairs element value 3 with the list
         * size, and the trailing no-argument call comes after the last field.
         */
        @Override
        public void a(e protocol, BatchConfiguration struct) throws IOException {
            protocol.a(1, (byte) 3);
            protocol.a(struct.initialDelay);
            protocol.a(2, (byte) 3);
            protocol.a(struct.stepSize);
            protocol.a(3, (byte) 3);
            protocol.a(struct.cap);
            protocol.a(4, (byte) 15);
            protocol.a((byte) 3, struct.batchablePayloads.size());
            for (Byte elem_batchable_payloads : struct.batchablePayloads) {
                protocol.a(elem_batchable_payloads);
            }
            protocol.a();
        }
    }

    public static final class BatchConfigurationBuilder {
        public Byte initialDelay;
        public Byte stepSize;
        public Byte cap;
        public List<Byte> batchablePayloads;

        public BatchConfigurationBuilder() {
        }

        public static Byte getInitialDelay(BatchConfigurationBuilder builder) {
            return builder.initialDelay;
        }

        public static Byte getStepSize(BatchConfigurationBuilder builder) {
            return builder.stepSize;
        }

        public static Byte getCap(BatchConfigurationBuilder builder) {
            return builder.cap;
        }

        public static List getBatchablePayloads(BatchConfigurationBuilder builder) {
            return builder.batchablePayloads;
        }

        /**
         * The required setters throw NullPointerException at once on null, so the error surfaces
         * at the call that passed it rather than later at build().
         */
        public final BatchConfigurationBuilder setInitialDelay(Byte initial_delay) {

            if (initial_delay == null) {
                throw new NullPointerException("Required field 'initial_delay' cannot be null");
            } else {
                this.initialDelay = initial_delay;
                return this;
            }
        }

        public final BatchConfigurationBuilder setStepSize(Byte step_size) {

            if (step_size == null) {
                throw new NullPointerException("Required field 'step_size' cannot be null");
            } else {
                this.stepSize = step_size;
                return this;
            }
        }

        public final BatchConfigurationBuilder setCap(Byte cap) {

            if (cap == null) {
                throw new NullPointerException("Required field 'cap' cannot be null");
            } else {
                this.cap = cap;
                return this;
            }
        }

        /**
         * Unlike the three Byte setters, this one accepts null; a null list is caught only when
         * build() runs.
         */
        public final BatchConfigurationBuilder setBatchablePayloads(List<Byte> batchable_payloads) {

            this.batchablePayloads = batchable_payloads;
            return this;
        }

        /**
         * Fields are checked in declaration order and only the first one missing is reported. For
         * example, with only initialDelay set, the exception names 'step_size'.
         */
        public final BatchConfiguration build() {
            if (this.initialDelay == null) {
                throw new IllegalStateException("Required field 'initial_delay' is missing");
            } else if (this.stepSize == null) {
                throw new IllegalStateException("Required field 'step_size' is missing");
            } else if (this.cap == null) {
                throw new IllegalStateException("Required field 'cap' is missing");
            } else if (this.batchablePayloads == null) {
                throw new IllegalStateException("Required field 'batchable_payloads' is missing");
            } else {
                return new BatchConfiguration(this);
            }
        }
    }

    /**
     * All four fields are non-null on a built instance, so equals is called on them without null
     * guards. The == test short-circuits identical references, and List.equals compares the
     * elements pairwise in order.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other == null) {
            return false;
        } else if (!(other instanceof BatchConfiguration)) {
            return false;
        } else {
            BatchConfiguration that = (BatchConfiguration) other;
            return (this.initialDelay == that.initialDelay || this.initialDelay.equals(that.initialDelay)) && (this.stepSize == that.stepSize || this.stepSize.equals(that.stepSize)) && (this.cap == that.cap || this.cap.equals(that.cap)) && (this.batchablePayloads == that.batchablePayloads || this.batchablePayloads.equals(that.batchablePayloads));
        }
    }

    /**
     * Each field is folded in turn by XOR and then by multiplication that wraps in int, so field
     * order affects the result. Byte.hashCode is the byte's value, so an initialDelay of 5 gives
     * 16777619 ^ 5 = 16777622 before the first multiply.
     */
    public int hashCode() {
        int hash = 16777619;
        hash ^= this.initialDelay.hashCode();
        hash *= -2128831035;
        hash ^= this.stepSize.hashCode();
        hash *= -2128831035;
        hash ^= this.cap.hashCode();
        hash *= -2128831035;
        hash ^= this.batchablePayloads.hashCode();
        hash *= -2128831035;
        return hash;
    }

    public String toString() {
        return "BatchConfiguration{initial_delay=" + this.initialDelay + ", step_size=" + this.stepSize + ", cap=" + this.cap + ", batchable_payloads=" + this.batchablePayloads + "}";
    }
}
