// Stands in for the vendor's event struct ActivityRecognitionPermissionEvent (absent from the sources): whether the
// activity recognition permission is granted (optional bool, field 1; id chosen here).
package com.dortelor.core.model.event;

import com.dortelor.com.microsoft.thrifty.Adapter;
import com.dortelor.com.microsoft.thrifty.Struct;
import com.dortelor.com.microsoft.thrifty.protocol.FieldMetadata;
import com.dortelor.com.microsoft.thrifty.protocol.Protocol;
import com.dortelor.com.microsoft.thrifty.util.ProtocolUtil;

import java.io.IOException;
import java.util.Objects;

public final class ActivityRecognitionPermissionEvent implements Struct {
    public static final Adapter<ActivityRecognitionPermissionEvent, Builder> ADAPTER = new ActivityRecognitionPermissionEventAdapter();
    public final Boolean activityRecognitionPermGranted;

    private ActivityRecognitionPermissionEvent(Builder builder) {
        this.activityRecognitionPermGranted = builder.activityRecognitionPermGranted;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ActivityRecognitionPermissionEvent
                && Objects.equals(activityRecognitionPermGranted, ((ActivityRecognitionPermissionEvent) other).activityRecognitionPermGranted);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(activityRecognitionPermGranted);
    }

    @Override
    public String toString() {
        return "ActivityRecognitionPermissionEvent{activity_recognition_perm_granted=" + activityRecognitionPermGranted + "}";
    }

    public static final class Builder {
        private Boolean activityRecognitionPermGranted;

        public Builder setActivityRecognitionPermGranted(Boolean activityRecognitionPermGranted) {
            this.activityRecognitionPermGranted = activityRecognitionPermGranted;
            return this;
        }

        public ActivityRecognitionPermissionEvent build() {
            return new ActivityRecognitionPermissionEvent(this);
        }
    }

    private static final class ActivityRecognitionPermissionEventAdapter implements Adapter<ActivityRecognitionPermissionEvent, Builder> {
        @Override
        public ActivityRecognitionPermissionEvent read(Protocol protocol) throws IOException {
            Builder builder = new Builder();
            while (true) {
                FieldMetadata field = protocol.readFieldBegin();
                if (field.typeId == 0) {
                    return builder.build();
                }
                if (field.fieldId == 1 && field.typeId == 2) {
                    builder.setActivityRecognitionPermGranted(protocol.readBool());
                } else {
                    ProtocolUtil.skip(protocol, field.typeId);
                }
            }
        }

        @Override
        public void write(Protocol protocol, ActivityRecognitionPermissionEvent struct) throws IOException {
            if (struct.activityRecognitionPermGranted != null) {
                protocol.a(1, (byte) 2);
                protocol.writeBool(struct.activityRecognitionPermGranted);
            }
            protocol.a();
        }
    }
}
