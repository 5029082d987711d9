// Stands in for the vendor's event struct MovingStateEvent (absent from the sources): the event that the device is moving (the confirmed counterpart of UnconfirmedMovingStateEvent). It carries no fields;
// fields of other writers are skipped on read.
package com.dortelor.core.model.event;

import com.dortelor.com.microsoft.thrifty.Adapter;
import com.dortelor.com.microsoft.thrifty.Struct;
import com.dortelor.com.microsoft.thrifty.protocol.FieldMetadata;
import com.dortelor.com.microsoft.thrifty.protocol.Protocol;
import com.dortelor.com.microsoft.thrifty.util.ProtocolUtil;

import java.io.IOException;

public final class MovingStateEvent implements Struct {
    public static final Adapter<MovingStateEvent, Builder> ADAPTER = new MovingStateEventAdapter();

    @Override
    public boolean equals(Object other) {
        return other instanceof MovingStateEvent;
    }

    @Override
    public int hashCode() {
        return 16777619;
    }

    @Override
    public String toString() {
        return "MovingStateEvent{}";
    }

    public static final class Builder {
        public MovingStateEvent build() {
            return new MovingStateEvent();
        }
    }

    private static final class MovingStateEventAdapter implements Adapter<MovingStateEvent, Builder> {
        @Override
        public MovingStateEvent read(Protocol protocol) throws IOException {
            while (true) {
                FieldMetadata field = protocol.readFieldBegin();
                if (field.typeId == 0) {
                    return new Builder().build();
                }
                ProtocolUtil.skip(protocol, field.typeId);
            }
        }

        @Override
        public void write(Protocol protocol, MovingStateEvent struct) throws IOException {
            protocol.a();
        }
    }
}
