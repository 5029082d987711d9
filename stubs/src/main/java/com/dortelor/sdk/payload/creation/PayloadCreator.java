// Stand-in for the Dortelor SDK module of this name (renamed vendor code, missing from the tree), written from its
// callers, the payload builders. The SDK here uploads its events through PayloadSubmitter instead; building the
// remote service's own payload format is not supported.
package com.dortelor.sdk.payload.creation;

import android.location.Location;

import com.dortelor.com.microsoft.thrifty.b_2;
import com.dortelor.core.model.event.WifiInfo2;
import com.dortelor.core.model.thrift.DetectionTrigger;
import com.dortelor.core.model.thrift.Payload;
import com.dortelor.sdk.modules.Module;
import com.dortelor.sdk.util.TaskManager_Scheduler;

import java.util.Map;

public class PayloadCreator implements Module, TaskManager_Scheduler {

    public Payload createDetectionTriggerPayload(long timestamp, String label, DetectionTrigger trigger, Byte value) {
        throw new UnsupportedOperationException("detection trigger payloads");
    }

    public Payload createEventPayload(long timestamp, String label, WifiInfo2 wifi) {
        throw new UnsupportedOperationException("event payloads");
    }

    public Payload createLocationPayload(Location location, String label, long timestamp, WifiInfo2 wifi) {
        throw new UnsupportedOperationException("location payloads");
    }

    @Override
    public void subscribe() {
    }

    @Override
    public Map<Class<? extends b_2>, Long> getRequiredEvents() {
        return null;
    }

    @Override
    public void onKillswitchActivated() {
    }
}
