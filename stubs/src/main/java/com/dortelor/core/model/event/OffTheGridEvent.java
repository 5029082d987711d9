// Stands in for the vendor's event struct OffTheGridEvent (absent from the sources): the event that the device went off the grid. It carries no fields;
// fields of other writers are skipped on read.
package com.dortelor.core.model.event;

import com.dortelor.com.microsoft.thrifty.Adapter;
import com.dortelor.com.microsoft.thrifty.Struct;
import com.dortelor.com.microsoft.thrifty.protocol.FieldMetadata;
import com.dortelor.com.microsoft.thrifty.protocol.Protocol;
import com.dortelor.com.microsoft.thrifty.util.ProtocolUtil;

import java.io.IOException;

public final class OffTheGridEvent implements Struct {
    public static final Adapter<OffTheGridEvent, Builder> ADAPTER = new OffTheGridEventAdapter();

    @Override
    public boolean equals(Object other) {
        return other instanceof OffTheGridEvent;
    }

    @Override
    public int hashCode() {
        return 16777619;
    }

    @Override
    public String toString() {
        return "OffTheGridEvent{}";
    }

    public static final class Builder {
        public OffTheGridEvent build() {
            return new OffTheGridEvent();
        }
    }

    private static final class OffTheGridEventAdapter implements Adapter<OffTheGridEvent, Builder> {
        @Override
        public OffTheGridEvent read(Protocol protocol) throws IOException {
            while (true) {
                FieldMetadata field = protocol.readFieldBegin();
                if (field.typeId == 0) {
                    return new Builder().build();
                }
                ProtocolUtil.skip(protocol, field.typeId);
            }
        }

        @Override
        public void write(Protocol protocol, OffTheGridEvent struct) throws IOException {
            protocol.a();
        }
    }
}
