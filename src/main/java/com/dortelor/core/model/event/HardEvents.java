/*
 * Wraps a single required list of HardEvent2 records into an immutable struct. The Builder holds
 * the list, build refuses to proceed without one, and the constructor exposes it through an
 * unmodifiable wrapper. The ADAPTER writes the list as field 1 and hands each element to
 * HardEvent2.ADAPTER. Read does the reverse, gathering elements into a new ArrayList before
 * building.
 */
package com.dortelor.core.model.event;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dortelor.core.model.event.Adapter;
import com.dortelor.com.microsoft.thrifty.Struct;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class HardEvents implements Struct {
    public static final Adapter<HardEvents, Builder> ADAPTER = new HardEventsAdapter();

    @NonNull
    public final List<HardEvent2> hardEvents;

    private HardEvents(Builder builder) {
        // Collections.unmodifiableList wraps rather than copies. Callers of hardEvents therefore
        // cannot modify it, but later changes to the list passed to setHardEvents show through.
        // Lists built by read are created locally and not shared.
        this.hardEvents = Collections.unmodifiableList(builder.hardEvents);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (!(o instanceof HardEvents)) return false;
        HardEvents other = (HardEvents) o;
        // List equality compares element by element in order, so the same records in a different
        // order make two structs unequal.
        return (this.hardEvents == other.hardEvents || this.hardEvents.equals(other.hardEvents));
    }

    @Override
    public int hashCode() {
        // With an empty list, List.hashCode is 1, so h becomes 16777619 ^ 1 = 16777618 before the
        // single multiply.
        int h = 16777619;
        h ^= this.hardEvents.hashCode();
        h *= 0x811c9dc5;
        return h;
    }

    @Override
    public String toString() {
        return "HardEvents{"
            + "hard_events=" + hardEvents
            + "}";
    }

    public static final class Builder {
        @Nullable
        private List<HardEvent2> hardEvents;

        public Builder() {
        }

        public Builder setHardEvents(@NonNull List<HardEvent2> hardEvents) {
            // An empty list is accepted; only null is rejected.
            Objects.requireNonNull(hardEvents, "Required field 'hard_events' cannot be null");
            this.hardEvents = hardEvents;
            return this;
        }

        public HardEvents build() {
            if (this.hardEvents == null) {
                throw new IllegalStateException("Required field 'hard_events' is missing");
            }
            return new HardEvents(this);
        }
    }

    private static final class HardEventsAdapter implements Adapter<HardEvents, Builder> {
        @Override
        public void write(com.dortelor.com.microsoft.thrifty.a.e protocol, HardEvents struct) throws IOException {
            // Field 1 is always written; an empty list still produces the field, with size 0 and
            // no elements.
            protocol.a(1, (byte) 15);
            // list header: element type, size
            protocol.a((byte) 12, struct.hardEvents.size());
            // A null element throws NullPointerException inside HardEvent2's write when that
            // method reads the element's timestamp.
            for (HardEvent2 element : struct.hardEvents) {
                HardEvent2.ADAPTER.write(protocol, element);
            }
            // ends the field list
            protocol.a();
        }

        @Override
        public HardEvents read(com.dortelor.com.microsoft.thrifty.a.e protocol) throws IOException {
            Builder builder = new Builder();
            while (true) {
                com.dortelor.com.microsoft.thrifty.a.b field = protocol.b();
                // type 0 marks the end of the struct
                if (field.b == (byte) 0) {
                    break;
                }
                switch (field.c) {
                    case 1:
                        if (field.b == (byte) 15) {
                            // listMetadata.b both presizes the ArrayList and bounds the loop. A
                            // negative value makes the ArrayList constructor throw
                            // IllegalArgumentException, and zero yields an empty list that still
                            // satisfies build.
                            com.dortelor.com.microsoft.thrifty.a.c listMetadata = protocol.d();
                            List<HardEvent2> listMessage = new ArrayList<HardEvent2>(listMetadata.b);
                            for (int i_listMessage = 0; i_listMessage < listMetadata.b; i_listMessage++) {
                                HardEvent2 listMessageItem;
                                // Each element must be a complete HardEvent2; one missing a
                                // required field throws from its build and aborts the whole read.
                                listMessageItem = HardEvent2.ADAPTER.read(protocol);
                                listMessage.add(listMessageItem);
                            }
                            builder.setHardEvents(listMessage);
                        } else {
                            com.dortelor.com.microsoft.thrifty.c.a.a(protocol, field.b);
                        }
                        break;
                    default:
                        com.dortelor.com.microsoft.thrifty.c.a.a(protocol, field.b);
                }
            }
            return builder.build();
        }
    }
}
