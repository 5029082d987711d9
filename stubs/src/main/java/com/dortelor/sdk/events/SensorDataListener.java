// Stand-in for the Dortelor SDK class of this name (renamed vendor code, missing from the tree), written from its callers.
package com.dortelor.sdk.events;

import com.dortelor.sdk.util.Config;
import com.dortelor.sdk.util.Optional;

/** Receives sensor data structs; offset is the base time the struct's sample offsets count from. */
public abstract class SensorDataListener extends ListenerBase {

    public SensorDataListener(Config handler, String name) {
        super(handler, name);
    }

    public abstract void onSensorData(Object data, long timeOfEvent, long offset, Optional sensorAccuracy);
}
